/*
 * Holds typed references to the ConstraintLayout root of fragment_splash and its three children: a
 * LinearLayout, an ImageView and a TextView. Both inflate overloads inflate the layout detached
 * and end in bind, and bind can also take a root that was inflated elsewhere. bind looks the views
 * up by id in a fixed order and builds an instance only once all three are found; otherwise it
 * throws with the name of the first missing id.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

/**
 * View references for fragment_splash. Every field is non-null because bind checks each one before
 * construction.
 */
public final class FragmentSplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llPermissionsInfo;

    @NonNull
    public final ImageView splashImage;

    @NonNull
    public final TextView tvProceed;

    private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llPermissionsInfo, @NonNull ImageView splashImage,
            @NonNull TextView tvProceed) {
        this.rootView = rootView;
        this.llPermissionsInfo = llPermissionsInfo;
        this.splashImage = splashImage;
        this.tvProceed = tvProceed;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container, and it is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching happens below.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSplashBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.llPermissionsInfo;
            LinearLayout llPermissionsInfo = ViewBindings.findChildViewById(rootView, id);
            if (llPermissionsInfo == null) {
                break missingId;
            }

            id = R.id.splashImage;
            ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
            if (splashImage == null) {
                break missingId;
            }

            id = R.id.tvProceed;
            TextView tvProceed = ViewBindings.findChildViewById(rootView, id);
            if (tvProceed == null) {
                break missingId;
            }

            // The root itself is cast to ConstraintLayout, so a root of any other class throws
            // ClassCastException here.
            return new FragmentSplashBinding((ConstraintLayout) rootView, llPermissionsInfo,
                    splashImage, tvProceed);
        }
        // getResourceName turns the stored int id into a full name such as
        // com.altarel.hdm:id/splashImage, so the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

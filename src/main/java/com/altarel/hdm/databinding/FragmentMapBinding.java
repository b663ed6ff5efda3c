/*
 * Binds the three child views of the fragment_map layout to typed fields under a ConstraintLayout
 * root. The inflate methods inflate and pass the root to bind, and bind checks bottomSpace,
 * ivMapCenter and rl_map_container in that order. It throws on the first id it cannot find.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

public final class FragmentMapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final ImageView ivMapCenter;

    @NonNull
    public final RelativeLayout rlMapContainer;

    /**
     * Private, so instances exist only after bind has found all three views.
     */
    private FragmentMapBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
            @NonNull ImageView ivMapCenter, @NonNull RelativeLayout rlMapContainer) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.ivMapCenter = ivMapCenter;
        this.rlMapContainer = rlMapContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes LayoutParams here; attaching happens below, and only when asked.
        View root = inflater.inflate(R.layout.fragment_map, parent, false);
        // A true attachToParent requires a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMapBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Checked first, so if every view is missing the message names bottomSpace.
            id = R.id.bottomSpace;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.ivMapCenter;
            ImageView ivMapCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivMapCenter == null) {
                break missingId;
            }

            // The id is rl_map_container; the field name differs only in case style.
            id = R.id.rl_map_container;
            RelativeLayout rlMapContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlMapContainer == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast after all three lookups
            // succeed.
            return new FragmentMapBinding((ConstraintLayout) rootView, bottomSpace, ivMapCenter,
                    rlMapContainer);
        }
        // Turns the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

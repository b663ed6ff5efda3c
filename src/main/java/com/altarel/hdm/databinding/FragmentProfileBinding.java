/*
 * Wraps the fragment_profile layout, whose root must be a ScrollView, with typed access to two
 * required children, ivSettingBtn and tvCardName. Either inflate overload inflates without
 * attaching, adds the root to the given parent if asked, and then calls bind. bind looks up both
 * views and throws before constructing anything if either one is absent.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

public final class FragmentProfileBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView ivSettingBtn;

    @NonNull
    public final TextView tvCardName;

    private FragmentProfileBinding(@NonNull ScrollView rootView, @NonNull ImageView ivSettingBtn,
            @NonNull TextView tvCardName) {
        this.rootView = rootView;
        this.ivSettingBtn = ivSettingBtn;
        this.tvCardName = tvCardName;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns this layout's root. Passing the parent
        // still lets it supply layout params.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // ivSettingBtn is checked first, so when both views are missing the message names
            // ivSettingBtn.
            id = R.id.ivSettingBtn;
            ImageView ivSettingBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivSettingBtn == null) {
                break missingId;
            }

            id = R.id.tvCardName;
            TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a ScrollView.
            return new FragmentProfileBinding((ScrollView) rootView, ivSettingBtn, tvCardName);
        }
        // This resolves the ID of the failed lookup, so a missing tvCardName gives a message
        // ending in :id/tvCardName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

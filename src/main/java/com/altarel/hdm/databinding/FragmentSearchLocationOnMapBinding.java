/*
 * Binds the fragment_search_location_on_map layout, rooted at a ConstraintLayout, to seven
 * required views: an ImageView, a FloatingActionButton, two LinearLayouts and three TextViews.
 * Inflating and binding are separate, so a caller can bind a root it already has. inflate always
 * ends in bind, so both routes share the same checks. bind checks IDs in the order the fields are
 * declared and throws on the first one absent, so an instance exists only when all seven were
 * found.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentSearchLocationOnMapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    /**
     * Requires the Material components FloatingActionButton class. A plain ImageButton with this
     * ID would pass the null check but fail the typed assignment in bind.
     */
    @NonNull
    public final FloatingActionButton fabMyLocation;

    @NonNull
    public final LinearLayout llDestAddressChange;

    @NonNull
    public final LinearLayout llMapInfoArea;

    @NonNull
    public final TextView tvSet;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    private FragmentSearchLocationOnMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backBtn, @NonNull FloatingActionButton fabMyLocation,
            @NonNull LinearLayout llDestAddressChange, @NonNull LinearLayout llMapInfoArea,
            @NonNull TextView tvSet, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.fabMyLocation = fabMyLocation;
        this.llDestAddressChange = llDestAddressChange;
        this.llMapInfoArea = llMapInfoArea;
        this.tvSet = tvSet;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchLocationOnMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Binds with no parent and no attachment, leaving layout params and placement to whoever
        // adds the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchLocationOnMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that inflate returns the ConstraintLayout itself rather than the
        // parent. The parent, when given, only shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_search_location_on_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchLocationOnMapBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // For example, if ll_dest_address_change were absent, backBtn and fabMyLocation would
            // be found first. id would then hold R.id.ll_dest_address_change, and the exception
            // would name that ID.
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.fabMyLocation;
            FloatingActionButton fabMyLocation = ViewBindings.findChildViewById(rootView, id);
            if (fabMyLocation == null) {
                break missingId;
            }

            id = R.id.ll_dest_address_change;
            LinearLayout llDestAddressChange = ViewBindings.findChildViewById(rootView, id);
            if (llDestAddressChange == null) {
                break missingId;
            }

            id = R.id.ll_map_info_area;
            LinearLayout llMapInfoArea = ViewBindings.findChildViewById(rootView, id);
            if (llMapInfoArea == null) {
                break missingId;
            }

            id = R.id.tv_set;
            TextView tvSet = ViewBindings.findChildViewById(rootView, id);
            if (tvSet == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter list. tvSet, tvSubTitle
            // and tvTitle share a type, so swapping any two would compile and still give those
            // fields the wrong views.
            return new FragmentSearchLocationOnMapBinding((ConstraintLayout) rootView, backBtn,
                    fabMyLocation, llDestAddressChange, llMapInfoArea, tvSet, tvSubTitle, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException also escapes from both inflate overloads, since they call bind
        // directly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the LinearLayout root of item_coupon and its eight children: six
 * TextViews, a nested ConstraintLayout and an ImageView. Either inflate overload inflates the
 * layout detached, attaches it only on request and returns the result of bind. bind finds the
 * eight views in declared order and builds an instance only once all of them exist; otherwise it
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
 * View references for item_coupon. Every field is non-null because bind checks each one before
 * construction.
 */
public final class ItemCouponBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a LinearLayout, the type bind casts the root to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView coupanAmount;

    @NonNull
    public final TextView coupanDate;

    @NonNull
    public final TextView coupanMinAmount;

    @NonNull
    public final TextView coupanName;

    @NonNull
    public final TextView coupanType;

    @NonNull
    public final ConstraintLayout itemBg;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvSelected;

    /**
     * Private; instances come only from bind, which passes the views in the same order as the
     * fields.
     */
    private ItemCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView coupanAmount,
            @NonNull TextView coupanDate, @NonNull TextView coupanMinAmount,
            @NonNull TextView coupanName, @NonNull TextView coupanType,
            @NonNull ConstraintLayout itemBg, @NonNull ImageView ivSelect,
            @NonNull TextView tvSelected) {
        this.rootView = rootView;
        this.coupanAmount = coupanAmount;
        this.coupanDate = coupanDate;
        this.coupanMinAmount = coupanMinAmount;
        this.coupanName = coupanName;
        this.coupanType = coupanType;
        this.itemBg = itemBg;
        this.ivSelect = ivSelect;
        this.tvSelected = tvSelected;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root has no container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching happens below.
        View root = inflater.inflate(R.layout.item_coupon, parent, false);
        // The parent must be non-null when attachToParent is true, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is set before every lookup, so after a break it equals the id whose lookup returned
        // null, and all later lookups are skipped.
        missingId: {
            id = R.id.coupanAmount;
            TextView coupanAmount = ViewBindings.findChildViewById(rootView, id);
            if (coupanAmount == null) {
                break missingId;
            }

            id = R.id.coupanDate;
            TextView coupanDate = ViewBindings.findChildViewById(rootView, id);
            if (coupanDate == null) {
                break missingId;
            }

            id = R.id.coupanMinAmount;
            TextView coupanMinAmount = ViewBindings.findChildViewById(rootView, id);
            if (coupanMinAmount == null) {
                break missingId;
            }

            id = R.id.coupanName;
            TextView coupanName = ViewBindings.findChildViewById(rootView, id);
            if (coupanName == null) {
                break missingId;
            }

            id = R.id.coupanType;
            TextView coupanType = ViewBindings.findChildViewById(rootView, id);
            if (coupanType == null) {
                break missingId;
            }

            id = R.id.itemBg;
            // The assignment enforces the ConstraintLayout type, so a view of another class under
            // itemBg throws ClassCastException instead of reaching the null check.
            ConstraintLayout itemBg = ViewBindings.findChildViewById(rootView, id);
            if (itemBg == null) {
                break missingId;
            }

            id = R.id.ivSelect;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tvSelected;
            TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvSelected == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; a root that is not a LinearLayout
            // throws ClassCastException at this cast.
            return new ItemCouponBinding((LinearLayout) rootView, coupanAmount, coupanDate,
                    coupanMinAmount, coupanName, coupanType, itemBg, ivSelect, tvSelected);
        }
        // Example: with coupanDate and ivSelect both missing, the block is left at coupanDate, so
        // the message ends in com.altarel.hdm:id/coupanDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

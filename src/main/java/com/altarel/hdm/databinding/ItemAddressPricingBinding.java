/*
 * Holds typed references to the ConstraintLayout root of item_address_pricing and its five
 * children: three TextViews and two ImageViews. Both inflate overloads inflate the layout detached
 * and end in bind, and bind can also take a root inflated elsewhere. The five lookups run in a
 * fixed order and the instance is built only after all succeed; otherwise a NullPointerException
 * names the first missing id.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

/**
 * View references for item_address_pricing. Every field is non-null because bind checks each one before
 * construction.
 */
public final class ItemAddressPricingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView nextPointer;

    @NonNull
    public final TextView tvAddStopOver;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final ImageView tvStopoverDelete;

    /**
     * Private; bind is the only caller and passes the views in field order.
     */
    private ItemAddressPricingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView nextPointer, @NonNull TextView tvAddStopOver,
            @NonNull TextView tvAddress, @NonNull TextView tvDistance,
            @NonNull ImageView tvStopoverDelete) {
        this.rootView = rootView;
        this.nextPointer = nextPointer;
        this.tvAddStopOver = tvAddStopOver;
        this.tvAddress = tvAddress;
        this.tvDistance = tvDistance;
        this.tvStopoverDelete = tvStopoverDelete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressPricingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching, so no layout params come from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressPricingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching happens below.
        View root = inflater.inflate(R.layout.item_address_pricing, parent, false);
        // A non-null parent is required here because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddressPricingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Example: if tvAddress is absent, id was set to R.id.tvAddress just before the failed
        // lookup, so the break carries that id and tvDistance and tvStopoverDelete are never
        // checked.
        missingId: {
            id = R.id.nextPointer;
            ImageView nextPointer = ViewBindings.findChildViewById(rootView, id);
            if (nextPointer == null) {
                break missingId;
            }

            id = R.id.tvAddStopOver;
            TextView tvAddStopOver = ViewBindings.findChildViewById(rootView, id);
            if (tvAddStopOver == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvDistance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tvStopoverDelete;
            // The assignment enforces the declared ImageView type, so a view of another class
            // under this id throws ClassCastException.
            ImageView tvStopoverDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvStopoverDelete == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout, otherwise the cast throws
            // ClassCastException.
            return new ItemAddressPricingBinding((ConstraintLayout) rootView, nextPointer,
                    tvAddStopOver, tvAddress, tvDistance, tvStopoverDelete);
        }
        // Resolves the stored id to a name such as com.altarel.hdm:id/tvAddress for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

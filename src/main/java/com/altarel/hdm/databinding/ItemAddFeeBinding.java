/*
 * Holds typed references to the LinearLayout root of item_add_fee and its two children, a TextView
 * and an ImageView. inflate creates the layout without attaching, adds it to the parent only on
 * request and hands it to bind, which finds both views and throws if either is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

/**
 * View references for item_add_fee. Every field is non-null because bind checks each one before
 * construction.
 */
public final class ItemAddFeeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final ImageView feeType;

    private ItemAddFeeBinding(@NonNull LinearLayout rootView, @NonNull TextView feeText,
            @NonNull ImageView feeType) {
        this.rootView = rootView;
        this.feeText = feeText;
        this.feeType = feeType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddFeeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddFeeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching happens below.
        View root = inflater.inflate(R.layout.item_add_fee, parent, false);
        // attachToParent true needs a non-null parent, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddFeeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // feeText is checked before feeType, so if both are missing the error names feeText.
            id = R.id.feeText;
            TextView feeText = ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) {
                break missingId;
            }

            id = R.id.feeType;
            ImageView feeType = ViewBindings.findChildViewById(rootView, id);
            if (feeType == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a root of another class fails here with
            // ClassCastException.
            return new ItemAddFeeBinding((LinearLayout) rootView, feeText, feeType);
        }
        // Converts the stored int id into its resource name, such as com.altarel.hdm:id/feeType,
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

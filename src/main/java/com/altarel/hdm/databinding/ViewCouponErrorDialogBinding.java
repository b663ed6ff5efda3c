/*
 * Holds typed references to the two children of the view_coupon_error_dialog layout, a
 * LinearLayoutCompat and a TextView under a CardView root. Both inflate overloads build the tree
 * and pass it to bind. bind returns a binding only when both IDs are found and otherwise throws,
 * naming the missing one.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

public final class ViewCouponErrorDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayoutCompat confirmBtn;

    @NonNull
    public final TextView errorMsg;

    private ViewCouponErrorDialogBinding(@NonNull CardView rootView, @NonNull LinearLayoutCompat confirmBtn,
            @NonNull TextView errorMsg) {
        this.rootView = rootView;
        this.confirmBtn = confirmBtn;
        this.errorMsg = errorMsg;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCouponErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCouponErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false applies its layout params but returns the root itself; the
        // root is attached by addView only when attachToParent is true, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.view_coupon_error_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCouponErrorDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // If confirmBtn is missing, id stays R.id.confirmBtn and error_msg is never searched; the
        // message then ends in id/confirmBtn.
        missingId: {
            id = R.id.confirmBtn;
            LinearLayoutCompat confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.error_msg;
            TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
            if (errorMsg == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a CardView.
            return new ViewCouponErrorDialogBinding((CardView) rootView, confirmBtn, errorMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the six children of the view_coupon_dialog layout: an
 * AppCompatImageView, a LinearLayout and four TextViews under a CardView root. The inflate
 * overloads build the tree and hand it to bind. bind looks each child up by ID in a fixed order
 * and either returns a fully populated binding or throws, naming the first missing ID.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

public final class ViewCouponDialogBinding implements ViewBinding {
    /**
     * The CardView passed to bind, returned unchanged by getRoot.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView couponImg;

    @NonNull
    public final LinearLayout llContents;

    @NonNull
    public final TextView tvAlertClose;

    @NonNull
    public final TextView tvCouponMsg;

    @NonNull
    public final TextView tvCouponTitle;

    @NonNull
    public final TextView tvGoToCharge;

    /**
     * Private, so instances come only from bind once all six lookups have succeeded.
     */
    private ViewCouponDialogBinding(@NonNull CardView rootView, @NonNull AppCompatImageView couponImg,
            @NonNull LinearLayout llContents, @NonNull TextView tvAlertClose, @NonNull TextView tvCouponMsg,
            @NonNull TextView tvCouponTitle, @NonNull TextView tvGoToCharge) {
        this.rootView = rootView;
        this.couponImg = couponImg;
        this.llContents = llContents;
        this.tvAlertClose = tvAlertClose;
        this.tvCouponMsg = tvCouponMsg;
        this.tvCouponTitle = tvCouponTitle;
        this.tvGoToCharge = tvGoToCharge;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCouponDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with false gives the root the parent's layout params, yet the
        // call returns the root itself; addView runs only when attachToParent is true, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.view_coupon_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCouponDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // The first lookup that returns null breaks out with id holding that ID, so the lookups
        // after it are skipped.
        missingId: {
            id = R.id.couponImg;
            // findChildViewById is generic, so the declared type fixes the cast; a view with this
            // ID but of another type throws ClassCastException rather than the missing-view error.
            AppCompatImageView couponImg = ViewBindings.findChildViewById(rootView, id);
            if (couponImg == null) {
                break missingId;
            }

            id = R.id.ll_contents;
            LinearLayout llContents = ViewBindings.findChildViewById(rootView, id);
            if (llContents == null) {
                break missingId;
            }

            id = R.id.tv_alert_close;
            TextView tvAlertClose = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertClose == null) {
                break missingId;
            }

            id = R.id.tv_coupon_msg;
            TextView tvCouponMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponMsg == null) {
                break missingId;
            }

            id = R.id.tv_coupon_title;
            TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponTitle == null) {
                break missingId;
            }

            id = R.id.tv_go_to_charge;
            TextView tvGoToCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvGoToCharge == null) {
                break missingId;
            }

            return new ViewCouponDialogBinding((CardView) rootView, couponImg, llContents, tvAlertClose, tvCouponMsg,
                    tvCouponTitle, tvGoToCharge);
        }
        // For example, if couponImg and ll_contents are found but tv_alert_close is not, the
        // message ends in id/tv_alert_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

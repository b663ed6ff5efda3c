/*
 * Holds typed references to the six children of the view_dialog layout: a ConstraintLayout, a
 * LinearLayout and four TextViews under a CardView root. The inflate overloads build the tree and
 * hand it to bind. bind finds each child by ID in a fixed order and either returns a fully
 * populated binding or throws, naming the first ID it could not find.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

public final class ViewDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ConstraintLayout llAlertCancel;

    @NonNull
    public final LinearLayout llContents;

    @NonNull
    public final TextView tvAlertMsg;

    @NonNull
    public final TextView tvAlertNagative;

    @NonNull
    public final TextView tvAlertPositive;

    @NonNull
    public final TextView tvAlertTitle;

    /**
     * Private, so instances come only from bind after all six lookups have succeeded; the fields
     * never change afterwards.
     */
    private ViewDialogBinding(@NonNull CardView rootView, @NonNull ConstraintLayout llAlertCancel,
            @NonNull LinearLayout llContents, @NonNull TextView tvAlertMsg, @NonNull TextView tvAlertNagative,
            @NonNull TextView tvAlertPositive, @NonNull TextView tvAlertTitle) {
        this.rootView = rootView;
        this.llAlertCancel = llAlertCancel;
        this.llContents = llContents;
        this.tvAlertMsg = tvAlertMsg;
        this.tvAlertNagative = tvAlertNagative;
        this.tvAlertPositive = tvAlertPositive;
        this.tvAlertTitle = tvAlertTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with false applies the parent's layout params but returns the
        // root itself; addView attaches it only when attachToParent is true, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // The first null lookup breaks out with id holding that ID, so the later lookups are
        // skipped.
        missingId: {
            id = R.id.ll_alert_cancel;
            ConstraintLayout llAlertCancel = ViewBindings.findChildViewById(rootView, id);
            if (llAlertCancel == null) {
                break missingId;
            }

            // ViewCouponDialogBinding uses the same R.id.ll_contents constant; the lookup only
            // searches beneath this rootView, so the view is taken from this dialog's tree.
            id = R.id.ll_contents;
            LinearLayout llContents = ViewBindings.findChildViewById(rootView, id);
            if (llContents == null) {
                break missingId;
            }

            id = R.id.tv_alert_msg;
            TextView tvAlertMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertMsg == null) {
                break missingId;
            }

            // For example, if the first three lookups succeed but this one fails, the thrown
            // message ends in id/tv_alert_nagative.
            id = R.id.tv_alert_nagative;
            TextView tvAlertNagative = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertNagative == null) {
                break missingId;
            }

            id = R.id.tv_alert_positive;
            TextView tvAlertPositive = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertPositive == null) {
                break missingId;
            }

            id = R.id.tv_alert_title;
            TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a CardView.
            return new ViewDialogBinding((CardView) rootView, llAlertCancel, llContents, tvAlertMsg, tvAlertNagative,
                    tvAlertPositive, tvAlertTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

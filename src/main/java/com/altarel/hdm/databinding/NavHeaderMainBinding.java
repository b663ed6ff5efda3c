/*
 * Holds typed references to the seven children of the nav_header_main layout: a Button, two
 * ImageViews, a nested LinearLayout and three TextViews under a LinearLayout root. The inflate
 * overloads build the tree and pass it to bind. bind finds each child by ID in a fixed order and
 * either returns a fully populated binding or throws, naming the first ID it could not find.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

public final class NavHeaderMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public view field is assigned once from a lookup that must succeed, so none is null in
     * a constructed binding.
     */
    @NonNull
    public final Button btnMenuLogin;

    @NonNull
    public final ImageView ivNavClose;

    @NonNull
    public final ImageView ivNavNotifications;

    @NonNull
    public final LinearLayout llClearHomeScreen;

    @NonNull
    public final TextView tvCorporateUser;

    @NonNull
    public final TextView tvMdn;

    @NonNull
    public final TextView tvNotificationCount;

    private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnMenuLogin,
            @NonNull ImageView ivNavClose, @NonNull ImageView ivNavNotifications,
            @NonNull LinearLayout llClearHomeScreen, @NonNull TextView tvCorporateUser, @NonNull TextView tvMdn,
            @NonNull TextView tvNotificationCount) {
        this.rootView = rootView;
        this.btnMenuLogin = btnMenuLogin;
        this.ivNavClose = ivNavClose;
        this.ivNavNotifications = ivNavNotifications;
        this.llClearHomeScreen = llClearHomeScreen;
        this.tvCorporateUser = tvCorporateUser;
        this.tvMdn = tvMdn;
        this.tvNotificationCount = tvNotificationCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false supplies the parent's layout params while returning the root
        // itself; addView then attaches it only when attachToParent is true, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.nav_header_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavHeaderMainBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out with id still holding the ID just tried. The resource IDs
        // mix snake_case and camelCase, so the message shows the ID's own spelling rather than the
        // field name.
        missingId: {
            id = R.id.btn_menu_login;
            Button btnMenuLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnMenuLogin == null) {
                break missingId;
            }

            id = R.id.iv_nav_close;
            ImageView ivNavClose = ViewBindings.findChildViewById(rootView, id);
            if (ivNavClose == null) {
                break missingId;
            }

            id = R.id.iv_nav_notifications;
            ImageView ivNavNotifications = ViewBindings.findChildViewById(rootView, id);
            if (ivNavNotifications == null) {
                break missingId;
            }

            id = R.id.llClearHomeScreen;
            LinearLayout llClearHomeScreen = ViewBindings.findChildViewById(rootView, id);
            if (llClearHomeScreen == null) {
                break missingId;
            }

            id = R.id.tvCorporateUser;
            TextView tvCorporateUser = ViewBindings.findChildViewById(rootView, id);
            if (tvCorporateUser == null) {
                break missingId;
            }

            id = R.id.tv_mdn;
            TextView tvMdn = ViewBindings.findChildViewById(rootView, id);
            if (tvMdn == null) {
                break missingId;
            }

            id = R.id.tv_notification_count;
            TextView tvNotificationCount = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationCount == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even when all
            // seven children were found.
            return new NavHeaderMainBinding((LinearLayout) rootView, btnMenuLogin, ivNavClose, ivNavNotifications,
                    llClearHomeScreen, tvCorporateUser, tvMdn, tvNotificationCount);
        }
        // For example, if tv_mdn is missing, id is R.id.tv_mdn here and the message ends in
        // id/tv_mdn, not tvMdn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the LinearLayout root of fragment_web and its app bar, toolbar, title
 * text, settings image and WebView. The inflate overloads inflate the layout detached, add it to a
 * parent only on request and pass it to bind, which can also be called on a root obtained
 * elsewhere. Each of the five views is looked up in turn, and construction happens only when all
 * are found.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;

import com.altarel.hdm.R;

/**
 * View references for fragment_web. Every field is non-null because bind checks each one before
 * construction.
 */
public final class FragmentWebBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as LinearLayout, the type bind casts the root to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbarlayout;

    @NonNull
    public final ImageView ivSettingBtn;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTbTitle;

    @NonNull
    public final WebView wv;

    private FragmentWebBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbarlayout,
            @NonNull ImageView ivSettingBtn, @NonNull Toolbar toolbar, @NonNull TextView tvTbTitle,
            @NonNull WebView wv) {
        this.rootView = rootView;
        this.appbarlayout = appbarlayout;
        this.ivSettingBtn = ivSettingBtn;
        this.toolbar = toolbar;
        this.tvTbTitle = tvTbTitle;
        this.wv = wv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the root is left without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching happens below.
        View root = inflater.inflate(R.layout.fragment_web, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Views are checked in the order appbarlayout, ivSettingBtn, toolbar, tvTbTitle, wv, and
        // the one reported on failure is the earliest missing in that order.
        missingId: {
            id = R.id.appbarlayout;
            AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarlayout == null) {
                break missingId;
            }

            id = R.id.ivSettingBtn;
            ImageView ivSettingBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivSettingBtn == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTbTitle;
            TextView tvTbTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTbTitle == null) {
                break missingId;
            }

            id = R.id.wv;
            // The WebView is only located here; nothing in bind loads content or changes its
            // settings.
            WebView wv = ViewBindings.findChildViewById(rootView, id);
            if (wv == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's root is
            // of any other class.
            return new FragmentWebBinding((LinearLayout) rootView, appbarlayout, ivSettingBtn,
                    toolbar, tvTbTitle, wv);
        }
        // For example, a missing toolbar yields the message "Missing required view with ID:
        // com.altarel.hdm:id/toolbar", built from the id kept when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the root LinearLayout of fragment_coupon and four children: the apply
 * and close buttons, a text view and a RecyclerView. inflate builds the tree without attaching it,
 * optionally adds it to the parent itself, and passes it to bind. bind checks btnApply, closeBtn,
 * couponOnUseTV and couponRV in that order, and fails with the resource name of the first one
 * missing, so a binding never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

/**
 * View references for fragment_coupon. Every field is non-null because bind checks each one before
 * construction.
 */
public final class FragmentCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnApply;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final TextView couponOnUseTV;

    @NonNull
    public final RecyclerView couponRV;

    /**
     * Private, so every instance comes from bind with all four views already found.
     */
    private FragmentCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView btnApply,
            @NonNull ImageView closeBtn, @NonNull TextView couponOnUseTV,
            @NonNull RecyclerView couponRV) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.closeBtn = closeBtn;
        this.couponOnUseTV = couponOnUseTV;
        this.couponRV = couponRV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching happens below.
        View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
        // Passing true with a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCouponBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // All four lookups must succeed; a single missing id means no binding is built.
        missingId: {
            id = R.id.btnApply;
            TextView btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.closeBtn;
            // The found view is cast to ImageView on assignment, so a closeBtn of another view
            // type throws ClassCastException here rather than returning null.
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.couponOnUseTV;
            TextView couponOnUseTV = ViewBindings.findChildViewById(rootView, id);
            if (couponOnUseTV == null) {
                break missingId;
            }

            id = R.id.couponRV;
            // The result is cast to the androidx RecyclerView, so the layout must use that class
            // for couponRV.
            RecyclerView couponRV = ViewBindings.findChildViewById(rootView, id);
            if (couponRV == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new FragmentCouponBinding((LinearLayout) rootView, btnApply, closeBtn,
                    couponOnUseTV, couponRV);
        }
        // Example: if closeBtn and couponRV are both missing, the checks stop at closeBtn, so only
        // closeBtn's resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Typed access to the dialod_pre_just_do_direct_call layout, whose root is a LinearLayoutCompat
 * holding a close image and several text views. inflate creates the tree and passes it to bind.
 * bind looks up every child by ID in a fixed order. It either returns a binding with all fields
 * set or throws, naming the first ID it could not find. All fields are final and set once, so a
 * binding always reflects the views present when bind ran.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

public final class DialodPreJustDoDirectCallBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final TextView confirmBtn;

    @NonNull
    public final TextView tvCardName;

    @NonNull
    public final TextView tvDestAddress;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvPaymentType;

    @NonNull
    public final TextView tvStandardPrice;

    @NonNull
    public final TextView tvStartAddress;

    private DialodPreJustDoDirectCallBinding(@NonNull LinearLayoutCompat rootView,
                                             @NonNull ImageView closeBtn, @NonNull TextView confirmBtn,
                                             @NonNull TextView tvCardName, @NonNull TextView tvDestAddress,
                                             @NonNull TextView tvDistance, @NonNull TextView tvPaymentType,
                                             @NonNull TextView tvStandardPrice, @NonNull TextView tvStartAddress) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.confirmBtn = confirmBtn;
        this.tvCardName = tvCardName;
        this.tvDestAddress = tvDestAddress;
        this.tvDistance = tvDistance;
        this.tvPaymentType = tvPaymentType;
        this.tvStandardPrice = tvStandardPrice;
        this.tvStartAddress = tvStartAddress;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialodPreJustDoDirectCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialodPreJustDoDirectCallBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent can supply layout parameters. Attaching is done by hand,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialod_pre_just_do_direct_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialodPreJustDoDirectCallBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up. That way, when a lookup fails and
        // breaks out of the labeled block, it still names the view that was missing.
        int id;
        missingId:
        {
            // Lookups run in field order and stop at the first miss. For example, if closeBtn is
            // found but confirmBtn is not, id stays R.id.confirmBtn, the remaining six views are
            // never searched, and the error names confirmBtn.
            id = R.id.closeBtn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.tvCardName;
            TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            id = R.id.tvDestAddress;
            TextView tvDestAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvDestAddress == null) {
                break missingId;
            }

            id = R.id.tvDistance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tvPaymentType;
            TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentType == null) {
                break missingId;
            }

            id = R.id.tvStandardPrice;
            TextView tvStandardPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvStandardPrice == null) {
                break missingId;
            }

            id = R.id.tvStartAddress;
            TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvStartAddress == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The cast throws ClassCastException if
            // the layout's top element is not a LinearLayoutCompat.
            return new DialodPreJustDoDirectCallBinding((LinearLayoutCompat) rootView, closeBtn,
                    confirmBtn, tvCardName, tvDestAddress, tvDistance, tvPaymentType, tvStandardPrice,
                    tvStartAddress);
        }
        // The numeric ID is turned into its resource name, of the form package:id/entry, so the
        // message points to the layout entry rather than an opaque number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

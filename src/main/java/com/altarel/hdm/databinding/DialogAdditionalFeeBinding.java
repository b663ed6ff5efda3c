/*
 * Typed access to the dialog_additional_fee layout, whose root is a ConstraintLayout holding
 * background images, a title image, a recycler list, a container and a close image. inflate
 * creates the tree and passes it to bind. bind finds each child by ID, in the order the fields are
 * declared. A single missing child aborts the whole binding with a NullPointerException naming
 * that ID.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

public final class DialogAdditionalFeeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field names differ from their IDs here: BgBottom, BgMiddle, BgTop and Title are found under
     * the underscore-prefixed IDs _bg_bottom, _bg_middle, _bg_top and _title.
     */
    @NonNull
    public final ImageView BgBottom;

    @NonNull
    public final ImageView BgMiddle;

    @NonNull
    public final ImageView BgTop;

    @NonNull
    public final ImageView Title;

    @NonNull
    public final RecyclerView addFeeRv;

    @NonNull
    public final LinearLayout bg;

    @NonNull
    public final ImageView closeAddFee;

    private DialogAdditionalFeeBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView BgBottom, @NonNull ImageView BgMiddle,
                                       @NonNull ImageView BgTop, @NonNull ImageView Title,
                                       @NonNull RecyclerView addFeeRv, @NonNull LinearLayout bg,
                                       @NonNull ImageView closeAddFee) {
        this.rootView = rootView;
        this.BgBottom = BgBottom;
        this.BgMiddle = BgMiddle;
        this.BgTop = BgTop;
        this.Title = Title;
        this.addFeeRv = addFeeRv;
        this.bg = bg;
        this.closeAddFee = closeAddFee;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAdditionalFeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdditionalFeeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so layout parameters still come from the parent.
        // attachToParent true with a null parent fails at the addView call.
        View root = inflater.inflate(R.layout.dialog_additional_fee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdditionalFeeBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still identifies the view that was not
        // found.
        int id;
        missingId:
        {
            // Checks proceed top to bottom and stop at the first miss. For example, if _bg_bottom
            // and _bg_middle exist but _bg_top does not, id remains R.id._bg_top, and Title,
            // addFeeRv, bg and closeAddFee are never looked up.
            id = R.id._bg_bottom;
            ImageView BgBottom = ViewBindings.findChildViewById(rootView, id);
            if (BgBottom == null) {
                break missingId;
            }

            id = R.id._bg_middle;
            ImageView BgMiddle = ViewBindings.findChildViewById(rootView, id);
            if (BgMiddle == null) {
                break missingId;
            }

            id = R.id._bg_top;
            ImageView BgTop = ViewBindings.findChildViewById(rootView, id);
            if (BgTop == null) {
                break missingId;
            }

            id = R.id._title;
            ImageView Title = ViewBindings.findChildViewById(rootView, id);
            if (Title == null) {
                break missingId;
            }

            id = R.id.add_fee_rv;
            RecyclerView addFeeRv = ViewBindings.findChildViewById(rootView, id);
            if (addFeeRv == null) {
                break missingId;
            }

            id = R.id.bg;
            LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.close_add_fee;
            ImageView closeAddFee = ViewBindings.findChildViewById(rootView, id);
            if (closeAddFee == null) {
                break missingId;
            }

            // Only reached after all seven children were found. The root cast requires the
            // layout's top element to be a ConstraintLayout, or it throws ClassCastException.
            return new DialogAdditionalFeeBinding((ConstraintLayout) rootView, BgBottom, BgMiddle,
                    BgTop, Title, addFeeRv, bg, closeAddFee);
        }
        // The message carries the resource name, of the form package:id/entry, rather than the raw
        // integer, so the failing layout entry can be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

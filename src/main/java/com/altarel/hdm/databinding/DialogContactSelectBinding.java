/*
 * Typed access to the dialog_contact_select layout, whose root is a CardView holding a
 * ClearEditText and four text views. inflate creates the tree and passes it to bind. bind finds
 * the children by ID in field order. It either returns a binding with every field set or throws a
 * NullPointerException naming the first ID it did not find.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;
import com.altarel.hdm.utils.custom.ClearEditText;

public final class DialogContactSelectBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Declared as the project's own ClearEditText type, so the layout element with this ID must be
     * that type for the typed lookup in bind to succeed.
     */
    @NonNull
    public final ClearEditText etContactNumber;

    @NonNull
    public final TextView tvPhoneNumberStatus;

    @NonNull
    public final TextView tvPickContact;

    @NonNull
    public final TextView tvSelectContactCancel;

    @NonNull
    public final TextView tvSelectContactConfirm;

    private DialogContactSelectBinding(@NonNull CardView rootView,
                                       @NonNull ClearEditText etContactNumber,
                                       @NonNull TextView tvPhoneNumberStatus,
                                       @NonNull TextView tvPickContact,
                                       @NonNull TextView tvSelectContactCancel,
                                       @NonNull TextView tvSelectContactConfirm) {
        this.rootView = rootView;
        this.etContactNumber = etContactNumber;
        this.tvPhoneNumberStatus = tvPhoneNumberStatus;
        this.tvPickContact = tvPickContact;
        this.tvSelectContactCancel = tvSelectContactCancel;
        this.tvSelectContactConfirm = tvSelectContactConfirm;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogContactSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContactSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout parameters here. Attaching happens by hand
        // afterwards, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_contact_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContactSelectBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the throw after the block can name the missing view.
        int id;
        missingId:
        {
            // Lookups stop at the first miss. For example, if et_contact_number and
            // tv_phone_number_status are found but tv_pick_contact is not, id stays
            // R.id.tv_pick_contact and the two remaining views are never searched.
            id = R.id.et_contact_number;
            ClearEditText etContactNumber = ViewBindings.findChildViewById(rootView, id);
            if (etContactNumber == null) {
                break missingId;
            }

            id = R.id.tv_phone_number_status;
            TextView tvPhoneNumberStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumberStatus == null) {
                break missingId;
            }

            id = R.id.tv_pick_contact;
            TextView tvPickContact = ViewBindings.findChildViewById(rootView, id);
            if (tvPickContact == null) {
                break missingId;
            }

            id = R.id.tv_select_contact_cancel;
            TextView tvSelectContactCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectContactCancel == null) {
                break missingId;
            }

            id = R.id.tv_select_contact_confirm;
            TextView tvSelectContactConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectContactConfirm == null) {
                break missingId;
            }

            // Reached only when all five children were found. The cast requires the root element
            // to be a CardView, or it throws ClassCastException.
            return new DialogContactSelectBinding((CardView) rootView, etContactNumber,
                    tvPhoneNumberStatus, tvPickContact, tvSelectContactCancel, tvSelectContactConfirm);
        }
        // The integer ID is turned into a name of the form package:id/entry, so the error names
        // the layout entry instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Typed access to the dialog_criteria_information layout, a CardView root with one text view.
 * inflate creates the tree and hands it to bind. bind either returns a binding or throws a
 * NullPointerException if the text view is absent.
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

public final class DialogCriteriaInformationBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvAlertPositive;

    private DialogCriteriaInformationBinding(@NonNull CardView rootView,
                                             @NonNull TextView tvAlertPositive) {
        this.rootView = rootView;
        this.tvAlertPositive = tvAlertPositive;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCriteriaInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCriteriaInformationBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only contributes layout parameters. Passing
        // attachToParent true requires a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.dialog_criteria_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCriteriaInformationBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The single required child. If it is missing, the break skips the return, and the
            // message names R.id.tvAlertPositive through its package:id/entry resource name.
            id = R.id.tvAlertPositive;
            TextView tvAlertPositive = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertPositive == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top element is not a CardView,
            // even when the child was found.
            return new DialogCriteriaInformationBinding((CardView) rootView, tvAlertPositive);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the root LinearLayout and the two TextViews of dialog_server_down.
 * inflate builds the view tree without attaching it, optionally adds it to the parent, then hands
 * it to bind. bind looks up each required child by id, in field order, and fails with the resource
 * name of the first one it cannot find.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

/**
 * View references for dialog_server_down. Every field is non-null because bind checks each one before
 * construction.
 */
public final class DialogServerDownBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView callBtn;

    @NonNull
    public final TextView refreshBtn;

    /**
     * Private, so an instance only comes from bind after both views were found.
     */
    private DialogServerDownBinding(@NonNull LinearLayout rootView, @NonNull TextView callBtn,
            @NonNull TextView refreshBtn) {
        this.rootView = rootView;
        this.callBtn = callBtn;
        this.refreshBtn = refreshBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogServerDownBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogServerDownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching happens below.
        View root = inflater.inflate(R.layout.dialog_server_down, parent, false);
        // Passing true with a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogServerDownBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.callBtn;
            // Looks below the root view for the id; the root's own id is not matched.
            TextView callBtn = ViewBindings.findChildViewById(rootView, id);
            if (callBtn == null) {
                break missingId;
            }

            id = R.id.refreshBtn;
            TextView refreshBtn = ViewBindings.findChildViewById(rootView, id);
            if (refreshBtn == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new DialogServerDownBinding((LinearLayout) rootView, callBtn, refreshBtn);
        }
        // Example: if callBtn is found but refreshBtn is not, id still holds R.id.refreshBtn, so
        // the message carries that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

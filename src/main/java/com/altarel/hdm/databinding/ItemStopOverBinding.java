/*
 * Holds typed references to the children of a row built from the item_stop_over layout: two
 * TextViews and an ImageView under a LinearLayoutCompat root. Both inflate overloads create the
 * tree and hand it to bind. bind looks up each child by ID in a fixed order and either returns a
 * fully populated binding or throws, naming the first ID it could not find.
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

public final class ItemStopOverBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView tvStopOverOrder;

    @NonNull
    public final TextView tvStopover;

    @NonNull
    public final ImageView tvStopoverDelete;

    private ItemStopOverBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvStopOverOrder,
            @NonNull TextView tvStopover, @NonNull ImageView tvStopoverDelete) {
        this.rootView = rootView;
        this.tvStopOverOrder = tvStopOverOrder;
        this.tvStopover = tvStopover;
        this.tvStopoverDelete = tvStopoverDelete;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStopOverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStopOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with false applies the parent's layout params but returns the
        // root itself; the root is added by hand only when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_stop_over, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStopOverBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out with id still holding the ID just tried, so only the first
        // missing view is named even if several are absent.
        missingId: {
            id = R.id.tvStopOverOrder;
            TextView tvStopOverOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvStopOverOrder == null) {
                break missingId;
            }

            id = R.id.tvStopover;
            TextView tvStopover = ViewBindings.findChildViewById(rootView, id);
            if (tvStopover == null) {
                break missingId;
            }

            id = R.id.tvStopoverDelete;
            ImageView tvStopoverDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvStopoverDelete == null) {
                break missingId;
            }

            return new ItemStopOverBinding((LinearLayoutCompat) rootView, tvStopOverOrder, tvStopover,
                    tvStopoverDelete);
        }
        // For example, if tvStopOverOrder is found but tvStopover is not, id is R.id.tvStopover
        // here and the message ends in id/tvStopover.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

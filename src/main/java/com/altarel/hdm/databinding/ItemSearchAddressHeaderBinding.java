/*
 * Gives typed access to the item_search_address_header layout, whose root is a single TextView.
 * Both inflate overloads create that view and pass it to bind, which rejects null and casts the
 * root; no child lookup takes place.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.altarel.hdm.R;

public final class ItemSearchAddressHeaderBinding implements ViewBinding {
    @NonNull
    public final TextView headerTitle;
    public final TextView getRoot(){
        return rootView;
    }
    private ItemSearchAddressHeaderBinding(TextView rootView, TextView headerTitle) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
    }

    private final TextView rootView;

    @NonNull
    public static ItemSearchAddressHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchAddressHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root the parent's layout params, yet the call
        // returns the root itself; attachToParent then adds it, so parent must be non-null in that
        // case.
        View root = inflater.inflate(R.layout.item_search_address_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchAddressHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the header title.
        TextView headerTitle = (TextView) rootView;

        // Both fields hold the same object, so getRoot() and headerTitle are interchangeable.
        return new ItemSearchAddressHeaderBinding((TextView) rootView, headerTitle);
    }
}

/*
 * Gives typed, non-null references to the ten required views of the fragment_search_location
 * layout, whose root is a CoordinatorLayout. Inflation creates the view tree and hands its root to
 * bind. bind resolves each ID in a fixed order and throws a NullPointerException naming the first
 * one that is absent; otherwise it passes all ten to the private constructor. The fields are
 * final, so a binding always points at the views of the one tree it was built from, and each new
 * inflate gives a new tree and a new binding.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;
import com.altarel.hdm.utils.custom.ClearEditText;

public final class FragmentSearchLocationBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView addressRv;

    /**
     * Typed as the project's ClearEditText. The view in the layout must be of that class or a
     * subclass, or bind fails at this assignment with ClassCastException.
     */
    @NonNull
    public final ClearEditText etSearch;

    @NonNull
    public final LinearLayout llSearchArea;

    @NonNull
    public final LinearLayout llSearchFromMap;

    @NonNull
    public final LinearLayout llSetSavedAddress;

    /**
     * Toolbar here is the imported androidx.appcompat class, so a platform android.widget.Toolbar
     * in the layout would not match it.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvHomeAddress;

    @NonNull
    public final TextView tvOfficeAddress;

    private FragmentSearchLocationBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RecyclerView addressRv, @NonNull ClearEditText etSearch,
            @NonNull LinearLayout llSearchArea, @NonNull LinearLayout llSearchFromMap,
            @NonNull LinearLayout llSetSavedAddress, @NonNull Toolbar toolbar,
            @NonNull TextView toolbarTitle, @NonNull TextView tvEmpty,
            @NonNull TextView tvHomeAddress, @NonNull TextView tvOfficeAddress) {
        this.rootView = rootView;
        this.addressRv = addressRv;
        this.etSearch = etSearch;
        this.llSearchArea = llSearchArea;
        this.llSearchFromMap = llSearchFromMap;
        this.llSetSavedAddress = llSetSavedAddress;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvEmpty = tvEmpty;
        this.tvHomeAddress = tvHomeAddress;
        this.tvOfficeAddress = tvOfficeAddress;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the CoordinatorLayout itself. A
        // caller that passes true for attachToParent must also supply a parent.
        View root = inflater.inflate(R.layout.fragment_search_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchLocationBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // The field names are camelCase while most resource IDs use underscores; for example,
        // etSearch comes from R.id.et_search. addressRv and toolbarTitle keep camelCase IDs. The
        // error message shows the resource form, so a miss on etSearch reads :id/et_search.
        missingId: {
            id = R.id.addressRv;
            RecyclerView addressRv = ViewBindings.findChildViewById(rootView, id);
            if (addressRv == null) {
                break missingId;
            }

            id = R.id.et_search;
            ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ll_search_area;
            LinearLayout llSearchArea = ViewBindings.findChildViewById(rootView, id);
            if (llSearchArea == null) {
                break missingId;
            }

            id = R.id.ll_search_from_map;
            LinearLayout llSearchFromMap = ViewBindings.findChildViewById(rootView, id);
            if (llSearchFromMap == null) {
                break missingId;
            }

            id = R.id.ll_set_saved_address;
            LinearLayout llSetSavedAddress = ViewBindings.findChildViewById(rootView, id);
            if (llSetSavedAddress == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_home_address;
            TextView tvHomeAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeAddress == null) {
                break missingId;
            }

            id = R.id.tv_office_address;
            TextView tvOfficeAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvOfficeAddress == null) {
                break missingId;
            }

            // The cast to CoordinatorLayout comes only after every lookup succeeds. A root of
            // another type therefore passes all ten checks and then fails here with
            // ClassCastException.
            return new FragmentSearchLocationBinding((CoordinatorLayout) rootView, addressRv,
                    etSearch, llSearchArea, llSearchFromMap, llSetSavedAddress, toolbar,
                    toolbarTitle, tvEmpty, tvHomeAddress, tvOfficeAddress);
        }
        // Resolves the last attempted ID to its full resource name for the message. This local
        // variable can share the label's name because Java keeps labels and variables in separate
        // namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

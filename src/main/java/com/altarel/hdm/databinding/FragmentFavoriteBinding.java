/*
 * Holds typed references to the root LinearLayout of fragment_favorite and fourteen required
 * children. They are the home and office rows (one active and one not-active LinearLayout each,
 * plus title, subtitle and delete text views), a title row, the favorites RecyclerView, the
 * toolbar and an add-address text view. inflate builds the tree without attaching it, optionally
 * adds it to the parent, and passes it to bind. bind looks up the fourteen ids in declaration
 * order and fails with the resource name of the first one missing, so a binding is either complete
 * or never built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

/**
 * View references for fragment_favorite. Every field is non-null because bind checks each one before
 * construction.
 */
public final class FragmentFavoriteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * llActiveHome and llNotActiveHome are separate views; this binding only references them and
     * leaves their visibility to the caller.
     */
    @NonNull
    public final LinearLayout llActiveHome;

    /**
     * The office pair mirrors the home pair, with its own active and not-active layouts.
     */
    @NonNull
    public final LinearLayout llActiveOffice;

    @NonNull
    public final LinearLayout llFavoriteTitle;

    @NonNull
    public final LinearLayout llNotActiveHome;

    @NonNull
    public final LinearLayout llNotActiveOffice;

    /**
     * Typed as the androidx RecyclerView, so the layout must declare that class for this id.
     */
    @NonNull
    public final RecyclerView rvFavorite;

    /**
     * Typed as the AppCompat Toolbar, not the platform android.widget.Toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAddFavoriteAddress;

    /**
     * Each saved address has its own delete text view, one for home and one for office.
     */
    @NonNull
    public final TextView tvDeleteAddressHome;

    @NonNull
    public final TextView tvDeleteAddressOffice;

    /**
     * Title and subtitle views exist separately for home and for office.
     */
    @NonNull
    public final TextView tvHomeAddressSubtitle;

    @NonNull
    public final TextView tvHomeAddressTitle;

    @NonNull
    public final TextView tvOfficeAddressSubtitle;

    @NonNull
    public final TextView tvOfficeAddressTitle;

    /**
     * Private, so every instance comes from bind, where each of the fourteen children has already
     * been checked.
     */
    private FragmentFavoriteBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llActiveHome, @NonNull LinearLayout llActiveOffice,
            @NonNull LinearLayout llFavoriteTitle, @NonNull LinearLayout llNotActiveHome,
            @NonNull LinearLayout llNotActiveOffice, @NonNull RecyclerView rvFavorite,
            @NonNull Toolbar toolbar, @NonNull TextView tvAddFavoriteAddress,
            @NonNull TextView tvDeleteAddressHome, @NonNull TextView tvDeleteAddressOffice,
            @NonNull TextView tvHomeAddressSubtitle, @NonNull TextView tvHomeAddressTitle,
            @NonNull TextView tvOfficeAddressSubtitle, @NonNull TextView tvOfficeAddressTitle) {
        this.rootView = rootView;
        this.llActiveHome = llActiveHome;
        this.llActiveOffice = llActiveOffice;
        this.llFavoriteTitle = llFavoriteTitle;
        this.llNotActiveHome = llNotActiveHome;
        this.llNotActiveOffice = llNotActiveOffice;
        this.rvFavorite = rvFavorite;
        this.toolbar = toolbar;
        this.tvAddFavoriteAddress = tvAddFavoriteAddress;
        this.tvDeleteAddressHome = tvDeleteAddressHome;
        this.tvDeleteAddressOffice = tvDeleteAddressOffice;
        this.tvHomeAddressSubtitle = tvHomeAddressSubtitle;
        this.tvHomeAddressTitle = tvHomeAddressTitle;
        this.tvOfficeAddressSubtitle = tvOfficeAddressSubtitle;
        this.tvOfficeAddressTitle = tvOfficeAddressTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching happens below.
        View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
        if (attachToParent) {
            // Passing true with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFavoriteBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The fourteen checks run in the same order as the fields; the first failure ends the
        // block.
        missingId: {
            id = R.id.llActiveHome;
            // Looks below the root view for the id; the root's own id is not matched.
            LinearLayout llActiveHome = ViewBindings.findChildViewById(rootView, id);
            if (llActiveHome == null) {
                break missingId;
            }

            id = R.id.llActiveOffice;
            LinearLayout llActiveOffice = ViewBindings.findChildViewById(rootView, id);
            if (llActiveOffice == null) {
                break missingId;
            }

            id = R.id.llFavoriteTitle;
            LinearLayout llFavoriteTitle = ViewBindings.findChildViewById(rootView, id);
            if (llFavoriteTitle == null) {
                break missingId;
            }

            id = R.id.llNotActiveHome;
            LinearLayout llNotActiveHome = ViewBindings.findChildViewById(rootView, id);
            if (llNotActiveHome == null) {
                break missingId;
            }

            id = R.id.llNotActiveOffice;
            LinearLayout llNotActiveOffice = ViewBindings.findChildViewById(rootView, id);
            if (llNotActiveOffice == null) {
                break missingId;
            }

            id = R.id.rvFavorite;
            // A view found under rvFavorite that is not a RecyclerView throws ClassCastException
            // on this assignment instead of taking the missing-view path.
            RecyclerView rvFavorite = ViewBindings.findChildViewById(rootView, id);
            if (rvFavorite == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The result is cast to the AppCompat Toolbar, so a platform Toolbar under this id
            // throws ClassCastException here.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvAddFavoriteAddress;
            // Like every text view here, this must be a TextView or a subclass of it to pass the
            // cast.
            TextView tvAddFavoriteAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddFavoriteAddress == null) {
                break missingId;
            }

            id = R.id.tvDeleteAddressHome;
            TextView tvDeleteAddressHome = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteAddressHome == null) {
                break missingId;
            }

            id = R.id.tvDeleteAddressOffice;
            TextView tvDeleteAddressOffice = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteAddressOffice == null) {
                break missingId;
            }

            id = R.id.tvHomeAddressSubtitle;
            TextView tvHomeAddressSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeAddressSubtitle == null) {
                break missingId;
            }

            id = R.id.tvHomeAddressTitle;
            TextView tvHomeAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeAddressTitle == null) {
                break missingId;
            }

            id = R.id.tvOfficeAddressSubtitle;
            TextView tvOfficeAddressSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOfficeAddressSubtitle == null) {
                break missingId;
            }

            id = R.id.tvOfficeAddressTitle;
            TextView tvOfficeAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOfficeAddressTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new FragmentFavoriteBinding((LinearLayout) rootView, llActiveHome,
                    llActiveOffice, llFavoriteTitle, llNotActiveHome, llNotActiveOffice, rvFavorite,
                    toolbar, tvAddFavoriteAddress, tvDeleteAddressHome, tvDeleteAddressOffice,
                    tvHomeAddressSubtitle, tvHomeAddressTitle, tvOfficeAddressSubtitle,
                    tvOfficeAddressTitle);
        }
        // Example: if both llActiveOffice and toolbar are missing, the checks stop at
        // llActiveOffice, the second id, so only its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

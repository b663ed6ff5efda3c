/*
 * Holds typed references to the fifteen LinearLayout entries inside the nav_content_main layout,
 * whose root is a ScrollView. The inflate overloads build the view tree and pass it to bind, which
 * looks up every entry by ID in declaration order. bind returns a binding only when all fifteen
 * are found; otherwise it throws with the resource name of the first missing ID. Instances cannot
 * be changed after construction and keep the exact views of the tree they were bound to.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

public final class NavContentMainBinding implements ViewBinding {
    /**
     * The ScrollView passed to bind; getRoot returns it unchanged so callers can place the whole
     * tree in a container.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each of the LinearLayout fields below is set from a successful lookup in bind, so none is
     * null in a constructed binding.
     */
    @NonNull
    public final LinearLayout llAMCRegister;

    @NonNull
    public final LinearLayout llAMCShop;

    @NonNull
    public final LinearLayout llAppSettings;

    @NonNull
    public final LinearLayout llBoardView;

    @NonNull
    public final LinearLayout llCSCenter;

    @NonNull
    public final LinearLayout llCSCenterMessage;

    @NonNull
    public final LinearLayout llCallOnProccess;

    @NonNull
    public final LinearLayout llCardManagement;

    @NonNull
    public final LinearLayout llCustomerInfo;

    @NonNull
    public final LinearLayout llFavoriteView;

    @NonNull
    public final LinearLayout llMyMileage;

    @NonNull
    public final LinearLayout llPaycard;

    @NonNull
    public final LinearLayout llReservation;

    @NonNull
    public final LinearLayout llServiceInfo;

    @NonNull
    public final LinearLayout llUseHistory;

    /**
     * Private, so the only way to obtain an instance is through bind, after every lookup has
     * succeeded.
     */
    private NavContentMainBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llAMCRegister,
            @NonNull LinearLayout llAMCShop, @NonNull LinearLayout llAppSettings, @NonNull LinearLayout llBoardView,
            @NonNull LinearLayout llCSCenter, @NonNull LinearLayout llCSCenterMessage,
            @NonNull LinearLayout llCallOnProccess, @NonNull LinearLayout llCardManagement,
            @NonNull LinearLayout llCustomerInfo, @NonNull LinearLayout llFavoriteView,
            @NonNull LinearLayout llMyMileage, @NonNull LinearLayout llPaycard, @NonNull LinearLayout llReservation,
            @NonNull LinearLayout llServiceInfo, @NonNull LinearLayout llUseHistory) {
        this.rootView = rootView;
        this.llAMCRegister = llAMCRegister;
        this.llAMCShop = llAMCShop;
        this.llAppSettings = llAppSettings;
        this.llBoardView = llBoardView;
        this.llCSCenter = llCSCenter;
        this.llCSCenterMessage = llCSCenterMessage;
        this.llCallOnProccess = llCallOnProccess;
        this.llCardManagement = llCardManagement;
        this.llCustomerInfo = llCustomerInfo;
        this.llFavoriteView = llFavoriteView;
        this.llMyMileage = llMyMileage;
        this.llPaycard = llPaycard;
        this.llReservation = llReservation;
        this.llServiceInfo = llServiceInfo;
        this.llUseHistory = llUseHistory;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; the caller must add getRoot() somewhere itself.
     */
    @NonNull
    public static NavContentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavContentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Using parent with false lets the parent supply layout params while the call still
        // returns the root rather than the parent. Attaching is then done by addView only when
        // asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.nav_content_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also accepts a tree inflated elsewhere, as long as its root is a ScrollView and all fifteen
     * IDs exist beneath it.
     */
    @NonNull
    public static NavContentMainBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // Lookups run in field order, and the first failure breaks out with id still holding the
        // ID just tried, so later entries are never searched once one is missing.
        missingId: {
            id = R.id.llAMCRegister;
            LinearLayout llAMCRegister = ViewBindings.findChildViewById(rootView, id);
            if (llAMCRegister == null) {
                break missingId;
            }

            id = R.id.llAMCShop;
            LinearLayout llAMCShop = ViewBindings.findChildViewById(rootView, id);
            if (llAMCShop == null) {
                break missingId;
            }

            id = R.id.llAppSettings;
            LinearLayout llAppSettings = ViewBindings.findChildViewById(rootView, id);
            if (llAppSettings == null) {
                break missingId;
            }

            id = R.id.llBoardView;
            LinearLayout llBoardView = ViewBindings.findChildViewById(rootView, id);
            if (llBoardView == null) {
                break missingId;
            }

            id = R.id.llCSCenter;
            LinearLayout llCSCenter = ViewBindings.findChildViewById(rootView, id);
            if (llCSCenter == null) {
                break missingId;
            }

            id = R.id.llCSCenterMessage;
            LinearLayout llCSCenterMessage = ViewBindings.findChildViewById(rootView, id);
            if (llCSCenterMessage == null) {
                break missingId;
            }

            id = R.id.llCallOnProccess;
            LinearLayout llCallOnProccess = ViewBindings.findChildViewById(rootView, id);
            if (llCallOnProccess == null) {
                break missingId;
            }

            id = R.id.llCardManagement;
            LinearLayout llCardManagement = ViewBindings.findChildViewById(rootView, id);
            if (llCardManagement == null) {
                break missingId;
            }

            id = R.id.llCustomerInfo;
            LinearLayout llCustomerInfo = ViewBindings.findChildViewById(rootView, id);
            if (llCustomerInfo == null) {
                break missingId;
            }

            id = R.id.llFavoriteView;
            LinearLayout llFavoriteView = ViewBindings.findChildViewById(rootView, id);
            if (llFavoriteView == null) {
                break missingId;
            }

            id = R.id.llMyMileage;
            LinearLayout llMyMileage = ViewBindings.findChildViewById(rootView, id);
            if (llMyMileage == null) {
                break missingId;
            }

            id = R.id.llPaycard;
            LinearLayout llPaycard = ViewBindings.findChildViewById(rootView, id);
            if (llPaycard == null) {
                break missingId;
            }

            id = R.id.llReservation;
            LinearLayout llReservation = ViewBindings.findChildViewById(rootView, id);
            if (llReservation == null) {
                break missingId;
            }

            // The ID here is spelled ll_service_info while the field is llServiceInfo, so a
            // missing-view message for this entry names id/ll_service_info.
            id = R.id.ll_service_info;
            LinearLayout llServiceInfo = ViewBindings.findChildViewById(rootView, id);
            if (llServiceInfo == null) {
                break missingId;
            }

            id = R.id.llUseHistory;
            LinearLayout llUseHistory = ViewBindings.findChildViewById(rootView, id);
            if (llUseHistory == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException
            // if the root is not a ScrollView.
            return new NavContentMainBinding((ScrollView) rootView, llAMCRegister, llAMCShop, llAppSettings,
                    llBoardView, llCSCenter, llCSCenterMessage, llCallOnProccess, llCardManagement, llCustomerInfo,
                    llFavoriteView, llMyMileage, llPaycard, llReservation, llServiceInfo, llUseHistory);
        }
        // For example, if llAMCRegister through llCustomerInfo exist but llFavoriteView does not,
        // id is R.id.llFavoriteView here and the thrown message ends in id/llFavoriteView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

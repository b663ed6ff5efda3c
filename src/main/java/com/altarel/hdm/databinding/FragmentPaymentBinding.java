/*
 * Holds typed references to the views of the fragment_payment layout, so callers need no lookups
 * of their own. Either inflate overload creates the layout and hands its root to bind. bind finds
 * the thirty required children by ID, stops at the first one that is absent, and otherwise passes
 * them all to the private constructor. Because bind is the only place that builds an instance,
 * every public field of a returned object is non-null and fixed for its lifetime. The root, a
 * ScrollView, stays private and is reached only through getRoot.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

/**
 * Implements ViewBinding, whose one contract is getRoot. The fields match the IDs bind requires:
 * ten LinearLayoutCompat containers, one RecyclerView, one Toolbar and eighteen TextViews.
 */
public final class FragmentPaymentBinding implements ViewBinding {
    /**
     * The root that bind was given, cast to ScrollView. It is private, so getRoot is the only way
     * out.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayoutCompat llCardContainer;

    @NonNull
    public final LinearLayoutCompat llCardPayment;

    @NonNull
    public final LinearLayoutCompat llCashNote;

    @NonNull
    public final LinearLayoutCompat llCashPayment;

    @NonNull
    public final LinearLayoutCompat llCorporatePayment;

    @NonNull
    public final LinearLayoutCompat llDescCouponContainer;

    @NonNull
    public final LinearLayoutCompat llMileageContainer;

    @NonNull
    public final LinearLayoutCompat llPayCoinPaymentNote;

    @NonNull
    public final LinearLayoutCompat llPayment;

    @NonNull
    public final LinearLayoutCompat llPaymentOptions;

    /**
     * Only the view reference is held here. No adapter or layout manager is set in this class, so
     * the owning screen must attach those before the list can show rows.
     */
    @NonNull
    public final RecyclerView rvAddress;

    /**
     * The full package name is written out because this file imports no Toolbar. The view in the
     * layout must be of this type, or the assignment from findChildViewById in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final TextView tvCallDriver;

    @NonNull
    public final TextView tvCardChange;

    @NonNull
    public final TextView tvCardName;

    @NonNull
    public final TextView tvCardPayment;

    @NonNull
    public final TextView tvCashPayment;

    @NonNull
    public final TextView tvChangeDriverAmount;

    @NonNull
    public final TextView tvCustomerMileage;

    @NonNull
    public final TextView tvDestAddress;

    @NonNull
    public final TextView tvDiscountCoupon;

    @NonNull
    public final TextView tvDiscountName;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvDriverAmount;

    @NonNull
    public final TextView tvMileageAmount;

    @NonNull
    public final TextView tvMileageChange;

    @NonNull
    public final TextView tvPaycoinAgreement;

    @NonNull
    public final TextView tvPaycoinPayment;

    @NonNull
    public final TextView tvStartAddress;

    @NonNull
    public final TextView tvTotalAmount;

    /**
     * Private and assignment-only: each argument goes into the field of the same name. The
     * parameter order must match the argument order in bind exactly. Swapping two arguments of the
     * same type, say two TextViews, would still compile but would give those fields the wrong
     * views.
     */
    private FragmentPaymentBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayoutCompat llCardContainer, @NonNull LinearLayoutCompat llCardPayment,
            @NonNull LinearLayoutCompat llCashNote, @NonNull LinearLayoutCompat llCashPayment,
            @NonNull LinearLayoutCompat llCorporatePayment,
            @NonNull LinearLayoutCompat llDescCouponContainer,
            @NonNull LinearLayoutCompat llMileageContainer,
            @NonNull LinearLayoutCompat llPayCoinPaymentNote, @NonNull LinearLayoutCompat llPayment,
            @NonNull LinearLayoutCompat llPaymentOptions, @NonNull RecyclerView rvAddress,
            @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull TextView tvCallDriver,
            @NonNull TextView tvCardChange, @NonNull TextView tvCardName,
            @NonNull TextView tvCardPayment, @NonNull TextView tvCashPayment,
            @NonNull TextView tvChangeDriverAmount, @NonNull TextView tvCustomerMileage,
            @NonNull TextView tvDestAddress, @NonNull TextView tvDiscountCoupon,
            @NonNull TextView tvDiscountName, @NonNull TextView tvDistance,
            @NonNull TextView tvDriverAmount, @NonNull TextView tvMileageAmount,
            @NonNull TextView tvMileageChange, @NonNull TextView tvPaycoinAgreement,
            @NonNull TextView tvPaycoinPayment, @NonNull TextView tvStartAddress,
            @NonNull TextView tvTotalAmount) {
        this.rootView = rootView;
        this.llCardContainer = llCardContainer;
        this.llCardPayment = llCardPayment;
        this.llCashNote = llCashNote;
        this.llCashPayment = llCashPayment;
        this.llCorporatePayment = llCorporatePayment;
        this.llDescCouponContainer = llDescCouponContainer;
        this.llMileageContainer = llMileageContainer;
        this.llPayCoinPaymentNote = llPayCoinPaymentNote;
        this.llPayment = llPayment;
        this.llPaymentOptions = llPaymentOptions;
        this.rvAddress = rvAddress;
        this.toolbar = toolbar;
        this.tvCallDriver = tvCallDriver;
        this.tvCardChange = tvCardChange;
        this.tvCardName = tvCardName;
        this.tvCardPayment = tvCardPayment;
        this.tvCashPayment = tvCashPayment;
        this.tvChangeDriverAmount = tvChangeDriverAmount;
        this.tvCustomerMileage = tvCustomerMileage;
        this.tvDestAddress = tvDestAddress;
        this.tvDiscountCoupon = tvDiscountCoupon;
        this.tvDiscountName = tvDiscountName;
        this.tvDistance = tvDistance;
        this.tvDriverAmount = tvDriverAmount;
        this.tvMileageAmount = tvMileageAmount;
        this.tvMileageChange = tvMileageChange;
        this.tvPaycoinAgreement = tvPaycoinAgreement;
        this.tvPaycoinPayment = tvPaycoinPayment;
        this.tvStartAddress = tvStartAddress;
        this.tvTotalAmount = tvTotalAmount;
    }

    /**
     * Returns the same ScrollView on every call. The return type is narrowed from View, so callers
     * can use scroll methods without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With a null parent the inflater does not apply
     * the root's layout_* attributes, so whichever container later adds the view decides them.
     */
    @NonNull
    public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.fragment_payment and binds it. The parent goes to the inflater only so it
     * can build matching layout params for the root; attaching is done separately by addView. A
     * caller that passes true for attachToParent must also pass a parent, because addView is
     * called on it directly.
     */
    @NonNull
    public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root. With true it would
        // return the parent, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.fragment_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, so a missing view throws while the root is already in
        // the parent.
        return bind(root);
    }

    /**
     * Also accepts a root that was inflated elsewhere. That root must itself be a ScrollView, or
     * the final cast throws ClassCastException after all thirty lookups succeed.
     */
    @NonNull
    public static FragmentPaymentBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block gives one exit for every failed lookup. break jumps past the return to
        // the error path below, and id still holds the ID whose lookup failed.
        missingId: {
            // Lookups run in field order, so the first miss decides the message. If both
            // llCashNote and tvDistance are absent, the error names llCashNote and tvDistance is
            // never looked up.
            id = R.id.llCardContainer;
            // findChildViewById searches the descendants of rootView, not rootView itself. When
            // nothing has this ID it returns null rather than throwing.
            LinearLayoutCompat llCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (llCardContainer == null) {
                break missingId;
            }

            id = R.id.llCardPayment;
            LinearLayoutCompat llCardPayment = ViewBindings.findChildViewById(rootView, id);
            if (llCardPayment == null) {
                break missingId;
            }

            id = R.id.llCashNote;
            LinearLayoutCompat llCashNote = ViewBindings.findChildViewById(rootView, id);
            if (llCashNote == null) {
                break missingId;
            }

            id = R.id.llCashPayment;
            LinearLayoutCompat llCashPayment = ViewBindings.findChildViewById(rootView, id);
            if (llCashPayment == null) {
                break missingId;
            }

            id = R.id.llCorporatePayment;
            LinearLayoutCompat llCorporatePayment = ViewBindings.findChildViewById(rootView, id);
            if (llCorporatePayment == null) {
                break missingId;
            }

            id = R.id.llDescCouponContainer;
            LinearLayoutCompat llDescCouponContainer = ViewBindings.findChildViewById(rootView, id);
            if (llDescCouponContainer == null) {
                break missingId;
            }

            id = R.id.llMileageContainer;
            LinearLayoutCompat llMileageContainer = ViewBindings.findChildViewById(rootView, id);
            if (llMileageContainer == null) {
                break missingId;
            }

            id = R.id.llPayCoinPaymentNote;
            LinearLayoutCompat llPayCoinPaymentNote = ViewBindings.findChildViewById(rootView, id);
            if (llPayCoinPaymentNote == null) {
                break missingId;
            }

            id = R.id.llPayment;
            LinearLayoutCompat llPayment = ViewBindings.findChildViewById(rootView, id);
            if (llPayment == null) {
                break missingId;
            }

            id = R.id.llPaymentOptions;
            LinearLayoutCompat llPaymentOptions = ViewBindings.findChildViewById(rootView, id);
            if (llPaymentOptions == null) {
                break missingId;
            }

            id = R.id.rvAddress;
            RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
            if (rvAddress == null) {
                break missingId;
            }

            id = R.id.toolbar;
            androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvCallDriver;
            TextView tvCallDriver = ViewBindings.findChildViewById(rootView, id);
            if (tvCallDriver == null) {
                break missingId;
            }

            id = R.id.tvCardChange;
            TextView tvCardChange = ViewBindings.findChildViewById(rootView, id);
            if (tvCardChange == null) {
                break missingId;
            }

            id = R.id.tvCardName;
            TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            id = R.id.tvCardPayment;
            TextView tvCardPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvCardPayment == null) {
                break missingId;
            }

            id = R.id.tvCashPayment;
            TextView tvCashPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvCashPayment == null) {
                break missingId;
            }

            id = R.id.tvChangeDriverAmount;
            TextView tvChangeDriverAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeDriverAmount == null) {
                break missingId;
            }

            id = R.id.tvCustomerMileage;
            TextView tvCustomerMileage = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerMileage == null) {
                break missingId;
            }

            id = R.id.tvDestAddress;
            TextView tvDestAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvDestAddress == null) {
                break missingId;
            }

            id = R.id.tvDiscountCoupon;
            TextView tvDiscountCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountCoupon == null) {
                break missingId;
            }

            id = R.id.tvDiscountName;
            TextView tvDiscountName = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountName == null) {
                break missingId;
            }

            id = R.id.tvDistance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tvDriverAmount;
            TextView tvDriverAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverAmount == null) {
                break missingId;
            }

            id = R.id.tvMileageAmount;
            TextView tvMileageAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvMileageAmount == null) {
                break missingId;
            }

            id = R.id.tvMileageChange;
            TextView tvMileageChange = ViewBindings.findChildViewById(rootView, id);
            if (tvMileageChange == null) {
                break missingId;
            }

            id = R.id.tvPaycoinAgreement;
            TextView tvPaycoinAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvPaycoinAgreement == null) {
                break missingId;
            }

            id = R.id.tvPaycoinPayment;
            TextView tvPaycoinPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvPaycoinPayment == null) {
                break missingId;
            }

            id = R.id.tvStartAddress;
            TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvStartAddress == null) {
                break missingId;
            }

            id = R.id.tvTotalAmount;
            TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            // Reached only when all thirty lookups found a view. The arguments must follow the
            // constructor's parameter list one to one.
            return new FragmentPaymentBinding((ScrollView) rootView, llCardContainer,
                    llCardPayment, llCashNote, llCashPayment, llCorporatePayment,
                    llDescCouponContainer, llMileageContainer, llPayCoinPaymentNote, llPayment,
                    llPaymentOptions, rvAddress, toolbar, tvCallDriver, tvCardChange, tvCardName,
                    tvCardPayment, tvCashPayment, tvChangeDriverAmount, tvCustomerMileage,
                    tvDestAddress, tvDiscountCoupon, tvDiscountName, tvDistance, tvDriverAmount,
                    tvMileageAmount, tvMileageChange, tvPaycoinAgreement, tvPaycoinPayment,
                    tvStartAddress, tvTotalAmount);
        }
        // getResourceName turns the numeric ID into its full name of the form package:id/entry. A
        // miss on llCashNote therefore gives a message ending in :id/llCashNote rather than a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never get a binding with an absent
        // view. The exception also escapes from both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fragment_home_payment_layout views, whose root is a LinearLayout, to typed final
 * fields. The inflate methods inflate the layout and hand the root to bind, and bind can also be
 * called alone on an existing tree. bind resolves 21 child ids in a fixed order and stops with an
 * exception at the first one that is missing. One field, llBottomPaymentInfo, is not looked up at
 * all: it is the root itself, taken by a direct cast. The finished object holds references only.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

/**
 * Each public field points into the tree returned by getRoot; llBottomPaymentInfo and getRoot
 * return the same object.
 */
public final class FragmentHomePaymentLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView defaultPayment;

    @NonNull
    public final LinearLayout defaultPaymentLayout;

    /**
     * Typed as EditText, so the view under this id must be an EditText or a subclass, or bind
     * fails with ClassCastException.
     */
    @NonNull
    public final EditText etMileageUsing;

    @NonNull
    public final ImageView ivMinusPayment;

    @NonNull
    public final ImageView ivPlusPayment;

    /**
     * This is the root view, not a child, so it can never be reported as missing.
     */
    @NonNull
    public final LinearLayout llBottomPaymentInfo;

    @NonNull
    public final LinearLayout payCoinLayout;

    @NonNull
    public final LinearLayout payCoinMakeAPayment;

    @NonNull
    public final TextView payCoinPaymentAmountOverall;

    @NonNull
    public final TextView payCoinPaymentPrevious;

    @NonNull
    public final TextView paycoinPayment;

    /**
     * bind fills this from the id payment_option_layouts; lookups use the R.id constant, so
     * renaming the field alone does not change which view is found.
     */
    @NonNull
    public final ConstraintLayout paymentOptionLayouts;

    @NonNull
    public final TextView tvAmountMileage;

    /**
     * Typed LinearLayout, so bind requires a LinearLayout or subclass under this id whatever the
     * view's role in the layout.
     */
    @NonNull
    public final LinearLayout tvMakeAPayment;

    @NonNull
    public final TextView tvMileageAvailable;

    @NonNull
    public final TextView tvMileageMaximize;

    @NonNull
    public final TextView tvMileageMinimize;

    @NonNull
    public final TextView tvPaycoinAgreement;

    @NonNull
    public final TextView tvPaymentAmount;

    @NonNull
    public final TextView tvPaymentAmountOverall;

    @NonNull
    public final TextView tvPaymentCard;

    @NonNull
    public final TextView tvPaymentPrevious;

    /**
     * Only bind calls this, after checking every lookup, so no argument reaches it as null.
     */
    private FragmentHomePaymentLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView defaultPayment, @NonNull LinearLayout defaultPaymentLayout,
            @NonNull EditText etMileageUsing, @NonNull ImageView ivMinusPayment,
            @NonNull ImageView ivPlusPayment, @NonNull LinearLayout llBottomPaymentInfo,
            @NonNull LinearLayout payCoinLayout, @NonNull LinearLayout payCoinMakeAPayment,
            @NonNull TextView payCoinPaymentAmountOverall,
            @NonNull TextView payCoinPaymentPrevious, @NonNull TextView paycoinPayment,
            @NonNull ConstraintLayout paymentOptionLayouts, @NonNull TextView tvAmountMileage,
            @NonNull LinearLayout tvMakeAPayment, @NonNull TextView tvMileageAvailable,
            @NonNull TextView tvMileageMaximize, @NonNull TextView tvMileageMinimize,
            @NonNull TextView tvPaycoinAgreement, @NonNull TextView tvPaymentAmount,
            @NonNull TextView tvPaymentAmountOverall, @NonNull TextView tvPaymentCard,
            @NonNull TextView tvPaymentPrevious) {
        this.rootView = rootView;
        this.defaultPayment = defaultPayment;
        this.defaultPaymentLayout = defaultPaymentLayout;
        this.etMileageUsing = etMileageUsing;
        this.ivMinusPayment = ivMinusPayment;
        this.ivPlusPayment = ivPlusPayment;
        this.llBottomPaymentInfo = llBottomPaymentInfo;
        this.payCoinLayout = payCoinLayout;
        this.payCoinMakeAPayment = payCoinMakeAPayment;
        this.payCoinPaymentAmountOverall = payCoinPaymentAmountOverall;
        this.payCoinPaymentPrevious = payCoinPaymentPrevious;
        this.paycoinPayment = paycoinPayment;
        this.paymentOptionLayouts = paymentOptionLayouts;
        this.tvAmountMileage = tvAmountMileage;
        this.tvMakeAPayment = tvMakeAPayment;
        this.tvMileageAvailable = tvMileageAvailable;
        this.tvMileageMaximize = tvMileageMaximize;
        this.tvMileageMinimize = tvMileageMinimize;
        this.tvPaycoinAgreement = tvPaycoinAgreement;
        this.tvPaymentAmount = tvPaymentAmount;
        this.tvPaymentAmountOverall = tvPaymentAmountOverall;
        this.tvPaymentCard = tvPaymentCard;
        this.tvPaymentPrevious = tvPaymentPrevious;
    }

    /**
     * Returns the LinearLayout root, the same instance stored in llBottomPaymentInfo.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root has no parent-derived layout params and is left
     * detached.
     */
    @NonNull
    public static FragmentHomePaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since addView is called on it.
     */
    @NonNull
    public static FragmentHomePaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is supplied only so the inflater can build matching LayoutParams; attaching
        // is deferred to the step below.
        View root = inflater.inflate(R.layout.fragment_home_payment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding is the same for attached and detached roots, since every search starts at the
        // root.
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, and the tree must contain each id looked up below.
     */
    @NonNull
    public static FragmentHomePaymentLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Breaking out of this label lands on the throw with id set to the lookup that failed.
        missingId: {
            // Lookups run in declaration order; with several views missing, the first one checked
            // is the one reported.
            id = R.id.defaultPayment;
            // A view of another class under this id causes ClassCastException from the generic
            // cast, not a break.
            TextView defaultPayment = ViewBindings.findChildViewById(rootView, id);
            if (defaultPayment == null) {
                break missingId;
            }

            id = R.id.defaultPaymentLayout;
            LinearLayout defaultPaymentLayout = ViewBindings.findChildViewById(rootView, id);
            if (defaultPaymentLayout == null) {
                break missingId;
            }

            id = R.id.etMileageUsing;
            EditText etMileageUsing = ViewBindings.findChildViewById(rootView, id);
            if (etMileageUsing == null) {
                break missingId;
            }

            id = R.id.ivMinusPayment;
            ImageView ivMinusPayment = ViewBindings.findChildViewById(rootView, id);
            if (ivMinusPayment == null) {
                break missingId;
            }

            id = R.id.ivPlusPayment;
            ImageView ivPlusPayment = ViewBindings.findChildViewById(rootView, id);
            if (ivPlusPayment == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so the root's own view is taken by
            // casting; a non-LinearLayout root therefore fails here with ClassCastException before
            // the remaining lookups run.
            LinearLayout llBottomPaymentInfo = (LinearLayout) rootView;

            id = R.id.payCoinLayout;
            LinearLayout payCoinLayout = ViewBindings.findChildViewById(rootView, id);
            if (payCoinLayout == null) {
                break missingId;
            }

            id = R.id.payCoinMakeAPayment;
            LinearLayout payCoinMakeAPayment = ViewBindings.findChildViewById(rootView, id);
            if (payCoinMakeAPayment == null) {
                break missingId;
            }

            id = R.id.payCoinPaymentAmountOverall;
            TextView payCoinPaymentAmountOverall = ViewBindings.findChildViewById(rootView, id);
            if (payCoinPaymentAmountOverall == null) {
                break missingId;
            }

            id = R.id.payCoinPaymentPrevious;
            TextView payCoinPaymentPrevious = ViewBindings.findChildViewById(rootView, id);
            if (payCoinPaymentPrevious == null) {
                break missingId;
            }

            id = R.id.paycoinPayment;
            TextView paycoinPayment = ViewBindings.findChildViewById(rootView, id);
            if (paycoinPayment == null) {
                break missingId;
            }

            // The id resource uses underscores while the field is camel case; both refer to the
            // same view.
            id = R.id.payment_option_layouts;
            ConstraintLayout paymentOptionLayouts = ViewBindings.findChildViewById(rootView, id);
            if (paymentOptionLayouts == null) {
                break missingId;
            }

            id = R.id.tvAmountMileage;
            TextView tvAmountMileage = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountMileage == null) {
                break missingId;
            }

            id = R.id.tvMakeAPayment;
            LinearLayout tvMakeAPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvMakeAPayment == null) {
                break missingId;
            }

            id = R.id.tvMileageAvailable;
            TextView tvMileageAvailable = ViewBindings.findChildViewById(rootView, id);
            if (tvMileageAvailable == null) {
                break missingId;
            }

            id = R.id.tvMileageMaximize;
            TextView tvMileageMaximize = ViewBindings.findChildViewById(rootView, id);
            if (tvMileageMaximize == null) {
                break missingId;
            }

            id = R.id.tvMileageMinimize;
            TextView tvMileageMinimize = ViewBindings.findChildViewById(rootView, id);
            if (tvMileageMinimize == null) {
                break missingId;
            }

            id = R.id.tvPaycoinAgreement;
            TextView tvPaycoinAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvPaycoinAgreement == null) {
                break missingId;
            }

            id = R.id.tvPaymentAmount;
            TextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentAmount == null) {
                break missingId;
            }

            id = R.id.tvPaymentAmountOverall;
            TextView tvPaymentAmountOverall = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentAmountOverall == null) {
                break missingId;
            }

            id = R.id.tvPaymentCard;
            TextView tvPaymentCard = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentCard == null) {
                break missingId;
            }

            id = R.id.tvPaymentPrevious;
            TextView tvPaymentPrevious = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentPrevious == null) {
                break missingId;
            }

            // The second cast of rootView cannot fail at this point, because the same cast already
            // succeeded when llBottomPaymentInfo was taken from the root.
            return new FragmentHomePaymentLayoutBinding((LinearLayout) rootView, defaultPayment,
                    defaultPaymentLayout, etMileageUsing, ivMinusPayment, ivPlusPayment,
                    llBottomPaymentInfo, payCoinLayout, payCoinMakeAPayment,
                    payCoinPaymentAmountOverall, payCoinPaymentPrevious, paycoinPayment,
                    paymentOptionLayouts, tvAmountMileage, tvMakeAPayment, tvMileageAvailable,
                    tvMileageMaximize, tvMileageMinimize, tvPaycoinAgreement, tvPaymentAmount,
                    tvPaymentAmountOverall, tvPaymentCard, tvPaymentPrevious);
        }
        // Maps the failing numeric id back to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing fast means callers never hold a binding with unset views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

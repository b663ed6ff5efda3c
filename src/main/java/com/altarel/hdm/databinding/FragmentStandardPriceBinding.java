/*
 * Holds typed references to the ConstraintLayout root of fragment_standard_price and its fourteen
 * children, among them an EditText, a RecyclerView and a LinearLayout container alongside image
 * and text views. Both inflate overloads inflate the layout detached and hand it to bind, which is
 * also the entry point for a root inflated elsewhere. bind checks each view in the declared field
 * order and builds the instance only if all fourteen exist, so a caller never receives a partly
 * filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

/**
 * View references for fragment_standard_price. Every field is non-null because bind checks each one before
 * construction.
 */
public final class FragmentStandardPriceBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout rather
     * than a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final EditText etAmount;

    @NonNull
    public final ImageView ivMinus;

    @NonNull
    public final ImageView ivPeakTime;

    @NonNull
    public final ImageView ivPlus;

    @NonNull
    public final ImageView ivRain;

    @NonNull
    public final LinearLayout llConditionContainer;

    @NonNull
    public final TextView llDriverCall;

    @NonNull
    public final TextView llPhoneCall;

    @NonNull
    public final RecyclerView rvAddress;

    @NonNull
    public final TextView tvAmountCurrency;

    @NonNull
    public final TextView tvCallInstead;

    @NonNull
    public final TextView tvCallInsteadChange;

    @NonNull
    public final TextView tvDispatchTime;

    /**
     * Private, so instances come only from bind after every argument has been found; bind must
     * pass the views in this parameter order.
     */
    private FragmentStandardPriceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backBtn, @NonNull EditText etAmount, @NonNull ImageView ivMinus,
            @NonNull ImageView ivPeakTime, @NonNull ImageView ivPlus, @NonNull ImageView ivRain,
            @NonNull LinearLayout llConditionContainer, @NonNull TextView llDriverCall,
            @NonNull TextView llPhoneCall, @NonNull RecyclerView rvAddress,
            @NonNull TextView tvAmountCurrency, @NonNull TextView tvCallInstead,
            @NonNull TextView tvCallInsteadChange, @NonNull TextView tvDispatchTime) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.etAmount = etAmount;
        this.ivMinus = ivMinus;
        this.ivPeakTime = ivPeakTime;
        this.ivPlus = ivPlus;
        this.ivRain = ivRain;
        this.llConditionContainer = llConditionContainer;
        this.llDriverCall = llDriverCall;
        this.llPhoneCall = llPhoneCall;
        this.rvAddress = rvAddress;
        this.tvAmountCurrency = tvAmountCurrency;
        this.tvCallInstead = tvCallInstead;
        this.tvCallInsteadChange = tvCallInsteadChange;
        this.tvDispatchTime = tvDispatchTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStandardPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching, so the root carries no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStandardPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching happens below.
        View root = inflater.inflate(R.layout.fragment_standard_price, parent, false);
        // addView is called on parent directly, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStandardPriceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The lookups run in a fixed order from backBtn to tvDispatchTime; id is reassigned before
        // each one, so after a break it still holds the id of the lookup that failed.
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.etAmount;
            // The result is returned as the declared local type, so if the view with this id is
            // not an EditText the assignment throws ClassCastException instead of yielding null.
            EditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.ivMinus;
            ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
            if (ivMinus == null) {
                break missingId;
            }

            id = R.id.ivPeakTime;
            ImageView ivPeakTime = ViewBindings.findChildViewById(rootView, id);
            if (ivPeakTime == null) {
                break missingId;
            }

            id = R.id.ivPlus;
            ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivPlus == null) {
                break missingId;
            }

            id = R.id.ivRain;
            ImageView ivRain = ViewBindings.findChildViewById(rootView, id);
            if (ivRain == null) {
                break missingId;
            }

            id = R.id.llConditionContainer;
            LinearLayout llConditionContainer = ViewBindings.findChildViewById(rootView, id);
            if (llConditionContainer == null) {
                break missingId;
            }

            id = R.id.llDriverCall;
            TextView llDriverCall = ViewBindings.findChildViewById(rootView, id);
            if (llDriverCall == null) {
                break missingId;
            }

            id = R.id.llPhoneCall;
            TextView llPhoneCall = ViewBindings.findChildViewById(rootView, id);
            if (llPhoneCall == null) {
                break missingId;
            }

            id = R.id.rvAddress;
            // The RecyclerView is only located here; bind sets no adapter or layout manager on it.
            RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
            if (rvAddress == null) {
                break missingId;
            }

            id = R.id.tvAmountCurrency;
            TextView tvAmountCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountCurrency == null) {
                break missingId;
            }

            id = R.id.tvCallInstead;
            TextView tvCallInstead = ViewBindings.findChildViewById(rootView, id);
            if (tvCallInstead == null) {
                break missingId;
            }

            id = R.id.tvCallInsteadChange;
            TextView tvCallInsteadChange = ViewBindings.findChildViewById(rootView, id);
            if (tvCallInsteadChange == null) {
                break missingId;
            }

            id = R.id.tvDispatchTime;
            TextView tvDispatchTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDispatchTime == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the cast requires the root to be a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new FragmentStandardPriceBinding((ConstraintLayout) rootView, backBtn, etAmount,
                    ivMinus, ivPeakTime, ivPlus, ivRain, llConditionContainer, llDriverCall,
                    llPhoneCall, rvAddress, tvAmountCurrency, tvCallInstead, tvCallInsteadChange,
                    tvDispatchTime);
        }
        // Example: if ivPlus and ivRain are both absent, the break happens at ivPlus, so the
        // message names com.altarel.hdm:id/ivPlus and ivRain is never checked. A
        // NullPointerException is thrown even though nothing null was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

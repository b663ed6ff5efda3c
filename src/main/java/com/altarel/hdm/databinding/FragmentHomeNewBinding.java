/*
 * Binds the views of the fragment_home_new layout to typed final fields so callers can reach them
 * without repeated findViewById calls. Control enters through one of the two inflate methods,
 * which inflate the layout and pass its root to bind, or goes straight to bind when the view tree
 * already exists. bind looks up each required child id in a fixed order. It then either passes all
 * of them to the private constructor or throws on the first one it cannot find. Once built, the
 * object only holds references and needs no further call order.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.altarel.hdm.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Each public field refers to a view inside the tree returned by getRoot, so the fields stay valid
 * exactly as long as that tree is in use.
 */
public final class FragmentHomeNewBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract with
     * the narrower ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat addressLayout;

    @NonNull
    public final ConstraintLayout couponAdd;

    @NonNull
    public final FloatingActionButton fabMyLocation;

    /**
     * Declared as plain View, so only View methods are available here without a cast, and bind
     * accepts any view class under this id.
     */
    @NonNull
    public final View hasNotiView;

    @NonNull
    public final ViewPager2 homeViewPager;

    @NonNull
    public final ImageView ivAlarm;

    @NonNull
    public final ImageView ivClub;

    @NonNull
    public final ImageView ivCoupon;

    @NonNull
    public final ImageView ivIbk;

    @NonNull
    public final ImageView ivMyPage;

    /**
     * The static type is what bind casts to, so the view under this id in the layout must be a
     * TextView or a subclass of it.
     */
    @NonNull
    public final TextView llDriverCall;

    @NonNull
    public final LinearLayout llHandlePoint;

    @NonNull
    public final TextView llPhoneCall;

    @NonNull
    public final ConstraintLayout llProcessingCall;

    @NonNull
    public final LinearLayoutCompat llProcessingCallBtn;

    @NonNull
    public final LinearLayoutCompat llStopAddress;

    /**
     * Holds the RecyclerView view found under this id; nothing in this class sets an adapter or
     * layout manager on it.
     */
    @NonNull
    public final RecyclerView recentAdapter;

    @NonNull
    public final RecyclerView rvStopOver;

    @NonNull
    public final TextView tvAddStopOver;

    @NonNull
    public final TextView tvCallCount;

    @NonNull
    public final TextView tvCallInstead;

    @NonNull
    public final TextView tvCallInsteadChange;

    @NonNull
    public final TextView tvDestAddress;

    @NonNull
    public final TextView tvHandlePointAmount;

    @NonNull
    public final TextView tvStartAddress;

    private FragmentHomeNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat addressLayout, @NonNull ConstraintLayout couponAdd,
            @NonNull FloatingActionButton fabMyLocation, @NonNull View hasNotiView,
            @NonNull ViewPager2 homeViewPager, @NonNull ImageView ivAlarm, @NonNull ImageView ivClub,
            @NonNull ImageView ivCoupon, @NonNull ImageView ivIbk, @NonNull ImageView ivMyPage,
            @NonNull TextView llDriverCall, @NonNull LinearLayout llHandlePoint,
            @NonNull TextView llPhoneCall, @NonNull ConstraintLayout llProcessingCall,
            @NonNull LinearLayoutCompat llProcessingCallBtn,
            @NonNull LinearLayoutCompat llStopAddress, @NonNull RecyclerView recentAdapter,
            @NonNull RecyclerView rvStopOver, @NonNull TextView tvAddStopOver,
            @NonNull TextView tvCallCount, @NonNull TextView tvCallInstead,
            @NonNull TextView tvCallInsteadChange, @NonNull TextView tvDestAddress,
            @NonNull TextView tvHandlePointAmount, @NonNull TextView tvStartAddress) {
        this.rootView = rootView;
        this.addressLayout = addressLayout;
        this.couponAdd = couponAdd;
        this.fabMyLocation = fabMyLocation;
        this.hasNotiView = hasNotiView;
        this.homeViewPager = homeViewPager;
        this.ivAlarm = ivAlarm;
        this.ivClub = ivClub;
        this.ivCoupon = ivCoupon;
        this.ivIbk = ivIbk;
        this.ivMyPage = ivMyPage;
        this.llDriverCall = llDriverCall;
        this.llHandlePoint = llHandlePoint;
        this.llPhoneCall = llPhoneCall;
        this.llProcessingCall = llProcessingCall;
        this.llProcessingCallBtn = llProcessingCallBtn;
        this.llStopAddress = llStopAddress;
        this.recentAdapter = recentAdapter;
        this.rvStopOver = rvStopOver;
        this.tvAddStopOver = tvAddStopOver;
        this.tvCallCount = tvCallCount;
        this.tvCallInstead = tvCallInstead;
        this.tvCallInsteadChange = tvCallInsteadChange;
        this.tvDestAddress = tvDestAddress;
        this.tvHandlePointAmount = tvHandlePointAmount;
        this.tvStartAddress = tvStartAddress;
    }

    /**
     * Returns the same object that was handed to bind, after its cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no ViewGroup to build layout params from, so the root's
     * layout_* attributes are dropped until a caller attaches it somewhere.
     */
    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * An attachToParent of true requires a non-null parent, because addView is then called on it.
     */
    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach=false lets the inflater create parent-appropriate
        // LayoutParams for the root without adding it yet, so attaching stays under this method's
        // control.
        View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
        if (attachToParent) {
            // Adds the root with the LayoutParams produced during inflation, so the layout's
            // sizing attributes are kept.
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, because its lookups only search below
        // the root.
        return bind(root);
    }

    /**
     * Works on any already inflated tree whose root is a ConstraintLayout containing all 25 child
     * ids listed below.
     */
    @NonNull
    public static FragmentHomeNewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // A break out of this labeled block skips the return and falls through to the throw, with
        // id still holding the id that failed.
        missingId: {
            // Because id is overwritten before every lookup, the order of these steps decides what
            // is reported: if both ivAlarm and tvStartAddress are absent, the message names
            // ivAlarm, since it is checked first.
            id = R.id.addressLayout;
            // findChildViewById searches the descendants of rootView, and its generic result is
            // cast to the declared type, so a view of the wrong class under this id throws
            // ClassCastException rather than counting as missing.
            LinearLayoutCompat addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) {
                break missingId;
            }

            id = R.id.couponAdd;
            ConstraintLayout couponAdd = ViewBindings.findChildViewById(rootView, id);
            if (couponAdd == null) {
                break missingId;
            }

            id = R.id.fabMyLocation;
            FloatingActionButton fabMyLocation = ViewBindings.findChildViewById(rootView, id);
            if (fabMyLocation == null) {
                break missingId;
            }

            id = R.id.hasNotiView;
            View hasNotiView = ViewBindings.findChildViewById(rootView, id);
            if (hasNotiView == null) {
                break missingId;
            }

            id = R.id.homeViewPager;
            ViewPager2 homeViewPager = ViewBindings.findChildViewById(rootView, id);
            if (homeViewPager == null) {
                break missingId;
            }

            id = R.id.ivAlarm;
            ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
            if (ivAlarm == null) {
                break missingId;
            }

            id = R.id.ivClub;
            ImageView ivClub = ViewBindings.findChildViewById(rootView, id);
            if (ivClub == null) {
                break missingId;
            }

            id = R.id.ivCoupon;
            ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
            if (ivCoupon == null) {
                break missingId;
            }

            id = R.id.ivIbk;
            ImageView ivIbk = ViewBindings.findChildViewById(rootView, id);
            if (ivIbk == null) {
                break missingId;
            }

            id = R.id.ivMyPage;
            ImageView ivMyPage = ViewBindings.findChildViewById(rootView, id);
            if (ivMyPage == null) {
                break missingId;
            }

            id = R.id.llDriverCall;
            TextView llDriverCall = ViewBindings.findChildViewById(rootView, id);
            if (llDriverCall == null) {
                break missingId;
            }

            id = R.id.llHandlePoint;
            LinearLayout llHandlePoint = ViewBindings.findChildViewById(rootView, id);
            if (llHandlePoint == null) {
                break missingId;
            }

            id = R.id.llPhoneCall;
            TextView llPhoneCall = ViewBindings.findChildViewById(rootView, id);
            if (llPhoneCall == null) {
                break missingId;
            }

            id = R.id.llProcessingCall;
            ConstraintLayout llProcessingCall = ViewBindings.findChildViewById(rootView, id);
            if (llProcessingCall == null) {
                break missingId;
            }

            id = R.id.llProcessingCallBtn;
            LinearLayoutCompat llProcessingCallBtn = ViewBindings.findChildViewById(rootView, id);
            if (llProcessingCallBtn == null) {
                break missingId;
            }

            id = R.id.llStopAddress;
            LinearLayoutCompat llStopAddress = ViewBindings.findChildViewById(rootView, id);
            if (llStopAddress == null) {
                break missingId;
            }

            id = R.id.recentAdapter;
            RecyclerView recentAdapter = ViewBindings.findChildViewById(rootView, id);
            if (recentAdapter == null) {
                break missingId;
            }

            id = R.id.rvStopOver;
            RecyclerView rvStopOver = ViewBindings.findChildViewById(rootView, id);
            if (rvStopOver == null) {
                break missingId;
            }

            id = R.id.tvAddStopOver;
            TextView tvAddStopOver = ViewBindings.findChildViewById(rootView, id);
            if (tvAddStopOver == null) {
                break missingId;
            }

            id = R.id.tvCallCount;
            TextView tvCallCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCallCount == null) {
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

            id = R.id.tvDestAddress;
            TextView tvDestAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvDestAddress == null) {
                break missingId;
            }

            id = R.id.tvHandlePointAmount;
            TextView tvHandlePointAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvHandlePointAmount == null) {
                break missingId;
            }

            id = R.id.tvStartAddress;
            TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvStartAddress == null) {
                break missingId;
            }

            // The cast happens only after every lookup has succeeded, so a root that is not a
            // ConstraintLayout fails here with ClassCastException, not with the missing-view
            // message.
            return new FragmentHomeNewBinding((ConstraintLayout) rootView, addressLayout,
                    couponAdd, fabMyLocation, hasNotiView, homeViewPager, ivAlarm, ivClub,
                    ivCoupon, ivIbk, ivMyPage, llDriverCall, llHandlePoint, llPhoneCall,
                    llProcessingCall, llProcessingCallBtn, llStopAddress, recentAdapter,
                    rvStopOver, tvAddStopOver, tvCallCount, tvCallInstead, tvCallInsteadChange,
                    tvDestAddress, tvHandlePointAmount, tvStartAddress);
        }
        // getResourceName turns the numeric id into the package:type/entry form, for example
        // <package>:id/ivAlarm, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

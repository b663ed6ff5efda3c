/*
 * Binds the views of the dialog_home_bottom layout to typed, final fields, so callers reach each
 * child without their own findViewById calls. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated view straight to
 * bind. bind looks up each child by resource id in a fixed order. It stops at the first absent one
 * and throws with that id's resource name; otherwise it hands every found view to the private
 * constructor. The root must be a CoordinatorLayout; getRoot returns it, and it is also exposed as
 * bottomSheetFareInfo.
 */
package com.altarel.hdm.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

/**
 * Holds one reference per required child view and cannot change once built. Because the
 * constructor is private, instances are created only through bind.
 */
public final class DialogHomeBottomBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind sets this field and bottomSheetFareInfo to the very
   * same view object, so both names refer to one CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not looked up by id: it is the root passed to bind, cast to CoordinatorLayout, so any change
   * made through this field also shows through getRoot.
   */
  @NonNull
  public final CoordinatorLayout bottomSheetFareInfo;

  @NonNull
  public final LinearLayout cashMakeCall;

  /**
   * Declared as LinearLayoutCompat from appcompat rather than the framework LinearLayout used by
   * its neighbours. The layout element under this id must be of that type, or a subclass, for bind
   * to succeed.
   */
  @NonNull
  public final LinearLayoutCompat cashPayLayout;

  @NonNull
  public final TextView cashPayment;

  @NonNull
  public final TextView cashPaymentAmountOverall;

  @NonNull
  public final TextView cashPaymentPrevious;

  @NonNull
  public final TextView couponDicsAmount;

  @NonNull
  public final TextView defaultPayment;

  @NonNull
  public final LinearLayout defaultPaymentLayout;

  /**
   * etAmount and etMileageUsing are the only EditText fields in the binding, so theirs is the only
   * text here that the user can type in. Their text may be empty whenever it is read.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etMileageUsing;

  @NonNull
  public final ImageView ivBottomCorporateClose;

  /**
   * ivMinus, ivMinusPayment, ivPlus and ivPlusPayment are held here only as references; nothing in
   * this class attaches listeners or sets their images.
   */
  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivMinusPayment;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivPlusPayment;

  @NonNull
  public final LinearLayout llBottomCorporatePayment;

  @NonNull
  public final LinearLayout llBottomPayingWithCorporate;

  @NonNull
  public final LinearLayout llBottomPayingWithCustomer;

  @NonNull
  public final LinearLayout llBottomPaymentInfo;

  @NonNull
  public final LinearLayout llBottomPriceInfo;

  /**
   * Three stopover rows, each a LinearLayout container paired with a TextView field of the same
   * suffix further down. All three must exist in the layout however many are shown, because bind
   * fails on any absent id.
   */
  @NonNull
  public final LinearLayout llBottomStopover1;

  @NonNull
  public final LinearLayout llBottomStopover2;

  @NonNull
  public final LinearLayout llBottomStopover3;

  @NonNull
  public final LinearLayout llCouponAmount;

  @NonNull
  public final TextView pCouponDicsAmount;

  @NonNull
  public final TextView pSelectedCouponName;

  @NonNull
  public final LinearLayout payCoinLayout;

  @NonNull
  public final LinearLayout payCoinMakeAPayment;

  @NonNull
  public final TextView payCoinPaymentAmount;

  @NonNull
  public final TextView payCoinPaymentAmountOverall;

  @NonNull
  public final TextView payCoinPaymentPrevious;

  @NonNull
  public final TextView paycoinPayment;

  /**
   * The only ConstraintLayout field. Its resource id is payment_option_layouts, so renaming that
   * id in the layout means updating the R.id reference in bind, not this field name.
   */
  @NonNull
  public final ConstraintLayout paymentOptionLayouts;

  @NonNull
  public final LinearLayout pllCouponAmount;

  /**
   * Typed as LinearLayout, so the view under R.id.progressBar must be a LinearLayout or a
   * subclass; any other view type there fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final TextView selectedCouponName;

  @NonNull
  public final TextView tvAmountCurrency;

  @NonNull
  public final TextView tvAmountMileage;

  @NonNull
  public final TextView tvBottomClose;

  @NonNull
  public final TextView tvBottomDestination;

  @NonNull
  public final TextView tvBottomMakeACall;

  @NonNull
  public final TextView tvBottomStartLocation;

  @NonNull
  public final TextView tvBottomStopover1;

  @NonNull
  public final TextView tvBottomStopover2;

  @NonNull
  public final TextView tvBottomStopover3;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvCorporatePaymentPrice;

  @NonNull
  public final TextView tvDistance;

  /**
   * A LinearLayout, not a TextView, so text cannot be set on it directly. bind expects a
   * LinearLayout or subclass under R.id.tvMakeAPayment.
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
   * Last of the bound fields. Every field from cashMakeCall to here is assigned once in the
   * constructor and is public and final, so callers may read it but not reassign it.
   */
  @NonNull
  public final TextView tvPricingMoreInfo;

  /**
   * Stores the views bind has already checked, without validating them again. The parameter order
   * must match the argument order in bind exactly: many parameters share a type, so a swap would
   * still compile but wire the wrong view to a field.
   */
  private DialogHomeBottomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout bottomSheetFareInfo, @NonNull LinearLayout cashMakeCall,
      @NonNull LinearLayoutCompat cashPayLayout, @NonNull TextView cashPayment,
      @NonNull TextView cashPaymentAmountOverall, @NonNull TextView cashPaymentPrevious,
      @NonNull TextView couponDicsAmount, @NonNull TextView defaultPayment,
      @NonNull LinearLayout defaultPaymentLayout, @NonNull EditText etAmount,
      @NonNull EditText etMileageUsing, @NonNull ImageView ivBottomCorporateClose,
      @NonNull ImageView ivMinus, @NonNull ImageView ivMinusPayment, @NonNull ImageView ivPlus,
      @NonNull ImageView ivPlusPayment, @NonNull LinearLayout llBottomCorporatePayment,
      @NonNull LinearLayout llBottomPayingWithCorporate,
      @NonNull LinearLayout llBottomPayingWithCustomer, @NonNull LinearLayout llBottomPaymentInfo,
      @NonNull LinearLayout llBottomPriceInfo, @NonNull LinearLayout llBottomStopover1,
      @NonNull LinearLayout llBottomStopover2, @NonNull LinearLayout llBottomStopover3,
      @NonNull LinearLayout llCouponAmount, @NonNull TextView pCouponDicsAmount,
      @NonNull TextView pSelectedCouponName, @NonNull LinearLayout payCoinLayout,
      @NonNull LinearLayout payCoinMakeAPayment, @NonNull TextView payCoinPaymentAmount,
      @NonNull TextView payCoinPaymentAmountOverall, @NonNull TextView payCoinPaymentPrevious,
      @NonNull TextView paycoinPayment, @NonNull ConstraintLayout paymentOptionLayouts,
      @NonNull LinearLayout pllCouponAmount, @NonNull LinearLayout progressBar,
      @NonNull TextView selectedCouponName, @NonNull TextView tvAmountCurrency,
      @NonNull TextView tvAmountMileage, @NonNull TextView tvBottomClose,
      @NonNull TextView tvBottomDestination, @NonNull TextView tvBottomMakeACall,
      @NonNull TextView tvBottomStartLocation, @NonNull TextView tvBottomStopover1,
      @NonNull TextView tvBottomStopover2, @NonNull TextView tvBottomStopover3,
      @NonNull TextView tvContactPhone, @NonNull TextView tvCorporatePaymentPrice,
      @NonNull TextView tvDistance, @NonNull LinearLayout tvMakeAPayment,
      @NonNull TextView tvMileageAvailable, @NonNull TextView tvMileageMaximize,
      @NonNull TextView tvMileageMinimize, @NonNull TextView tvPaycoinAgreement,
      @NonNull TextView tvPaymentAmount, @NonNull TextView tvPaymentAmountOverall,
      @NonNull TextView tvPaymentCard, @NonNull TextView tvPaymentPrevious,
      @NonNull TextView tvPricingMoreInfo) {
    // rootView is assigned first; bind passes the same object again as bottomSheetFareInfo on the
    // next line.
    this.rootView = rootView;
    this.bottomSheetFareInfo = bottomSheetFareInfo;
    this.cashMakeCall = cashMakeCall;
    this.cashPayLayout = cashPayLayout;
    this.cashPayment = cashPayment;
    this.cashPaymentAmountOverall = cashPaymentAmountOverall;
    this.cashPaymentPrevious = cashPaymentPrevious;
    this.couponDicsAmount = couponDicsAmount;
    this.defaultPayment = defaultPayment;
    this.defaultPaymentLayout = defaultPaymentLayout;
    this.etAmount = etAmount;
    this.etMileageUsing = etMileageUsing;
    this.ivBottomCorporateClose = ivBottomCorporateClose;
    this.ivMinus = ivMinus;
    this.ivMinusPayment = ivMinusPayment;
    this.ivPlus = ivPlus;
    this.ivPlusPayment = ivPlusPayment;
    this.llBottomCorporatePayment = llBottomCorporatePayment;
    this.llBottomPayingWithCorporate = llBottomPayingWithCorporate;
    this.llBottomPayingWithCustomer = llBottomPayingWithCustomer;
    this.llBottomPaymentInfo = llBottomPaymentInfo;
    this.llBottomPriceInfo = llBottomPriceInfo;
    this.llBottomStopover1 = llBottomStopover1;
    this.llBottomStopover2 = llBottomStopover2;
    this.llBottomStopover3 = llBottomStopover3;
    this.llCouponAmount = llCouponAmount;
    this.pCouponDicsAmount = pCouponDicsAmount;
    this.pSelectedCouponName = pSelectedCouponName;
    this.payCoinLayout = payCoinLayout;
    this.payCoinMakeAPayment = payCoinMakeAPayment;
    this.payCoinPaymentAmount = payCoinPaymentAmount;
    this.payCoinPaymentAmountOverall = payCoinPaymentAmountOverall;
    this.payCoinPaymentPrevious = payCoinPaymentPrevious;
    this.paycoinPayment = paycoinPayment;
    this.paymentOptionLayouts = paymentOptionLayouts;
    this.pllCouponAmount = pllCouponAmount;
    this.progressBar = progressBar;
    this.selectedCouponName = selectedCouponName;
    this.tvAmountCurrency = tvAmountCurrency;
    this.tvAmountMileage = tvAmountMileage;
    this.tvBottomClose = tvBottomClose;
    this.tvBottomDestination = tvBottomDestination;
    this.tvBottomMakeACall = tvBottomMakeACall;
    this.tvBottomStartLocation = tvBottomStartLocation;
    this.tvBottomStopover1 = tvBottomStopover1;
    this.tvBottomStopover2 = tvBottomStopover2;
    this.tvBottomStopover3 = tvBottomStopover3;
    this.tvContactPhone = tvContactPhone;
    this.tvCorporatePaymentPrice = tvCorporatePaymentPrice;
    this.tvDistance = tvDistance;
    this.tvMakeAPayment = tvMakeAPayment;
    this.tvMileageAvailable = tvMileageAvailable;
    this.tvMileageMaximize = tvMileageMaximize;
    this.tvMileageMinimize = tvMileageMinimize;
    this.tvPaycoinAgreement = tvPaycoinAgreement;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentAmountOverall = tvPaymentAmountOverall;
    this.tvPaymentCard = tvPaymentCard;
    this.tvPaymentPrevious = tvPaymentPrevious;
    this.tvPricingMoreInfo = tvPricingMoreInfo;
  }

  /**
   * Satisfies ViewBinding with the return type narrowed to CoordinatorLayout, which Java allows as
   * a covariant return, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   * The caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static DialogHomeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the addView branch in the overload is never taken
    // on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against parent and binds it. attachToParent true requires a non-null
   * parent, because addView is then called on it.
   */
  @NonNull
  public static DialogHomeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, while a non-null parent still lets it
    // build layout params for the root. Attaching is then done by addView below, and root stays
    // the inflated view rather than the parent that LayoutInflater returns when it attaches
    // itself.
    View root = inflater.inflate(R.layout.dialog_home_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id. When attachToParent was true, root
    // has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Suppresses two lint checks on the resource id usage in this method; runtime behaviour is
   * unchanged.
   */
  @SuppressLint({"DiscouragedId", "NonConstantResourceId"})
  @NonNull
  public static DialogHomeBottomBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one leaves the block with its id.
    int id;
    // The labelled block lets each failed lookup jump past the return to the throw at the end,
    // with id still holding the failing lookup's value. Code after the block runs only on failure,
    // because success returns from inside it.
    missingId: {
      // id is updated before each lookup so it always names the lookup in progress. Example: if
      // cashMakeCall is found but cashPayLayout is absent, the break at the second check leaves id
      // equal to R.id.cashPayLayout, and that is the name reported.
      id = R.id.cashMakeCall;
      // findChildViewById searches the root's descendants and returns the first match it finds, or
      // null when there is none. The null check below is what turns an absent view into the
      // exception.
      LinearLayout cashMakeCall = ViewBindings.findChildViewById(rootView, id);
      if (cashMakeCall == null) {
        break missingId;
      }

      id = R.id.cashPayLayout;
      // The generic result is cast to LinearLayoutCompat at this assignment, so a view of another
      // type under this id throws ClassCastException here instead of being reported as missing.
      LinearLayoutCompat cashPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashPayLayout == null) {
        break missingId;
      }

      id = R.id.cashPayment;
      TextView cashPayment = ViewBindings.findChildViewById(rootView, id);
      if (cashPayment == null) {
        break missingId;
      }

      id = R.id.cashPaymentAmountOverall;
      TextView cashPaymentAmountOverall = ViewBindings.findChildViewById(rootView, id);
      if (cashPaymentAmountOverall == null) {
        break missingId;
      }

      id = R.id.cashPaymentPrevious;
      TextView cashPaymentPrevious = ViewBindings.findChildViewById(rootView, id);
      if (cashPaymentPrevious == null) {
        break missingId;
      }

      id = R.id.couponDicsAmount;
      TextView couponDicsAmount = ViewBindings.findChildViewById(rootView, id);
      if (couponDicsAmount == null) {
        break missingId;
      }

      id = R.id.defaultPayment;
      TextView defaultPayment = ViewBindings.findChildViewById(rootView, id);
      if (defaultPayment == null) {
        break missingId;
      }

      id = R.id.defaultPaymentLayout;
      LinearLayout defaultPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultPaymentLayout == null) {
        break missingId;
      }

      id = R.id.etAmount;
      // Looked up as EditText: a plain TextView under R.id.etAmount would fail the cast, while an
      // EditText subclass is accepted.
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etMileageUsing;
      EditText etMileageUsing = ViewBindings.findChildViewById(rootView, id);
      if (etMileageUsing == null) {
        break missingId;
      }

      id = R.id.ivBottomCorporateClose;
      ImageView ivBottomCorporateClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomCorporateClose == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivMinusPayment;
      ImageView ivMinusPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivMinusPayment == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ivPlusPayment;
      ImageView ivPlusPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusPayment == null) {
        break missingId;
      }

      id = R.id.llBottomCorporatePayment;
      LinearLayout llBottomCorporatePayment = ViewBindings.findChildViewById(rootView, id);
      if (llBottomCorporatePayment == null) {
        break missingId;
      }

      id = R.id.llBottomPayingWithCorporate;
      LinearLayout llBottomPayingWithCorporate = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPayingWithCorporate == null) {
        break missingId;
      }

      id = R.id.llBottomPayingWithCustomer;
      LinearLayout llBottomPayingWithCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPayingWithCustomer == null) {
        break missingId;
      }

      id = R.id.llBottomPaymentInfo;
      LinearLayout llBottomPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPaymentInfo == null) {
        break missingId;
      }

      id = R.id.llBottomPriceInfo;
      LinearLayout llBottomPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPriceInfo == null) {
        break missingId;
      }

      // The three stopover containers are checked one after another, and their text views much
      // later. A layout missing only llBottomStopover3 fails here with that id, before any text
      // view lookup runs.
      id = R.id.llBottomStopover1;
      LinearLayout llBottomStopover1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottomStopover1 == null) {
        break missingId;
      }

      id = R.id.llBottomStopover2;
      LinearLayout llBottomStopover2 = ViewBindings.findChildViewById(rootView, id);
      if (llBottomStopover2 == null) {
        break missingId;
      }

      id = R.id.llBottomStopover3;
      LinearLayout llBottomStopover3 = ViewBindings.findChildViewById(rootView, id);
      if (llBottomStopover3 == null) {
        break missingId;
      }

      id = R.id.llCouponAmount;
      LinearLayout llCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (llCouponAmount == null) {
        break missingId;
      }

      id = R.id.pCouponDicsAmount;
      TextView pCouponDicsAmount = ViewBindings.findChildViewById(rootView, id);
      if (pCouponDicsAmount == null) {
        break missingId;
      }

      id = R.id.pSelectedCouponName;
      TextView pSelectedCouponName = ViewBindings.findChildViewById(rootView, id);
      if (pSelectedCouponName == null) {
        break missingId;
      }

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

      id = R.id.payCoinPaymentAmount;
      TextView payCoinPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (payCoinPaymentAmount == null) {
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

      // The only lookup whose resource id spelling, payment_option_layouts, differs from the
      // variable name; the variable still receives a ConstraintLayout.
      id = R.id.payment_option_layouts;
      ConstraintLayout paymentOptionLayouts = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionLayouts == null) {
        break missingId;
      }

      id = R.id.pllCouponAmount;
      LinearLayout pllCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (pllCouponAmount == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Requires a LinearLayout under R.id.progressBar, matching the field type; a different view
      // class there fails at this assignment.
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectedCouponName;
      TextView selectedCouponName = ViewBindings.findChildViewById(rootView, id);
      if (selectedCouponName == null) {
        break missingId;
      }

      id = R.id.tvAmountCurrency;
      TextView tvAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountCurrency == null) {
        break missingId;
      }

      id = R.id.tvAmountMileage;
      TextView tvAmountMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountMileage == null) {
        break missingId;
      }

      id = R.id.tvBottomClose;
      TextView tvBottomClose = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomClose == null) {
        break missingId;
      }

      id = R.id.tvBottomDestination;
      TextView tvBottomDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDestination == null) {
        break missingId;
      }

      id = R.id.tvBottomMakeACall;
      TextView tvBottomMakeACall = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMakeACall == null) {
        break missingId;
      }

      id = R.id.tvBottomStartLocation;
      TextView tvBottomStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomStartLocation == null) {
        break missingId;
      }

      id = R.id.tvBottomStopover1;
      TextView tvBottomStopover1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomStopover1 == null) {
        break missingId;
      }

      id = R.id.tvBottomStopover2;
      TextView tvBottomStopover2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomStopover2 == null) {
        break missingId;
      }

      id = R.id.tvBottomStopover3;
      TextView tvBottomStopover3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomStopover3 == null) {
        break missingId;
      }

      id = R.id.tvContactPhone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tvCorporatePaymentPrice;
      TextView tvCorporatePaymentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCorporatePaymentPrice == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvMakeAPayment;
      // Requires a LinearLayout under R.id.tvMakeAPayment, matching the field type; a TextView
      // there would fail at this assignment.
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

      id = R.id.tvPricingMoreInfo;
      // Final lookup. Reaching the return below means every required id resolved to a non-null
      // view of the expected type.
      TextView tvPricingMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPricingMoreInfo == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout twice, once for the private root field and once for
      // bottomSheetFareInfo. A root of another type throws ClassCastException here, but only after
      // all child lookups have passed, so a missing id is reported before a wrong root type.
      return new DialogHomeBottomBinding((CoordinatorLayout) rootView,
          (CoordinatorLayout) rootView, cashMakeCall, cashPayLayout, cashPayment,
          cashPaymentAmountOverall, cashPaymentPrevious, couponDicsAmount, defaultPayment,
          defaultPaymentLayout, etAmount, etMileageUsing, ivBottomCorporateClose, ivMinus,
          ivMinusPayment, ivPlus, ivPlusPayment, llBottomCorporatePayment,
          llBottomPayingWithCorporate, llBottomPayingWithCustomer, llBottomPaymentInfo,
          llBottomPriceInfo, llBottomStopover1, llBottomStopover2, llBottomStopover3, llCouponAmount,
          pCouponDicsAmount, pSelectedCouponName, payCoinLayout, payCoinMakeAPayment,
          payCoinPaymentAmount, payCoinPaymentAmountOverall, payCoinPaymentPrevious, paycoinPayment,
          paymentOptionLayouts, pllCouponAmount, progressBar, selectedCouponName, tvAmountCurrency,
          tvAmountMileage, tvBottomClose, tvBottomDestination, tvBottomMakeACall,
          tvBottomStartLocation, tvBottomStopover1, tvBottomStopover2, tvBottomStopover3,
          tvContactPhone, tvCorporatePaymentPrice, tvDistance, tvMakeAPayment, tvMileageAvailable,
          tvMileageMaximize, tvMileageMinimize, tvPaycoinAgreement, tvPaymentAmount,
          tvPaymentAmountOverall, tvPaymentCard, tvPaymentPrevious, tvPricingMoreInfo);
    }
    // Reached only through a break. getResources().getResourceName turns the numeric id back into
    // its full package:type/entry name, so the message names the layout element rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers get either a complete binding
    // or an exception, never a partial one. The message is the fixed prefix followed by that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the views of the home screen layout, so callers need no repeated
 * findViewById calls or casts. A caller gets an instance through one of the inflate overloads or
 * through bind. Inflation always goes through bind. bind looks up 38 child views by resource ID
 * and returns an object only when every lookup succeeds; otherwise it throws, naming the first ID
 * not found. After construction nothing changes: every field is final and points at a view inside
 * the hierarchy returned by getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;
import com.altarel.hdm.utils.custom.AutoScrollableTextView;

/**
 * Instances hold references to views, so keeping one past the life of its view hierarchy keeps
 * that whole hierarchy reachable.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The top of the bound hierarchy; bind casts the given view to CoordinatorLayout, so the
   * layout's outermost element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardPresentConditionBoard;

  @NonNull
  public final CardView cardSelectContact;

  @NonNull
  public final CardView cardStartLocation;

  /**
   * Typed as LinearLayout, matching the lookup in bind, so only container methods are available
   * through this field.
   */
  @NonNull
  public final LinearLayout etDestAddress;

  @NonNull
  public final ImageView fabCard;

  @NonNull
  public final ImageView fabComplaint;

  @NonNull
  public final ImageView fabMyLocation;

  @NonNull
  public final ImageView fabNav;

  @NonNull
  public final ImageView fabNoti;

  @NonNull
  public final ImageView imgNewNoti;

  @NonNull
  public final ImageView ivCardContactSelected;

  @NonNull
  public final ImageView ivOnBoard;

  /**
   * Each of the three stopover slots has a CardView (llStopoverN), a TextView (tvStopoverN) and a
   * delete ImageView (ivStopoverNDelete); they are separate fields with no list, so code that
   * handles a slot by number must pick the matching fields itself.
   */
  @NonNull
  public final ImageView ivStopover1Delete;

  @NonNull
  public final ImageView ivStopover2Delete;

  @NonNull
  public final ImageView ivStopover3Delete;

  @NonNull
  public final LinearLayout llAfterAddressInfo;

  @NonNull
  public final LinearLayoutCompat llDestAddressChange;

  @NonNull
  public final LinearLayout llPreAddressInfo;

  @NonNull
  public final CardView llStopover1;

  @NonNull
  public final CardView llStopover2;

  @NonNull
  public final CardView llStopover3;

  @NonNull
  public final ImageView menuCouponHome;

  @NonNull
  public final TextView numberOfCalls;

  @NonNull
  public final ImageView takeDestAddressOnMap;

  @NonNull
  public final ImageView takeDestAddressOnMapAfter;

  @NonNull
  public final TextView tvAddStopover;

  @NonNull
  public final TextView tvAddressSubtitle;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvCardContactSelected;

  @NonNull
  public final TextView tvHomeAddress;

  @NonNull
  public final TextView tvMakeACall;

  /**
   * The only field with a project-specific view type; the layout must declare this exact class or
   * a subclass under this ID.
   */
  @NonNull
  public final AutoScrollableTextView tvNews;

  @NonNull
  public final TextView tvOfficeAddress;

  @NonNull
  public final TextView tvSelectedContact;

  @NonNull
  public final TextView tvStartLocation;

  @NonNull
  public final TextView tvStopover1;

  @NonNull
  public final TextView tvStopover2;

  @NonNull
  public final TextView tvStopover3;

  /**
   * Private, so bind is the sole way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardPresentConditionBoard, @NonNull CardView cardSelectContact,
      @NonNull CardView cardStartLocation, @NonNull LinearLayout etDestAddress,
      @NonNull ImageView fabCard, @NonNull ImageView fabComplaint, @NonNull ImageView fabMyLocation,
      @NonNull ImageView fabNav, @NonNull ImageView fabNoti, @NonNull ImageView imgNewNoti,
      @NonNull ImageView ivCardContactSelected, @NonNull ImageView ivOnBoard,
      @NonNull ImageView ivStopover1Delete, @NonNull ImageView ivStopover2Delete,
      @NonNull ImageView ivStopover3Delete, @NonNull LinearLayout llAfterAddressInfo,
      @NonNull LinearLayoutCompat llDestAddressChange, @NonNull LinearLayout llPreAddressInfo,
      @NonNull CardView llStopover1, @NonNull CardView llStopover2, @NonNull CardView llStopover3,
      @NonNull ImageView menuCouponHome, @NonNull TextView numberOfCalls,
      @NonNull ImageView takeDestAddressOnMap, @NonNull ImageView takeDestAddressOnMapAfter,
      @NonNull TextView tvAddStopover, @NonNull TextView tvAddressSubtitle,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvCardContactSelected,
      @NonNull TextView tvHomeAddress, @NonNull TextView tvMakeACall,
      @NonNull AutoScrollableTextView tvNews, @NonNull TextView tvOfficeAddress,
      @NonNull TextView tvSelectedContact, @NonNull TextView tvStartLocation,
      @NonNull TextView tvStopover1, @NonNull TextView tvStopover2, @NonNull TextView tvStopover3) {
    // Plain assignments with no checks or side effects; their order does not matter.
    this.rootView = rootView;
    this.cardPresentConditionBoard = cardPresentConditionBoard;
    this.cardSelectContact = cardSelectContact;
    this.cardStartLocation = cardStartLocation;
    this.etDestAddress = etDestAddress;
    this.fabCard = fabCard;
    this.fabComplaint = fabComplaint;
    this.fabMyLocation = fabMyLocation;
    this.fabNav = fabNav;
    this.fabNoti = fabNoti;
    this.imgNewNoti = imgNewNoti;
    this.ivCardContactSelected = ivCardContactSelected;
    this.ivOnBoard = ivOnBoard;
    this.ivStopover1Delete = ivStopover1Delete;
    this.ivStopover2Delete = ivStopover2Delete;
    this.ivStopover3Delete = ivStopover3Delete;
    this.llAfterAddressInfo = llAfterAddressInfo;
    this.llDestAddressChange = llDestAddressChange;
    this.llPreAddressInfo = llPreAddressInfo;
    this.llStopover1 = llStopover1;
    this.llStopover2 = llStopover2;
    this.llStopover3 = llStopover3;
    this.menuCouponHome = menuCouponHome;
    this.numberOfCalls = numberOfCalls;
    this.takeDestAddressOnMap = takeDestAddressOnMap;
    this.takeDestAddressOnMapAfter = takeDestAddressOnMapAfter;
    this.tvAddStopover = tvAddStopover;
    this.tvAddressSubtitle = tvAddressSubtitle;
    this.tvAddressTitle = tvAddressTitle;
    this.tvCardContactSelected = tvCardContactSelected;
    this.tvHomeAddress = tvHomeAddress;
    this.tvMakeACall = tvMakeACall;
    this.tvNews = tvNews;
    this.tvOfficeAddress = tvOfficeAddress;
    this.tvSelectedContact = tvSelectedContact;
    this.tvStartLocation = tvStartLocation;
    this.tvStopover1 = tvStopover1;
    this.tvStopover2 = tvStopover2;
    this.tvStopover3 = tvStopover3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view that was passed to bind, not a copy and not a new lookup.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout parameters for the root, so the layout_
    // attributes on the outermost element are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the returned root is the inflated view
    // itself; the parent is still passed so that layout parameters are generated from it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, but they search only below root, so the parent's other
    // children never affect the result.
    return bind(root);
  }

  /**
   * Searches below rootView for each required ID, in the field order of the class; rootView itself
   * is not matched. Every lookup must succeed before the cast of rootView is tried, so a wrong
   * root type shows up only when all child views are present.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // The labelled block replaces 38 nested checks: each failed lookup leaves the block with id
    // still holding the ID just tried. For example, if the first nine views exist but imgNewNoti
    // does not, the tenth lookup returns null, the break fires, and id holds R.id.imgNewNoti.
    missingId: {
      // Resource IDs mix snake_case and camelCase, while the fields are all camelCase; here
      // card_present_condition_board fills cardPresentConditionBoard, so search the layout for the
      // ID, not the field name.
      id = R.id.card_present_condition_board;
      CardView cardPresentConditionBoard = ViewBindings.findChildViewById(rootView, id);
      if (cardPresentConditionBoard == null) {
        break missingId;
      }

      id = R.id.cardSelectContact;
      CardView cardSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectContact == null) {
        break missingId;
      }

      id = R.id.cardStartLocation;
      CardView cardStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardStartLocation == null) {
        break missingId;
      }

      id = R.id.etDestAddress;
      // The view type is inferred from the variable, so a view of another type under this ID fails
      // the assignment with ClassCastException instead of taking the break path.
      LinearLayout etDestAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDestAddress == null) {
        break missingId;
      }

      id = R.id.fabCard;
      ImageView fabCard = ViewBindings.findChildViewById(rootView, id);
      if (fabCard == null) {
        break missingId;
      }

      id = R.id.fabComplaint;
      ImageView fabComplaint = ViewBindings.findChildViewById(rootView, id);
      if (fabComplaint == null) {
        break missingId;
      }

      id = R.id.fabMyLocation;
      ImageView fabMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabMyLocation == null) {
        break missingId;
      }

      id = R.id.fabNav;
      ImageView fabNav = ViewBindings.findChildViewById(rootView, id);
      if (fabNav == null) {
        break missingId;
      }

      id = R.id.fabNoti;
      ImageView fabNoti = ViewBindings.findChildViewById(rootView, id);
      if (fabNoti == null) {
        break missingId;
      }

      id = R.id.imgNewNoti;
      ImageView imgNewNoti = ViewBindings.findChildViewById(rootView, id);
      if (imgNewNoti == null) {
        break missingId;
      }

      id = R.id.ivCardContactSelected;
      ImageView ivCardContactSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivCardContactSelected == null) {
        break missingId;
      }

      // Another snake_case ID: iv_on_board fills ivOnBoard.
      id = R.id.iv_on_board;
      ImageView ivOnBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivOnBoard == null) {
        break missingId;
      }

      id = R.id.ivStopover1Delete;
      ImageView ivStopover1Delete = ViewBindings.findChildViewById(rootView, id);
      if (ivStopover1Delete == null) {
        break missingId;
      }

      id = R.id.ivStopover2Delete;
      ImageView ivStopover2Delete = ViewBindings.findChildViewById(rootView, id);
      if (ivStopover2Delete == null) {
        break missingId;
      }

      id = R.id.ivStopover3Delete;
      ImageView ivStopover3Delete = ViewBindings.findChildViewById(rootView, id);
      if (ivStopover3Delete == null) {
        break missingId;
      }

      id = R.id.ll_after_address_info;
      LinearLayout llAfterAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAfterAddressInfo == null) {
        break missingId;
      }

      id = R.id.ll_dest_address_change;
      LinearLayoutCompat llDestAddressChange = ViewBindings.findChildViewById(rootView, id);
      if (llDestAddressChange == null) {
        break missingId;
      }

      id = R.id.ll_pre_address_info;
      LinearLayout llPreAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPreAddressInfo == null) {
        break missingId;
      }

      id = R.id.llStopover1;
      // Found as a CardView even though the ID begins with ll; the layout element under this ID
      // must be a CardView or a subclass for the assignment to succeed.
      CardView llStopover1 = ViewBindings.findChildViewById(rootView, id);
      if (llStopover1 == null) {
        break missingId;
      }

      id = R.id.llStopover2;
      CardView llStopover2 = ViewBindings.findChildViewById(rootView, id);
      if (llStopover2 == null) {
        break missingId;
      }

      id = R.id.llStopover3;
      CardView llStopover3 = ViewBindings.findChildViewById(rootView, id);
      if (llStopover3 == null) {
        break missingId;
      }

      id = R.id.menuCouponHome;
      ImageView menuCouponHome = ViewBindings.findChildViewById(rootView, id);
      if (menuCouponHome == null) {
        break missingId;
      }

      id = R.id.numberOfCalls;
      TextView numberOfCalls = ViewBindings.findChildViewById(rootView, id);
      if (numberOfCalls == null) {
        break missingId;
      }

      id = R.id.takeDestAddressOnMap;
      ImageView takeDestAddressOnMap = ViewBindings.findChildViewById(rootView, id);
      if (takeDestAddressOnMap == null) {
        break missingId;
      }

      id = R.id.takeDestAddressOnMapAfter;
      ImageView takeDestAddressOnMapAfter = ViewBindings.findChildViewById(rootView, id);
      if (takeDestAddressOnMapAfter == null) {
        break missingId;
      }

      id = R.id.tvAddStopover;
      TextView tvAddStopover = ViewBindings.findChildViewById(rootView, id);
      if (tvAddStopover == null) {
        break missingId;
      }

      id = R.id.tv_address_subtitle;
      TextView tvAddressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvCardContactSelected;
      TextView tvCardContactSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvCardContactSelected == null) {
        break missingId;
      }

      id = R.id.tv_home_address;
      TextView tvHomeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeAddress == null) {
        break missingId;
      }

      id = R.id.tvMakeACall;
      TextView tvMakeACall = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeACall == null) {
        break missingId;
      }

      id = R.id.tvNews;
      // If the layout declares a plain TextView under tvNews, the lookup succeeds but the
      // assignment throws ClassCastException, since AutoScrollableTextView is the required type.
      AutoScrollableTextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tv_office_address;
      TextView tvOfficeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficeAddress == null) {
        break missingId;
      }

      id = R.id.tvSelectedContact;
      TextView tvSelectedContact = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedContact == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      TextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tvStopover1;
      TextView tvStopover1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStopover1 == null) {
        break missingId;
      }

      id = R.id.tvStopover2;
      TextView tvStopover2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStopover2 == null) {
        break missingId;
      }

      // The last of the 38 lookups; reaching the return below means none of them returned null.
      id = R.id.tvStopover3;
      TextView tvStopover3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStopover3 == null) {
        break missingId;
      }

      // Arguments are matched to parameters by position only, and many share a type, so swapping
      // two ImageViews or two TextViews would still compile but bind the wrong views; keep this
      // order in step with the constructor.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, cardPresentConditionBoard,
          cardSelectContact, cardStartLocation, etDestAddress, fabCard, fabComplaint, fabMyLocation,
          fabNav, fabNoti, imgNewNoti, ivCardContactSelected, ivOnBoard, ivStopover1Delete,
          ivStopover2Delete, ivStopover3Delete, llAfterAddressInfo, llDestAddressChange,
          llPreAddressInfo, llStopover1, llStopover2, llStopover3, menuCouponHome, numberOfCalls,
          takeDestAddressOnMap, takeDestAddressOnMapAfter, tvAddStopover, tvAddressSubtitle,
          tvAddressTitle, tvCardContactSelected, tvHomeAddress, tvMakeACall, tvNews,
          tvOfficeAddress, tvSelectedContact, tvStartLocation, tvStopover1, tvStopover2,
          tvStopover3);
    }
    // Reached only through a break. The name comes from the resources of the view being bound, for
    // example "com.altarel.hdm:id/tvNews".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, while a view of the wrong type surfaces
    // earlier as ClassCastException; in neither case does the caller receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the children of the dialog_initial_popup layout, whose root is a
 * ConstraintLayout. Both inflate methods funnel into bind, which looks up eight required children
 * in a fixed order and fails fast with the resource name of the first one missing. Once built, the
 * object only hands out what bind found and keeps no other state.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

public final class DialogInitialPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from the id _bottom, not from an id matching the field name, so a search of the
   * layout for this view needs that id.
   */
  @NonNull
  public final LinearLayout Bottom;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bottomView;

  /**
   * Typed as a CardView despite the Img suffix, while the ImageView named for the coupon is
   * ivCoffeeCoupon.
   */
  @NonNull
  public final CardView coffeeCouponImg;

  @NonNull
  public final ImageView ivCoffeeCoupon;

  @NonNull
  public final ImageView mainInitImg;

  @NonNull
  public final ScrollView mainSv;

  @NonNull
  public final TextView tvCancelPopup;

  @NonNull
  public final TextView tvNotToSeeForAWeek;

  private DialogInitialPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout Bottom, @NonNull View bottomView, @NonNull CardView coffeeCouponImg,
      @NonNull ImageView ivCoffeeCoupon, @NonNull ImageView mainInitImg,
      @NonNull ScrollView mainSv, @NonNull TextView tvCancelPopup,
      @NonNull TextView tvNotToSeeForAWeek) {
    this.rootView = rootView;
    this.Bottom = Bottom;
    this.bottomView = bottomView;
    this.coffeeCouponImg = coffeeCouponImg;
    this.ivCoffeeCoupon = ivCoffeeCoupon;
    this.mainInitImg = mainInitImg;
    this.mainSv = mainSv;
    this.tvCancelPopup = tvCancelPopup;
    this.tvNotToSeeForAWeek = tvNotToSeeForAWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInitialPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInitialPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root by the parent's
    // layout params while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.dialog_initial_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInitialPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the first lookup. If _bottom is missing, the message names it even when later
      // views are missing too, since id only moves on after a successful check.
      id = R.id._bottom;
      LinearLayout Bottom = ViewBindings.findChildViewById(rootView, id);
      if (Bottom == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.coffeeCouponImg;
      CardView coffeeCouponImg = ViewBindings.findChildViewById(rootView, id);
      if (coffeeCouponImg == null) {
        break missingId;
      }

      id = R.id.ivCoffeeCoupon;
      ImageView ivCoffeeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoffeeCoupon == null) {
        break missingId;
      }

      id = R.id.main_init_img;
      ImageView mainInitImg = ViewBindings.findChildViewById(rootView, id);
      if (mainInitImg == null) {
        break missingId;
      }

      id = R.id.main_sv;
      ScrollView mainSv = ViewBindings.findChildViewById(rootView, id);
      if (mainSv == null) {
        break missingId;
      }

      id = R.id.tv_cancel_popup;
      TextView tvCancelPopup = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelPopup == null) {
        break missingId;
      }

      id = R.id.tv_not_to_see_for_a_week;
      TextView tvNotToSeeForAWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvNotToSeeForAWeek == null) {
        break missingId;
      }

      // Every child is non-null here, and the cast requires rootView itself to be a
      // ConstraintLayout.
      return new DialogInitialPopupBinding((ConstraintLayout) rootView, Bottom, bottomView,
          coffeeCouponImg, ivCoffeeCoupon, mainInitImg, mainSv, tvCancelPopup, tvNotToSeeForAWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

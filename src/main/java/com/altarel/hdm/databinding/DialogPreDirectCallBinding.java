/*
 * Gives typed access to the dialog_pre_direct_call layout, whose root is a CardView holding four
 * LinearLayoutCompat groups and ten text views. Callers inflate the layout or pass an inflated
 * root to bind. bind resolves all fourteen children in declaration order, throws with the resource
 * name of the first one absent, and otherwise builds the object through the private constructor.
 * The fields are final and non-null, so code using the object never needs null checks on them.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

public final class DialogPreDirectCallBinding implements ViewBinding {
  /**
   * getRoot returns this typed as CardView, so card-specific methods need no cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A TextView bound from cancel_btn. Field names are camel-cased ids, so snake_case ids such as
   * cancel_btn and camelCase ids such as tvCouponName both end up as camelCase fields.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final LinearLayoutCompat llChargingView;

  /**
   * The four LinearLayoutCompat fields are containers, and binding only finds them, leaving their
   * contents and visibility as the layout defines them.
   */
  @NonNull
  public final LinearLayoutCompat llCouponView;

  @NonNull
  public final LinearLayoutCompat llPayments;

  @NonNull
  public final LinearLayoutCompat llReward;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvRequestAmount;

  @NonNull
  public final TextView tvRequestCard;

  @NonNull
  public final TextView tvRequestMileage;

  @NonNull
  public final TextView tvRewardMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  private DialogPreDirectCallBinding(@NonNull CardView rootView, @NonNull TextView cancelBtn,
      @NonNull TextView confirmBtn, @NonNull LinearLayoutCompat llChargingView,
      @NonNull LinearLayoutCompat llCouponView, @NonNull LinearLayoutCompat llPayments,
      @NonNull LinearLayoutCompat llReward, @NonNull TextView tvCardType,
      @NonNull TextView tvCouponName, @NonNull TextView tvRequestAmount,
      @NonNull TextView tvRequestCard, @NonNull TextView tvRequestMileage,
      @NonNull TextView tvRewardMsg, @NonNull TextView tvTitle, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.llChargingView = llChargingView;
    this.llCouponView = llCouponView;
    this.llPayments = llPayments;
    this.llReward = llReward;
    this.tvCardType = tvCardType;
    this.tvCouponName = tvCouponName;
    this.tvRequestAmount = tvRequestAmount;
    this.tvRequestCard = tvRequestCard;
    this.tvRequestMileage = tvRequestMileage;
    this.tvRewardMsg = tvRewardMsg;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreDirectCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are not applied, and the returned CardView is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreDirectCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the CardView root instead of parent.
    // Attaching, when asked, is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pre_direct_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreDirectCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With fourteen lookups, order matters for diagnosis, because only the first absent id is
    // reported. A layout missing both ll_reward and tvWarning names ll_reward and hides the second
    // until the first is added.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.ll_charging_view;
      LinearLayoutCompat llChargingView = ViewBindings.findChildViewById(rootView, id);
      if (llChargingView == null) {
        break missingId;
      }

      id = R.id.ll_coupon_view;
      LinearLayoutCompat llCouponView = ViewBindings.findChildViewById(rootView, id);
      if (llCouponView == null) {
        break missingId;
      }

      id = R.id.llPayments;
      LinearLayoutCompat llPayments = ViewBindings.findChildViewById(rootView, id);
      if (llPayments == null) {
        break missingId;
      }

      id = R.id.ll_reward;
      LinearLayoutCompat llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvCouponName;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_request_amount;
      TextView tvRequestAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestAmount == null) {
        break missingId;
      }

      id = R.id.tv_request_card;
      TextView tvRequestCard = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCard == null) {
        break missingId;
      }

      id = R.id.tvRequestMileage;
      TextView tvRequestMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestMileage == null) {
        break missingId;
      }

      id = R.id.tv_reward_msg;
      TextView tvRewardMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // All fourteen children are non-null at this point, and a root that is not a CardView throws
      // ClassCastException here instead of the missing-view error.
      return new DialogPreDirectCallBinding((CardView) rootView, cancelBtn, confirmBtn,
          llChargingView, llCouponView, llPayments, llReward, tvCardType, tvCouponName,
          tvRequestAmount, tvRequestCard, tvRequestMileage, tvRewardMsg, tvTitle, tvWarning);
    }
    // Reached only through a break, so id always holds the failing lookup's id, which becomes a
    // readable resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_nocard_nomileage layout, a ConstraintLayout root with a card, a
 * container, an image view and four text views. Both inflate paths end in bind, which resolves
 * seven required children in declaration order and throws on the first missing one. The resulting
 * object just exposes what bind found through final fields.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

public final class DialogNocardNomileageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id _main_view, so the field name and the id differ, and a change to that layout
   * id must be made on both sides.
   */
  @NonNull
  public final CardView MainView;

  /**
   * An ImageView, while easyPayRegBtn and rechargeBtn are TextViews, so code treating them alike
   * can use only View methods.
   */
  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView easyPayRegBtn;

  @NonNull
  public final LinearLayout llContents;

  @NonNull
  public final TextView rechargeBtn;

  @NonNull
  public final TextView tvAlertMsg;

  @NonNull
  public final TextView tvAlertTitle;

  private DialogNocardNomileageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView MainView, @NonNull ImageView cancelBtn, @NonNull TextView easyPayRegBtn,
      @NonNull LinearLayout llContents, @NonNull TextView rechargeBtn,
      @NonNull TextView tvAlertMsg, @NonNull TextView tvAlertTitle) {
    this.rootView = rootView;
    this.MainView = MainView;
    this.cancelBtn = cancelBtn;
    this.easyPayRegBtn = easyPayRegBtn;
    this.llContents = llContents;
    this.rechargeBtn = rechargeBtn;
    this.tvAlertMsg = tvAlertMsg;
    this.tvAlertTitle = tvAlertTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNocardNomileageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNocardNomileageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params. The inflater never attaches, so
    // the value handed to bind is always the layout root.
    View root = inflater.inflate(R.layout.dialog_nocard_nomileage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNocardNomileageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom, and each break leaves id at the failing lookup. With only
    // llContents missing, the first three pass and the message names ll_contents.
    missingId: {
      id = R.id._main_view;
      CardView MainView = ViewBindings.findChildViewById(rootView, id);
      if (MainView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.easy_pay_reg_btn;
      TextView easyPayRegBtn = ViewBindings.findChildViewById(rootView, id);
      if (easyPayRegBtn == null) {
        break missingId;
      }

      id = R.id.ll_contents;
      LinearLayout llContents = ViewBindings.findChildViewById(rootView, id);
      if (llContents == null) {
        break missingId;
      }

      id = R.id.rechargeBtn;
      TextView rechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBtn == null) {
        break missingId;
      }

      id = R.id.tvAlertMsg;
      TextView tvAlertMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMsg == null) {
        break missingId;
      }

      id = R.id.tvAlertTitle;
      TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      // Reached only when all seven children were found, and the cast then requires the root
      // passed in to be a ConstraintLayout.
      return new DialogNocardNomileageBinding((ConstraintLayout) rootView, MainView, cancelBtn,
          easyPayRegBtn, llContents, rechargeBtn, tvAlertMsg, tvAlertTitle);
    }
    // The root's Resources turn the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

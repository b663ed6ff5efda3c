/*
 * Binds the views of the view_message_dialog layout, whose root is a CardView, to typed fields so
 * callers reach the dialog's title, message, positive and negative text views and two containers
 * without their own lookups. Callers either inflate the layout through an inflate overload or pass
 * an already inflated root to bind. Both paths end in bind, which looks up every child by id and
 * builds the instance only when all six are found.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

public final class ViewMessageDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the concrete CardView type rather
   * than a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout llAlertCancel;

  @NonNull
  public final LinearLayout llContents;

  @NonNull
  public final TextView tvAlertMsg;

  @NonNull
  public final TextView tvAlertNagative;

  @NonNull
  public final TextView tvAlertPositive;

  @NonNull
  public final TextView tvAlertTitle;

  /**
   * Private so instances only come from bind, which has already checked that each argument is
   * non-null.
   */
  private ViewMessageDialogBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout llAlertCancel, @NonNull LinearLayout llContents,
      @NonNull TextView tvAlertMsg, @NonNull TextView tvAlertNagative,
      @NonNull TextView tvAlertPositive, @NonNull TextView tvAlertTitle) {
    this.rootView = rootView;
    this.llAlertCancel = llAlertCancel;
    this.llContents = llContents;
    this.tvAlertMsg = tvAlertMsg;
    this.tvAlertNagative = tvAlertNagative;
    this.tvAlertPositive = tvAlertPositive;
    this.tvAlertTitle = tvAlertTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from the
    // parent without adding the view. Attaching is done by hand below, so attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the missing id. Lookups run in field order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.ll_ALert_cancel;
      ConstraintLayout llAlertCancel = ViewBindings.findChildViewById(rootView, id);
      if (llAlertCancel == null) {
        break missingId;
      }

      id = R.id.ll_contents;
      LinearLayout llContents = ViewBindings.findChildViewById(rootView, id);
      if (llContents == null) {
        break missingId;
      }

      id = R.id.tv_ALert_msg;
      TextView tvAlertMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMsg == null) {
        break missingId;
      }

      id = R.id.tv_ALert_nagative;
      TextView tvAlertNagative = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertNagative == null) {
        break missingId;
      }

      id = R.id.tv_ALert_positive;
      TextView tvAlertPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertPositive == null) {
        break missingId;
      }

      id = R.id.tv_ALert_title;
      TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException here.
      return new ViewMessageDialogBinding((CardView) rootView, llAlertCancel, llContents,
          tvAlertMsg, tvAlertNagative, tvAlertPositive, tvAlertTitle);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message names
    // the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

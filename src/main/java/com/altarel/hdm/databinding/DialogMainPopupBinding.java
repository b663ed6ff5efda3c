/*
 * Binds the dialog_main_popup layout, a LinearLayout root with one image view and three text
 * views, into an object of final typed references. Inflation and binding of an existing root both
 * go through bind, which checks the four children in the order they are declared.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

public final class DialogMainPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMainPopup;

  @NonNull
  public final TextView tvMainPopupCancel;

  @NonNull
  public final TextView tvMainPopupCancelForOneDay;

  @NonNull
  public final TextView tvMainPopupSeeDetails;

  private DialogMainPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMainPopup,
      @NonNull TextView tvMainPopupCancel, @NonNull TextView tvMainPopupCancelForOneDay,
      @NonNull TextView tvMainPopupSeeDetails) {
    this.rootView = rootView;
    this.ivMainPopup = ivMainPopup;
    this.tvMainPopupCancel = tvMainPopupCancel;
    this.tvMainPopupCancelForOneDay = tvMainPopupCancelForOneDay;
    this.tvMainPopupSeeDetails = tvMainPopupSeeDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root's layout_ attributes are dropped, and the returned root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, which would return the parent, and adding the
    // root by hand keeps bind working on the popup's own root. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_main_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks, id names
    // exactly that view. For example, if only tvMainPopupSeeDetails is absent, all three earlier
    // checks pass and the message names it.
    missingId: {
      id = R.id.ivMainPopup;
      ImageView ivMainPopup = ViewBindings.findChildViewById(rootView, id);
      if (ivMainPopup == null) {
        break missingId;
      }

      id = R.id.tvMainPopupCancel;
      TextView tvMainPopupCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPopupCancel == null) {
        break missingId;
      }

      id = R.id.tvMainPopupCancelForOneDay;
      TextView tvMainPopupCancelForOneDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPopupCancelForOneDay == null) {
        break missingId;
      }

      id = R.id.tvMainPopupSeeDetails;
      TextView tvMainPopupSeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPopupSeeDetails == null) {
        break missingId;
      }

      return new DialogMainPopupBinding((LinearLayout) rootView, ivMainPopup, tvMainPopupCancel,
          tvMainPopupCancelForOneDay, tvMainPopupSeeDetails);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

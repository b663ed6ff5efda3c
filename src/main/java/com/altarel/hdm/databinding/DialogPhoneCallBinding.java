/*
 * Binds the dialog_phone_call layout, whose root is a LinearLayoutCompat holding a text view and
 * an image view, into final typed references. Inflation ends in bind, which requires both
 * children.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

public final class DialogPhoneCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView callBtn;

  @NonNull
  public final ImageView closeBtn;

  private DialogPhoneCallBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView callBtn,
      @NonNull ImageView closeBtn) {
    this.rootView = rootView;
    this.callBtn = callBtn;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind always gets it directly. When attachToParent is true
    // the root is added to parent by hand, and parent then must not be null.
    View root = inflater.inflate(R.layout.dialog_phone_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // callBtn is checked first, so if both views are missing the message names callBtn, and
    // closeBtn is reported only when callBtn was found.
    missingId: {
      id = R.id.callBtn;
      TextView callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayoutCompat, not a plain
      // LinearLayout.
      return new DialogPhoneCallBinding((LinearLayoutCompat) rootView, callBtn, closeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_image_centered layout, a LinearLayout root with one image view and three text
 * views, in a holder of typed, final references. The inflate methods build the view tree and hand
 * its root to bind, which checks every child before constructing the holder.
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

public final class DialogImageCenteredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView centeredImg;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private DialogImageCenteredBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView centeredImg, @NonNull TextView confirmBtn, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.centeredImg = centeredImg;
    this.confirmBtn = confirmBtn;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageCenteredBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageCenteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_image_centered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageCenteredBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss. id then still holds that view's id,
    // which the code after the block turns into a resource name for the exception message.
    missingId: {
      id = R.id.centeredImg;
      ImageView centeredImg = ViewBindings.findChildViewById(rootView, id);
      if (centeredImg == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a LinearLayout, and any other root type throws
      // ClassCastException even after all four children are found.
      return new DialogImageCenteredBinding((LinearLayout) rootView, centeredImg, confirmBtn,
          subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

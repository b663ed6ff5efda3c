/*
 * Gives typed access to the children of the dialog_guide_popup layout, whose root is a
 * LinearLayout. The inflate methods create the layout and pass its root to bind, and bind can also
 * be called on a root inflated elsewhere. bind resolves every child by id and is the only caller
 * of the private constructor, so every instance holds non-null, final references tied to one root.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.altarel.hdm.R;
import com.google.android.material.tabs.TabLayout;

public final class DialogGuidePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 guidePager;

  @NonNull
  public final TextView nextBtn;

  /**
   * A TabLayout kept beside guidePager. Binding does not link the two, so tabs and pages stay
   * independent until some other code connects them.
   */
  @NonNull
  public final TabLayout pagerIndicator;

  @NonNull
  public final TextView tvGuidePopupCancel;

  @NonNull
  public final TextView tvGuidePopupCancelForOneWeek;

  private DialogGuidePopupBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 guidePager,
      @NonNull TextView nextBtn, @NonNull TabLayout pagerIndicator,
      @NonNull TextView tvGuidePopupCancel, @NonNull TextView tvGuidePopupCancelForOneWeek) {
    this.rootView = rootView;
    this.guidePager = guidePager;
    this.nextBtn = nextBtn;
    this.pagerIndicator = pagerIndicator;
    this.tvGuidePopupCancel = tvGuidePopupCancel;
    this.tvGuidePopupCancelForOneWeek = tvGuidePopupCancelForOneWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuidePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuidePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent only supplies layout params for the root,
    // and attaching happens below, so bind receives the layout root rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_guide_popup, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuidePopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores its id before the null check, so a break leaves id holding the first
    // missing view in field order. With guidePager present and nextBtn absent, the message names
    // nextBtn.
    missingId: {
      id = R.id.guidePager;
      ViewPager2 guidePager = ViewBindings.findChildViewById(rootView, id);
      if (guidePager == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      TabLayout pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.tv_guide_popup_cancel;
      TextView tvGuidePopupCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePopupCancel == null) {
        break missingId;
      }

      id = R.id.tv_guide_popup_cancel_for_one_week;
      TextView tvGuidePopupCancelForOneWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePopupCancelForOneWeek == null) {
        break missingId;
      }

      return new DialogGuidePopupBinding((LinearLayout) rootView, guidePager, nextBtn,
          pagerIndicator, tvGuidePopupCancel, tvGuidePopupCancelForOneWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_menu_banner layout, whose root is the banner ImageView itself. inflate builds it
 * detached and attaches it on request, and bind returns a holder where root and ivBanner are the
 * same view.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.altarel.hdm.R;

public final class ItemMenuBannerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivBanner;

  private ItemMenuBannerBinding(@NonNull ImageView rootView, @NonNull ImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBannerBinding bind(@NonNull View rootView) {
    // Fails fast with the message rootView, because the cast below accepts null and would
    // otherwise store it in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done; the root is cast directly, so a root that is not an ImageView
    // throws ClassCastException.
    ImageView iv_banner = (ImageView) rootView;

    return new ItemMenuBannerBinding((ImageView) rootView, iv_banner);
  }
}

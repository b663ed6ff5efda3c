/*
 * Wraps the item_guide_view layout, whose root is itself the single ImageView. inflate creates it
 * detached and optionally attaches it, and bind exposes the same view as both root and guideIv.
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

public final class ItemGuideViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView guideIv;

  private ItemGuideViewBinding(@NonNull ImageView rootView, @NonNull ImageView guideIv) {
    this.rootView = rootView;
    this.guideIv = guideIv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideViewBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null argument would be stored in both
    // fields instead of failing here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id is done because the root view is the image, so guide_iv and rootView refer
    // to the same object.
    ImageView guide_iv = (ImageView) rootView;

    return new ItemGuideViewBinding((ImageView) rootView, guide_iv);
  }
}

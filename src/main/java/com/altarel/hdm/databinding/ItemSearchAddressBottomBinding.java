/*
 * Typed holder for item_search_address_bottom, a LinearLayout root containing one
 * UnderlinedTextView. inflate builds the layout detached and attaches it when asked. bind finds
 * ultv_more by id and throws with that id's resource name if it is absent.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;
import com.altarel.hdm.utils.custom.UnderlinedTextView;

public final class ItemSearchAddressBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UnderlinedTextView ultvMore;

  private ItemSearchAddressBottomBinding(@NonNull LinearLayout rootView,
      @NonNull UnderlinedTextView ultvMore) {
    this.rootView = rootView;
    this.ultvMore = ultvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAddressBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAddressBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the inflated root is returned so bind can read
    // it.
    View root = inflater.inflate(R.layout.item_search_address_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAddressBottomBinding bind(@NonNull View rootView) {
    // The generic lookup result is cast on assignment, so the view under ultv_more must really be
    // an UnderlinedTextView or a ClassCastException follows.
    UnderlinedTextView ultv_more = ViewBindings.findChildViewById(rootView, R.id.ultv_more);
    if (ultv_more == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ultv_more);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout.
    return new ItemSearchAddressBottomBinding((LinearLayout) rootView, ultv_more);
  }
}

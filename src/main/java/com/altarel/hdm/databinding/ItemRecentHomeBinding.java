/*
 * Typed holder for item_recent_home, a LinearLayout root with one address text view. inflate
 * builds it detached and optionally adds it to the parent. bind looks up the address view and
 * throws with its resource name if the layout lacks it.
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

import com.altarel.hdm.R;

public final class ItemRecentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  private ItemRecentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView address) {
    this.rootView = rootView;
    this.address = address;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recent_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentHomeBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; the id is used directly in both the search
    // and the error message.
    TextView address = ViewBindings.findChildViewById(rootView, R.id.address);
    if (address == null) {
      String missingId = rootView.getResources().getResourceName(R.id.address);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout.
    return new ItemRecentHomeBinding((LinearLayout) rootView, address);
  }
}

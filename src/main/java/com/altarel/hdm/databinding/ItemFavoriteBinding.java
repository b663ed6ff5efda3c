/*
 * Holds typed references to the item_favorite layout: a LinearLayoutCompat root with two address
 * text views and a delete text view. inflate builds the view tree without attaching it, adds it to
 * the parent when asked, then hands it to bind. bind looks up each child by id in a fixed order.
 * It builds the holder only when all three are found, and otherwise throws naming the first
 * missing id.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

public final class ItemFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvAddressSubtitle;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvDeleteFvAddress;

  private ItemFavoriteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvAddressSubtitle, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvDeleteFvAddress) {
    this.rootView = rootView;
    this.tvAddressSubtitle = tvAddressSubtitle;
    this.tvAddressTitle = tvAddressTitle;
    this.tvDeleteFvAddress = tvDeleteFvAddress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent, while
    // still using the parent for layout params; attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched, so after a break it names the first missing
    // view. For example, if tv_address_title is absent, the error reports that name and
    // tv_delete_fv_address is never checked.
    missingId: {
      id = R.id.tv_address_subtitle;
      TextView tvAddressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_delete_fv_address;
      TextView tvDeleteFvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteFvAddress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new ItemFavoriteBinding((LinearLayoutCompat) rootView, tvAddressSubtitle,
          tvAddressTitle, tvDeleteFvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

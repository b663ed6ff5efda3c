/*
 * Typed holder for item_search_address: a LinearLayout root with a favorite icon, two nested
 * LinearLayouts and three text views. inflate makes the tree detached, attaches it on request, and
 * defers to bind. bind checks the six ids in a fixed order. It either returns a holder with all of
 * them or throws naming the first id it failed to find, so a partly filled holder is never
 * returned.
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

public final class ItemSearchAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under iv_make_favorite; like every field here, it is assigned once at construction and
   * only after its lookup succeeded.
   */
  @NonNull
  public final ImageView ivMakeFavorite;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llRow;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMakeFavorite, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llRow, @NonNull TextView tvSet, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMakeFavorite = ivMakeFavorite;
    this.llAddress = llAddress;
    this.llRow = llRow;
    this.tvSet = tvSet;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attach stays false so the layout root comes
    // back for bind.
    View root = inflater.inflate(R.layout.item_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAddressBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the error after the block names the failing view. For
    // example, with ll_row absent, iv_make_favorite and ll_address pass, the break leaves id at
    // R.id.ll_row, and the three text views are never looked for.
    missingId: {
      id = R.id.iv_make_favorite;
      ImageView ivMakeFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivMakeFavorite == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_row;
      LinearLayout llRow = ViewBindings.findChildViewById(rootView, id);
      if (llRow == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views; the root must be a LinearLayout for
      // the cast to succeed.
      return new ItemSearchAddressBinding((LinearLayout) rootView, ivMakeFavorite, llAddress, llRow,
          tvSet, tvSubTitle, tvTitle);
    }
    // Resolves the numeric id to its resource name for a readable message, thrown as a
    // NullPointerException for the missing required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_home_call_instead layout. Its ConstraintLayout root holds a plain
 * view, an address container, phone-call and map containers, and two text views. inflate creates
 * the tree detached, attaches it to the parent on request, and passes it to bind. bind resolves
 * all six children by id in declaration order and stops at the first one not found, throwing with
 * its resource name. Only when every lookup succeeds does it construct the holder around the root.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

public final class ItemHomeCallInsteadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods; it is found under the id
   * _layout_call_instead.
   */
  @NonNull
  public final View LayoutCallInstead;

  @NonNull
  public final LinearLayoutCompat addressLayout;

  @NonNull
  public final LinearLayout llPhoneCall;

  @NonNull
  public final LinearLayout mapContainer;

  @NonNull
  public final TextView tvAddressSearch;

  @NonNull
  public final TextView tvCallInstead;

  private ItemHomeCallInsteadBinding(@NonNull ConstraintLayout rootView,
      @NonNull View LayoutCallInstead, @NonNull LinearLayoutCompat addressLayout,
      @NonNull LinearLayout llPhoneCall, @NonNull LinearLayout mapContainer,
      @NonNull TextView tvAddressSearch, @NonNull TextView tvCallInstead) {
    this.rootView = rootView;
    this.LayoutCallInstead = LayoutCallInstead;
    this.addressLayout = addressLayout;
    this.llPhoneCall = llPhoneCall;
    this.mapContainer = mapContainer;
    this.tvAddressSearch = tvAddressSearch;
    this.tvCallInstead = tvCallInstead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCallInsteadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCallInsteadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater use the parent's layout params while
    // returning the layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.item_home_call_instead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCallInsteadBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the target id into id before searching, so the message after the block
    // names exactly the view that failed. For example, a layout lacking mapContainer fails with
    // that name, and tvAddressSearch and tvCallInstead are never checked.
    missingId: {
      id = R.id._layout_call_instead;
      View _layoutCallInstead = ViewBindings.findChildViewById(rootView, id);
      if (_layoutCallInstead == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      LinearLayoutCompat addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.llPhoneCall;
      LinearLayout llPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneCall == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      LinearLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.tvAddressSearch;
      TextView tvAddressSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSearch == null) {
        break missingId;
      }

      id = R.id.tvCallInstead;
      TextView tvCallInstead = ViewBindings.findChildViewById(rootView, id);
      if (tvCallInstead == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new ItemHomeCallInsteadBinding((ConstraintLayout) rootView, _layoutCallInstead,
          addressLayout, llPhoneCall, mapContainer, tvAddressSearch, tvCallInstead);
    }
    // getResourceName returns the package:type/entry form, so the message shows a readable name
    // such as id/llPhoneCall instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

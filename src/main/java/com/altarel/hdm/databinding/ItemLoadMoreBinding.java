/*
 * Abstract data-binding class for item_load_more that exposes the tvAddMore text view to callers.
 * The static factories either inflate the layout or bind an existing view. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones,
 * which call ViewDataBinding.inflateInternal or bind with the item_load_more resource.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altarel.hdm.R;

public abstract class ItemLoadMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddMore;

  /**
   * The subclass passes tvAddMore in after mapping views, so this final field is set once here and
   * stays fixed for the life of the binding.
   */
  protected ItemLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddMore = tvAddMore;
  }

  @NonNull
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLoadMoreBinding>inflateInternal(inflater, R.layout.item_load_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root gets no parent layout params until the caller
    // adds it somewhere.
    return ViewDataBinding.<ItemLoadMoreBinding>inflateInternal(inflater, R.layout.item_load_more, null, false, component);
  }

  public static ItemLoadMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoadMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_load_more, since bind picks the
    // binding by that layout id.
    return (ItemLoadMoreBinding)bind(component, view, R.layout.item_load_more);
  }
}

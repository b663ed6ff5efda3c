/*
 * Abstract data-binding class for the item_empty_cuopon layout. Its static inflate and bind
 * factories all end in ViewDataBinding, which builds the concrete binding tied to that layout. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that take one. Both paths therefore reach inflateInternal
 * or bind with the same layout resource.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altarel.hdm.R;

public abstract class ItemEmptyCuoponBinding extends ViewDataBinding {
  /**
   * Passes the binding component, root view and count of observed local fields straight to
   * ViewDataBinding; the subclass supplies the concrete values.
   */
  protected ItemEmptyCuoponBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemEmptyCuoponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmptyCuoponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEmptyCuoponBinding>inflateInternal(inflater, R.layout.item_empty_cuopon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmptyCuoponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmptyCuoponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null parent and attachToRoot false, so the caller must add
    // the returned root to a parent itself.
    return ViewDataBinding.<ItemEmptyCuoponBinding>inflateInternal(inflater, R.layout.item_empty_cuopon, null, false, component);
  }

  public static ItemEmptyCuoponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmptyCuoponBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding from the layout id it is given, so this cast relies on that id
    // matching this class.
    return (ItemEmptyCuoponBinding)bind(component, view, R.layout.item_empty_cuopon);
  }
}

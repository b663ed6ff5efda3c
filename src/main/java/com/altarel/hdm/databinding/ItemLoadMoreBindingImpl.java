/*
 * Concrete binding for item_load_more, with no variables or observed fields. The layout root is
 * itself the TextView, so slot 0 of the mapped array becomes tvAddMore. A single long dirty flag,
 * guarded by the instance lock, tracks whether a rebind is pending. invalidateAll sets it and
 * requests a rebind, hasPendingBindings reads it, and executeBindings resets it.
 */
package com.altarel.hdm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemLoadMoreBindingImpl extends ItemLoadMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemLoadMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has size 1 because the only bound view is the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemLoadMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; bindings[0] is cast to TextView, so the layout root must be
        // a TextView.
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.tvAddMore.setTag(null);
        setRootTag(root);
        // Called last so the rebind it requests sees tags and fields already set up.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

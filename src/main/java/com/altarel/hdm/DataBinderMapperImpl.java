/*
 * Turns an inflated root view into the data-binding class for either of this app's two binding
 * layouts. A layout resource id is first mapped to a small internal number. The root's tag must
 * then equal the one tag that layout carries before the binding is built. getLayoutId goes the
 * other way, from tag to layout resource id. Layouts the mapper does not know give null or 0, so
 * the merged root mapper can fall through to other mappers.
 */
package com.altarel.hdm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altarel.hdm.databinding.ItemEmptyCuoponBindingImpl;
import com.altarel.hdm.databinding.ItemLoadMoreBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's data-binding layouts (those whose root carries the "layout/<name>_0" tag) to
 * their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads 0 as a layout it does not handle.
     */
    private static final int LAYOUT_ITEMEMPTYCUOPON = 1;

    private static final int LAYOUT_ITEMLOADMORE = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_cuopon, LAYOUT_ITEMEMPTYCUOPON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_load_more, LAYOUT_ITEMLOADMORE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.item_load_more maps to 2; any other layout id maps to 0 and
        // reaches the null return at the end.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Without a tag the layout cannot be confirmed, so this fails instead of returning
            // null like an unknown layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ITEMEMPTYCUOPON: {
                    // Only the exact tag is accepted; under this case, a root tagged
                    // layout/item_load_more_0 throws instead of being bound.
                    if ("layout/item_empty_cuopon_0".equals(tag)) {
                        return new ItemEmptyCuoponBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_empty_cuopon is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMLOADMORE: {
                    if ("layout/item_load_more_0".equals(tag)) {
                        return new ItemLoadMoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_load_more is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Both layouts have a single root view, so there is never a set of roots to bind.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as a tag that is not in the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is in the array; SparseArray.get returns null for any other id.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The app uses no library that ships data-binding layouts of its own.
        return new ArrayList<DataBinderMapper>(0);
    }

    private static class InnerBrLookup {
        // The layouts declare no variables, so only the catch-all id 0 exists.
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * The keys must match the tags checked in getDataBinder. The holder class delays building the
     * map until getLayoutId first reads it.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/item_empty_cuopon_0", R.layout.item_empty_cuopon);
            sKeys.put("layout/item_load_more_0", R.layout.item_load_more);
        }
    }
}

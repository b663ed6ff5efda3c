/*
 * Typed access to the activity_app layout, whose root is a DrawerLayout holding a map container.
 * inflate builds the view tree and passes it to bind. bind checks that the container exists and
 * either returns the binding or throws, naming the missing ID. The root view is stored twice, as
 * rootView and as drawerLayout.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

public final class ActivityAppBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FragmentContainerView mapContainer;

    private ActivityAppBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
                               @NonNull FragmentContainerView mapContainer) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.mapContainer = mapContainer;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent still supply layout parameters without attaching the view;
        // attaching is done by hand next, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a DrawerLayout fails with
        // ClassCastException, and drawerLayout and rootView always refer to the same object.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;

        int id;
        missingId:
        {
            id = R.id.mapContainer;
            FragmentContainerView mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }

            return new ActivityAppBinding((DrawerLayout) rootView, drawerLayout, mapContainer);
        }
        // getResourceName gives a name of the form package:id/entry, so the message ends with the
        // name of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

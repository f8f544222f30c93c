/*
 * Exposes the three views of the activity_main layout: the toolbar, the FrameLayout named
 * nav_host_container and the bottom navigation bar. inflate builds the tree and hands it to bind,
 * which looks up the three in that order and succeeds only when all are present.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.calnetra.saponify.R;

/**
 * Binding for activity_main, written by hand in the shape of the generated ones: ids are looked up
 * under the root only.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout navHostContainer;

  @NonNull
  public final BottomNavigationView activityMainNavigation;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull FrameLayout navHostContainer, @NonNull BottomNavigationView activityMainNavigation) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.navHostContainer = navHostContainer;
    this.activityMainNavigation = activityMainNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent if one is passed, but only the addView below
    // attaches it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, so a layout missing both nav_host_container and
    // activity_main_navigation reports nav_host_container.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.nav_host_container;
      FrameLayout navHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostContainer == null) {
        break missingId;
      }

      id = R.id.activity_main_navigation;
      // The generic lookup casts to BottomNavigationView on assignment; a different view type
      // under this id throws ClassCastException.
      BottomNavigationView activityMainNavigation = ViewBindings.findChildViewById(rootView, id);
      if (activityMainNavigation == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ActivityMainBinding((LinearLayout) rootView, toolbar, navHostContainer, activityMainNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so the failing id can be read in the crash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

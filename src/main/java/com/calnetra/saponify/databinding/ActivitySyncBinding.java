/*
 * Wraps the inflated activity_sync layout, whose root is a FrameLayout, and returns that root from
 * getRoot. Both inflate overloads end in bind, which only checks for null and casts.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetra.saponify.R;

/**
 * Binding for activity_sync, written by hand in the shape of the generated ones: ids are looked up
 * under the root only.
 */
public final class ActivitySyncBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivitySyncBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it supplies the layout params here, but the view is never attached at
    // this step; it is added afterwards only if attachToParent is set.
    View root = inflater.inflate(R.layout.activity_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout fails here with a ClassCastException.
    return new ActivitySyncBinding((FrameLayout) rootView);
  }
}

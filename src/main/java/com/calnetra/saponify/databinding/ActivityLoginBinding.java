/*
 * Holds the views of the activity_login layout: a FrameLayout root, a background ImageView and an
 * inner FrameLayout. inflate creates the tree and passes it to bind, which finds both children by
 * id and stops at the first one absent.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;

/**
 * Binding for activity_login, written by hand in the shape of the generated ones: ids are looked up
 * under the root only.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView activityLoginBackground;

  @NonNull
  public final FrameLayout activityLoginFrameLayout;

  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView activityLoginBackground, @NonNull FrameLayout activityLoginFrameLayout) {
    this.rootView = rootView;
    this.activityLoginBackground = activityLoginBackground;
    this.activityLoginFrameLayout = activityLoginFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. When attachToParent is true, it is added with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_login_background;
      ImageView activityLoginBackground = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBackground == null) {
        break missingId;
      }

      id = R.id.activity_login_frame_layout;
      // This FrameLayout is a child found by its own id, separate from the FrameLayout root that
      // getRoot returns.
      FrameLayout activityLoginFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginFrameLayout == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityLoginBinding((FrameLayout) rootView, activityLoginBackground, activityLoginFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with the full resource name of its id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

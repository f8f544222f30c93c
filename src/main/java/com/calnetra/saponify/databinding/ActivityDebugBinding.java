/*
 * Exposes the two checkboxes of the activity_debug layout as fields after inflating or binding it.
 * bind looks up the backend checkbox first and the consume checkbox second, so when both are
 * absent the message names the backend one.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;

/**
 * Binding for activity_debug, written by hand in the shape of the generated ones: ids are looked up
 * under the root only.
 */
public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox activityDebugBackendCheckbox;

  @NonNull
  public final CheckBox activityDebugTryToConsumeCheckbox;

  private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull CheckBox activityDebugBackendCheckbox, @NonNull CheckBox activityDebugTryToConsumeCheckbox) {
    this.rootView = rootView;
    this.activityDebugBackendCheckbox = activityDebugBackendCheckbox;
    this.activityDebugTryToConsumeCheckbox = activityDebugTryToConsumeCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent when one is given, and is attached only by the
    // addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_debug_backend_checkbox;
      // The view is found by id among the descendants of rootView; null means the layout lacks
      // this id.
      CheckBox activityDebugBackendCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (activityDebugBackendCheckbox == null) {
        break missingId;
      }

      id = R.id.activity_debug_try_to_consume_checkbox;
      CheckBox activityDebugTryToConsumeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (activityDebugTryToConsumeCheckbox == null) {
        break missingId;
      }

      // Reached only when both checkboxes were found. The root is cast to LinearLayout, which
      // throws if the layout's root is another type.
      return new ActivityDebugBinding((LinearLayout) rootView, activityDebugBackendCheckbox, activityDebugTryToConsumeCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

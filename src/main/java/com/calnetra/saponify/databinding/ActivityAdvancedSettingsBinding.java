/*
 * Wraps an inflated activity_advanced_settings layout and exposes its purity block view and its
 * toolbar. inflate creates the tree and defers to bind, which looks up the two ids in order and
 * returns the binding only when both are found.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;
import com.calnetra.saponify.view.settings.advanced.AdvancedSettingsPurityBlockView;

/**
 * Binding for activity_advanced_settings, written by hand in the shape of the generated ones: ids are looked up
 * under the root only.
 */
public final class ActivityAdvancedSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdvancedSettingsPurityBlockView activityAdvancedSettingsPurityBlockView;

  @NonNull
  public final Toolbar activityAdvancedSettingsToolbar;

  private ActivityAdvancedSettingsBinding(@NonNull LinearLayout rootView, @NonNull AdvancedSettingsPurityBlockView activityAdvancedSettingsPurityBlockView, @NonNull Toolbar activityAdvancedSettingsToolbar) {
    this.rootView = rootView;
    this.activityAdvancedSettingsPurityBlockView = activityAdvancedSettingsPurityBlockView;
    this.activityAdvancedSettingsToolbar = activityAdvancedSettingsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here. addView attaches the
    // root afterwards if asked, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_advanced_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvancedSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_advanced_settings_purity_block_view;
      // findChildViewById is generic, so the found view is cast to AdvancedSettingsPurityBlockView
      // on assignment. A view of another type under this id throws ClassCastException rather than
      // counting as missing.
      AdvancedSettingsPurityBlockView activityAdvancedSettingsPurityBlockView = ViewBindings.findChildViewById(rootView, id);
      if (activityAdvancedSettingsPurityBlockView == null) {
        break missingId;
      }

      id = R.id.activity_advanced_settings_toolbar;
      Toolbar activityAdvancedSettingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityAdvancedSettingsToolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityAdvancedSettingsBinding((LinearLayout) rootView, activityAdvancedSettingsPurityBlockView, activityAdvancedSettingsToolbar);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the settings_row_view layout: a LinearLayout root with arrow and icon
 * ImageViews and a title TextView. Inflation always ends in bind. bind resolves the three children
 * by id and builds the holder only when all are present, so no field of a returned binding is
 * null. Otherwise it throws with the missing view's name.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;

public final class SettingsRowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView settingsRowViewArrow;

  @NonNull
  public final ImageView settingsRowViewIcon;

  @NonNull
  public final TextView settingsRowViewTitle;

  private SettingsRowViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView settingsRowViewArrow, @NonNull ImageView settingsRowViewIcon,
      @NonNull TextView settingsRowViewTitle) {
    this.rootView = rootView;
    this.settingsRowViewArrow = settingsRowViewArrow;
    this.settingsRowViewIcon = settingsRowViewIcon;
    this.settingsRowViewTitle = settingsRowViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row root is returned and handed to bind. The parent only
    // provides layout params, and attaching is done by addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.settings_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds arrow, icon, then title. If the arrow is absent the search stops at once, and the
   * exception names settings_row_view_arrow even if the other two are also absent.
   */
  @NonNull
  public static SettingsRowViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      id = R.id.settings_row_view_arrow;
      ImageView settingsRowViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingsRowViewArrow == null) {
        break missingId;
      }

      id = R.id.settings_row_view_icon;
      ImageView settingsRowViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsRowViewIcon == null) {
        break missingId;
      }

      id = R.id.settings_row_view_title;
      TextView settingsRowViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsRowViewTitle == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new SettingsRowViewBinding((LinearLayout) rootView, settingsRowViewArrow,
          settingsRowViewIcon, settingsRowViewTitle);
    }
    // id still holds the failed lookup's id. getResourceName gives its package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

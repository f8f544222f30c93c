/*
 * Gives typed access to the three child views of the advanced_settings_purity_view layout: a
 * title, an error text and an editable value field under a RelativeLayout root. Both inflate
 * overloads build the layout and pass its root to bind. bind resolves every child or throws, so a
 * returned binding never holds a null view.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;

public final class AdvancedSettingsPurityViewBinding implements ViewBinding {
  /**
   * Same object that bind received, kept so that getRoot can hand it back typed as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView advancedSettingsPurityViewError;

  @NonNull
  public final TextView advancedSettingsPurityViewTitle;

  @NonNull
  public final EditText advancedSettingsPurityViewValue;

  private AdvancedSettingsPurityViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView advancedSettingsPurityViewError,
      @NonNull TextView advancedSettingsPurityViewTitle,
      @NonNull EditText advancedSettingsPurityViewValue) {
    this.rootView = rootView;
    this.advancedSettingsPurityViewError = advancedSettingsPurityViewError;
    this.advancedSettingsPurityViewTitle = advancedSettingsPurityViewTitle;
    this.advancedSettingsPurityViewValue = advancedSettingsPurityViewValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root comes back unattached and its layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static AdvancedSettingsPurityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedSettingsPurityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view by itself here; passing parent only lets it build
    // matching layout parameters. addView below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.advanced_settings_purity_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks error, then title, then value. If only the title is missing, the error lookup succeeds,
   * the title lookup breaks out, and the message names the title id.
   */
  @NonNull
  public static AdvancedSettingsPurityViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.advanced_settings_purity_view_error;
      TextView advancedSettingsPurityViewError = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettingsPurityViewError == null) {
        break missingId;
      }

      id = R.id.advanced_settings_purity_view_title;
      TextView advancedSettingsPurityViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettingsPurityViewTitle == null) {
        break missingId;
      }

      id = R.id.advanced_settings_purity_view_value;
      EditText advancedSettingsPurityViewValue = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettingsPurityViewValue == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new AdvancedSettingsPurityViewBinding((RelativeLayout) rootView,
          advancedSettingsPurityViewError, advancedSettingsPurityViewTitle,
          advancedSettingsPurityViewValue);
    }
    // Reached only through a break, so id is the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the oils_units_type_view layout, whose root is a RadioGroup holding a
 * percents option and a units option as RadioButtons. inflate builds the tree and calls bind. bind
 * finds the percents option and then the units option, and hands both, with the root, to the
 * private constructor.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;

public final class OilsUnitsTypeViewBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton oilsUnitsTypeViewPercentsOption;

  @NonNull
  public final RadioButton oilsUnitsTypeViewUnitsOption;

  private OilsUnitsTypeViewBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton oilsUnitsTypeViewPercentsOption,
      @NonNull RadioButton oilsUnitsTypeViewUnitsOption) {
    this.rootView = rootView;
    this.oilsUnitsTypeViewPercentsOption = oilsUnitsTypeViewPercentsOption;
    this.oilsUnitsTypeViewUnitsOption = oilsUnitsTypeViewUnitsOption;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    // Typed as RadioGroup rather than View, so callers can read the checked button from it
    // directly.
    return rootView;
  }

  @NonNull
  public static OilsUnitsTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OilsUnitsTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters during inflation. addView below does the attaching,
    // and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.oils_units_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OilsUnitsTypeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.oils_units_type_view_percents_option;
      RadioButton oilsUnitsTypeViewPercentsOption = ViewBindings.findChildViewById(rootView, id);
      if (oilsUnitsTypeViewPercentsOption == null) {
        break missingId;
      }

      id = R.id.oils_units_type_view_units_option;
      RadioButton oilsUnitsTypeViewUnitsOption = ViewBindings.findChildViewById(rootView, id);
      if (oilsUnitsTypeViewUnitsOption == null) {
        break missingId;
      }

      // The root is cast to RadioGroup without a check, so binding any other root type throws
      // ClassCastException.
      return new OilsUnitsTypeViewBinding((RadioGroup) rootView, oilsUnitsTypeViewPercentsOption,
          oilsUnitsTypeViewUnitsOption);
    }
    // Only reached after a break, so id names the first of the two options that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a units layout whose root is a RadioGroup to typed fields for its grams, ounces and pounds
 * radio buttons. Callers either inflate the layout through inflate, which delegates to bind, or
 * pass an already inflated view to bind. bind looks up each button by ID and throws naming the
 * first one absent.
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

public final class UnitsViewBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton unitsViewGramsOption;

  @NonNull
  public final RadioButton unitsViewOuncesOption;

  @NonNull
  public final RadioButton unitsViewPoundsOption;

  /**
   * Holds the same object as rootView, since bind casts the root once for each.
   */
  @NonNull
  public final RadioGroup unitsViewRadioGroup;

  private UnitsViewBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton unitsViewGramsOption, @NonNull RadioButton unitsViewOuncesOption,
      @NonNull RadioButton unitsViewPoundsOption, @NonNull RadioGroup unitsViewRadioGroup) {
    this.rootView = rootView;
    this.unitsViewGramsOption = unitsViewGramsOption;
    this.unitsViewOuncesOption = unitsViewOuncesOption;
    this.unitsViewPoundsOption = unitsViewPoundsOption;
    this.unitsViewRadioGroup = unitsViewRadioGroup;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view itself; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.units_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitsViewBinding bind(@NonNull View rootView) {
    int id;
    // Any missing button breaks out of this block with id still holding the ID just searched,
    // which the error message then reports.
    missingId: {
      id = R.id.units_view_grams_option;
      RadioButton unitsViewGramsOption = ViewBindings.findChildViewById(rootView, id);
      if (unitsViewGramsOption == null) {
        break missingId;
      }
      id = R.id.units_view_ounces_option;
      RadioButton unitsViewOuncesOption = ViewBindings.findChildViewById(rootView, id);
      if (unitsViewOuncesOption == null) {
        break missingId;
      }
      id = R.id.units_view_pounds_option;
      RadioButton unitsViewPoundsOption = ViewBindings.findChildViewById(rootView, id);
      if (unitsViewPoundsOption == null) {
        break missingId;
      }
      // Assumes the root is a RadioGroup; any other root view type throws ClassCastException here.
      RadioGroup unitsViewRadioGroup = (RadioGroup) rootView;

      return new UnitsViewBinding((RadioGroup) rootView, unitsViewGramsOption,
          unitsViewOuncesOption, unitsViewPoundsOption, unitsViewRadioGroup);
    }
    // Turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to seven views of the dialog_fragment_picker layout under a LinearLayout
 * root: title, icon, a TotalWeightPickerView, a buttons container with negative and positive
 * buttons, and a bottom Space. inflate builds the layout and defers to bind. bind either resolves
 * every id or throws, so numberPicker can be used without null checks.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;
import com.calnetra.saponify.view.recipe.details.totalweight.TotalWeightPickerView;

public final class DialogFragmentPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space bottomPadding;

  @NonNull
  public final Button buttonNegative;

  @NonNull
  public final Button buttonPositive;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as TotalWeightPickerView, so the view under number_picker must be that class or a
   * subclass of it.
   */
  @NonNull
  public final TotalWeightPickerView numberPicker;

  @NonNull
  public final TextView title;

  private DialogFragmentPickerBinding(@NonNull LinearLayout rootView, @NonNull Space bottomPadding,
      @NonNull Button buttonNegative, @NonNull Button buttonPositive,
      @NonNull LinearLayout buttonsContainer, @NonNull ImageView icon,
      @NonNull TotalWeightPickerView numberPicker, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomPadding = bottomPadding;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.buttonsContainer = buttonsContainer;
    this.icon = icon;
    this.numberPicker = numberPicker;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and returns the root unattached.
   */
  @NonNull
  public static DialogFragmentPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only informs the layout parameters. addView below
    // attaches when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven ids are checked in the order bottom_padding, button_negative, button_positive,
   * buttons_container, icon, number_picker, title; this layout has no neutral button. If the
   * picker is missing, the five earlier lookups succeed and the exception names number_picker.
   */
  @NonNull
  public static DialogFragmentPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_padding;
      Space bottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = R.id.button_negative;
      Button buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_positive;
      Button buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.number_picker;
      // A view with this id that is not a TotalWeightPickerView throws ClassCastException on
      // assignment rather than being reported as missing.
      TotalWeightPickerView numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogFragmentPickerBinding((LinearLayout) rootView, bottomPadding, buttonNegative,
          buttonPositive, buttonsContainer, icon, numberPicker, title);
    }
    // getResourceName turns the integer id of the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

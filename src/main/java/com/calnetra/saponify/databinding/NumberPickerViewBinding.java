/*
 * Gives typed access to the number_picker_view layout: a LinearLayout root holding a down
 * ImageView, an up ImageView and an EditText for the value. Both inflate methods end in bind,
 * which can also be called on a view tree built elsewhere. bind resolves every child once, and the
 * private constructor stores them in final fields.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;

public final class NumberPickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView numberPickerViewDown;

  @NonNull
  public final ImageView numberPickerViewUp;

  @NonNull
  public final EditText numberPickerViewValue;

  /**
   * Private, so instances come only from bind, after each child has been found.
   */
  private NumberPickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView numberPickerViewDown, @NonNull ImageView numberPickerViewUp,
      @NonNull EditText numberPickerViewValue) {
    this.rootView = rootView;
    this.numberPickerViewDown = numberPickerViewDown;
    this.numberPickerViewUp = numberPickerViewUp;
    this.numberPickerViewValue = numberPickerViewValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters for the root.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.number_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.number_picker_view_down;
      ImageView numberPickerViewDown = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerViewDown == null) {
        break missingId;
      }

      id = R.id.number_picker_view_up;
      ImageView numberPickerViewUp = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerViewUp == null) {
        break missingId;
      }

      id = R.id.number_picker_view_value;
      EditText numberPickerViewValue = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerViewValue == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the bound view is not a LinearLayout.
      return new NumberPickerViewBinding((LinearLayout) rootView, numberPickerViewDown,
          numberPickerViewUp, numberPickerViewValue);
    }
    // getResourceName turns the int id into its full resource name, so the exception says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

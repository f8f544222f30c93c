/*
 * Gives typed access to the super_fat_view layout: a LinearLayout root holding one EditText. Both
 * inflate overloads lead into bind. bind finds that EditText by id and builds the holder only if
 * it exists, so the public superFatViewValue field is never null. An absent EditText makes bind
 * throw instead of returning.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;

public final class SuperFatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one input field of the layout. Reading its text or adding listeners goes through this
   * reference.
   */
  @NonNull
  public final EditText superFatViewValue;

  private SuperFatViewBinding(@NonNull LinearLayout rootView, @NonNull EditText superFatViewValue) {
    this.rootView = rootView;
    this.superFatViewValue = superFatViewValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperFatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperFatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToRoot false returns the layout root, and
    // addView below attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.super_fat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block holds a single lookup, so the only id that can be reported is
   * super_fat_view_value, in package:id/name form.
   */
  @NonNull
  public static SuperFatViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      id = R.id.super_fat_view_value;
      EditText superFatViewValue = ViewBindings.findChildViewById(rootView, id);
      if (superFatViewValue == null) {
        break missingId;
      }

      // Reached only when the EditText was found. rootView must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new SuperFatViewBinding((LinearLayout) rootView, superFatViewValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

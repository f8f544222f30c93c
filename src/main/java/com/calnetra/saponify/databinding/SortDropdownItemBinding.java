/*
 * Wraps the sort_dropdown_item layout, whose root is itself a CheckedTextView with no children.
 * bind does no id lookup. It casts the root and stores it both as the root and as the text1 field.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetra.saponify.R;

public final class SortDropdownItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * text1 is the same object as the root, not a child. A change made through either reference
   * shows on the other.
   */
  @NonNull
  public final CheckedTextView text1;

  private SortDropdownItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SortDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sort_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortDropdownItemBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException whose message is rootView, before the
    // cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a CheckedTextView, or this cast throws ClassCastException. Both
    // constructor arguments come from this one cast root.
    CheckedTextView view = (CheckedTextView) rootView;
    return new SortDropdownItemBinding((CheckedTextView) rootView, view);
  }
}

/*
 * Wraps the dialog_fragment_content_message layout, whose root view is itself the message
 * TextView. There are no children to look up, so getRoot and message return the same object.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetra.saponify.R;

public final class DialogFragmentContentMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView message;

  private DialogFragmentContentMessageBinding(@NonNull TextView rootView,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentContentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentContentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_content_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no id lookup: it checks for null, then casts the root to TextView for both fields. A root
   * that is not a TextView throws ClassCastException.
   */
  @NonNull
  public static DialogFragmentContentMessageBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is only "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView message = (TextView) rootView;

    return new DialogFragmentContentMessageBinding((TextView) rootView, message);
  }
}

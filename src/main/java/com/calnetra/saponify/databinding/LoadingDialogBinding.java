/*
 * Binds the loading_dialog layout, a LinearLayout root with one TextView for the message, to typed
 * fields. inflate produces the root and passes it to bind. bind throws a NullPointerException
 * naming the id when the TextView is absent, and otherwise wraps both views.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingDialogMessage;

  private LoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingDialogMessage) {
    this.rootView = rootView;
    this.loadingDialogMessage = loadingDialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; adding to it is the next step and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // A single lookup, so the check throws directly without a labeled block.
    int id = R.id.loading_dialog_message;
    TextView loadingDialogMessage = ViewBindings.findChildViewById(rootView, id);
    // The resource name is looked up only on failure, since it is used only in the message.
    if (loadingDialogMessage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The cast requires a LinearLayout root, or ClassCastException is thrown.
    return new LoadingDialogBinding((LinearLayout) rootView, loadingDialogMessage);
  }
}

/*
 * Binds the single EditText of the lye_percent_view layout to a typed field on a LinearLayout
 * root. inflate builds the tree and passes it to bind, which can also be called on a root inflated
 * elsewhere. bind throws a NullPointerException naming the id if the field is absent.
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

public final class LyePercentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText lyePercentViewPercent;

  private LyePercentViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText lyePercentViewPercent) {
    this.rootView = rootView;
    this.lyePercentViewPercent = lyePercentViewPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyePercentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyePercentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; adding to it is the next step and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.lye_percent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyePercentViewBinding bind(@NonNull View rootView) {
    // One lookup only, so the check throws directly rather than breaking out of a labeled block.
    int id = R.id.lye_percent_view_percent;
    EditText lyePercentViewPercent = ViewBindings.findChildViewById(rootView, id);
    if (lyePercentViewPercent == null) {
      // The resource name is resolved only here, on failure, for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The cast requires a LinearLayout root, or ClassCastException is thrown.
    return new LyePercentViewBinding((LinearLayout) rootView, lyePercentViewPercent);
  }
}

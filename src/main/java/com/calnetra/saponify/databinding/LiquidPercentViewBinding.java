/*
 * Binds the single EditText of the liquid_percent_view layout to a typed field on a LinearLayout
 * root. inflate builds the view tree and passes it to bind, which can also take a root inflated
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

public final class LiquidPercentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText liquidPercentViewPercent;

  private LiquidPercentViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText liquidPercentViewPercent) {
    this.rootView = rootView;
    this.liquidPercentViewPercent = liquidPercentViewPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiquidPercentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiquidPercentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; adding to it is done by the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.liquid_percent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiquidPercentViewBinding bind(@NonNull View rootView) {
    // With only one view to find, the check throws directly instead of breaking out of a labeled
    // block.
    int id = R.id.liquid_percent_view_percent;
    EditText liquidPercentViewPercent = ViewBindings.findChildViewById(rootView, id);
    if (liquidPercentViewPercent == null) {
      // The resource name is resolved only on this failure path, where it is needed for the
      // message.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The cast requires a LinearLayout root, or ClassCastException is thrown.
    return new LiquidPercentViewBinding((LinearLayout) rootView, liquidPercentViewPercent);
  }
}

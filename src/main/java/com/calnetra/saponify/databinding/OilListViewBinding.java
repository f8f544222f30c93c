/*
 * Gives typed access to the oil_list_view layout: a LinearLayout root holding a CheckBox and a
 * TextView title. inflate loads the layout and passes the root to bind. bind finds the checkbox
 * first and the title second, and the private constructor keeps both in final fields exposed
 * directly to callers.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;

public final class OilListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox oilListViewCheckbox;

  @NonNull
  public final TextView oilListViewTitle;

  private OilListViewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox oilListViewCheckbox, @NonNull TextView oilListViewTitle) {
    this.rootView = rootView;
    this.oilListViewCheckbox = oilListViewCheckbox;
    this.oilListViewTitle = oilListViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OilListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OilListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.oil_list_view, parent, false);
    // Attaching is separate from inflation, so a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OilListViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.oil_list_view_checkbox;
      CheckBox oilListViewCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (oilListViewCheckbox == null) {
        break missingId;
      }

      id = R.id.oil_list_view_title;
      TextView oilListViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (oilListViewTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. A root of any type other than
      // LinearLayout throws at the cast.
      return new OilListViewBinding((LinearLayout) rootView, oilListViewCheckbox, oilListViewTitle);
    }
    // id still holds the value set just before the failed lookup, so a missing title reports the
    // title id, not the checkbox id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

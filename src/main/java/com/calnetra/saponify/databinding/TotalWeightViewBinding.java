/*
 * Gives typed access to the total_weight_view layout: a LinearLayout root with two TextViews, a
 * title and a value. Inflation ends in bind. bind resolves both children by id before the private
 * constructor runs, so a returned binding always has both set. A missing child makes bind throw
 * with its resource name.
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

public final class TotalWeightViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView totalWeightViewTitle;

  @NonNull
  public final TextView totalWeightViewTitleValue;

  private TotalWeightViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView totalWeightViewTitle, @NonNull TextView totalWeightViewTitleValue) {
    this.rootView = rootView;
    this.totalWeightViewTitle = totalWeightViewTitle;
    this.totalWeightViewTitleValue = totalWeightViewTitleValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalWeightViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalWeightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root for bind. The parent only shapes
    // layout params, and the addView step below attaches the root when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.total_weight_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the title first, then the value. If the title is absent, the value is never searched and
   * the exception names total_weight_view_title.
   */
  @NonNull
  public static TotalWeightViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      id = R.id.total_weight_view_title;
      TextView totalWeightViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalWeightViewTitle == null) {
        break missingId;
      }

      // Reached only after the title was found, so a failure here means only the value view is
      // missing.
      id = R.id.total_weight_view_title_value;
      TextView totalWeightViewTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (totalWeightViewTitleValue == null) {
        break missingId;
      }

      return new TotalWeightViewBinding((LinearLayout) rootView, totalWeightViewTitle,
          totalWeightViewTitleValue);
    }
    // id holds whichever of the two lookups failed. getResourceName turns it into package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

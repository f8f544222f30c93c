/*
 * Binds the recipe_fatty_acids_row_view layout, whose root is a LinearLayout, to typed fields for
 * a title, a value, a details text and an info image. inflate builds the row and passes its root
 * to bind. bind checks the four children in order and throws a NullPointerException naming the
 * first id it cannot find. The fields are final, so a binding always describes the row it was
 * created from.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;

public final class RecipeFattyAcidsRowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recipeFattyAcidsRowViewDetails;

  @NonNull
  public final ImageView recipeFattyAcidsRowViewInfo;

  @NonNull
  public final TextView recipeFattyAcidsRowViewTitle;

  @NonNull
  public final TextView recipeFattyAcidsRowViewValue;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private RecipeFattyAcidsRowViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recipeFattyAcidsRowViewDetails,
      @NonNull ImageView recipeFattyAcidsRowViewInfo,
      @NonNull TextView recipeFattyAcidsRowViewTitle,
      @NonNull TextView recipeFattyAcidsRowViewValue) {
    this.rootView = rootView;
    this.recipeFattyAcidsRowViewDetails = recipeFattyAcidsRowViewDetails;
    this.recipeFattyAcidsRowViewInfo = recipeFattyAcidsRowViewInfo;
    this.recipeFattyAcidsRowViewTitle = recipeFattyAcidsRowViewTitle;
    this.recipeFattyAcidsRowViewValue = recipeFattyAcidsRowViewValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeFattyAcidsRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent layout parameters; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeFattyAcidsRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the row's root, not the
    // parent. Attaching is done here instead, which throws if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.recipe_fatty_acids_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeFattyAcidsRowViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order details, info, title, value. The first null breaks out with id
      // still set to that lookup's id, so later ids go unchecked.
      id = R.id.recipe_fatty_acids_row_view_details;
      TextView recipeFattyAcidsRowViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (recipeFattyAcidsRowViewDetails == null) {
        break missingId;
      }

      id = R.id.recipe_fatty_acids_row_view_info;
      ImageView recipeFattyAcidsRowViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (recipeFattyAcidsRowViewInfo == null) {
        break missingId;
      }

      id = R.id.recipe_fatty_acids_row_view_title;
      TextView recipeFattyAcidsRowViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeFattyAcidsRowViewTitle == null) {
        break missingId;
      }

      id = R.id.recipe_fatty_acids_row_view_value;
      TextView recipeFattyAcidsRowViewValue = ViewBindings.findChildViewById(rootView, id);
      if (recipeFattyAcidsRowViewValue == null) {
        break missingId;
      }

      // The cast to LinearLayout follows the lookups, so a root of another class fails with
      // ClassCastException instead of the missing-view error.
      return new RecipeFattyAcidsRowViewBinding((LinearLayout) rootView,
          recipeFattyAcidsRowViewDetails, recipeFattyAcidsRowViewInfo, recipeFattyAcidsRowViewTitle,
          recipeFattyAcidsRowViewValue);
    }
    // Reached only through a break. The reported name has the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

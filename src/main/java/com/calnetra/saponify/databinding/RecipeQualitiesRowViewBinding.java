/*
 * Gives typed access to the recipe_qualities_row_view layout: a LinearLayout root with four
 * TextViews (details, range, title, value) and an info ImageView. Inflating always ends in bind.
 * bind resolves every child by id before the private constructor runs, so a returned binding never
 * has an unset field. If any child is absent, binding fails with an exception that names it, and
 * no object is returned.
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

public final class RecipeQualitiesRowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recipeQualitiesRowViewDetails;

  @NonNull
  public final ImageView recipeQualitiesRowViewInfo;

  @NonNull
  public final TextView recipeQualitiesRowViewRange;

  @NonNull
  public final TextView recipeQualitiesRowViewTitle;

  @NonNull
  public final TextView recipeQualitiesRowViewValue;

  private RecipeQualitiesRowViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recipeQualitiesRowViewDetails,
      @NonNull ImageView recipeQualitiesRowViewInfo,
      @NonNull TextView recipeQualitiesRowViewRange, @NonNull TextView recipeQualitiesRowViewTitle,
      @NonNull TextView recipeQualitiesRowViewValue) {
    this.rootView = rootView;
    this.recipeQualitiesRowViewDetails = recipeQualitiesRowViewDetails;
    this.recipeQualitiesRowViewInfo = recipeQualitiesRowViewInfo;
    this.recipeQualitiesRowViewRange = recipeQualitiesRowViewRange;
    this.recipeQualitiesRowViewTitle = recipeQualitiesRowViewTitle;
    this.recipeQualitiesRowViewValue = recipeQualitiesRowViewValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the row is neither attached nor given container layout params.
   */
  @NonNull
  public static RecipeQualitiesRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeQualitiesRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the row itself. The parent, when given,
    // only supplies layout params, and attaching happens in the addView step below, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.recipe_qualities_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in a fixed order: details, info, range, title, value. If details and info are found
   * but range is not, the block is left at range, and title and value are never searched. The
   * exception then names recipe_qualities_row_view_range. When all five are present, rootView is
   * cast to LinearLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  public static RecipeQualitiesRowViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      id = R.id.recipe_qualities_row_view_details;
      TextView recipeQualitiesRowViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (recipeQualitiesRowViewDetails == null) {
        break missingId;
      }

      id = R.id.recipe_qualities_row_view_info;
      ImageView recipeQualitiesRowViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (recipeQualitiesRowViewInfo == null) {
        break missingId;
      }

      id = R.id.recipe_qualities_row_view_range;
      TextView recipeQualitiesRowViewRange = ViewBindings.findChildViewById(rootView, id);
      if (recipeQualitiesRowViewRange == null) {
        break missingId;
      }

      id = R.id.recipe_qualities_row_view_title;
      TextView recipeQualitiesRowViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeQualitiesRowViewTitle == null) {
        break missingId;
      }

      id = R.id.recipe_qualities_row_view_value;
      TextView recipeQualitiesRowViewValue = ViewBindings.findChildViewById(rootView, id);
      if (recipeQualitiesRowViewValue == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so all five references passed in are
      // non-null.
      return new RecipeQualitiesRowViewBinding((LinearLayout) rootView,
          recipeQualitiesRowViewDetails, recipeQualitiesRowViewInfo, recipeQualitiesRowViewRange,
          recipeQualitiesRowViewTitle, recipeQualitiesRowViewValue);
    }
    // id still holds the last id assigned, which is the one whose lookup failed. getResourceName
    // gives its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the recipe_details_weight_view layout, whose root is a RelativeLayout, to typed fields for
 * three text views and an info image. The inflate overloads build the layout and pass its root to
 * bind. bind finds the four children in a fixed order and throws a NullPointerException naming the
 * first missing id. Once constructed, every field is final.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;

public final class RecipeDetailsWeightViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView recipeDetailsWeightViewDetails;

  @NonNull
  public final ImageView recipeDetailsWeightViewDetailsInfo;

  @NonNull
  public final TextView recipeDetailsWeightViewTitle;

  @NonNull
  public final TextView recipeDetailsWeightViewWeight;

  /**
   * The constructor is private; bind is its only caller, and only after all four lookups have
   * returned non-null.
   */
  private RecipeDetailsWeightViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView recipeDetailsWeightViewDetails,
      @NonNull ImageView recipeDetailsWeightViewDetailsInfo,
      @NonNull TextView recipeDetailsWeightViewTitle,
      @NonNull TextView recipeDetailsWeightViewWeight) {
    this.rootView = rootView;
    this.recipeDetailsWeightViewDetails = recipeDetailsWeightViewDetails;
    this.recipeDetailsWeightViewDetailsInfo = recipeDetailsWeightViewDetailsInfo;
    this.recipeDetailsWeightViewTitle = recipeDetailsWeightViewTitle;
    this.recipeDetailsWeightViewWeight = recipeDetailsWeightViewWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeDetailsWeightViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters, so the caller must add it to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeDetailsWeightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's own root, which bind needs,
    // while the parent still shapes the layout parameters. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.recipe_details_weight_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeDetailsWeightViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // id is set before each lookup, so at a break it names the view that was not found. The ids
      // after it are never checked.
      id = R.id.recipe_details_weight_view_details;
      TextView recipeDetailsWeightViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsWeightViewDetails == null) {
        break missingId;
      }

      id = R.id.recipe_details_weight_view_details_info;
      ImageView recipeDetailsWeightViewDetailsInfo = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsWeightViewDetailsInfo == null) {
        break missingId;
      }

      id = R.id.recipe_details_weight_view_title;
      TextView recipeDetailsWeightViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsWeightViewTitle == null) {
        break missingId;
      }

      id = R.id.recipe_details_weight_view_weight;
      TextView recipeDetailsWeightViewWeight = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsWeightViewWeight == null) {
        break missingId;
      }

      // The root is cast only after the lookups, so a root of another class raises
      // ClassCastException rather than the missing-view error.
      return new RecipeDetailsWeightViewBinding((RelativeLayout) rootView,
          recipeDetailsWeightViewDetails, recipeDetailsWeightViewDetailsInfo,
          recipeDetailsWeightViewTitle, recipeDetailsWeightViewWeight);
    }
    // The message ends with the full resource name, of the form package:id/entry, of the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

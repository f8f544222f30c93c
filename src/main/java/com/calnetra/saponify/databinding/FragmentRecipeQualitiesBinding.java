/*
 * Binds the qualities layout, a LinearLayout root carrying a RecipeFattyAcidsView and a
 * RecipeQualitiesView. Views are created through inflate, which delegates to bind, or are bound
 * from an existing root. bind looks up the fatty-acids view first and the qualities view second,
 * and builds the holder only when both are present.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;
import com.calnetra.saponify.view.recipe.qualities.RecipeFattyAcidsView;
import com.calnetra.saponify.view.recipe.qualities.RecipeQualitiesView;

public final class FragmentRecipeQualitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecipeFattyAcidsView fragmentRecipeQualitiesFattyAcidsView;

  @NonNull
  public final RecipeQualitiesView fragmentRecipeQualitiesView;

  private FragmentRecipeQualitiesBinding(@NonNull LinearLayout rootView,
      @NonNull RecipeFattyAcidsView fragmentRecipeQualitiesFattyAcidsView,
      @NonNull RecipeQualitiesView fragmentRecipeQualitiesView) {
    this.rootView = rootView;
    this.fragmentRecipeQualitiesFattyAcidsView = fragmentRecipeQualitiesFattyAcidsView;
    this.fragmentRecipeQualitiesView = fragmentRecipeQualitiesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipeQualitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipeQualitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recipe_qualities, parent, false);
    // addView appends root as the last child of parent, which must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipeQualitiesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_recipe_qualities_fatty_acids_view;
      RecipeFattyAcidsView fragmentRecipeQualitiesFattyAcidsView = ViewBindings.findChildViewById(rootView, id);
      // After this break the second lookup never runs, so a layout lacking both views reports only
      // the fatty-acids ID.
      if (fragmentRecipeQualitiesFattyAcidsView == null) {
        break missingId;
      }

      id = R.id.fragment_recipe_qualities_view;
      RecipeQualitiesView fragmentRecipeQualitiesView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecipeQualitiesView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails. The two children are stored as found,
      // with no further checks.
      return new FragmentRecipeQualitiesBinding((LinearLayout) rootView,
          fragmentRecipeQualitiesFattyAcidsView, fragmentRecipeQualitiesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

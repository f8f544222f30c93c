/*
 * Wraps the inflated recipe layout, whose root is a CoordinatorLayout, and keeps a direct handle
 * to its single RecipeDetailsView child. Callers either inflate the layout through one of the
 * inflate overloads or pass an existing root to bind. Both paths end in bind, which looks the
 * child up by ID and builds the immutable holder, or throws if the child is absent.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;
import com.calnetra.saponify.view.recipe.details.RecipeDetailsView;

public final class FragmentRecipeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecipeDetailsView fragmentRecipeDetailsView;

  private FragmentRecipeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecipeDetailsView fragmentRecipeDetailsView) {
    this.rootView = rootView;
    this.fragmentRecipeDetailsView = fragmentRecipeDetailsView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach here. Parent is passed only so its layout params
    // apply, and attaching is done by hand below, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_recipe_details_view;
      RecipeDetailsView fragmentRecipeDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecipeDetailsView == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentRecipeBinding((CoordinatorLayout) rootView, fragmentRecipeDetailsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

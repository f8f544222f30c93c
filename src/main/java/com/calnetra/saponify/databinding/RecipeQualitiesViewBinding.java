/*
 * Gives typed access to the recipe_qualities_view layout, a LinearLayout root holding one inner
 * LinearLayout. inflate leads to bind, which requires that inner layout and returns a holder for
 * the root and that one child. Because there is only one child, bind checks it with a single if
 * rather than the labelled-block pattern.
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

public final class RecipeQualitiesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout recipeQualitiesViewLayout;

  private RecipeQualitiesViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recipeQualitiesViewLayout) {
    this.rootView = rootView;
    this.recipeQualitiesViewLayout = recipeQualitiesViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeQualitiesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeQualitiesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToRoot false makes the returned view the
    // layout root, and addView below does the attaching when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recipe_qualities_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeQualitiesViewBinding bind(@NonNull View rootView) {
    // If the inner layout is absent, this throws NullPointerException with the id's full resource
    // name. Otherwise the root is cast to LinearLayout, which throws ClassCastException for any
    // other root type.
    int id = R.id.recipe_qualities_view_layout;
    LinearLayout recipeQualitiesViewLayout = ViewBindings.findChildViewById(rootView, id);
    if (recipeQualitiesViewLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new RecipeQualitiesViewBinding((LinearLayout) rootView, recipeQualitiesViewLayout);
  }
}

/*
 * Gives typed access to the views of the recipe_percents_view layout: a LinearLayout root holding
 * a nested LinearLayout, two TextViews and a RecipePercentsTotalView. Both inflate overloads lead
 * into bind. bind finds each child by id and builds the holder through the private constructor, so
 * any instance it returns has all four children set. Callers then use the public final fields and
 * getRoot instead of looking up ids again.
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
import com.calnetra.saponify.view.recipe.percents.RecipePercentsTotalView;

public final class RecipePercentsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout recipePercentsViewLayout;

  @NonNull
  public final TextView recipePercentsViewPercents;

  @NonNull
  public final TextView recipePercentsViewPercentsHint;

  @NonNull
  public final RecipePercentsTotalView recipePercentsViewTotal;

  private RecipePercentsViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recipePercentsViewLayout,
      @NonNull TextView recipePercentsViewPercents,
      @NonNull TextView recipePercentsViewPercentsHint,
      @NonNull RecipePercentsTotalView recipePercentsViewTotal) {
    this.rootView = rootView;
    this.recipePercentsViewLayout = recipePercentsViewLayout;
    this.recipePercentsViewPercents = recipePercentsViewPercents;
    this.recipePercentsViewPercentsHint = recipePercentsViewPercentsHint;
    this.recipePercentsViewTotal = recipePercentsViewTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static RecipePercentsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipePercentsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so the call returns the layout's own root, not the parent, and bind works on the
    // right view. Attaching is done separately below.
    View root = inflater.inflate(R.layout.recipe_percents_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the four children in the order listed, and the first one not found ends the search. If
   * the nested layout is present but recipe_percents_view_percents is absent, the hint and total
   * are never looked up. rootView must itself be a LinearLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static RecipePercentsViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      id = R.id.recipe_percents_view_layout;
      LinearLayout recipePercentsViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipePercentsViewLayout == null) {
        break missingId;
      }

      id = R.id.recipe_percents_view_percents;
      TextView recipePercentsViewPercents = ViewBindings.findChildViewById(rootView, id);
      if (recipePercentsViewPercents == null) {
        break missingId;
      }

      id = R.id.recipe_percents_view_percents_hint;
      TextView recipePercentsViewPercentsHint = ViewBindings.findChildViewById(rootView, id);
      if (recipePercentsViewPercentsHint == null) {
        break missingId;
      }

      id = R.id.recipe_percents_view_total;
      RecipePercentsTotalView recipePercentsViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (recipePercentsViewTotal == null) {
        break missingId;
      }

      return new RecipePercentsViewBinding((LinearLayout) rootView, recipePercentsViewLayout,
          recipePercentsViewPercents, recipePercentsViewPercentsHint, recipePercentsViewTotal);
    }
    // getResourceName turns the int id into a name of the form
    // package:id/recipe_percents_view_percents, so the exception names the view that is absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the recipe_details_percent_row_view layout: a LinearLayout root with a
 * title TextView and a value TextView. inflate produces the tree and calls bind. bind finds the
 * title and then the value, and builds the binding only when both exist.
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

public final class RecipeDetailsPercentRowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recipeDetailsPercentRowViewTitle;

  @NonNull
  public final TextView recipeDetailsPercentRowViewValue;

  /**
   * Private; bind is the only caller and passes both views already checked.
   */
  private RecipeDetailsPercentRowViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recipeDetailsPercentRowViewTitle,
      @NonNull TextView recipeDetailsPercentRowViewValue) {
    this.rootView = rootView;
    this.recipeDetailsPercentRowViewTitle = recipeDetailsPercentRowViewTitle;
    this.recipeDetailsPercentRowViewValue = recipeDetailsPercentRowViewValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeDetailsPercentRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeDetailsPercentRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recipe_details_percent_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeDetailsPercentRowViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recipe_details_percent_row_view_title;
      TextView recipeDetailsPercentRowViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsPercentRowViewTitle == null) {
        break missingId;
      }

      id = R.id.recipe_details_percent_row_view_value;
      // Both children are TextViews, so swapping their ids in the layout would still bind without
      // error, just with title and value exchanged.
      TextView recipeDetailsPercentRowViewValue = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsPercentRowViewValue == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes the cast throw ClassCastException.
      return new RecipeDetailsPercentRowViewBinding((LinearLayout) rootView,
          recipeDetailsPercentRowViewTitle, recipeDetailsPercentRowViewValue);
    }
    // id holds whichever of the two ids was looked up last, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

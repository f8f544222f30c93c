/*
 * Gives typed access to the recipe_weight_view layout: a RelativeLayout root with details, title
 * and value TextViews and an icon ImageView. Inflation leads to bind. bind finds the four children
 * by id and passes them to the private constructor, so every returned binding has all of them set.
 * Any absent child makes bind throw instead of returning.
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

public final class RecipeWeightViewBinding implements ViewBinding {
  /**
   * The root type is RelativeLayout, so bind's cast and getRoot's return type both depend on the
   * layout's top element being a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView recipeWeightViewDetails;

  @NonNull
  public final ImageView recipeWeightViewIcon;

  @NonNull
  public final TextView recipeWeightViewTitle;

  @NonNull
  public final TextView recipeWeightViewValue;

  private RecipeWeightViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView recipeWeightViewDetails, @NonNull ImageView recipeWeightViewIcon,
      @NonNull TextView recipeWeightViewTitle, @NonNull TextView recipeWeightViewValue) {
    this.rootView = rootView;
    this.recipeWeightViewDetails = recipeWeightViewDetails;
    this.recipeWeightViewIcon = recipeWeightViewIcon;
    this.recipeWeightViewTitle = recipeWeightViewTitle;
    this.recipeWeightViewValue = recipeWeightViewValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeWeightViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeWeightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies only layout params. With attachToRoot false the inflater
    // returns the layout root, and addView below attaches it only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.recipe_weight_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds details, icon, title, then value. If the icon is absent, title and value are never
   * searched and the exception names recipe_weight_view_icon. When all four exist, a root that is
   * not a RelativeLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static RecipeWeightViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      id = R.id.recipe_weight_view_details;
      TextView recipeWeightViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (recipeWeightViewDetails == null) {
        break missingId;
      }

      id = R.id.recipe_weight_view_icon;
      ImageView recipeWeightViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (recipeWeightViewIcon == null) {
        break missingId;
      }

      id = R.id.recipe_weight_view_title;
      TextView recipeWeightViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeWeightViewTitle == null) {
        break missingId;
      }

      id = R.id.recipe_weight_view_value;
      TextView recipeWeightViewValue = ViewBindings.findChildViewById(rootView, id);
      if (recipeWeightViewValue == null) {
        break missingId;
      }

      return new RecipeWeightViewBinding((RelativeLayout) rootView, recipeWeightViewDetails,
          recipeWeightViewIcon, recipeWeightViewTitle, recipeWeightViewValue);
    }
    // id holds the last id assigned before the break, which is the failed one. Its full
    // package:id/name form goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

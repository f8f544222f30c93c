/*
 * Binds the recipe_percents_row_view layout, whose root is a LinearLayout, to typed fields for a
 * title, an editable value and two image views named as minus and plus buttons. inflate builds the
 * row and passes its root to bind. bind checks the four children in order and throws a
 * NullPointerException naming the first id it cannot find. Every field is final and set once by
 * the private constructor.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;

public final class RecipePercentsRowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recipePercentsRowMinusButton;

  @NonNull
  public final ImageView recipePercentsRowPlusButton;

  @NonNull
  public final TextView recipePercentsRowTitle;

  @NonNull
  public final EditText recipePercentsRowValue;

  /**
   * The constructor is private; bind reaches it only when all four views were found.
   */
  private RecipePercentsRowViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView recipePercentsRowMinusButton,
      @NonNull ImageView recipePercentsRowPlusButton, @NonNull TextView recipePercentsRowTitle,
      @NonNull EditText recipePercentsRowValue) {
    this.rootView = rootView;
    this.recipePercentsRowMinusButton = recipePercentsRowMinusButton;
    this.recipePercentsRowPlusButton = recipePercentsRowPlusButton;
    this.recipePercentsRowTitle = recipePercentsRowTitle;
    this.recipePercentsRowValue = recipePercentsRowValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipePercentsRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives back a detached row without parent layout parameters, for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipePercentsRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the row's root for bind. Attaching is done below,
    // and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.recipe_percents_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipePercentsRowViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order is minus, plus, title, value. id is updated before each lookup, so the break
      // leaves it naming the missing view, and the remaining ids are skipped.
      id = R.id.recipe_percents_row_minus_button;
      ImageView recipePercentsRowMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (recipePercentsRowMinusButton == null) {
        break missingId;
      }

      id = R.id.recipe_percents_row_plus_button;
      ImageView recipePercentsRowPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (recipePercentsRowPlusButton == null) {
        break missingId;
      }

      id = R.id.recipe_percents_row_title;
      TextView recipePercentsRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipePercentsRowTitle == null) {
        break missingId;
      }

      id = R.id.recipe_percents_row_value;
      EditText recipePercentsRowValue = ViewBindings.findChildViewById(rootView, id);
      if (recipePercentsRowValue == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a LinearLayout raises
      // ClassCastException rather than the missing-view error.
      return new RecipePercentsRowViewBinding((LinearLayout) rootView, recipePercentsRowMinusButton,
          recipePercentsRowPlusButton, recipePercentsRowTitle, recipePercentsRowValue);
    }
    // Reached only through a break. getResourceName gives the full package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

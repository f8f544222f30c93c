/*
 * Binds the recipe-percents layout, a ScrollView holding apply and cancel buttons and a
 * RecipePercentsView. inflate creates the view tree from the layout resource and passes its root
 * to bind. bind resolves the three children by ID in the order apply, cancel, oils view, and
 * either returns a holder with final references to them or throws naming the first one it could
 * not find. Each bind call creates a new holder, so binding the same root twice gives two holders
 * over the same views.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calnetra.saponify.R;
import com.calnetra.saponify.view.recipe.percents.RecipePercentsView;

public final class FragmentRecipePercentsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton fragmentRecipePercentsApplyButton;

  @NonNull
  public final Button fragmentRecipePercentsCancelButton;

  @NonNull
  public final RecipePercentsView fragmentRecipePercentsOilsView;

  private FragmentRecipePercentsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton fragmentRecipePercentsApplyButton,
      @NonNull Button fragmentRecipePercentsCancelButton,
      @NonNull RecipePercentsView fragmentRecipePercentsOilsView) {
    this.rootView = rootView;
    this.fragmentRecipePercentsApplyButton = fragmentRecipePercentsApplyButton;
    this.fragmentRecipePercentsCancelButton = fragmentRecipePercentsCancelButton;
    this.fragmentRecipePercentsOilsView = fragmentRecipePercentsOilsView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipePercentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipePercentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the layout's own root.
    View root = inflater.inflate(R.layout.fragment_recipe_percents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipePercentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_recipe_percents_apply_button;
      // The apply button is typed as MaterialButton while cancel is a plain Button. A layout
      // element whose class does not match the declared type fails at this assignment with a
      // ClassCastException, not with the missing-view message.
      MaterialButton fragmentRecipePercentsApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecipePercentsApplyButton == null) {
        break missingId;
      }

      id = R.id.fragment_recipe_percents_cancel_button;
      Button fragmentRecipePercentsCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecipePercentsCancelButton == null) {
        break missingId;
      }

      id = R.id.fragment_recipe_percents_oils_view;
      RecipePercentsView fragmentRecipePercentsOilsView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecipePercentsOilsView == null) {
        break missingId;
      }

      return new FragmentRecipePercentsBinding((ScrollView) rootView,
          fragmentRecipePercentsApplyButton, fragmentRecipePercentsCancelButton,
          fragmentRecipePercentsOilsView);
    }
    // getResourceName returns the full name in package:type/entry form, so the message reads like
    // "Missing required view with ID: <package>:id/fragment_recipe_percents_oils_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

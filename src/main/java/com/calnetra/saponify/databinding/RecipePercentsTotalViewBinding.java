/*
 * Binds the recipe_percents_total_view layout, whose root is a LinearLayout, to typed fields for a
 * hint, a title, an editable weight and two image views named as minus and plus. The inflate
 * overloads create the layout and pass its root to bind. bind looks up the five children in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. Otherwise it
 * passes them all to the private constructor, after which the fields never change.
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

public final class RecipePercentsTotalViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both text views, hint and title, are plain TextView, while the weight field is an EditText.
   * Reading input from this layout therefore goes through recipePercentsTotalViewWeight.
   */
  @NonNull
  public final TextView recipePercentsTotalViewHint;

  @NonNull
  public final ImageView recipePercentsTotalViewMinus;

  @NonNull
  public final ImageView recipePercentsTotalViewPlus;

  @NonNull
  public final TextView recipePercentsTotalViewTitle;

  @NonNull
  public final EditText recipePercentsTotalViewWeight;

  /**
   * The constructor is private, so bind is the only path to an instance, and it calls the
   * constructor only after all five lookups have succeeded.
   */
  private RecipePercentsTotalViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recipePercentsTotalViewHint,
      @NonNull ImageView recipePercentsTotalViewMinus,
      @NonNull ImageView recipePercentsTotalViewPlus, @NonNull TextView recipePercentsTotalViewTitle,
      @NonNull EditText recipePercentsTotalViewWeight) {
    this.rootView = rootView;
    this.recipePercentsTotalViewHint = recipePercentsTotalViewHint;
    this.recipePercentsTotalViewMinus = recipePercentsTotalViewMinus;
    this.recipePercentsTotalViewPlus = recipePercentsTotalViewPlus;
    this.recipePercentsTotalViewTitle = recipePercentsTotalViewTitle;
    this.recipePercentsTotalViewWeight = recipePercentsTotalViewWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipePercentsTotalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root comes back detached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipePercentsTotalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than the parent,
    // which is what bind expects. The parent only informs the layout parameters. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recipe_percents_total_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipePercentsTotalViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order is hint, minus, plus, title, weight. Each lookup first stores its id, so a break
      // leaves id naming the missing view and the later ids are not checked.
      id = R.id.recipe_percents_total_view_hint;
      TextView recipePercentsTotalViewHint = ViewBindings.findChildViewById(rootView, id);
      if (recipePercentsTotalViewHint == null) {
        break missingId;
      }

      id = R.id.recipe_percents_total_view_minus;
      ImageView recipePercentsTotalViewMinus = ViewBindings.findChildViewById(rootView, id);
      if (recipePercentsTotalViewMinus == null) {
        break missingId;
      }

      id = R.id.recipe_percents_total_view_plus;
      ImageView recipePercentsTotalViewPlus = ViewBindings.findChildViewById(rootView, id);
      if (recipePercentsTotalViewPlus == null) {
        break missingId;
      }

      id = R.id.recipe_percents_total_view_title;
      TextView recipePercentsTotalViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipePercentsTotalViewTitle == null) {
        break missingId;
      }

      id = R.id.recipe_percents_total_view_weight;
      EditText recipePercentsTotalViewWeight = ViewBindings.findChildViewById(rootView, id);
      if (recipePercentsTotalViewWeight == null) {
        break missingId;
      }

      // The cast runs only after every lookup, so a root of another class raises
      // ClassCastException instead of the missing-view error.
      return new RecipePercentsTotalViewBinding((LinearLayout) rootView,
          recipePercentsTotalViewHint, recipePercentsTotalViewMinus, recipePercentsTotalViewPlus,
          recipePercentsTotalViewTitle, recipePercentsTotalViewWeight);
    }
    // Reached only through a break. The message carries the full resource name, of the form
    // package:id/entry, of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

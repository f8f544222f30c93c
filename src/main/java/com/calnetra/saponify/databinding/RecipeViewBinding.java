/*
 * Gives typed access to the recipe_view layout: a CardView root holding date and name TextViews,
 * an items LinearLayout, open and share ImageViews, and four RecipeWeightView children for liquid,
 * lye, second lye and total. Both inflate overloads lead into bind. bind checks the nine children
 * one after another and calls the private constructor only when all are found, so the public
 * fields of any instance are never null. A missing child makes bind throw and no binding is
 * created.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;
import com.calnetra.saponify.view.recipe_list.RecipeWeightView;

public final class RecipeViewBinding implements ViewBinding {
  /**
   * The root is a CardView, not a LinearLayout, so getRoot returns CardView and bind casts to that
   * type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView recipeViewDate;

  @NonNull
  public final LinearLayout recipeViewItemsLayout;

  @NonNull
  public final TextView recipeViewName;

  @NonNull
  public final ImageView recipeViewOpenButton;

  /**
   * The four RecipeWeightView fields share one type and differ only by id, so each is matched by
   * its own id, never by type or position.
   */
  @NonNull
  public final RecipeWeightView recipeViewQualityLiquid;

  @NonNull
  public final RecipeWeightView recipeViewQualityLye;

  @NonNull
  public final RecipeWeightView recipeViewQualitySecondLye;

  @NonNull
  public final RecipeWeightView recipeViewQualityTotal;

  @NonNull
  public final ImageView recipeViewShareButton;

  private RecipeViewBinding(@NonNull CardView rootView, @NonNull TextView recipeViewDate,
      @NonNull LinearLayout recipeViewItemsLayout, @NonNull TextView recipeViewName,
      @NonNull ImageView recipeViewOpenButton,
      @NonNull RecipeWeightView recipeViewQualityLiquid,
      @NonNull RecipeWeightView recipeViewQualityLye,
      @NonNull RecipeWeightView recipeViewQualitySecondLye,
      @NonNull RecipeWeightView recipeViewQualityTotal, @NonNull ImageView recipeViewShareButton) {
    this.rootView = rootView;
    this.recipeViewDate = recipeViewDate;
    this.recipeViewItemsLayout = recipeViewItemsLayout;
    this.recipeViewName = recipeViewName;
    this.recipeViewOpenButton = recipeViewOpenButton;
    this.recipeViewQualityLiquid = recipeViewQualityLiquid;
    this.recipeViewQualityLye = recipeViewQualityLye;
    this.recipeViewQualitySecondLye = recipeViewQualitySecondLye;
    this.recipeViewQualityTotal = recipeViewQualityTotal;
    this.recipeViewShareButton = recipeViewShareButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the card is neither attached nor given container layout params, so
   * the caller must add it and set its sizing.
   */
  @NonNull
  public static RecipeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the CardView root even when a parent is
    // supplied. The parent then only shapes the layout params. Attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.recipe_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in this order: date, items layout, name, open button, the four weight views, then
   * the share button. The first one missing ends the search. If every view up to the second-lye
   * weight view is present but that view is absent, total and share are never searched, and the
   * exception names recipe_view_quality_second_lye.
   */
  @NonNull
  public static RecipeViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      id = R.id.recipe_view_date;
      TextView recipeViewDate = ViewBindings.findChildViewById(rootView, id);
      if (recipeViewDate == null) {
        break missingId;
      }

      id = R.id.recipe_view_items_layout;
      LinearLayout recipeViewItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipeViewItemsLayout == null) {
        break missingId;
      }

      id = R.id.recipe_view_name;
      TextView recipeViewName = ViewBindings.findChildViewById(rootView, id);
      if (recipeViewName == null) {
        break missingId;
      }

      id = R.id.recipe_view_open_button;
      ImageView recipeViewOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (recipeViewOpenButton == null) {
        break missingId;
      }

      id = R.id.recipe_view_quality_liquid;
      RecipeWeightView recipeViewQualityLiquid = ViewBindings.findChildViewById(rootView, id);
      if (recipeViewQualityLiquid == null) {
        break missingId;
      }

      id = R.id.recipe_view_quality_lye;
      RecipeWeightView recipeViewQualityLye = ViewBindings.findChildViewById(rootView, id);
      if (recipeViewQualityLye == null) {
        break missingId;
      }

      id = R.id.recipe_view_quality_second_lye;
      RecipeWeightView recipeViewQualitySecondLye = ViewBindings.findChildViewById(rootView, id);
      if (recipeViewQualitySecondLye == null) {
        break missingId;
      }

      id = R.id.recipe_view_quality_total;
      RecipeWeightView recipeViewQualityTotal = ViewBindings.findChildViewById(rootView, id);
      if (recipeViewQualityTotal == null) {
        break missingId;
      }

      id = R.id.recipe_view_share_button;
      ImageView recipeViewShareButton = ViewBindings.findChildViewById(rootView, id);
      if (recipeViewShareButton == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. rootView must be a CardView here, or the cast
      // throws ClassCastException.
      return new RecipeViewBinding((CardView) rootView, recipeViewDate, recipeViewItemsLayout,
          recipeViewName, recipeViewOpenButton, recipeViewQualityLiquid, recipeViewQualityLye,
          recipeViewQualitySecondLye, recipeViewQualityTotal, recipeViewShareButton);
    }
    // id still holds the failed view's id. getResourceName turns it into package:id/name form so
    // the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

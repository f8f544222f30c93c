/*
 * Holds typed references to the views of the recipe_details_view layout, whose root is a
 * ConstraintLayout, so callers can reach each child without repeated lookups. Either inflate
 * overload builds the layout and passes its root to bind, or a caller can call bind directly on a
 * root it already has. bind looks up seventeen child ids in a fixed order, stops at the first one
 * not found, and throws a NullPointerException that names it. When every lookup succeeds, bind
 * hands all the views to the private constructor. The resulting instance never changes and stays
 * tied to that one root view.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnetra.saponify.R;
import com.calnetra.saponify.view.recipe.details.RecipeDetailsWeightView;
import com.calnetra.saponify.view.recipe.details.SuperFatView;
import com.calnetra.saponify.view.recipe.details.liquid.LiquidView;
import com.calnetra.saponify.view.recipe.details.lye.LyeTypeView;
import com.calnetra.saponify.view.recipe.details.oils.OilsUnitsTypeView;
import com.calnetra.saponify.view.recipe.details.oils.OilsView;
import com.calnetra.saponify.view.recipe.details.totalweight.TotalWeightView;

public final class RecipeDetailsViewBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot. bind casts it to ConstraintLayout, so a
   * root of any other class fails before this field is ever assigned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and assigned once in the constructor. Each keeps pointing at the
   * view found at bind time for the life of this binding, so a freshly inflated layout needs a new
   * binding.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FloatingActionButton recipeDetailAddOilFab;

  @NonNull
  public final MaterialButton recipeDetailCostButton;

  @NonNull
  public final MaterialButton recipeDetailQualitiesButton;

  @NonNull
  public final View recipeDetailsDivider;

  @NonNull
  public final EditText recipeDetailsNotes;

  @NonNull
  public final OilsView recipeDetailsOilsValuesView;

  @NonNull
  public final LinearLayout recipeDetailsViewLayout;

  @NonNull
  public final LiquidView recipeDetailsViewLiquid;

  /**
   * This field, recipeDetailsViewLyeWeight and recipeDetailsViewSecondLyeWeight all share the
   * RecipeDetailsWeightView type, so only their ids in bind tell them apart. Swapping two of those
   * ids would still compile but would swap the views.
   */
  @NonNull
  public final RecipeDetailsWeightView recipeDetailsViewLiquidWeight;

  @NonNull
  public final LyeTypeView recipeDetailsViewLye;

  @NonNull
  public final RecipeDetailsWeightView recipeDetailsViewLyeWeight;

  @NonNull
  public final RecipeDetailsWeightView recipeDetailsViewSecondLyeWeight;

  @NonNull
  public final SuperFatView recipeDetailsViewSuperfat;

  @NonNull
  public final EditText recipeDetailsViewTitle;

  @NonNull
  public final TotalWeightView recipeDetailsViewTotalOilsWeight;

  @NonNull
  public final OilsUnitsTypeView unitsTypeRadiobutton;

  /**
   * The constructor is private, so bind is the only way to build an instance. bind passes views
   * here only after each lookup has returned non-null.
   */
  private RecipeDetailsViewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull FloatingActionButton recipeDetailAddOilFab,
      @NonNull MaterialButton recipeDetailCostButton,
      @NonNull MaterialButton recipeDetailQualitiesButton, @NonNull View recipeDetailsDivider,
      @NonNull EditText recipeDetailsNotes, @NonNull OilsView recipeDetailsOilsValuesView,
      @NonNull LinearLayout recipeDetailsViewLayout, @NonNull LiquidView recipeDetailsViewLiquid,
      @NonNull RecipeDetailsWeightView recipeDetailsViewLiquidWeight,
      @NonNull LyeTypeView recipeDetailsViewLye,
      @NonNull RecipeDetailsWeightView recipeDetailsViewLyeWeight,
      @NonNull RecipeDetailsWeightView recipeDetailsViewSecondLyeWeight,
      @NonNull SuperFatView recipeDetailsViewSuperfat, @NonNull EditText recipeDetailsViewTitle,
      @NonNull TotalWeightView recipeDetailsViewTotalOilsWeight,
      @NonNull OilsUnitsTypeView unitsTypeRadiobutton) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.recipeDetailAddOilFab = recipeDetailAddOilFab;
    this.recipeDetailCostButton = recipeDetailCostButton;
    this.recipeDetailQualitiesButton = recipeDetailQualitiesButton;
    this.recipeDetailsDivider = recipeDetailsDivider;
    this.recipeDetailsNotes = recipeDetailsNotes;
    this.recipeDetailsOilsValuesView = recipeDetailsOilsValuesView;
    this.recipeDetailsViewLayout = recipeDetailsViewLayout;
    this.recipeDetailsViewLiquid = recipeDetailsViewLiquid;
    this.recipeDetailsViewLiquidWeight = recipeDetailsViewLiquidWeight;
    this.recipeDetailsViewLye = recipeDetailsViewLye;
    this.recipeDetailsViewLyeWeight = recipeDetailsViewLyeWeight;
    this.recipeDetailsViewSecondLyeWeight = recipeDetailsViewSecondLyeWeight;
    this.recipeDetailsViewSuperfat = recipeDetailsViewSuperfat;
    this.recipeDetailsViewTitle = recipeDetailsViewTitle;
    this.recipeDetailsViewTotalOilsWeight = recipeDetailsViewTotalOilsWeight;
    this.unitsTypeRadiobutton = unitsTypeRadiobutton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was given to bind, narrowed to ConstraintLayout through a
    // covariant override of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static RecipeDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching. The root is therefore inflated without parent layout
    // parameters and comes back detached, and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attaching it would return the parent
    // instead of the layout's own root, which bind needs. The parent is passed only so the root's
    // layout parameters suit that parent.
    View root = inflater.inflate(R.layout.recipe_details_view, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException. Callers
    // that attach must therefore supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeDetailsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup break out to one shared error path below. Reaching
    // the return inside the block means every lookup succeeded.
    missingId: {
      // id is assigned before each lookup, so at any break it still holds the failing id. Lookups
      // stop at the first null, so when several views are missing only the first in this order is
      // reported.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.recipe_detail_add_oil_fab;
      FloatingActionButton recipeDetailAddOilFab = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailAddOilFab == null) {
        break missingId;
      }

      id = R.id.recipe_detail_cost_button;
      MaterialButton recipeDetailCostButton = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailCostButton == null) {
        break missingId;
      }

      id = R.id.recipe_detail_qualities_button;
      MaterialButton recipeDetailQualitiesButton = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailQualitiesButton == null) {
        break missingId;
      }

      id = R.id.recipe_details_divider;
      View recipeDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsDivider == null) {
        break missingId;
      }

      id = R.id.recipe_details_notes;
      EditText recipeDetailsNotes = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsNotes == null) {
        break missingId;
      }

      id = R.id.recipe_details_oils_values_view;
      OilsView recipeDetailsOilsValuesView = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsOilsValuesView == null) {
        break missingId;
      }

      id = R.id.recipe_details_view_layout;
      LinearLayout recipeDetailsViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsViewLayout == null) {
        break missingId;
      }

      id = R.id.recipe_details_view_liquid;
      LiquidView recipeDetailsViewLiquid = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsViewLiquid == null) {
        break missingId;
      }

      id = R.id.recipe_details_view_liquid_weight;
      RecipeDetailsWeightView recipeDetailsViewLiquidWeight = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsViewLiquidWeight == null) {
        break missingId;
      }

      id = R.id.recipe_details_view_lye;
      LyeTypeView recipeDetailsViewLye = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsViewLye == null) {
        break missingId;
      }

      id = R.id.recipe_details_view_lye_weight;
      RecipeDetailsWeightView recipeDetailsViewLyeWeight = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsViewLyeWeight == null) {
        break missingId;
      }

      id = R.id.recipe_details_view_second_lye_weight;
      RecipeDetailsWeightView recipeDetailsViewSecondLyeWeight = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsViewSecondLyeWeight == null) {
        break missingId;
      }

      id = R.id.recipe_details_view_superfat;
      SuperFatView recipeDetailsViewSuperfat = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsViewSuperfat == null) {
        break missingId;
      }

      id = R.id.recipe_details_view_title;
      EditText recipeDetailsViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsViewTitle == null) {
        break missingId;
      }

      id = R.id.recipe_details_view_total_oils_weight;
      TotalWeightView recipeDetailsViewTotalOilsWeight = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsViewTotalOilsWeight == null) {
        break missingId;
      }

      id = R.id.units_type_radiobutton;
      OilsUnitsTypeView unitsTypeRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (unitsTypeRadiobutton == null) {
        break missingId;
      }

      // The cast happens only after all lookups pass. A root that is not a ConstraintLayout
      // therefore raises ClassCastException rather than the missing-view error.
      return new RecipeDetailsViewBinding((ConstraintLayout) rootView, barrier,
          recipeDetailAddOilFab, recipeDetailCostButton, recipeDetailQualitiesButton,
          recipeDetailsDivider, recipeDetailsNotes, recipeDetailsOilsValuesView,
          recipeDetailsViewLayout, recipeDetailsViewLiquid, recipeDetailsViewLiquidWeight,
          recipeDetailsViewLye, recipeDetailsViewLyeWeight, recipeDetailsViewSecondLyeWeight,
          recipeDetailsViewSuperfat, recipeDetailsViewTitle, recipeDetailsViewTotalOilsWeight,
          unitsTypeRadiobutton);
    }
    // This line is reached only through a break. getResourceName turns the failing id into a full
    // name of the form package:id/entry, for example ending in id/barrier when R.id.barrier is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message is the fixed prefix followed by
    // that resource name. Callers must catch that type, not a resource-specific exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

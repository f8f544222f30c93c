/*
 * Binds the liquid_view layout under a LinearLayout root: a RadioGroup, three RadioButton options,
 * a LinearLayout for details and three app views (LiquidLyeRationView, LiquidPercentView,
 * LyePercentView). inflate creates the tree and passes it to bind. bind looks up all eight
 * children in a fixed order and builds the binding only when each one is found. The class holds
 * references only; it does not connect the options to the detail views, leaving that to code using
 * the fields.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;
import com.calnetra.saponify.view.recipe.details.liquid.LiquidLyeRationView;
import com.calnetra.saponify.view.recipe.details.liquid.LiquidPercentView;
import com.calnetra.saponify.view.recipe.details.liquid.LyePercentView;

public final class LiquidViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each option is found by its own id, not through liquidViewRadioGroup, so the lookup succeeds
   * wherever the button sits under the root.
   */
  @NonNull
  public final RadioButton liquidTypeViewLiquidLyeRatioOption;

  @NonNull
  public final RadioButton liquidTypeViewLiquidPercentOption;

  @NonNull
  public final RadioButton liquidTypeViewLyePercentOption;

  @NonNull
  public final LinearLayout liquidViewDetailsLayout;

  /**
   * The declared field types fix the casts: findChildViewById is generic, so a view with this id
   * but another class fails with ClassCastException at assignment.
   */
  @NonNull
  public final LiquidLyeRationView liquidViewLiquidLyeRatio;

  @NonNull
  public final LiquidPercentView liquidViewLiquidPercent;

  @NonNull
  public final LyePercentView liquidViewLyePercent;

  @NonNull
  public final RadioGroup liquidViewRadioGroup;

  /**
   * Private, so instances come only from bind after all eight lookups have returned non-null
   * views.
   */
  private LiquidViewBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton liquidTypeViewLiquidLyeRatioOption,
      @NonNull RadioButton liquidTypeViewLiquidPercentOption,
      @NonNull RadioButton liquidTypeViewLyePercentOption,
      @NonNull LinearLayout liquidViewDetailsLayout,
      @NonNull LiquidLyeRationView liquidViewLiquidLyeRatio,
      @NonNull LiquidPercentView liquidViewLiquidPercent,
      @NonNull LyePercentView liquidViewLyePercent, @NonNull RadioGroup liquidViewRadioGroup) {
    this.rootView = rootView;
    this.liquidTypeViewLiquidLyeRatioOption = liquidTypeViewLiquidLyeRatioOption;
    this.liquidTypeViewLiquidPercentOption = liquidTypeViewLiquidPercentOption;
    this.liquidTypeViewLyePercentOption = liquidTypeViewLyePercentOption;
    this.liquidViewDetailsLayout = liquidViewDetailsLayout;
    this.liquidViewLiquidLyeRatio = liquidViewLiquidLyeRatio;
    this.liquidViewLiquidPercent = liquidViewLiquidPercent;
    this.liquidViewLyePercent = liquidViewLyePercent;
    this.liquidViewRadioGroup = liquidViewRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiquidViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiquidViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; adding to it happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.liquid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiquidViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id lives outside the block so that after a break it still holds the failed id for the
    // message.
    missingId: {
      // Lookups run in this fixed order, and only the first absent view is reported; with both the
      // details layout and the radio group missing, the message names liquid_view_details_layout,
      // since that lookup comes first.
      id = R.id.liquid_type_view_liquid_lye_ratio_option;
      RadioButton liquidTypeViewLiquidLyeRatioOption = ViewBindings.findChildViewById(rootView, id);
      if (liquidTypeViewLiquidLyeRatioOption == null) {
        break missingId;
      }

      id = R.id.liquid_type_view_liquid_percent_option;
      RadioButton liquidTypeViewLiquidPercentOption = ViewBindings.findChildViewById(rootView, id);
      if (liquidTypeViewLiquidPercentOption == null) {
        break missingId;
      }

      id = R.id.liquid_type_view_lye_percent_option;
      RadioButton liquidTypeViewLyePercentOption = ViewBindings.findChildViewById(rootView, id);
      if (liquidTypeViewLyePercentOption == null) {
        break missingId;
      }

      id = R.id.liquid_view_details_layout;
      LinearLayout liquidViewDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (liquidViewDetailsLayout == null) {
        break missingId;
      }

      id = R.id.liquid_view_liquid_lye_ratio;
      LiquidLyeRationView liquidViewLiquidLyeRatio = ViewBindings.findChildViewById(rootView, id);
      if (liquidViewLiquidLyeRatio == null) {
        break missingId;
      }

      id = R.id.liquid_view_liquid_percent;
      LiquidPercentView liquidViewLiquidPercent = ViewBindings.findChildViewById(rootView, id);
      if (liquidViewLiquidPercent == null) {
        break missingId;
      }

      id = R.id.liquid_view_lye_percent;
      LyePercentView liquidViewLyePercent = ViewBindings.findChildViewById(rootView, id);
      if (liquidViewLyePercent == null) {
        break missingId;
      }

      id = R.id.liquid_view_radio_group;
      RadioGroup liquidViewRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (liquidViewRadioGroup == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new LiquidViewBinding((LinearLayout) rootView, liquidTypeViewLiquidLyeRatioOption,
          liquidTypeViewLiquidPercentOption, liquidTypeViewLyePercentOption,
          liquidViewDetailsLayout, liquidViewLiquidLyeRatio, liquidViewLiquidPercent,
          liquidViewLyePercent, liquidViewRadioGroup);
    }
    // getResourceName turns the integer id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the qualities host layout: a ConstraintLayout root containing a ViewPager2 and a
 * WormDotsIndicator from the viewpagerdotsindicator library. bind resolves the indicator before
 * the pager and stores both in final public fields, so code holding the binding reaches both
 * widgets without further lookups. Inflation goes through inflate, which always ends in bind and
 * so never returns a holder with an unset field.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calnetra.saponify.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class FragmentRecipeQualitiesHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WormDotsIndicator fragmentRecipeQualitiesHostIndicator;

  @NonNull
  public final ViewPager2 fragmentRecipeQualitiesHostViewpager;

  private FragmentRecipeQualitiesHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull WormDotsIndicator fragmentRecipeQualitiesHostIndicator,
      @NonNull ViewPager2 fragmentRecipeQualitiesHostViewpager) {
    this.rootView = rootView;
    this.fragmentRecipeQualitiesHostIndicator = fragmentRecipeQualitiesHostIndicator;
    this.fragmentRecipeQualitiesHostViewpager = fragmentRecipeQualitiesHostViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipeQualitiesHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipeQualitiesHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recipe_qualities_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipeQualitiesHostBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookup order decides the error: if both views are missing, id still holds the indicator ID
      // when the block is left.
      id = R.id.fragment_recipe_qualities_host_indicator;
      WormDotsIndicator fragmentRecipeQualitiesHostIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecipeQualitiesHostIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_recipe_qualities_host_viewpager;
      ViewPager2 fragmentRecipeQualitiesHostViewpager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecipeQualitiesHostViewpager == null) {
        break missingId;
      }

      return new FragmentRecipeQualitiesHostBinding((ConstraintLayout) rootView,
          fragmentRecipeQualitiesHostIndicator, fragmentRecipeQualitiesHostViewpager);
    }
    // Resources.getResourceName throws Resources.NotFoundException for an ID the resources do not
    // know, in which case that exception surfaces instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resolved
    // resource name rather than the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

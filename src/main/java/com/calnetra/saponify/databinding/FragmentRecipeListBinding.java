/*
 * Holds the three views of a recipe list screen under a FrameLayout root: an empty-state
 * LinearLayout, a floating action button and a RecyclerView. Both inflate overloads lead to bind,
 * where each view is resolved by ID in a fixed order and the holder is built only when all three
 * are found. The public final fields give callers direct access to the views, and getRoot exposes
 * the root.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnetra.saponify.R;

public final class FragmentRecipeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout recipeListFragmentEmptyView;

  @NonNull
  public final FloatingActionButton recipeListFragmentFab;

  @NonNull
  public final RecyclerView recipeListFragmentRecyclerView;

  private FragmentRecipeListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout recipeListFragmentEmptyView,
      @NonNull FloatingActionButton recipeListFragmentFab,
      @NonNull RecyclerView recipeListFragmentRecyclerView) {
    this.rootView = rootView;
    this.recipeListFragmentEmptyView = recipeListFragmentEmptyView;
    this.recipeListFragmentFab = recipeListFragmentFab;
    this.recipeListFragmentRecyclerView = recipeListFragmentRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false. When attaching is requested, it happens through
    // addView so that bind still receives the layout root; inflating with attach true would return
    // the parent instead.
    View root = inflater.inflate(R.layout.fragment_recipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it names the view that failed. If
      // the empty view is missing, the message reports recipe_list_fragment_empty_view even when
      // the later two are missing as well.
      id = R.id.recipe_list_fragment_empty_view;
      LinearLayout recipeListFragmentEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (recipeListFragmentEmptyView == null) {
        break missingId;
      }

      id = R.id.recipe_list_fragment_fab;
      FloatingActionButton recipeListFragmentFab = ViewBindings.findChildViewById(rootView, id);
      if (recipeListFragmentFab == null) {
        break missingId;
      }

      id = R.id.recipe_list_fragment_recycler_view;
      RecyclerView recipeListFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recipeListFragmentRecyclerView == null) {
        break missingId;
      }

      return new FragmentRecipeListBinding((FrameLayout) rootView, recipeListFragmentEmptyView,
          recipeListFragmentFab, recipeListFragmentRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

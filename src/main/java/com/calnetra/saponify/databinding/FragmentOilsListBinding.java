/*
 * Gives typed access to the fragment_oils_list layout: a FloatingActionButton and a RecyclerView
 * under a ConstraintLayout root. inflate builds the layout and defers to bind. bind needs both ids
 * to resolve and otherwise throws with the name of the first one missing.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnetra.saponify.R;

public final class FragmentOilsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton oilListFragmentFab;

  @NonNull
  public final RecyclerView oilListFragmentRecyclerView;

  private FragmentOilsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton oilListFragmentFab,
      @NonNull RecyclerView oilListFragmentRecyclerView) {
    this.rootView = rootView;
    this.oilListFragmentFab = oilListFragmentFab;
    this.oilListFragmentRecyclerView = oilListFragmentRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller attaches getRoot itself.
   */
  @NonNull
  public static FragmentOilsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOilsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with the attach flag false lets the inflater build layout parameters suited
    // to parent without adding the view. addView below attaches only on request and fails if
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_oils_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The fab is looked up before the recycler view, so if both are missing the exception names
   * oil_list_fragment_fab.
   */
  @NonNull
  public static FragmentOilsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.oil_list_fragment_fab;
      FloatingActionButton oilListFragmentFab = ViewBindings.findChildViewById(rootView, id);
      if (oilListFragmentFab == null) {
        break missingId;
      }

      id = R.id.oil_list_fragment_recycler_view;
      RecyclerView oilListFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (oilListFragmentRecyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException.
      return new FragmentOilsListBinding((ConstraintLayout) rootView, oilListFragmentFab,
          oilListFragmentRecyclerView);
    }
    // id is the last value assigned, which is the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

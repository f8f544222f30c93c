/*
 * Gives typed access to the single OilView child of the fragment_oil layout, whose root is a
 * CoordinatorLayout. inflate hands the inflated root to bind. With only one required view, the
 * failure message can name only fragment_oil_oil_view.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;
import com.calnetra.saponify.view.oil.oilview.OilView;

public final class FragmentOilBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final OilView fragmentOilOilView;

  private FragmentOilBinding(@NonNull CoordinatorLayout rootView,
      @NonNull OilView fragmentOilOilView) {
    this.rootView = rootView;
    this.fragmentOilOilView = fragmentOilOilView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned unattached.
   */
  @NonNull
  public static FragmentOilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_oil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes a single lookup. A found view that is not an OilView throws ClassCastException instead
   * of the missing-view exception.
   */
  @NonNull
  public static FragmentOilBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_oil_oil_view;
      OilView fragmentOilOilView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOilOilView == null) {
        break missingId;
      }

      // Also throws ClassCastException when the root is not a CoordinatorLayout.
      return new FragmentOilBinding((CoordinatorLayout) rootView, fragmentOilOilView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

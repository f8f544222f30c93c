/*
 * Binds the recipe_fatty_acids_view layout, a LinearLayout root that must hold one inner
 * LinearLayout. inflate builds the layout and hands it to bind, which throws a
 * NullPointerException naming the id if the inner layout is absent.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;

public final class RecipeFattyAcidsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout recipeFattyAcidsViewLayout;

  private RecipeFattyAcidsViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recipeFattyAcidsViewLayout) {
    this.rootView = rootView;
    this.recipeFattyAcidsViewLayout = recipeFattyAcidsViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeFattyAcidsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeFattyAcidsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recipe_fatty_acids_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeFattyAcidsViewBinding bind(@NonNull View rootView) {
    // With only one required child there is a single check, so no labeled block is needed to share
    // an error path.
    int id = R.id.recipe_fatty_acids_view_layout;
    LinearLayout recipeFattyAcidsViewLayout = ViewBindings.findChildViewById(rootView, id);
    if (recipeFattyAcidsViewLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child is found, so a root of another class throws
    // ClassCastException.
    return new RecipeFattyAcidsViewBinding((LinearLayout) rootView, recipeFattyAcidsViewLayout);
  }
}

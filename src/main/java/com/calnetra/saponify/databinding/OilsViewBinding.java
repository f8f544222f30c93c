/*
 * Gives typed access to the oils_view layout: a LinearLayout root with a no-oils TextView, an
 * OilsPercentsView and an OilsWeightView. inflate produces the tree and calls bind. bind resolves
 * the three children in that order and fails on the first one absent.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;
import com.calnetra.saponify.view.recipe.details.oils.OilsPercentsView;
import com.calnetra.saponify.view.recipe.details.oils.OilsWeightView;

public final class OilsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView oilsViewNoOilsMessage;

  @NonNull
  public final OilsPercentsView oilsViewPercents;

  @NonNull
  public final OilsWeightView oilsViewUnits;

  private OilsViewBinding(@NonNull LinearLayout rootView, @NonNull TextView oilsViewNoOilsMessage,
      @NonNull OilsPercentsView oilsViewPercents, @NonNull OilsWeightView oilsViewUnits) {
    this.rootView = rootView;
    this.oilsViewNoOilsMessage = oilsViewNoOilsMessage;
    this.oilsViewPercents = oilsViewPercents;
    this.oilsViewUnits = oilsViewUnits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OilsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OilsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.oils_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OilsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.oils_view_no_oils_message;
      TextView oilsViewNoOilsMessage = ViewBindings.findChildViewById(rootView, id);
      if (oilsViewNoOilsMessage == null) {
        break missingId;
      }

      id = R.id.oils_view_percents;
      // The inferred type makes this lookup fail with ClassCastException if the view with this id
      // is not an OilsPercentsView.
      OilsPercentsView oilsViewPercents = ViewBindings.findChildViewById(rootView, id);
      if (oilsViewPercents == null) {
        break missingId;
      }

      id = R.id.oils_view_units;
      // Looked up by the oils_view_units id and typed as OilsWeightView, so the view under that id
      // in the layout must be of that type.
      OilsWeightView oilsViewUnits = ViewBindings.findChildViewById(rootView, id);
      if (oilsViewUnits == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes the cast throw.
      return new OilsViewBinding((LinearLayout) rootView, oilsViewNoOilsMessage, oilsViewPercents,
          oilsViewUnits);
    }
    // id names whichever child the block broke on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

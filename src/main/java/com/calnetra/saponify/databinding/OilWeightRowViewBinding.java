/*
 * Resolves four children of an inflated row layout into final public fields, so callers reach the
 * cart image, its label, the title and the value without repeated lookups. Both inflate methods
 * inflate the layout and finish in bind. bind can also take a root inflated elsewhere, as long as
 * that root is a LinearLayout containing all four ids. A missing child or a root of the wrong type
 * stops construction with an exception, so any binding that exists holds all four views.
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

/**
 * Binds the oil_weight_row_view layout: a LinearLayout root with a cart image and its word, a
 * title and an editable value.
 */
public final class OilWeightRowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView oilWeightRowViewCart;

  @NonNull
  public final TextView oilWeightRowViewCartLabel;

  @NonNull
  public final TextView oilWeightRowViewTitle;

  @NonNull
  public final EditText oilWeightRowViewValue;

  /**
   * Private: bind is the only caller, and it passes views already checked to be non-null.
   */
  private OilWeightRowViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView oilWeightRowViewCart, @NonNull TextView oilWeightRowViewCartLabel,
      @NonNull TextView oilWeightRowViewTitle, @NonNull EditText oilWeightRowViewValue) {
    this.rootView = rootView;
    this.oilWeightRowViewCart = oilWeightRowViewCart;
    this.oilWeightRowViewCartLabel = oilWeightRowViewCartLabel;
    this.oilWeightRowViewTitle = oilWeightRowViewTitle;
    this.oilWeightRowViewValue = oilWeightRowViewValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OilWeightRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached and gets no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OilWeightRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attachment happens once, through addView. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.oil_weight_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OilWeightRowViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is cart, cart label, title, value; the first absent view decides which resource name
    // goes into the error.
    missingId: {
      id = R.id.oil_weight_row_view_cart;
      ImageView oilWeightRowViewCart = ViewBindings.findChildViewById(rootView, id);
      if (oilWeightRowViewCart == null) {
        break missingId;
      }

      id = R.id.oil_weight_row_view_cart_label;
      TextView oilWeightRowViewCartLabel = ViewBindings.findChildViewById(rootView, id);
      if (oilWeightRowViewCartLabel == null) {
        break missingId;
      }

      id = R.id.oil_weight_row_view_title;
      TextView oilWeightRowViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (oilWeightRowViewTitle == null) {
        break missingId;
      }

      id = R.id.oil_weight_row_view_value;
      // Declared as EditText, so the view under this id must be an EditText or a subclass, or the
      // assignment throws ClassCastException.
      EditText oilWeightRowViewValue = ViewBindings.findChildViewById(rootView, id);
      if (oilWeightRowViewValue == null) {
        break missingId;
      }

      return new OilWeightRowViewBinding((LinearLayout) rootView, oilWeightRowViewCart,
          oilWeightRowViewCartLabel, oilWeightRowViewTitle, oilWeightRowViewValue);
    }
    // Example: if only the title is absent, id was last set to the title id, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the liquid_lye_ratio_view layout, a LinearLayout root holding two EditText fields, to
 * typed public fields. Callers either inflate the layout through inflate, which hands the new root
 * to bind, or pass a root inflated elsewhere straight to bind. bind looks up each child by id and
 * throws a NullPointerException naming the first absent one, so a returned binding has every field
 * set.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;

public final class LiquidLyeRatioViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText liquidLyeRatioViewLiquid;

  @NonNull
  public final EditText liquidLyeRatioViewLye;

  /**
   * Private, so instances come only from bind, which checks each argument for null before calling
   * it.
   */
  private LiquidLyeRatioViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText liquidLyeRatioViewLiquid, @NonNull EditText liquidLyeRatioViewLye) {
    this.rootView = rootView;
    this.liquidLyeRatioViewLiquid = liquidLyeRatioViewLiquid;
    this.liquidLyeRatioViewLye = liquidLyeRatioViewLye;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiquidLyeRatioViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiquidLyeRatioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params; attaching happens separately below and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.liquid_lye_ratio_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiquidLyeRatioViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is declared outside the block so that after a break it still holds the id whose lookup
    // failed; with the liquid field present and the lye field absent, id ends as
    // R.id.liquid_lye_ratio_view_lye.
    missingId: {
      id = R.id.liquid_lye_ratio_view_liquid;
      EditText liquidLyeRatioViewLiquid = ViewBindings.findChildViewById(rootView, id);
      if (liquidLyeRatioViewLiquid == null) {
        break missingId;
      }

      id = R.id.liquid_lye_ratio_view_lye;
      EditText liquidLyeRatioViewLye = ViewBindings.findChildViewById(rootView, id);
      if (liquidLyeRatioViewLye == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LiquidLyeRatioViewBinding((LinearLayout) rootView, liquidLyeRatioViewLiquid,
          liquidLyeRatioViewLye);
    }
    // getResourceName gives the name in package:type/entry form, so the message names the layout
    // id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the lye_type_view layout, a LinearLayout root holding a RadioGroup, three RadioButton
 * options and an app LyeHybridView, to typed fields. inflate creates the tree and passes it to
 * bind. bind looks up the five children in a fixed order and builds the binding only if all are
 * found, otherwise it throws a NullPointerException naming the first absent id. The class does not
 * link the options to the hybrid view; it only exposes them.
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
import com.calnetra.saponify.view.recipe.details.lye.LyeHybridView;

public final class LyeTypeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * App-specific view type; the field type fixes the cast, so a view under this id of another
   * class fails with ClassCastException in bind.
   */
  @NonNull
  public final LyeHybridView lyeTypeHybridView;

  /**
   * Each option is found by its own id rather than through lyeTypeViewRadioGroup, so it is located
   * wherever it sits under the root.
   */
  @NonNull
  public final RadioButton lyeTypeViewHybridOption;

  @NonNull
  public final RadioButton lyeTypeViewKohOption;

  @NonNull
  public final RadioButton lyeTypeViewNaohOption;

  @NonNull
  public final RadioGroup lyeTypeViewRadioGroup;

  /**
   * Private, so instances come only from bind after all five lookups have returned views.
   */
  private LyeTypeViewBinding(@NonNull LinearLayout rootView,
      @NonNull LyeHybridView lyeTypeHybridView, @NonNull RadioButton lyeTypeViewHybridOption,
      @NonNull RadioButton lyeTypeViewKohOption, @NonNull RadioButton lyeTypeViewNaohOption,
      @NonNull RadioGroup lyeTypeViewRadioGroup) {
    this.rootView = rootView;
    this.lyeTypeHybridView = lyeTypeHybridView;
    this.lyeTypeViewHybridOption = lyeTypeViewHybridOption;
    this.lyeTypeViewKohOption = lyeTypeViewKohOption;
    this.lyeTypeViewNaohOption = lyeTypeViewNaohOption;
    this.lyeTypeViewRadioGroup = lyeTypeViewRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyeTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyeTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lye_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyeTypeViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is declared outside the block so the failed id survives the break and reaches the
    // message.
    missingId: {
      // The hybrid view is checked first, so if it and any option are both missing, only
      // lye_type_hybrid_view is reported.
      id = R.id.lye_type_hybrid_view;
      LyeHybridView lyeTypeHybridView = ViewBindings.findChildViewById(rootView, id);
      if (lyeTypeHybridView == null) {
        break missingId;
      }

      id = R.id.lye_type_view_hybrid_option;
      RadioButton lyeTypeViewHybridOption = ViewBindings.findChildViewById(rootView, id);
      if (lyeTypeViewHybridOption == null) {
        break missingId;
      }

      id = R.id.lye_type_view_koh_option;
      RadioButton lyeTypeViewKohOption = ViewBindings.findChildViewById(rootView, id);
      if (lyeTypeViewKohOption == null) {
        break missingId;
      }

      id = R.id.lye_type_view_naoh_option;
      RadioButton lyeTypeViewNaohOption = ViewBindings.findChildViewById(rootView, id);
      if (lyeTypeViewNaohOption == null) {
        break missingId;
      }

      id = R.id.lye_type_view_radio_group;
      RadioGroup lyeTypeViewRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (lyeTypeViewRadioGroup == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new LyeTypeViewBinding((LinearLayout) rootView, lyeTypeHybridView,
          lyeTypeViewHybridOption, lyeTypeViewKohOption, lyeTypeViewNaohOption,
          lyeTypeViewRadioGroup);
    }
    // The message uses the full package:type/entry name from getResourceName rather than the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the advanced_settings_purity_block_view layout, a LinearLayout root holding two
 * AdvancedSettingsPurityView children found by the ids advanced_settings_purity_block_koh and
 * advanced_settings_purity_block_naoh. The inflate overloads inflate the layout and pass it to
 * bind. bind looks up both children under the root and builds the binding, or throws if either one
 * is absent.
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
import com.calnetra.saponify.view.settings.advanced.AdvancedSettingsPurityView;

/**
 * Binding for advanced_settings_purity_block_view, written by hand in the shape of the generated ones: ids are looked up
 * under the root only.
 */
public final class AdvancedSettingsPurityBlockViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in bind and non-null for the life of the binding, like the naoh field below.
   */
  @NonNull
  public final AdvancedSettingsPurityView advancedSettingsPurityBlockKoh;

  @NonNull
  public final AdvancedSettingsPurityView advancedSettingsPurityBlockNaoh;

  private AdvancedSettingsPurityBlockViewBinding(@NonNull LinearLayout rootView, @NonNull AdvancedSettingsPurityView advancedSettingsPurityBlockKoh, @NonNull AdvancedSettingsPurityView advancedSettingsPurityBlockNaoh) {
    this.rootView = rootView;
    this.advancedSettingsPurityBlockKoh = advancedSettingsPurityBlockKoh;
    this.advancedSettingsPurityBlockNaoh = advancedSettingsPurityBlockNaoh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedSettingsPurityBlockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedSettingsPurityBlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; the view is added afterwards, and only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.advanced_settings_purity_block_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedSettingsPurityBlockViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the id it could
    // not find. A single error path after the block then reports that id.
    missingId: {
      // Lookups run in order, so when both children are absent the koh id is the one reported.
      id = R.id.advanced_settings_purity_block_koh;
      AdvancedSettingsPurityView advancedSettingsPurityBlockKoh = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettingsPurityBlockKoh == null) {
        break missingId;
      }

      id = R.id.advanced_settings_purity_block_naoh;
      AdvancedSettingsPurityView advancedSettingsPurityBlockNaoh = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettingsPurityBlockNaoh == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout fails here with
      // a ClassCastException.
      return new AdvancedSettingsPurityBlockViewBinding((LinearLayout) rootView, advancedSettingsPurityBlockKoh, advancedSettingsPurityBlockNaoh);
    }
    // Turns the numeric id into its full resource name, ending in
    // id/advanced_settings_purity_block_naoh when the second lookup failed, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the settings layout, a CoordinatorLayout root with five required children: a PremiumView,
 * a message TextView, a RecyclerView, a CardView and a UnitsView. bind looks up all five in
 * declaration order, and they must all be present in the one layout; bind fails on the first one
 * that is absent. inflate reaches bind after building the tree, so every holder the class returns
 * has all five references set. The root type is fixed by the cast in bind, so the layout's top
 * element must stay a CoordinatorLayout.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;
import com.calnetra.saponify.view.settings.UnitsView;
import com.calnetra.saponify.view.settings.billing.PremiumView;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PremiumView fragmentSettingSignedInPremium;

  @NonNull
  public final TextView fragmentSettingsMessage;

  @NonNull
  public final RecyclerView fragmentSettingsSignedInRecyclerview;

  @NonNull
  public final CardView fragmentSettingsSignedOutLayout;

  @NonNull
  public final UnitsView fragmentSettingsUnitsView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * none of the five arguments is null.
   */
  private FragmentSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PremiumView fragmentSettingSignedInPremium,
      @NonNull TextView fragmentSettingsMessage,
      @NonNull RecyclerView fragmentSettingsSignedInRecyclerview,
      @NonNull CardView fragmentSettingsSignedOutLayout,
      @NonNull UnitsView fragmentSettingsUnitsView) {
    this.rootView = rootView;
    this.fragmentSettingSignedInPremium = fragmentSettingSignedInPremium;
    this.fragmentSettingsMessage = fragmentSettingsMessage;
    this.fragmentSettingsSignedInRecyclerview = fragmentSettingsSignedInRecyclerview;
    this.fragmentSettingsSignedOutLayout = fragmentSettingsSignedOutLayout;
    this.fragmentSettingsUnitsView = fragmentSettingsUnitsView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Each of the five steps follows the same pattern: set id, look up, break on null. A layout
      // missing both the message and the units view reports fragment_settings_message, because
      // that one is checked earlier.
      id = R.id.fragment_setting_signed_in_premium;
      PremiumView fragmentSettingSignedInPremium = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingSignedInPremium == null) {
        break missingId;
      }

      id = R.id.fragment_settings_message;
      TextView fragmentSettingsMessage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsMessage == null) {
        break missingId;
      }

      id = R.id.fragment_settings_signed_in_recyclerview;
      RecyclerView fragmentSettingsSignedInRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsSignedInRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_settings_signed_out_layout;
      CardView fragmentSettingsSignedOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsSignedOutLayout == null) {
        break missingId;
      }

      id = R.id.fragment_settings_units_view;
      UnitsView fragmentSettingsUnitsView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsUnitsView == null) {
        break missingId;
      }

      // This line runs only when all five lookups succeed, and the cast requires the layout root
      // to be a CoordinatorLayout.
      return new FragmentSettingsBinding((CoordinatorLayout) rootView,
          fragmentSettingSignedInPremium, fragmentSettingsMessage,
          fragmentSettingsSignedInRecyclerview, fragmentSettingsSignedOutLayout,
          fragmentSettingsUnitsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the premium_view layout: a LinearLayout root with an info ImageView, an
 * upgrade Button and two CardViews. inflate builds the tree and passes it to bind. bind looks up
 * the four children in order and builds the binding only when all are found; otherwise it throws,
 * naming the first missing id.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;

public final class PremiumViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView premiumViewInfo;

  @NonNull
  public final Button premiumViewUpgradeButton;

  @NonNull
  public final CardView premiumViewUpgradeLayout;

  @NonNull
  public final CardView premiumViewUpgradePremiumLayout;

  /**
   * Private, so every instance comes from bind, with all four views checked non-null.
   */
  private PremiumViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView premiumViewInfo,
      @NonNull Button premiumViewUpgradeButton, @NonNull CardView premiumViewUpgradeLayout,
      @NonNull CardView premiumViewUpgradePremiumLayout) {
    this.rootView = rootView;
    this.premiumViewInfo = premiumViewInfo;
    this.premiumViewUpgradeButton = premiumViewUpgradeButton;
    this.premiumViewUpgradeLayout = premiumViewUpgradeLayout;
    this.premiumViewUpgradePremiumLayout = premiumViewUpgradePremiumLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately through addView, so attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.premium_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id keeps a double underscore that the field name drops, and the lookup depends on the
      // id exactly as written.
      id = R.id.premium_view__info;
      ImageView premiumViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (premiumViewInfo == null) {
        break missingId;
      }

      id = R.id.premium_view_upgrade_button;
      Button premiumViewUpgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumViewUpgradeButton == null) {
        break missingId;
      }

      id = R.id.premium_view_upgrade_layout;
      // Both CardViews are resolved by distinct ids, so each is a separate required view.
      CardView premiumViewUpgradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumViewUpgradeLayout == null) {
        break missingId;
      }

      id = R.id.premium_view_upgrade_premium_layout;
      CardView premiumViewUpgradePremiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumViewUpgradePremiumLayout == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the bound root is not a LinearLayout.
      return new PremiumViewBinding((LinearLayout) rootView, premiumViewInfo,
          premiumViewUpgradeButton, premiumViewUpgradeLayout, premiumViewUpgradePremiumLayout);
    }
    // Example: with the button missing, id still holds the button id from the failed step, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_promo layout and exposes its button, its TextInputEditText and its
 * TextInputLayout as separate fields. inflate produces the views and calls bind, which fetches the
 * three in order and throws for the first id absent.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.calnetra.saponify.R;

/**
 * Binding for activity_promo, written by hand in the shape of the generated ones: ids are looked up
 * under the root only.
 */
public final class ActivityPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activityPromoButton;

  @NonNull
  public final TextInputEditText activityPromoEdittext;

  @NonNull
  public final TextInputLayout activityPromoInputLayout;

  private ActivityPromoBinding(@NonNull LinearLayout rootView, @NonNull Button activityPromoButton, @NonNull TextInputEditText activityPromoEdittext, @NonNull TextInputLayout activityPromoInputLayout) {
    this.rootView = rootView;
    this.activityPromoButton = activityPromoButton;
    this.activityPromoEdittext = activityPromoEdittext;
    this.activityPromoInputLayout = activityPromoInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. attachToParent only decides whether addView
    // runs afterwards, and with a null parent that call fails.
    View root = inflater.inflate(R.layout.activity_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_promo_button;
      Button activityPromoButton = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoButton == null) {
        break missingId;
      }

      id = R.id.activity_promo_edittext;
      // The edit text is fetched by its own id rather than through the TextInputLayout, so both
      // ids must exist in the layout.
      TextInputEditText activityPromoEdittext = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoEdittext == null) {
        break missingId;
      }

      id = R.id.activity_promo_input_layout;
      // This is looked up last, so a layout missing both the edit text and this layout id reports
      // the edit text.
      TextInputLayout activityPromoInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoInputLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new ActivityPromoBinding((LinearLayout) rootView, activityPromoButton, activityPromoEdittext, activityPromoInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is the exit for all three failed lookups and carries the resource name of the missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

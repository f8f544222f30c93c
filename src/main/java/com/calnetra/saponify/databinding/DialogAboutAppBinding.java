/*
 * Gives typed access to four child views of the dialog_about_app layout: a positive button, a
 * version text view and two more text views, under a LinearLayout root. Callers get a binding
 * either by inflating the layout or by passing an already inflated view to bind. Both paths end in
 * bind's required-view checks before the private constructor stores the references.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;

public final class DialogAboutAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogAboutAppButtonPositive;

  @NonNull
  public final TextView dialogAboutAppLinkedinDmytro;

  @NonNull
  public final TextView dialogAboutAppLinkedinLina;

  @NonNull
  public final TextView dialogAboutAppVersion;

  private DialogAboutAppBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogAboutAppButtonPositive,
      @NonNull TextView dialogAboutAppLinkedinDmytro,
      @NonNull TextView dialogAboutAppLinkedinLina, @NonNull TextView dialogAboutAppVersion) {
    this.rootView = rootView;
    this.dialogAboutAppButtonPositive = dialogAboutAppButtonPositive;
    this.dialogAboutAppLinkedinDmytro = dialogAboutAppLinkedinDmytro;
    this.dialogAboutAppLinkedinLina = dialogAboutAppLinkedinLina;
    this.dialogAboutAppVersion = dialogAboutAppVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot to a hierarchy itself.
   */
  @NonNull
  public static DialogAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; it only decides whether addView runs next, and
    // addView needs a non-null parent. Passing parent still lets the inflater derive layout
    // parameters from it.
    View root = inflater.inflate(R.layout.dialog_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four lookups run in a fixed order, button first and version last; if several views are
   * missing, only the first in that order is named. For a layout lacking only the version view,
   * three lookups succeed and the fourth breaks out with id set to the version id.
   */
  @NonNull
  public static DialogAboutAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_about_app_button_positive;
      Button dialogAboutAppButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogAboutAppButtonPositive == null) {
        break missingId;
      }

      id = R.id.dialog_about_app_linkedin_dmytro;
      TextView dialogAboutAppLinkedinDmytro = ViewBindings.findChildViewById(rootView, id);
      if (dialogAboutAppLinkedinDmytro == null) {
        break missingId;
      }

      id = R.id.dialog_about_app_linkedin_lina;
      TextView dialogAboutAppLinkedinLina = ViewBindings.findChildViewById(rootView, id);
      if (dialogAboutAppLinkedinLina == null) {
        break missingId;
      }

      id = R.id.dialog_about_app_version;
      TextView dialogAboutAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (dialogAboutAppVersion == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogAboutAppBinding((LinearLayout) rootView, dialogAboutAppButtonPositive,
          dialogAboutAppLinkedinDmytro, dialogAboutAppLinkedinLina, dialogAboutAppVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

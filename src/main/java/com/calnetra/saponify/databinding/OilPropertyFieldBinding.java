/*
 * Gives typed access to the oil_property_field layout: a LinearLayout root with a description
 * TextView and a Material text input, exposed as both its TextInputLayout and its
 * TextInputEditText. inflate produces the view tree and hands it to bind. bind checks the three
 * children in the order description, edit text, input layout, and builds the binding only when all
 * are found. A missing child stops it with an exception naming that child's resource.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calnetra.saponify.R;

public final class OilPropertyFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView oilPropertyFieldDescription;

  /**
   * Looked up by its own id, separately from the input layout field below, so both ids must
   * resolve.
   */
  @NonNull
  public final TextInputEditText oilPropertyFieldEdittext;

  @NonNull
  public final TextInputLayout oilPropertyFieldInputLayout;

  private OilPropertyFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView oilPropertyFieldDescription,
      @NonNull TextInputEditText oilPropertyFieldEdittext,
      @NonNull TextInputLayout oilPropertyFieldInputLayout) {
    this.rootView = rootView;
    this.oilPropertyFieldDescription = oilPropertyFieldDescription;
    this.oilPropertyFieldEdittext = oilPropertyFieldEdittext;
    this.oilPropertyFieldInputLayout = oilPropertyFieldInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OilPropertyFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OilPropertyFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only shapes the root's layout parameters here. The root is added to the
    // parent below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.oil_property_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OilPropertyFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.oil_property_field_description;
      TextView oilPropertyFieldDescription = ViewBindings.findChildViewById(rootView, id);
      if (oilPropertyFieldDescription == null) {
        break missingId;
      }

      id = R.id.oil_property_field_edittext;
      TextInputEditText oilPropertyFieldEdittext = ViewBindings.findChildViewById(rootView, id);
      if (oilPropertyFieldEdittext == null) {
        break missingId;
      }

      id = R.id.oil_property_field_input_layout;
      // The input layout is checked last, so if both it and the edit text were missing, the error
      // would name the edit text.
      TextInputLayout oilPropertyFieldInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (oilPropertyFieldInputLayout == null) {
        break missingId;
      }

      return new OilPropertyFieldBinding((LinearLayout) rootView, oilPropertyFieldDescription,
          oilPropertyFieldEdittext, oilPropertyFieldInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the login_view layout: three Material TextInputLayout containers and three
 * TextInputEditText fields (one for email, two for passwords) on a LinearLayout root. inflate
 * creates the tree and calls bind. bind finds all six views by id in a fixed order, stops at the
 * first one that is absent and reports it with a NullPointerException. Edit texts and their
 * layouts are kept as separate fields, so callers can read text from one and set errors or hints
 * on the other.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calnetra.saponify.R;

public final class LoginViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each edit text is found by its own id, not through its TextInputLayout, so both lookups must
   * succeed on their own.
   */
  @NonNull
  public final TextInputEditText loginViewEmailEdittext;

  @NonNull
  public final TextInputLayout loginViewEmailInputLayout;

  @NonNull
  public final TextInputEditText loginViewPassword1Edittext;

  @NonNull
  public final TextInputLayout loginViewPassword1InputLayout;

  @NonNull
  public final TextInputEditText loginViewPassword2Edittext;

  @NonNull
  public final TextInputLayout loginViewPassword2InputLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private LoginViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText loginViewEmailEdittext,
      @NonNull TextInputLayout loginViewEmailInputLayout,
      @NonNull TextInputEditText loginViewPassword1Edittext,
      @NonNull TextInputLayout loginViewPassword1InputLayout,
      @NonNull TextInputEditText loginViewPassword2Edittext,
      @NonNull TextInputLayout loginViewPassword2InputLayout) {
    this.rootView = rootView;
    this.loginViewEmailEdittext = loginViewEmailEdittext;
    this.loginViewEmailInputLayout = loginViewEmailInputLayout;
    this.loginViewPassword1Edittext = loginViewPassword1Edittext;
    this.loginViewPassword1InputLayout = loginViewPassword1InputLayout;
    this.loginViewPassword2Edittext = loginViewPassword2Edittext;
    this.loginViewPassword2InputLayout = loginViewPassword2InputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is declared outside the block so that after a break it still holds the id that was not
    // found.
    missingId: {
      // Lookups run in this order; with the email views present and login_view_password1_edittext
      // absent, the block breaks there and the remaining three lookups never run.
      id = R.id.login_view_email_edittext;
      TextInputEditText loginViewEmailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (loginViewEmailEdittext == null) {
        break missingId;
      }

      id = R.id.login_view_email_input_layout;
      TextInputLayout loginViewEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginViewEmailInputLayout == null) {
        break missingId;
      }

      id = R.id.login_view_password1_edittext;
      TextInputEditText loginViewPassword1Edittext = ViewBindings.findChildViewById(rootView, id);
      if (loginViewPassword1Edittext == null) {
        break missingId;
      }

      id = R.id.login_view_password1_input_layout;
      TextInputLayout loginViewPassword1InputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginViewPassword1InputLayout == null) {
        break missingId;
      }

      id = R.id.login_view_password2_edittext;
      TextInputEditText loginViewPassword2Edittext = ViewBindings.findChildViewById(rootView, id);
      if (loginViewPassword2Edittext == null) {
        break missingId;
      }

      id = R.id.login_view_password2_input_layout;
      TextInputLayout loginViewPassword2InputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginViewPassword2InputLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new LoginViewBinding((LinearLayout) rootView, loginViewEmailEdittext,
          loginViewEmailInputLayout, loginViewPassword1Edittext, loginViewPassword1InputLayout,
          loginViewPassword2Edittext, loginViewPassword2InputLayout);
    }
    // The message carries the full package:type/entry resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the sign-in layout, a ScrollView holding a sign-in button, a forgot-password TextView, a
 * LoginView and an included sub-layout that gets its own GoogleSignInLayoutBinding. bind resolves
 * the four IDs in order; for the last one it wraps the found view in a nested binding instead of
 * storing it directly, so callers reach that sub-layout's widgets through googleSignInLayout. The
 * sign-up binding uses the same nested type, so changes to that sub-layout affect both screens.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;
import com.calnetra.saponify.view.login.LoginView;

public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button fragmentSignInButtonSignin;

  @NonNull
  public final TextView fragmentSignInForgotPasswordTextview;

  @NonNull
  public final LoginView fragmentSignInLoginView;

  /**
   * This is a nested binding rather than a View; its root is the element with ID
   * google_sign_in_layout in this layout.
   */
  @NonNull
  public final GoogleSignInLayoutBinding googleSignInLayout;

  private FragmentSignInBinding(@NonNull ScrollView rootView,
      @NonNull Button fragmentSignInButtonSignin,
      @NonNull TextView fragmentSignInForgotPasswordTextview,
      @NonNull LoginView fragmentSignInLoginView,
      @NonNull GoogleSignInLayoutBinding googleSignInLayout) {
    this.rootView = rootView;
    this.fragmentSignInButtonSignin = fragmentSignInButtonSignin;
    this.fragmentSignInForgotPasswordTextview = fragmentSignInForgotPasswordTextview;
    this.fragmentSignInLoginView = fragmentSignInLoginView;
    this.googleSignInLayout = googleSignInLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_sign_in_button_signin;
      Button fragmentSignInButtonSignin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignInButtonSignin == null) {
        break missingId;
      }

      id = R.id.fragment_sign_in_forgot_password_textview;
      TextView fragmentSignInForgotPasswordTextview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignInForgotPasswordTextview == null) {
        break missingId;
      }

      id = R.id.fragment_sign_in_login_view;
      LoginView fragmentSignInLoginView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignInLoginView == null) {
        break missingId;
      }

      id = R.id.google_sign_in_layout;
      // The view is found as a plain View because its type is checked only inside
      // GoogleSignInLayoutBinding.bind, which casts it to RelativeLayout.
      View googleSignInLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInLayout == null) {
        break missingId;
      }
      // If the included root is not a RelativeLayout, the nested bind throws a ClassCastException
      // rather than the missing-view message. Because of the null check above, the nested bind's
      // own null guard never fires on this path.
      GoogleSignInLayoutBinding binding_googleSignInLayout = GoogleSignInLayoutBinding.bind(googleSignInLayout);

      return new FragmentSignInBinding((ScrollView) rootView, fragmentSignInButtonSignin,
          fragmentSignInForgotPasswordTextview, fragmentSignInLoginView, binding_googleSignInLayout
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

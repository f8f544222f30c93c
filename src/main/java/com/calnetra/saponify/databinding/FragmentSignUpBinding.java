/*
 * Binds the sign-up layout, a ScrollView with a sign-up Button, a LoginView and the shared Google
 * sign-in sub-layout. inflate builds the tree and hands its root to bind. bind resolves the
 * button, then the LoginView, then the sub-layout root, and wraps that last one in
 * GoogleSignInLayoutBinding before building the holder. Any absent view stops the process with a
 * NullPointerException naming its resource.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;
import com.calnetra.saponify.view.login.LoginView;

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button fragmentSignUpButtonSignup;

  @NonNull
  public final LoginView fragmentSignUpLoginView;

  @NonNull
  public final GoogleSignInLayoutBinding googleSignInLayout;

  private FragmentSignUpBinding(@NonNull ScrollView rootView,
      @NonNull Button fragmentSignUpButtonSignup, @NonNull LoginView fragmentSignUpLoginView,
      @NonNull GoogleSignInLayoutBinding googleSignInLayout) {
    this.rootView = rootView;
    this.fragmentSignUpButtonSignup = fragmentSignUpButtonSignup;
    this.fragmentSignUpLoginView = fragmentSignUpLoginView;
    this.googleSignInLayout = googleSignInLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing here. When attachToParent is true, the root is added
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_sign_up_button_signup;
      Button fragmentSignUpButtonSignup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignUpButtonSignup == null) {
        break missingId;
      }

      id = R.id.fragment_sign_up_login_view;
      LoginView fragmentSignUpLoginView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignUpLoginView == null) {
        break missingId;
      }

      // The sign-in binding looks up this same ID, so both screens expect the included sub-layout
      // under it.
      id = R.id.google_sign_in_layout;
      View googleSignInLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInLayout == null) {
        break missingId;
      }
      // The nested bind casts the found view to RelativeLayout and also uses that same view as the
      // button, so googleSignInLayout.googleSignInButton and googleSignInLayout.getRoot() are the
      // same object.
      GoogleSignInLayoutBinding binding_googleSignInLayout = GoogleSignInLayoutBinding.bind(googleSignInLayout);

      return new FragmentSignUpBinding((ScrollView) rootView, fragmentSignUpButtonSignup,
          fragmentSignUpLoginView, binding_googleSignInLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

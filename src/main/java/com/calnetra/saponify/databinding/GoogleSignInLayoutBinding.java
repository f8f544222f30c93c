/*
 * Wraps a layout whose root is a RelativeLayout and exposes that root twice, as getRoot() and as
 * googleSignInButton, without looking up any children. bind is reached from inflate or from the
 * sign-in and sign-up bindings, which pass in the included view they found.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetra.saponify.R;

public final class GoogleSignInLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout googleSignInButton;

  private GoogleSignInLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout googleSignInButton) {
    this.rootView = rootView;
    this.googleSignInButton = googleSignInButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleSignInLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleSignInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.google_sign_in_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleSignInLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this guard a null rootView would pass the casts
    // below and produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, so the cast throws a ClassCastException for any root
    // that is not a RelativeLayout.
    RelativeLayout googleSignInButton = (RelativeLayout) rootView;

    return new GoogleSignInLayoutBinding((RelativeLayout) rootView, googleSignInButton);
  }
}

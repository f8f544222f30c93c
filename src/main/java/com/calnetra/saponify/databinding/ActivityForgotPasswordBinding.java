/*
 * Binds the activity_forgot_password layout and exposes its button and its LoginView as fields.
 * inflate turns the layout into views and calls bind, which fetches the button first, then the
 * LoginView, and throws naming the first id it cannot find.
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

import com.calnetra.saponify.R;
import com.calnetra.saponify.view.login.LoginView;

/**
 * Binding for activity_forgot_password, written by hand in the shape of the generated ones: ids are looked up
 * under the root only.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activityForgotPasswordButton;

  @NonNull
  public final LoginView activityForgotPasswordLoginView;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button activityForgotPasswordButton, @NonNull LoginView activityForgotPasswordLoginView) {
    this.rootView = rootView;
    this.activityForgotPasswordButton = activityForgotPasswordButton;
    this.activityForgotPasswordLoginView = activityForgotPasswordLoginView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so the root is added to parent
    // only after inflation and only when the flag is true.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_forgot_password_button;
      Button activityForgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (activityForgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.activity_forgot_password_login_view;
      // The generic lookup casts to LoginView on assignment, so a view of another class under this
      // id throws ClassCastException instead of the missing-view error.
      LoginView activityForgotPasswordLoginView = ViewBindings.findChildViewById(rootView, id);
      if (activityForgotPasswordLoginView == null) {
        break missingId;
      }

      // All lookups found their views; the root must be a LinearLayout for this cast.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, activityForgotPasswordButton, activityForgotPasswordLoginView);
    }
    // The id kept from the failed lookup becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

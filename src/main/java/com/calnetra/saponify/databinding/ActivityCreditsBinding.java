/*
 * Gives the credits screen typed access to the RecyclerView and Toolbar of an activity_credits
 * layout. Both inflate overloads end in bind, which requires every listed id and throws on the
 * first one absent.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;

/**
 * Binding for activity_credits, written by hand in the shape of the generated ones: ids are looked up
 * under the root only.
 */
public final class ActivityCreditsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView creditsActivityRecyclerview;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCreditsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView creditsActivityRecyclerview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.creditsActivityRecyclerview = creditsActivityRecyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for any missing view; control reaches the return inside
    // it only when both lookups succeed.
    missingId: {
      id = R.id.credits_activity_recyclerview;
      RecyclerView creditsActivityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (creditsActivityRecyclerview == null) {
        break missingId;
      }

      // R.id.toolbar is also used by the about and main layouts. The search starts from this root,
      // so only this layout's toolbar can match.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCreditsBinding((LinearLayout) rootView, creditsActivityRecyclerview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as a NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

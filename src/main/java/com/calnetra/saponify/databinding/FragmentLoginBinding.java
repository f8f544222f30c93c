/*
 * Gives typed access to the fragment_login layout: a CoordinatorLayout root holding a
 * LinearLayout, a title TextView, a Material TabLayout and a ViewPager. inflate builds the layout
 * and passes the root to bind, which requires all four ids before constructing the binding. The
 * tab layout and the pager are only referenced here; nothing in this class connects them.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnetra.saponify.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout fragmentLoginLayout;

  @NonNull
  public final TabLayout fragmentLoginTabLayout;

  @NonNull
  public final TextView fragmentLoginTitle;

  @NonNull
  public final ViewPager fragmentLoginViewPager;

  private FragmentLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout fragmentLoginLayout, @NonNull TabLayout fragmentLoginTabLayout,
      @NonNull TextView fragmentLoginTitle, @NonNull ViewPager fragmentLoginViewPager) {
    this.rootView = rootView;
    this.fragmentLoginLayout = fragmentLoginLayout;
    this.fragmentLoginTabLayout = fragmentLoginTabLayout;
    this.fragmentLoginTitle = fragmentLoginTitle;
    this.fragmentLoginViewPager = fragmentLoginViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the returned root detached.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the attach flag stays false, a true attachToParent is honoured by addView on the
    // next line, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the layout, tab layout, title and view pager in that order, and the first null stops
   * the search. With only the view pager missing, three lookups pass and the message names
   * fragment_login_view_pager.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_login_layout;
      LinearLayout fragmentLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginLayout == null) {
        break missingId;
      }

      id = R.id.fragment_login_tab_layout;
      TabLayout fragmentLoginTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginTabLayout == null) {
        break missingId;
      }

      id = R.id.fragment_login_title;
      TextView fragmentLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginTitle == null) {
        break missingId;
      }

      id = R.id.fragment_login_view_pager;
      ViewPager fragmentLoginViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginViewPager == null) {
        break missingId;
      }

      // A root other than a CoordinatorLayout throws ClassCastException here.
      return new FragmentLoginBinding((CoordinatorLayout) rootView, fragmentLoginLayout,
          fragmentLoginTabLayout, fragmentLoginTitle, fragmentLoginViewPager);
    }
    // id is the one whose lookup returned null; getResourceName gives its full name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

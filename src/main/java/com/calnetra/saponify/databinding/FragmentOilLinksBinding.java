/*
 * Gives typed access to the fragment_oil_links layout: a title, a disclaimer TextView and a
 * RecyclerView under a LinearLayout root. Callers either inflate the layout or bind an existing
 * view. bind resolves all three ids before the private constructor runs, so no field of a returned
 * binding is null.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;

public final class FragmentOilLinksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fragmentOilLinksDisclaimer;

  @NonNull
  public final RecyclerView fragmentOilLinksRecyclerview;

  @NonNull
  public final TextView fragmentOilLinksTitle;

  private FragmentOilLinksBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fragmentOilLinksDisclaimer,
      @NonNull RecyclerView fragmentOilLinksRecyclerview,
      @NonNull TextView fragmentOilLinksTitle) {
    this.rootView = rootView;
    this.fragmentOilLinksDisclaimer = fragmentOilLinksDisclaimer;
    this.fragmentOilLinksRecyclerview = fragmentOilLinksRecyclerview;
    this.fragmentOilLinksTitle = fragmentOilLinksTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, returning a detached root whose layout parameters were not matched to
   * any container.
   */
  @NonNull
  public static FragmentOilLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOilLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView below does when attachToParent is true, and
    // parent must then not be null.
    View root = inflater.inflate(R.layout.fragment_oil_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is disclaimer, recycler view, title. If the disclaimer and the title are both
   * missing, the message names only the disclaimer, because the search stops at the first failure.
   */
  @NonNull
  public static FragmentOilLinksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_oil_links_disclaimer;
      TextView fragmentOilLinksDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOilLinksDisclaimer == null) {
        break missingId;
      }

      id = R.id.fragment_oil_links_recyclerview;
      RecyclerView fragmentOilLinksRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOilLinksRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_oil_links_title;
      TextView fragmentOilLinksTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOilLinksTitle == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new FragmentOilLinksBinding((LinearLayout) rootView, fragmentOilLinksDisclaimer,
          fragmentOilLinksRecyclerview, fragmentOilLinksTitle);
    }
    // Only a break reaches here, which leaves id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

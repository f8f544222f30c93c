/*
 * Gives typed access to the oil_link_view layout: a RelativeLayout root with an ImageView, a
 * RatingBar and a TextView title. The two inflate overloads delegate to bind. bind looks each
 * child up by id in the order image, rating bar, title, and fails on the first one not found.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;

public final class OilLinkViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView oilLinkViewImage;

  @NonNull
  public final RatingBar oilLinkViewRatingbar;

  @NonNull
  public final TextView oilLinkViewTitle;

  private OilLinkViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView oilLinkViewImage,
      @NonNull RatingBar oilLinkViewRatingbar, @NonNull TextView oilLinkViewTitle) {
    this.rootView = rootView;
    this.oilLinkViewImage = oilLinkViewImage;
    this.oilLinkViewRatingbar = oilLinkViewRatingbar;
    this.oilLinkViewTitle = oilLinkViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OilLinkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OilLinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attachment happens only through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.oil_link_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OilLinkViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.oil_link_view_image;
      ImageView oilLinkViewImage = ViewBindings.findChildViewById(rootView, id);
      if (oilLinkViewImage == null) {
        break missingId;
      }

      id = R.id.oil_link_view_ratingbar;
      // findChildViewById is generic, so if the view under this id is not a RatingBar, the
      // mismatch shows up as a ClassCastException on this assignment.
      RatingBar oilLinkViewRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (oilLinkViewRatingbar == null) {
        break missingId;
      }

      id = R.id.oil_link_view_title;
      TextView oilLinkViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (oilLinkViewTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw.
      return new OilLinkViewBinding((RelativeLayout) rootView, oilLinkViewImage,
          oilLinkViewRatingbar, oilLinkViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

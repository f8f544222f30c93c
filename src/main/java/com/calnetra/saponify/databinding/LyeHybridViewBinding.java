/*
 * Binds the lye_hybrid_view layout, a RelativeLayout root with two TextViews and an
 * AppCompatSeekBar, to typed fields. inflate builds the tree and passes it to bind. bind looks up
 * each child by id in order and throws a NullPointerException naming the first absent one;
 * otherwise every field is set.
 */
package com.calnetra.saponify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetra.saponify.R;

public final class LyeHybridViewBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the LinearLayout roots of the other bindings here, so getRoot
   * returns that type and bind's cast requires it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lyeHybridViewKoh;

  @NonNull
  public final TextView lyeHybridViewNaoh;

  /**
   * The declared AppCompatSeekBar type fixes the cast in bind: a view under this id that is not an
   * AppCompatSeekBar fails with ClassCastException at assignment.
   */
  @NonNull
  public final AppCompatSeekBar lyeHybridViewSeekbar;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private LyeHybridViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lyeHybridViewKoh, @NonNull TextView lyeHybridViewNaoh,
      @NonNull AppCompatSeekBar lyeHybridViewSeekbar) {
    this.rootView = rootView;
    this.lyeHybridViewKoh = lyeHybridViewKoh;
    this.lyeHybridViewNaoh = lyeHybridViewNaoh;
    this.lyeHybridViewSeekbar = lyeHybridViewSeekbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyeHybridViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyeHybridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; adding to it happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lye_hybrid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyeHybridViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id stays in scope after the block, so a break leaves it set to the failed lookup.
    missingId: {
      // Order decides which id is reported; with both text views missing, only lye_hybrid_view_koh
      // is named.
      id = R.id.lye_hybrid_view_koh;
      TextView lyeHybridViewKoh = ViewBindings.findChildViewById(rootView, id);
      if (lyeHybridViewKoh == null) {
        break missingId;
      }

      id = R.id.lye_hybrid_view_naoh;
      TextView lyeHybridViewNaoh = ViewBindings.findChildViewById(rootView, id);
      if (lyeHybridViewNaoh == null) {
        break missingId;
      }

      id = R.id.lye_hybrid_view_seekbar;
      AppCompatSeekBar lyeHybridViewSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (lyeHybridViewSeekbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new LyeHybridViewBinding((RelativeLayout) rootView, lyeHybridViewKoh,
          lyeHybridViewNaoh, lyeHybridViewSeekbar);
    }
    // getResourceName converts the id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

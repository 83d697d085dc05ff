/*
 * Binds one service tile, an icon and a name text view under a LinearLayout root. inflate creates
 * the tile from its layout, and bind looks up both views in order, returning a binding only when
 * both exist.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ri.rechargeportal.R;

public final class ServicesItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivServiceItemIcon;

  @NonNull
  public final AppCompatTextView tvServiceItemName;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private ServicesItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivServiceItemIcon, @NonNull AppCompatTextView tvServiceItemName) {
    this.rootView = rootView;
    this.ivServiceItemIcon = ivServiceItemIcon;
    this.tvServiceItemName = tvServiceItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent is applied below, and setting it with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.services_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesItemLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the error path can report which of the two views was missing.
    int id;
    missingId: {
      id = R.id.ivServiceItemIcon;
      AppCompatImageView ivServiceItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceItemIcon == null) {
        break missingId;
      }

      id = R.id.tvServiceItemName;
      AppCompatTextView tvServiceItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceItemName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other type throws ClassCastException.
      return new ServicesItemLayoutBinding((LinearLayout) rootView, ivServiceItemIcon, tvServiceItemName);
    }
    // Example: a tile layout with the icon but no name text leaves id at R.id.tvServiceItemName,
    // which is the name the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

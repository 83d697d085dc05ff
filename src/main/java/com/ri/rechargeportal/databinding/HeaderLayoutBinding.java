/*
 * Gives typed access to the shared header bar: a support frame, four image icons including back
 * and logout, and the title text. inflate builds the header layout and passes it to bind. bind
 * checks the six views in field order and constructs the binding only once every one is found;
 * otherwise it throws with the first missing ID's resource name.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ri.rechargeportal.R;

public final class HeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSupport;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivLogoutIcon;

  @NonNull
  public final AppCompatImageView ivNotificationIcon;

  @NonNull
  public final AppCompatImageView ivWhatsappIcon;

  @NonNull
  public final AppCompatTextView tvHeaderTitle;

  /**
   * Every argument is already non-null, because bind reaches this call only after all six lookups
   * pass.
   */
  private HeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flSupport,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivLogoutIcon,
      @NonNull AppCompatImageView ivNotificationIcon, @NonNull AppCompatImageView ivWhatsappIcon,
      @NonNull AppCompatTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.flSupport = flSupport;
    this.ivBack = ivBack;
    this.ivLogoutIcon = ivLogoutIcon;
    this.ivNotificationIcon = ivNotificationIcon;
    this.ivWhatsappIcon = ivWhatsappIcon;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that this method controls attachment; passing true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup; after a failed lookup it identifies the missing view.
    int id;
    missingId: {
      id = R.id.flSupport;
      FrameLayout flSupport = ViewBindings.findChildViewById(rootView, id);
      if (flSupport == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLogoutIcon;
      AppCompatImageView ivLogoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoutIcon == null) {
        break missingId;
      }

      id = R.id.ivNotificationIcon;
      AppCompatImageView ivNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationIcon == null) {
        break missingId;
      }

      id = R.id.ivWhatsappIcon;
      AppCompatImageView ivWhatsappIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsappIcon == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      AppCompatTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is cast to LinearLayout.
      return new HeaderLayoutBinding((LinearLayout) rootView, flSupport, ivBack, ivLogoutIcon,
          ivNotificationIcon, ivWhatsappIcon, tvHeaderTitle);
    }
    // Example: if ivBack and ivLogoutIcon exist but ivNotificationIcon does not, id was last set
    // to R.id.ivNotificationIcon, so that name appears in the message and the remaining two
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

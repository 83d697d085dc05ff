/*
 * Holds the views of the support layout: an email card, a close icon and three contact text views
 * under a LinearLayout root. inflate creates the layout and hands it to bind. bind checks all five
 * IDs below the root in field order and throws with the first missing one's resource name.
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
import com.google.android.material.card.MaterialCardView;
import com.ri.rechargeportal.R;

public final class SupportDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvEmail;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvMobileNumber;

  @NonNull
  public final AppCompatTextView tvWhatsAppNumber;

  /**
   * Called only by bind, with every view already checked non-null.
   */
  private SupportDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cvEmail, @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvMobileNumber, @NonNull AppCompatTextView tvWhatsAppNumber) {
    this.rootView = rootView;
    this.cvEmail = cvEmail;
    this.ivClose = ivClose;
    this.tvEmail = tvEmail;
    this.tvMobileNumber = tvMobileNumber;
    this.tvWhatsAppNumber = tvWhatsAppNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step; a true flag needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.support_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportDialogLayoutBinding bind(@NonNull View rootView) {
    // Carries the ID of the current lookup so that a failed search can be named in the exception.
    int id;
    missingId: {
      id = R.id.cvEmail;
      MaterialCardView cvEmail = ViewBindings.findChildViewById(rootView, id);
      if (cvEmail == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      AppCompatTextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvWhatsAppNumber;
      AppCompatTextView tvWhatsAppNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsAppNumber == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a LinearLayout or the cast
      // throws.
      return new SupportDialogLayoutBinding((LinearLayout) rootView, cvEmail, ivClose, tvEmail, tvMobileNumber, tvWhatsAppNumber);
    }
    // Example: if cvEmail and ivClose exist but tvEmail does not, id holds R.id.tvEmail and the
    // two later text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

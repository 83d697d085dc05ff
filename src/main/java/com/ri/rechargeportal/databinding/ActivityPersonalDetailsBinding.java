/*
 * Binds one inflated layout to typed, final view references: a ScrollView root holding a
 * MaterialButton, a MaterialCardView, five TextInputEditTexts, an AppCompatImageView, five
 * TextInputLayouts and a nested HeaderLayoutBinding. Inflating goes through inflate, and both
 * overloads finish in bind. bind alone calls the private constructor, after checking every ID in a
 * fixed order. A missing ID ends bind with a NullPointerException naming it, so no binding with a
 * null child reference is ever returned.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ri.rechargeportal.R;

public final class ActivityPersonalDetailsBinding implements ViewBinding {
  /**
   * Root handed out by getRoot; bind casts its argument to ScrollView, so a layout with another
   * root class fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * Typed as MaterialCardView despite the Btn in its name; the lookup in bind casts to that class,
   * so the layout must use a MaterialCardView or a subclass under this ID.
   */
  @NonNull
  public final MaterialCardView cvCameraBtn;

  @NonNull
  public final TextInputEditText etBirthDate;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPersonalName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etWhatsAppNo;

  /**
   * Nested binding for the header view, so the header's own views are reached through this object.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final AppCompatImageView ivUserProfile;

  @NonNull
  public final TextInputLayout textInputLayoutBirthDate;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutPersonalName;

  @NonNull
  public final TextInputLayout textInputLayoutPhone;

  @NonNull
  public final TextInputLayout textInputLayoutWhatsAppNo;

  /**
   * Private so every instance passes through bind's checks first.
   */
  private ActivityPersonalDetailsBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnNext, @NonNull MaterialCardView cvCameraBtn, @NonNull TextInputEditText etBirthDate, @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPersonalName, @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etWhatsAppNo, @NonNull HeaderLayoutBinding header, @NonNull AppCompatImageView ivUserProfile, @NonNull TextInputLayout textInputLayoutBirthDate, @NonNull TextInputLayout textInputLayoutEmail, @NonNull TextInputLayout textInputLayoutPersonalName, @NonNull TextInputLayout textInputLayoutPhone, @NonNull TextInputLayout textInputLayoutWhatsAppNo) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cvCameraBtn = cvCameraBtn;
    this.etBirthDate = etBirthDate;
    this.etEmail = etEmail;
    this.etPersonalName = etPersonalName;
    this.etPhone = etPhone;
    this.etWhatsAppNo = etWhatsAppNo;
    this.header = header;
    this.ivUserProfile = ivUserProfile;
    this.textInputLayoutBirthDate = textInputLayoutBirthDate;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutPersonalName = textInputLayoutPersonalName;
    this.textInputLayoutPhone = textInputLayoutPhone;
    this.textInputLayoutWhatsAppNo = textInputLayoutWhatsAppNo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root is returned detached and without
   * layout params from a parent.
   */
  @NonNull
  public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent: the parent is used only for the root's layout
    // params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_personal_details, parent, false);
    // addView is called on parent directly, so passing true requires a non-null parent; the root
    // is attached before the views are bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDetailsBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that after a break it still names the lookup that failed.
    int id;
    // A null from any lookup breaks out and skips the return. The order is alphabetical by ID, so
    // with both etEmail and textInputLayoutEmail missing, id holds R.id.etEmail at the break and
    // the error names etEmail.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cvCameraBtn;
      MaterialCardView cvCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (cvCameraBtn == null) {
        break missingId;
      }

      id = R.id.etBirthDate;
      TextInputEditText etBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (etBirthDate == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPersonalName;
      TextInputEditText etPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (etPersonalName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etWhatsAppNo;
      TextInputEditText etWhatsAppNo = ViewBindings.findChildViewById(rootView, id);
      if (etWhatsAppNo == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View and then wrapped by HeaderLayoutBinding.bind to build the nested
      // header binding.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.ivUserProfile;
      AppCompatImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.textInputLayoutBirthDate;
      TextInputLayout textInputLayoutBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutBirthDate == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEmail;
      TextInputLayout textInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPersonalName;
      TextInputLayout textInputLayoutPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPersonalName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPhone;
      TextInputLayout textInputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPhone == null) {
        break missingId;
      }

      id = R.id.textInputLayoutWhatsAppNo;
      TextInputLayout textInputLayoutWhatsAppNo = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutWhatsAppNo == null) {
        break missingId;
      }

      // Only reached once all fourteen child lookups have returned non-null.
      return new ActivityPersonalDetailsBinding((ScrollView) rootView, btnNext, cvCameraBtn, etBirthDate, etEmail, etPersonalName, etPhone, etWhatsAppNo, binding_header, ivUserProfile, textInputLayoutBirthDate, textInputLayoutEmail, textInputLayoutPersonalName, textInputLayoutPhone, textInputLayoutWhatsAppNo);
    }
    // Converts the failing ID into its full resource name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

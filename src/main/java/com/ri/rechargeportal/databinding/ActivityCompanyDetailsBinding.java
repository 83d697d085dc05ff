/*
 * Binds activity_company_details, a ScrollView form with next and previous buttons, three text
 * fields and their TextInputLayouts, two image views and the header include. inflate produces the
 * view tree and calls bind, which resolves eleven children and wraps the header in
 * HeaderLayoutBinding. It then returns the instance or throws for the first absent id. The field
 * layout follows ActivityBankDetailsBinding: same root type, button pair and header.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ri.rechargeportal.R;

public final class ActivityCompanyDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnPrevious;

  /**
   * Edit texts and TextInputLayouts are bound by separate ids; this class does not record which
   * edit text belongs to which layout.
   */
  @NonNull
  public final TextInputEditText etFirmAddress;

  @NonNull
  public final TextInputEditText etFirmName;

  @NonNull
  public final TextInputEditText etGstNo;

  @NonNull
  public final HeaderLayoutBinding header;

  /**
   * Image views bound by their own ids; the binding stores the views only and sets no image
   * content.
   */
  @NonNull
  public final AppCompatImageView ivGstImage;

  @NonNull
  public final AppCompatImageView ivShopImage;

  @NonNull
  public final TextInputLayout textInputLayoutFirmAddress;

  @NonNull
  public final TextInputLayout textInputLayoutFirmName;

  @NonNull
  public final TextInputLayout textInputLayoutGstNo;

  /**
   * Private; only bind calls it, after all eleven lookups and the header wrap have succeeded.
   */
  private ActivityCompanyDetailsBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnNext, @NonNull MaterialButton btnPrevious, @NonNull TextInputEditText etFirmAddress, @NonNull TextInputEditText etFirmName, @NonNull TextInputEditText etGstNo, @NonNull HeaderLayoutBinding header, @NonNull AppCompatImageView ivGstImage, @NonNull AppCompatImageView ivShopImage, @NonNull TextInputLayout textInputLayoutFirmAddress, @NonNull TextInputLayout textInputLayoutFirmName, @NonNull TextInputLayout textInputLayoutGstNo) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.etFirmAddress = etFirmAddress;
    this.etFirmName = etFirmName;
    this.etGstNo = etGstNo;
    this.header = header;
    this.ivGstImage = ivGstImage;
    this.ivShopImage = ivShopImage;
    this.textInputLayoutFirmAddress = textInputLayoutFirmAddress;
    this.textInputLayoutFirmName = textInputLayoutFirmName;
    this.textInputLayoutGstNo = textInputLayoutGstNo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no parent layout parameters and is
   * not attached.
   */
  @NonNull
  public static ActivityCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_company_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The header is the sixth check. If it is absent, id is R.id.header at the break; the button and
   * edit-text lookups have already run, but the image and layout lookups have not.
   */
  @NonNull
  public static ActivityCompanyDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      MaterialButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.etFirmAddress;
      TextInputEditText etFirmAddress = ViewBindings.findChildViewById(rootView, id);
      if (etFirmAddress == null) {
        break missingId;
      }

      id = R.id.etFirmName;
      TextInputEditText etFirmName = ViewBindings.findChildViewById(rootView, id);
      if (etFirmName == null) {
        break missingId;
      }

      id = R.id.etGstNo;
      TextInputEditText etGstNo = ViewBindings.findChildViewById(rootView, id);
      if (etGstNo == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The included header was found as a plain View and is rebound through
      // HeaderLayoutBinding.bind; the returned wrapper, not the view, goes into the header field.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.ivGstImage;
      AppCompatImageView ivGstImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGstImage == null) {
        break missingId;
      }

      id = R.id.ivShopImage;
      AppCompatImageView ivShopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShopImage == null) {
        break missingId;
      }

      id = R.id.textInputLayoutFirmAddress;
      TextInputLayout textInputLayoutFirmAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutFirmAddress == null) {
        break missingId;
      }

      id = R.id.textInputLayoutFirmName;
      TextInputLayout textInputLayoutFirmName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutFirmName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutGstNo;
      TextInputLayout textInputLayoutGstNo = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutGstNo == null) {
        break missingId;
      }

      // The cast to ScrollView happens here, after all checks, so a different root type fails with
      // ClassCastException rather than the missing-view message.
      return new ActivityCompanyDetailsBinding((ScrollView) rootView, btnNext, btnPrevious, etFirmAddress, etFirmName, etGstNo, binding_header, ivGstImage, ivShopImage, textInputLayoutFirmAddress, textInputLayoutFirmName, textInputLayoutGstNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

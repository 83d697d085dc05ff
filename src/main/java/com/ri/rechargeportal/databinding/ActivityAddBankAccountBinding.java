/*
 * Holds direct references to the views of the add-bank-account layout so callers avoid repeated
 * lookups. A caller inflates through one of the inflate methods or binds an existing view; both
 * paths end in bind. bind finds each required view by id below the root, then either builds the
 * object or throws, naming the first id it could not find. The included header is wrapped in its
 * own HeaderLayoutBinding. After construction every public field is non-null and never changes,
 * and getRoot returns the scroll view to hand to setContentView or to a container.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ri.rechargeportal.R;

public final class ActivityAddBankAccountBinding implements ViewBinding {
  /**
   * The scroll view at the top of the layout; kept private and exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Fields are public and final, set once in the constructor from views that bind has already
   * checked for null.
   */
  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText etAccountNumber;

  @NonNull
  public final TextInputEditText etAccountOwner;

  @NonNull
  public final TextInputEditText etAccountType;

  @NonNull
  public final TextInputEditText etConfirmAccountNumber;

  @NonNull
  public final TextInputEditText etIFSCCode;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPanNo;

  @NonNull
  public final TextInputEditText etSelectBank;

  @NonNull
  public final TextInputEditText etTPin;

  /**
   * A nested binding over the included header layout rather than a plain view, so header children
   * are reached through it.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final AppCompatImageView ivPanNoImageUpload;

  @NonNull
  public final AppCompatImageView ivPanNoUploadedImage;

  @NonNull
  public final AppCompatImageView ivPassbookImageUpload;

  @NonNull
  public final AppCompatImageView ivPassbookUploadedImage;

  @NonNull
  public final TextInputLayout textInputLayoutAccountNumber;

  @NonNull
  public final TextInputLayout textInputLayoutAccountOwner;

  @NonNull
  public final TextInputLayout textInputLayoutAccountType;

  @NonNull
  public final TextInputLayout textInputLayoutBank;

  @NonNull
  public final TextInputLayout textInputLayoutConfirmAccountNumber;

  @NonNull
  public final TextInputLayout textInputLayoutIFSCCOde;

  @NonNull
  public final TextInputLayout textInputLayoutName;

  @NonNull
  public final TextInputLayout textInputLayoutPanNo;

  @NonNull
  public final TextInputLayout textInputLayoutTPin;

  @NonNull
  public final AppCompatTextView tvCharges;

  /**
   * Private, so instances come only from bind; arguments are assigned in the same order as the
   * field list.
   */
  private ActivityAddBankAccountBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnSubmit, @NonNull TextInputEditText etAccountNumber, @NonNull TextInputEditText etAccountOwner, @NonNull TextInputEditText etAccountType, @NonNull TextInputEditText etConfirmAccountNumber, @NonNull TextInputEditText etIFSCCode, @NonNull TextInputEditText etName, @NonNull TextInputEditText etPanNo, @NonNull TextInputEditText etSelectBank, @NonNull TextInputEditText etTPin, @NonNull HeaderLayoutBinding header, @NonNull AppCompatImageView ivPanNoImageUpload, @NonNull AppCompatImageView ivPanNoUploadedImage, @NonNull AppCompatImageView ivPassbookImageUpload, @NonNull AppCompatImageView ivPassbookUploadedImage, @NonNull TextInputLayout textInputLayoutAccountNumber, @NonNull TextInputLayout textInputLayoutAccountOwner, @NonNull TextInputLayout textInputLayoutAccountType, @NonNull TextInputLayout textInputLayoutBank, @NonNull TextInputLayout textInputLayoutConfirmAccountNumber, @NonNull TextInputLayout textInputLayoutIFSCCOde, @NonNull TextInputLayout textInputLayoutName, @NonNull TextInputLayout textInputLayoutPanNo, @NonNull TextInputLayout textInputLayoutTPin, @NonNull AppCompatTextView tvCharges) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAccountNumber = etAccountNumber;
    this.etAccountOwner = etAccountOwner;
    this.etAccountType = etAccountType;
    this.etConfirmAccountNumber = etConfirmAccountNumber;
    this.etIFSCCode = etIFSCCode;
    this.etName = etName;
    this.etPanNo = etPanNo;
    this.etSelectBank = etSelectBank;
    this.etTPin = etTPin;
    this.header = header;
    this.ivPanNoImageUpload = ivPanNoImageUpload;
    this.ivPanNoUploadedImage = ivPanNoUploadedImage;
    this.ivPassbookImageUpload = ivPassbookImageUpload;
    this.ivPassbookUploadedImage = ivPassbookUploadedImage;
    this.textInputLayoutAccountNumber = textInputLayoutAccountNumber;
    this.textInputLayoutAccountOwner = textInputLayoutAccountOwner;
    this.textInputLayoutAccountType = textInputLayoutAccountType;
    this.textInputLayoutBank = textInputLayoutBank;
    this.textInputLayoutConfirmAccountNumber = textInputLayoutConfirmAccountNumber;
    this.textInputLayoutIFSCCOde = textInputLayoutIFSCCOde;
    this.textInputLayoutName = textInputLayoutName;
    this.textInputLayoutPanNo = textInputLayoutPanNo;
    this.textInputLayoutTPin = textInputLayoutTPin;
    this.tvCharges = tvCharges;
  }

  /**
   * Returns the scroll view typed as ScrollView, narrowing the View return type of the ViewBinding
   * interface.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes get no parent
   * LayoutParams; the caller adds the root where it belongs.
   */
  @NonNull
  public static ActivityAddBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent so its LayoutParams apply, but always passes false to the inflater
   * and attaches by hand. The inflater therefore returns the root itself, which is what bind
   * needs. A true attachToParent requires a non-null parent, otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityAddBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in a fixed order and stops at the first missing one, so a layout missing two
   * views reports only the earlier.
   */
  @NonNull
  public static ActivityAddBankAccountBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it holds the id that failed.
    int id;
    // A labelled block lets any missing view jump straight to the error path. Its end is never
    // reached by falling through, because its last statement returns.
    missingId: {
      id = R.id.btnSubmit;
      // Each lookup follows the same three steps: record the id, search for it, and break out if
      // it is absent. The typed local comes from the generic findChildViewById, so a view of the
      // wrong class would fail at this assignment with ClassCastException.
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAccountNumber;
      TextInputEditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.etAccountOwner;
      TextInputEditText etAccountOwner = ViewBindings.findChildViewById(rootView, id);
      if (etAccountOwner == null) {
        break missingId;
      }

      id = R.id.etAccountType;
      TextInputEditText etAccountType = ViewBindings.findChildViewById(rootView, id);
      if (etAccountType == null) {
        break missingId;
      }

      id = R.id.etConfirmAccountNumber;
      TextInputEditText etConfirmAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmAccountNumber == null) {
        break missingId;
      }

      id = R.id.etIFSCCode;
      TextInputEditText etIFSCCode = ViewBindings.findChildViewById(rootView, id);
      if (etIFSCCode == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPanNo;
      TextInputEditText etPanNo = ViewBindings.findChildViewById(rootView, id);
      if (etPanNo == null) {
        break missingId;
      }

      id = R.id.etSelectBank;
      TextInputEditText etSelectBank = ViewBindings.findChildViewById(rootView, id);
      if (etSelectBank == null) {
        break missingId;
      }

      id = R.id.etTPin;
      TextInputEditText etTPin = ViewBindings.findChildViewById(rootView, id);
      if (etTPin == null) {
        break missingId;
      }

      // The header is found as a plain View first and then wrapped by HeaderLayoutBinding.bind;
      // the wrapped binding, not the view, is what gets stored.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.ivPanNoImageUpload;
      AppCompatImageView ivPanNoImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivPanNoImageUpload == null) {
        break missingId;
      }

      id = R.id.ivPanNoUploadedImage;
      AppCompatImageView ivPanNoUploadedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPanNoUploadedImage == null) {
        break missingId;
      }

      id = R.id.ivPassbookImageUpload;
      AppCompatImageView ivPassbookImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivPassbookImageUpload == null) {
        break missingId;
      }

      id = R.id.ivPassbookUploadedImage;
      AppCompatImageView ivPassbookUploadedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPassbookUploadedImage == null) {
        break missingId;
      }

      id = R.id.textInputLayoutAccountNumber;
      TextInputLayout textInputLayoutAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAccountNumber == null) {
        break missingId;
      }

      id = R.id.textInputLayoutAccountOwner;
      TextInputLayout textInputLayoutAccountOwner = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAccountOwner == null) {
        break missingId;
      }

      id = R.id.textInputLayoutAccountType;
      TextInputLayout textInputLayoutAccountType = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAccountType == null) {
        break missingId;
      }

      id = R.id.textInputLayoutBank;
      TextInputLayout textInputLayoutBank = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutBank == null) {
        break missingId;
      }

      id = R.id.textInputLayoutConfirmAccountNumber;
      TextInputLayout textInputLayoutConfirmAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutConfirmAccountNumber == null) {
        break missingId;
      }

      id = R.id.textInputLayoutIFSCCOde;
      TextInputLayout textInputLayoutIFSCCOde = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutIFSCCOde == null) {
        break missingId;
      }

      id = R.id.textInputLayoutName;
      TextInputLayout textInputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPanNo;
      TextInputLayout textInputLayoutPanNo = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPanNo == null) {
        break missingId;
      }

      id = R.id.textInputLayoutTPin;
      TextInputLayout textInputLayoutTPin = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutTPin == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-five required views were found.
      id = R.id.tvCharges;
      AppCompatTextView tvCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvCharges == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so binding a view of another type throws
      // ClassCastException here even when every child is present.
      return new ActivityAddBankAccountBinding((ScrollView) rootView, btnSubmit, etAccountNumber, etAccountOwner, etAccountType, etConfirmAccountNumber, etIFSCCode, etName, etPanNo, etSelectBank, etTPin, binding_header, ivPanNoImageUpload, ivPanNoUploadedImage, ivPassbookImageUpload, ivPassbookUploadedImage, textInputLayoutAccountNumber, textInputLayoutAccountOwner, textInputLayoutAccountType, textInputLayoutBank, textInputLayoutConfirmAccountNumber, textInputLayoutIFSCCOde, textInputLayoutName, textInputLayoutPanNo, textInputLayoutTPin, tvCharges);
    }
    // getResourceName gives the package:type/entry form, so for a missing etIFSCCode the message
    // ends in id/etIFSCCode after the package name. This makes a mismatch between layout and
    // binding easy to spot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

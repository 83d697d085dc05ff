/*
 * Binds the activity_bank_details layout, a scrolling form with next and previous buttons, five
 * text fields with their TextInputLayout wrappers, two image views and the shared header include.
 * Either inflate overload produces the tree and passes its root to bind. bind resolves the fifteen
 * child references and builds the object, or throws with the name of the first absent id.
 * Instances only hold references, so reading a field never triggers another lookup.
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

public final class ActivityBankDetailsBinding implements ViewBinding {
  /**
   * Private root, cast from the view passed to bind; a root that is not a ScrollView makes that
   * cast throw ClassCastException after all lookups have succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnPrevious;

  /**
   * The edit texts and the TextInputLayout fields further down are bound independently by separate
   * ids, so each input's text box can be reached directly without going through a wrapper.
   */
  @NonNull
  public final TextInputEditText etAccountNumber;

  @NonNull
  public final TextInputEditText etBranchName;

  @NonNull
  public final TextInputEditText etIFSCCode;

  @NonNull
  public final TextInputEditText etNameAsPassbook;

  @NonNull
  public final TextInputEditText etSelectBank;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final AppCompatImageView ivPassbookImageUpload;

  @NonNull
  public final AppCompatImageView ivPassbookUploadedImage;

  @NonNull
  public final TextInputLayout textInputLayoutAccountNumber;

  @NonNull
  public final TextInputLayout textInputLayoutBank;

  @NonNull
  public final TextInputLayout textInputLayoutBranchName;

  /**
   * The field keeps the exact spelling of its id, R.id.textInputLayoutIFSCCOde, which differs in
   * case from etIFSCCode; any code using it must match that spelling.
   */
  @NonNull
  public final TextInputLayout textInputLayoutIFSCCOde;

  @NonNull
  public final TextInputLayout textInputLayoutName;

  /**
   * Private, so instances come only from bind, which calls this only after every argument was
   * found non-null.
   */
  private ActivityBankDetailsBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnNext, @NonNull MaterialButton btnPrevious, @NonNull TextInputEditText etAccountNumber, @NonNull TextInputEditText etBranchName, @NonNull TextInputEditText etIFSCCode, @NonNull TextInputEditText etNameAsPassbook, @NonNull TextInputEditText etSelectBank, @NonNull HeaderLayoutBinding header, @NonNull AppCompatImageView ivPassbookImageUpload, @NonNull AppCompatImageView ivPassbookUploadedImage, @NonNull TextInputLayout textInputLayoutAccountNumber, @NonNull TextInputLayout textInputLayoutBank, @NonNull TextInputLayout textInputLayoutBranchName, @NonNull TextInputLayout textInputLayoutIFSCCOde, @NonNull TextInputLayout textInputLayoutName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.etAccountNumber = etAccountNumber;
    this.etBranchName = etBranchName;
    this.etIFSCCode = etIFSCCode;
    this.etNameAsPassbook = etNameAsPassbook;
    this.etSelectBank = etSelectBank;
    this.header = header;
    this.ivPassbookImageUpload = ivPassbookImageUpload;
    this.ivPassbookUploadedImage = ivPassbookUploadedImage;
    this.textInputLayoutAccountNumber = textInputLayoutAccountNumber;
    this.textInputLayoutBank = textInputLayoutBank;
    this.textInputLayoutBranchName = textInputLayoutBranchName;
    this.textInputLayoutIFSCCOde = textInputLayoutIFSCCOde;
    this.textInputLayoutName = textInputLayoutName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: no parent and nothing attached, so the caller must place getRoot() in a
   * window or container itself.
   */
  @NonNull
  public static ActivityBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters for the ScrollView root while
   * attachToRoot stays false. The addView call runs only when attachToParent is true, and with a
   * null parent that call fails with NullPointerException.
   */
  @NonNull
  public static ActivityBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bank_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in this order: buttons, edit texts, header, image views, TextInputLayouts. Only the
   * first absent view is reported: with both etBranchName and textInputLayoutName absent, the
   * break happens at the etBranchName check, the message names etBranchName, and later ids are
   * never checked.
   */
  @NonNull
  public static ActivityBankDetailsBinding bind(@NonNull View rootView) {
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

      id = R.id.etAccountNumber;
      TextInputEditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.etBranchName;
      TextInputEditText etBranchName = ViewBindings.findChildViewById(rootView, id);
      if (etBranchName == null) {
        break missingId;
      }

      id = R.id.etIFSCCode;
      TextInputEditText etIFSCCode = ViewBindings.findChildViewById(rootView, id);
      if (etIFSCCode == null) {
        break missingId;
      }

      id = R.id.etNameAsPassbook;
      TextInputEditText etNameAsPassbook = ViewBindings.findChildViewById(rootView, id);
      if (etNameAsPassbook == null) {
        break missingId;
      }

      id = R.id.etSelectBank;
      TextInputEditText etSelectBank = ViewBindings.findChildViewById(rootView, id);
      if (etSelectBank == null) {
        break missingId;
      }

      // The header is looked up as a plain View because the field stores its HeaderLayoutBinding,
      // not the view; HeaderLayoutBinding.bind then resolves the include's own children.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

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

      id = R.id.textInputLayoutBank;
      TextInputLayout textInputLayoutBank = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutBank == null) {
        break missingId;
      }

      id = R.id.textInputLayoutBranchName;
      TextInputLayout textInputLayoutBranchName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutBranchName == null) {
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

      // Argument order must match the constructor parameters exactly. Several arguments share a
      // type, so swapping two TextInputEditText or TextInputLayout arguments would still compile
      // but wire the wrong views.
      return new ActivityBankDetailsBinding((ScrollView) rootView, btnNext, btnPrevious, etAccountNumber, etBranchName, etIFSCCode, etNameAsPassbook, etSelectBank, binding_header, ivPassbookImageUpload, ivPassbookUploadedImage, textInputLayoutAccountNumber, textInputLayoutBank, textInputLayoutBranchName, textInputLayoutIFSCCOde, textInputLayoutName);
    }
    // Only a break reaches here; id still holds the failed lookup, and getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

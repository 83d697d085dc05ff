/*
 * Binds one inflated layout to typed, final view references: a ScrollView root holding two
 * MaterialButtons, four TextInputEditTexts, two AppCompatImageViews, four TextInputLayouts and a
 * nested HeaderLayoutBinding. Both inflate overloads end in bind, and bind is the only caller of
 * the private constructor, so every instance holds all thirteen child references. bind looks up
 * each ID in a fixed order. At the first ID it cannot find, it throws a NullPointerException
 * naming that ID rather than returning a partly filled object. The fields never change after
 * construction.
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

public final class ActivityPanCardDetailsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it is given to ScrollView, so a layout with
   * another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnPrevious;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etMiddleName;

  @NonNull
  public final TextInputEditText etPanNo;

  /**
   * The header is kept as its own binding rather than as a View, so the views inside it are
   * reached through this field.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final AppCompatImageView ivPanNoImageUpload;

  @NonNull
  public final AppCompatImageView ivPanNoUploadedImage;

  @NonNull
  public final TextInputLayout textInputLayoutFirstName;

  @NonNull
  public final TextInputLayout textInputLayoutLstName;

  @NonNull
  public final TextInputLayout textInputLayoutMiddleName;

  @NonNull
  public final TextInputLayout textInputLayoutPanNo;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityPanCardDetailsBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnNext, @NonNull MaterialButton btnPrevious, @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etMiddleName, @NonNull TextInputEditText etPanNo, @NonNull HeaderLayoutBinding header, @NonNull AppCompatImageView ivPanNoImageUpload, @NonNull AppCompatImageView ivPanNoUploadedImage, @NonNull TextInputLayout textInputLayoutFirstName, @NonNull TextInputLayout textInputLayoutLstName, @NonNull TextInputLayout textInputLayoutMiddleName, @NonNull TextInputLayout textInputLayoutPanNo) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    this.etPanNo = etPanNo;
    this.header = header;
    this.ivPanNoImageUpload = ivPanNoImageUpload;
    this.ivPanNoUploadedImage = ivPanNoUploadedImage;
    this.textInputLayoutFirstName = textInputLayoutFirstName;
    this.textInputLayoutLstName = textInputLayoutLstName;
    this.textInputLayoutMiddleName = textInputLayoutMiddleName;
    this.textInputLayoutPanNo = textInputLayoutPanNo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflater builds no layout params for the root and
   * the root comes back detached.
   */
  @NonNull
  public static ActivityPanCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPanCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given: the parent only lets the
    // inflater build layout params for the root, and attaching, if asked for, is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_pan_card_details, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly; the
    // root is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPanCardDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, for the error built below.
    int id;
    // Any null lookup breaks out of this block and skips the return. Lookups run in alphabetical
    // ID order, so if etPanNo and textInputLayoutPanNo are both absent, id holds R.id.etPanNo at
    // the break and the message names etPanNo.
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

      id = R.id.etFirstName;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etMiddleName;
      TextInputEditText etMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (etMiddleName == null) {
        break missingId;
      }

      id = R.id.etPanNo;
      TextInputEditText etPanNo = ViewBindings.findChildViewById(rootView, id);
      if (etPanNo == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View, then wrapped by HeaderLayoutBinding.bind to build the nested
      // binding stored in header.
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

      id = R.id.textInputLayoutFirstName;
      TextInputLayout textInputLayoutFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutFirstName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutLstName;
      TextInputLayout textInputLayoutLstName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLstName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutMiddleName;
      TextInputLayout textInputLayoutMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMiddleName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPanNo;
      TextInputLayout textInputLayoutPanNo = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPanNo == null) {
        break missingId;
      }

      return new ActivityPanCardDetailsBinding((ScrollView) rootView, btnNext, btnPrevious, etFirstName, etLastName, etMiddleName, etPanNo, binding_header, ivPanNoImageUpload, ivPanNoUploadedImage, textInputLayoutFirstName, textInputLayoutLstName, textInputLayoutMiddleName, textInputLayoutPanNo);
    }
    // Turns the numeric ID into its fully qualified resource name so the exception message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

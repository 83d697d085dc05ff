/*
 * Binds the adhar card details layout: previous and submit buttons, the number field with its
 * input layout, front and back image views, and the included header. bind looks each one up by id
 * in a fixed order, stops at the first that is missing and throws with its resource name.
 * Otherwise it wraps the header in a HeaderLayoutBinding and returns an object whose public fields
 * are all non-null.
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

public final class ActivityAdharCardDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnPrevious;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText etAdharNo;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final AppCompatImageView ivAdharBackImage;

  @NonNull
  public final AppCompatImageView ivAdharFrontImage;

  @NonNull
  public final TextInputLayout textInputLayoutAdharNo;

  /**
   * Private constructor; only bind creates instances, after every argument has passed its null
   * check.
   */
  private ActivityAdharCardDetailsBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnPrevious, @NonNull MaterialButton btnSubmit, @NonNull TextInputEditText etAdharNo, @NonNull HeaderLayoutBinding header, @NonNull AppCompatImageView ivAdharBackImage, @NonNull AppCompatImageView ivAdharFrontImage, @NonNull TextInputLayout textInputLayoutAdharNo) {
    this.rootView = rootView;
    this.btnPrevious = btnPrevious;
    this.btnSubmit = btnSubmit;
    this.etAdharNo = etAdharNo;
    this.header = header;
    this.ivAdharBackImage = ivAdharBackImage;
    this.ivAdharFrontImage = ivAdharFrontImage;
    this.textInputLayoutAdharNo = textInputLayoutAdharNo;
  }

  /**
   * Returns the scroll view, narrowing the View return type of ViewBinding.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent LayoutParams until the
   * caller adds it.
   */
  @NonNull
  public static ActivityAdharCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdharCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the inflated root, not the parent, is what bind
    // receives. Attaching is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_adhar_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdharCardDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is rewritten before each lookup, so a break from this block leaves it
    // holding the view that failed, for example R.id.etAdharNo when the number field is absent.
    missingId: {
      id = R.id.btnPrevious;
      MaterialButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAdharNo;
      TextInputEditText etAdharNo = ViewBindings.findChildViewById(rootView, id);
      if (etAdharNo == null) {
        break missingId;
      }

      // The header is checked as a plain View, then wrapped so callers reach its children through
      // a nested binding.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.ivAdharBackImage;
      AppCompatImageView ivAdharBackImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdharBackImage == null) {
        break missingId;
      }

      id = R.id.ivAdharFrontImage;
      AppCompatImageView ivAdharFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdharFrontImage == null) {
        break missingId;
      }

      id = R.id.textInputLayoutAdharNo;
      TextInputLayout textInputLayoutAdharNo = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAdharNo == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type throws ClassCastException here, after
      // all seven lookups succeed.
      return new ActivityAdharCardDetailsBinding((ScrollView) rootView, btnPrevious, btnSubmit, etAdharNo, binding_header, ivAdharBackImage, ivAdharFrontImage, textInputLayoutAdharNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

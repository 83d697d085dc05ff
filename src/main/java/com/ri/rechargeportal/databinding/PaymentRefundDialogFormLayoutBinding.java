/*
 * Holds the views of the payment and refund form: cancel and submit buttons, five text input
 * fields and four wrapping input layouts. inflate builds the form layout and passes it to bind.
 * bind searches below the LinearLayout root for all eleven IDs in field order and throws on the
 * first missing one. Of the five input fields, four have a matching TextInputLayout field;
 * etAvailableBal has none. The binding does not change after construction.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ri.rechargeportal.R;

public final class PaymentRefundDialogFormLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etAvailableBal;

  @NonNull
  public final TextInputEditText etGivenBal;

  @NonNull
  public final TextInputEditText etRemark;

  @NonNull
  public final TextInputEditText etTPin;

  @NonNull
  public final TextInputLayout textInputLayoutAmount;

  @NonNull
  public final TextInputLayout textInputLayoutGivenBal;

  @NonNull
  public final TextInputLayout textInputLayoutRemark;

  @NonNull
  public final TextInputLayout textInputLayoutTPin;

  /**
   * Argument order matches field order, and bind passes the views in the same sequence it looks
   * them up.
   */
  private PaymentRefundDialogFormLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSubmit, @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etAvailableBal, @NonNull TextInputEditText etGivenBal, @NonNull TextInputEditText etRemark, @NonNull TextInputEditText etTPin, @NonNull TextInputLayout textInputLayoutAmount, @NonNull TextInputLayout textInputLayoutGivenBal, @NonNull TextInputLayout textInputLayoutRemark, @NonNull TextInputLayout textInputLayoutTPin) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etAvailableBal = etAvailableBal;
    this.etGivenBal = etGivenBal;
    this.etRemark = etRemark;
    this.etTPin = etTPin;
    this.textInputLayoutAmount = textInputLayoutAmount;
    this.textInputLayoutGivenBal = textInputLayoutGivenBal;
    this.textInputLayoutRemark = textInputLayoutRemark;
    this.textInputLayoutTPin = textInputLayoutTPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentRefundDialogFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller is responsible for placing getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentRefundDialogFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach; a true flag attaches below and then requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.payment_refund_dialog_form_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentRefundDialogFormLayoutBinding bind(@NonNull View rootView) {
    // Always holds the ID of the latest lookup, which the error path reads after a break.
    int id;
    // Any null lookup jumps past the return to the exception below, so a partly filled binding is
    // never created.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etAvailableBal;
      TextInputEditText etAvailableBal = ViewBindings.findChildViewById(rootView, id);
      if (etAvailableBal == null) {
        break missingId;
      }

      id = R.id.etGivenBal;
      TextInputEditText etGivenBal = ViewBindings.findChildViewById(rootView, id);
      if (etGivenBal == null) {
        break missingId;
      }

      id = R.id.etRemark;
      TextInputEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etTPin;
      TextInputEditText etTPin = ViewBindings.findChildViewById(rootView, id);
      if (etTPin == null) {
        break missingId;
      }

      // The input layout lookups come after the edit texts, so a missing edit text is reported
      // before a missing wrapper.
      id = R.id.textInputLayoutAmount;
      TextInputLayout textInputLayoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAmount == null) {
        break missingId;
      }

      id = R.id.textInputLayoutGivenBal;
      TextInputLayout textInputLayoutGivenBal = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutGivenBal == null) {
        break missingId;
      }

      id = R.id.textInputLayoutRemark;
      TextInputLayout textInputLayoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutRemark == null) {
        break missingId;
      }

      id = R.id.textInputLayoutTPin;
      TextInputLayout textInputLayoutTPin = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutTPin == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast assumes a LinearLayout root and
      // throws ClassCastException otherwise.
      return new PaymentRefundDialogFormLayoutBinding((LinearLayout) rootView, btnCancel, btnSubmit, etAmount, etAvailableBal, etGivenBal, etRemark, etTPin, textInputLayoutAmount, textInputLayoutGivenBal, textInputLayoutRemark, textInputLayoutTPin);
    }
    // Example: if etAmount is absent, id equals R.id.etAmount at the break, so the message reports
    // its resource name and the remaining eight lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_change_t_pin layout: two buttons, btnGeneratePin and btnSubmit, plus three
 * TextInputLayouts. inflate builds the tree and passes the root to bind, which resolves the five
 * children or throws naming the first absent id. Fields are final and set once, so a rebuilt view
 * tree needs a new binding.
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
import com.google.android.material.textfield.TextInputLayout;
import com.ri.rechargeportal.R;

public final class ActivityChangeTPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two separate buttons are bound here; this class attaches no listeners, so click handling is
   * left to whoever holds the binding.
   */
  @NonNull
  public final MaterialButton btnGeneratePin;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Wrappers only: the edit texts inside these layouts are not bound as fields of this class.
   */
  @NonNull
  public final TextInputLayout textInputLayoutConfirmPin;

  @NonNull
  public final TextInputLayout textInputLayoutCurrentPin;

  @NonNull
  public final TextInputLayout textInputLayoutNewPin;

  private ActivityChangeTPinBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnGeneratePin, @NonNull MaterialButton btnSubmit, @NonNull TextInputLayout textInputLayoutConfirmPin, @NonNull TextInputLayout textInputLayoutCurrentPin, @NonNull TextInputLayout textInputLayoutNewPin) {
    this.rootView = rootView;
    this.btnGeneratePin = btnGeneratePin;
    this.btnSubmit = btnSubmit;
    this.textInputLayoutConfirmPin = textInputLayoutConfirmPin;
    this.textInputLayoutCurrentPin = textInputLayoutCurrentPin;
    this.textInputLayoutNewPin = textInputLayoutNewPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeTPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeTPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_t_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With btnGeneratePin present but btnSubmit absent, id is R.id.btnSubmit at the break, and the
   * three TextInputLayout lookups never run.
   */
  @NonNull
  public static ActivityChangeTPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnGeneratePin;
      MaterialButton btnGeneratePin = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneratePin == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.textInputLayoutConfirmPin;
      TextInputLayout textInputLayoutConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutConfirmPin == null) {
        break missingId;
      }

      id = R.id.textInputLayoutCurrentPin;
      TextInputLayout textInputLayoutCurrentPin = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCurrentPin == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNewPin;
      TextInputLayout textInputLayoutNewPin = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNewPin == null) {
        break missingId;
      }

      return new ActivityChangeTPinBinding((LinearLayout) rootView, btnGeneratePin, btnSubmit, textInputLayoutConfirmPin, textInputLayoutCurrentPin, textInputLayoutNewPin);
    }
    // getResourceName converts the stored id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

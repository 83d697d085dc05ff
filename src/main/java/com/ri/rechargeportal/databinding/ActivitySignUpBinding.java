/*
 * Binds a layout with a ScrollView root to nine required children: one MaterialButton and eight
 * TextInputLayouts, with no separate edit-text fields. Both inflate overloads finish in bind,
 * which checks the IDs in alphabetical order and only then calls the private constructor. The
 * first missing ID stops bind with a NullPointerException naming it, so every returned binding has
 * all nine child fields set, and they never change afterwards.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ri.rechargeportal.R;

public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ScrollView, so a layout whose root is another
   * class fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSignUp;

  /**
   * Each of the eight text fields is bound only through its TextInputLayout; the EditText inside
   * one is reached with getEditText().
   */
  @NonNull
  public final TextInputLayout textInputLayoutAddress;

  @NonNull
  public final TextInputLayout textInputLayoutCity;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutFirstName;

  @NonNull
  public final TextInputLayout textInputLayoutPersonName;

  @NonNull
  public final TextInputLayout textInputLayoutPhone;

  @NonNull
  public final TextInputLayout textInputLayoutPinCode;

  @NonNull
  public final TextInputLayout textInputLayoutState;

  private ActivitySignUpBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnSignUp, @NonNull TextInputLayout textInputLayoutAddress, @NonNull TextInputLayout textInputLayoutCity, @NonNull TextInputLayout textInputLayoutEmail, @NonNull TextInputLayout textInputLayoutFirstName, @NonNull TextInputLayout textInputLayoutPersonName, @NonNull TextInputLayout textInputLayoutPhone, @NonNull TextInputLayout textInputLayoutPinCode, @NonNull TextInputLayout textInputLayoutState) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.textInputLayoutAddress = textInputLayoutAddress;
    this.textInputLayoutCity = textInputLayoutCity;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutFirstName = textInputLayoutFirstName;
    this.textInputLayoutPersonName = textInputLayoutPersonName;
    this.textInputLayoutPhone = textInputLayoutPhone;
    this.textInputLayoutPinCode = textInputLayoutPinCode;
    this.textInputLayoutState = textInputLayoutState;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false: a given parent only supplies layout params for the root,
    // and attaching happens in the check below.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // parent.addView is called without a null check, so true is only valid together with a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the failing ID. Lookups run
    // alphabetically, so if textInputLayoutCity and textInputLayoutState are both missing, the
    // message names textInputLayoutCity.
    missingId: {
      id = R.id.btnSignUp;
      MaterialButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.textInputLayoutAddress;
      TextInputLayout textInputLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAddress == null) {
        break missingId;
      }

      id = R.id.textInputLayoutCity;
      TextInputLayout textInputLayoutCity = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCity == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEmail;
      TextInputLayout textInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.textInputLayoutFirstName;
      TextInputLayout textInputLayoutFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutFirstName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPersonName;
      TextInputLayout textInputLayoutPersonName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPersonName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPhone;
      TextInputLayout textInputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPhone == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPinCode;
      TextInputLayout textInputLayoutPinCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPinCode == null) {
        break missingId;
      }

      id = R.id.textInputLayoutState;
      TextInputLayout textInputLayoutState = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutState == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast fixes the root type to ScrollView.
      return new ActivitySignUpBinding((ScrollView) rootView, btnSignUp, textInputLayoutAddress, textInputLayoutCity, textInputLayoutEmail, textInputLayoutFirstName, textInputLayoutPersonName, textInputLayoutPhone, textInputLayoutPinCode, textInputLayoutState);
    }
    // Maps the failing ID to its fully qualified resource name so the exception text says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the eight text views of the others screen through final fields that bind fills once.
 * Both inflate overloads create the layout from fragment_others and delegate to bind. bind looks
 * up each view below the LinearLayout root in field order and stops at the first one that is
 * missing. The instance holds no other state, so a caller keeps the binding for as long as it
 * needs the views.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ri.rechargeportal.R;

public final class FragmentOthersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvBankDetails;

  @NonNull
  public final AppCompatTextView tvContactUs;

  @NonNull
  public final AppCompatTextView tvDeviceInfo;

  @NonNull
  public final AppCompatTextView tvLatLan;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvReturnAndCancellation;

  @NonNull
  public final AppCompatTextView tvTermsAndCondition;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Private so every instance passes through bind's lookups; the arguments arrive in the same
   * order as the fields.
   */
  private FragmentOthersBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvBankDetails, @NonNull AppCompatTextView tvContactUs, @NonNull AppCompatTextView tvDeviceInfo, @NonNull AppCompatTextView tvLatLan, @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull AppCompatTextView tvReturnAndCancellation, @NonNull AppCompatTextView tvTermsAndCondition, @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.tvBankDetails = tvBankDetails;
    this.tvContactUs = tvContactUs;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvLatLan = tvLatLan;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvReturnAndCancellation = tvReturnAndCancellation;
    this.tvTermsAndCondition = tvTermsAndCondition;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is inflated detached and without
    // parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step rather than left to the inflater; a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOthersBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched for, which becomes the ID reported if the block is
    // left early.
    int id;
    missingId: {
      id = R.id.tvBankDetails;
      AppCompatTextView tvBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBankDetails == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      AppCompatTextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvDeviceInfo;
      AppCompatTextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tvLatLan;
      AppCompatTextView tvLatLan = ViewBindings.findChildViewById(rootView, id);
      if (tvLatLan == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvReturnAndCancellation;
      AppCompatTextView tvReturnAndCancellation = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnAndCancellation == null) {
        break missingId;
      }

      id = R.id.tvTermsAndCondition;
      AppCompatTextView tvTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndCondition == null) {
        break missingId;
      }

      // tvVersion is the last check, so reaching the return below means all eight lookups
      // succeeded.
      id = R.id.tvVersion;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type throws ClassCastException.
      return new FragmentOthersBinding((LinearLayout) rootView, tvBankDetails, tvContactUs, tvDeviceInfo, tvLatLan, tvPrivacyPolicy, tvReturnAndCancellation, tvTermsAndCondition, tvVersion);
    }
    // Example: a layout lacking tvContactUs breaks out with id equal to R.id.tvContactUs, so the
    // exception reports that resource's full name and the views after it are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

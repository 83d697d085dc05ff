/*
 * Binds the views of the quick sign-up layout to typed fields: five text inputs for email, first
 * name, personal name, referral code and state, each with its TextInputLayout, plus a sign-up
 * button, a logo, a top wave image and three guidelines. Callers inflate the layout or hand an
 * existing tree to bind. bind looks up sixteen children by id in a fixed order and takes main from
 * the root. It returns a complete object or throws naming the first id it could not find. Each
 * input is exposed twice, as the edit text for reading text and as the layout that wraps it.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ri.rechargeportal.R;

public final class ActivityQuickSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The button that submits the form. Like every field, it is final and non-null once bind
   * succeeds.
   */
  @NonNull
  public final MaterialButton btnSignup;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etPersonalName;

  @NonNull
  public final TextInputEditText etReferralCode;

  @NonNull
  public final TextInputEditText etState;

  @NonNull
  public final Guideline guildLineBottom;

  @NonNull
  public final Guideline guildLineLeft;

  @NonNull
  public final Guideline guildLineRight;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivTopWave;

  @NonNull
  public final ConstraintLayout main;

  /**
   * The wrapping layouts are kept apart from their edit texts. Code can then act on the wrapper,
   * such as showing a hint or an error, while reading text from the matching et field.
   */
  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutFirstName;

  @NonNull
  public final TextInputLayout textInputLayoutPersonalName;

  @NonNull
  public final TextInputLayout textInputLayoutReferralCode;

  @NonNull
  public final TextInputLayout textInputLayoutState;

  /**
   * Private, so instances come only from bind, after each of the seventeen views has been
   * resolved.
   */
  private ActivityQuickSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSignup, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etPersonalName,
      @NonNull TextInputEditText etReferralCode, @NonNull TextInputEditText etState,
      @NonNull Guideline guildLineBottom, @NonNull Guideline guildLineLeft,
      @NonNull Guideline guildLineRight, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivTopWave, @NonNull ConstraintLayout main,
      @NonNull TextInputLayout textInputLayoutEmail, @NonNull TextInputLayout textInputLayoutFirstName,
      @NonNull TextInputLayout textInputLayoutPersonalName,
      @NonNull TextInputLayout textInputLayoutReferralCode,
      @NonNull TextInputLayout textInputLayoutState) {
    this.rootView = rootView;
    this.btnSignup = btnSignup;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etPersonalName = etPersonalName;
    this.etReferralCode = etReferralCode;
    this.etState = etState;
    this.guildLineBottom = guildLineBottom;
    this.guildLineLeft = guildLineLeft;
    this.guildLineRight = guildLineRight;
    this.ivLogo = ivLogo;
    this.ivTopWave = ivTopWave;
    this.main = main;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutFirstName = textInputLayoutFirstName;
    this.textInputLayoutPersonalName = textInputLayoutPersonalName;
    this.textInputLayoutReferralCode = textInputLayoutReferralCode;
    this.textInputLayoutState = textInputLayoutState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that main holds.
    return rootView;
  }

  @NonNull
  public static ActivityQuickSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root keeps its own layout params until
    // it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent, if any, only supplies layout params, and
    // attaching stays an explicit step. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_quick_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickSignUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups go in a fixed order and the first null stops the block, so btnSignup is reported
      // ahead of any later view that is also absent.
      id = R.id.btnSignup;
      MaterialButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      // Each edit text is searched from the root, not from inside its TextInputLayout, so the pair
      // is bound as two independent fields. Either one missing stops the bind.
      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etPersonalName;
      TextInputEditText etPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (etPersonalName == null) {
        break missingId;
      }

      id = R.id.etReferralCode;
      TextInputEditText etReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (etReferralCode == null) {
        break missingId;
      }

      id = R.id.etState;
      TextInputEditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.guildLineBottom;
      Guideline guildLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guildLineBottom == null) {
        break missingId;
      }

      id = R.id.guildLineLeft;
      Guideline guildLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guildLineLeft == null) {
        break missingId;
      }

      id = R.id.guildLineRight;
      Guideline guildLineRight = ViewBindings.findChildViewById(rootView, id);
      if (guildLineRight == null) {
        break missingId;
      }

      // The layout id is iv_logo while the field is ivLogo. Renaming the id in the layout means
      // changing this reference, and a failure here is reported with the iv_logo entry name.
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivTopWave;
      AppCompatImageView ivTopWave = ViewBindings.findChildViewById(rootView, id);
      if (ivTopWave == null) {
        break missingId;
      }

      // main is the root itself rather than a looked-up child, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      id = R.id.textInputLayoutPersonalName;
      TextInputLayout textInputLayoutPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPersonalName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutReferralCode;
      TextInputLayout textInputLayoutReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutReferralCode == null) {
        break missingId;
      }

      id = R.id.textInputLayoutState;
      TextInputLayout textInputLayoutState = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutState == null) {
        break missingId;
      }

      // The cast root fills both the private root and main, so getRoot() and main return one
      // object.
      return new ActivityQuickSignUpBinding((ConstraintLayout) rootView, btnSignup, etEmail,
          etFirstName, etPersonalName, etReferralCode, etState, guildLineBottom, guildLineLeft,
          guildLineRight, ivLogo, ivTopWave, main, textInputLayoutEmail, textInputLayoutFirstName,
          textInputLayoutPersonalName, textInputLayoutReferralCode, textInputLayoutState);
    }
    // id is left at the first missing view's id. For example, if only the state layout is absent,
    // all earlier checks pass, id stays R.id.textInputLayoutState, and the message ends with that
    // entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

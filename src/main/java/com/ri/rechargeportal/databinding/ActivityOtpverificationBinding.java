/*
 * Binds the views of the one-time-password verification layout to typed fields: back and verify
 * buttons, a PinView for entering the code, resend, timer and caption text views, and decorative
 * images and guidelines. Instances come from inflate, which always ends in bind, or from bind
 * called directly on an existing tree. bind looks up fourteen children by id and takes main from
 * the root itself. It either returns a fully populated object or throws naming the first missing
 * id. No field is ever null in a constructed instance.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ri.rechargeportal.R;

public final class ActivityOtpverificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView btnBack;

  @NonNull
  public final MaterialButton btnVerifyOTP;

  @NonNull
  public final FrameLayout flTopBG;

  @NonNull
  public final Guideline guildLineLeft;

  @NonNull
  public final Guideline guildLineRight;

  @NonNull
  public final AppCompatImageView ivBottomWave;

  @NonNull
  public final AppCompatImageView leftCircle;

  @NonNull
  public final ConstraintLayout main;

  /**
   * PinView is a third-party widget from com.chaos.view. Like every field here, its type is fixed
   * by assignment in bind, so a view with this id of another class fails there with
   * ClassCastException.
   */
  @NonNull
  public final PinView pinView;

  @NonNull
  public final AppCompatImageView rightCircle;

  @NonNull
  public final AppCompatTextView tvExtraText;

  @NonNull
  public final AppCompatTextView tvResendOTP;

  @NonNull
  public final AppCompatTextView tvSubTitleText;

  @NonNull
  public final AppCompatTextView tvTimer;

  @NonNull
  public final AppCompatTextView tvWelcomeText;

  private ActivityOtpverificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnBack, @NonNull MaterialButton btnVerifyOTP,
      @NonNull FrameLayout flTopBG, @NonNull Guideline guildLineLeft,
      @NonNull Guideline guildLineRight, @NonNull AppCompatImageView ivBottomWave,
      @NonNull AppCompatImageView leftCircle, @NonNull ConstraintLayout main,
      @NonNull PinView pinView, @NonNull AppCompatImageView rightCircle,
      @NonNull AppCompatTextView tvExtraText, @NonNull AppCompatTextView tvResendOTP,
      @NonNull AppCompatTextView tvSubTitleText, @NonNull AppCompatTextView tvTimer,
      @NonNull AppCompatTextView tvWelcomeText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnVerifyOTP = btnVerifyOTP;
    this.flTopBG = flTopBG;
    this.guildLineLeft = guildLineLeft;
    this.guildLineRight = guildLineRight;
    this.ivBottomWave = ivBottomWave;
    this.leftCircle = leftCircle;
    this.main = main;
    this.pinView = pinView;
    this.rightCircle = rightCircle;
    this.tvExtraText = tvExtraText;
    this.tvResendOTP = tvResendOTP;
    this.tvSubTitleText = tvSubTitleText;
    this.tvTimer = tvTimer;
    this.tvWelcomeText = tvWelcomeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as main, since bind passes the cast root in both positions.
    return rootView;
  }

  @NonNull
  public static ActivityOtpverificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root keeps its own layout params until a
    // container is chosen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only shapes the layout params,
    // and attachment is a separate step below. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_otpverification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpverificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first failure, so when several views are
      // absent only the earliest in this sequence, starting with btnBack, is named in the
      // exception.
      id = R.id.btnBack;
      MaterialCardView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnVerifyOTP;
      MaterialButton btnVerifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOTP == null) {
        break missingId;
      }

      id = R.id.flTopBG;
      FrameLayout flTopBG = ViewBindings.findChildViewById(rootView, id);
      if (flTopBG == null) {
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

      id = R.id.ivBottomWave;
      AppCompatImageView ivBottomWave = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomWave == null) {
        break missingId;
      }

      id = R.id.leftCircle;
      AppCompatImageView leftCircle = ViewBindings.findChildViewById(rootView, id);
      if (leftCircle == null) {
        break missingId;
      }

      // main is not searched for: it is the root cast to ConstraintLayout, so a root of another
      // class throws ClassCastException here, before pinView or any later view is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.rightCircle;
      AppCompatImageView rightCircle = ViewBindings.findChildViewById(rootView, id);
      if (rightCircle == null) {
        break missingId;
      }

      id = R.id.tvExtraText;
      AppCompatTextView tvExtraText = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraText == null) {
        break missingId;
      }

      id = R.id.tvResendOTP;
      AppCompatTextView tvResendOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOTP == null) {
        break missingId;
      }

      id = R.id.tvSubTitleText;
      AppCompatTextView tvSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleText == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      AppCompatTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvWelcomeText;
      AppCompatTextView tvWelcomeText = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeText == null) {
        break missingId;
      }

      // The cast root fills both the private root and main, so getRoot() and main give the same
      // view.
      return new ActivityOtpverificationBinding((ConstraintLayout) rootView, btnBack, btnVerifyOTP,
          flTopBG, guildLineLeft, guildLineRight, ivBottomWave, leftCircle, main, pinView,
          rightCircle, tvExtraText, tvResendOTP, tvSubTitleText, tvTimer, tvWelcomeText);
    }
    // Trace: if only tvTimer were absent, every check before it passes, id is left at
    // R.id.tvTimer, and getResourceName gives a name ending in id/tvTimer. That name is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

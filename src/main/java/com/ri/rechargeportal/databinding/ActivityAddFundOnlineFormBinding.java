/*
 * Wraps the inflated add-fund form layout so each required child view is reached through a typed
 * final field instead of repeated lookups. Callers get an instance from either inflate overload,
 * which inflates the layout resource and passes the result to bind, or from bind directly when the
 * view tree already exists. bind resolves every required id in a fixed order, nests a
 * HeaderLayoutBinding for the header view, and only then calls the private constructor, so a
 * constructed instance never holds a null field. If any required id is absent, no instance is made
 * and a NullPointerException naming that id is thrown instead.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ri.rechargeportal.R;

/**
 * Every field is final and set once from bind, so a binding stays tied to one view tree; a new
 * tree needs a new bind or inflate call.
 */
public final class ActivityAddFundOnlineFormBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot; it is the same object as
   * the public main field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddFund;

  @NonNull
  public final MaterialCardView btnGPay;

  @NonNull
  public final MaterialCardView btnPaytm;

  @NonNull
  public final MaterialCardView btnQR;

  @NonNull
  public final MaterialCardView cvMainBal;

  @NonNull
  public final MaterialCardView cvUtilityBal;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etBalanceType;

  @NonNull
  public final TextInputEditText etPaymentMode;

  @NonNull
  public final Guideline guildLineBottom;

  @NonNull
  public final Guideline guildLineLeft;

  @NonNull
  public final Guideline guildLineRight;

  @NonNull
  public final Guideline guildLineTop;

  /**
   * Nested binding built by HeaderLayoutBinding.bind on the view found under R.id.header, so
   * header widgets are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  /**
   * Not found by id: bind fills it by casting the root view itself, so main and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextInputLayout textInputLayoutAmount;

  @NonNull
  public final TextInputLayout textInputLayoutBalType;

  @NonNull
  public final TextInputLayout textInputLayoutPaymentMode;

  @NonNull
  public final AppCompatTextView tvBonus;

  @NonNull
  public final AppCompatTextView tvCharges;

  @NonNull
  public final AppCompatTextView tvFinalAmount;

  @NonNull
  public final AppCompatTextView tvMainBalText;

  @NonNull
  public final AppCompatTextView tvMainBalance;

  @NonNull
  public final AppCompatTextView tvUtilityBalText;

  @NonNull
  public final AppCompatTextView tvUtilityBalance;

  /**
   * Private so instances come only from bind, which has already null-checked each argument; the
   * parameter order must match the argument order in bind's return statement.
   */
  private ActivityAddFundOnlineFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddFund, @NonNull MaterialCardView btnGPay,
      @NonNull MaterialCardView btnPaytm, @NonNull MaterialCardView btnQR,
      @NonNull MaterialCardView cvMainBal, @NonNull MaterialCardView cvUtilityBal,
      @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etBalanceType,
      @NonNull TextInputEditText etPaymentMode, @NonNull Guideline guildLineBottom,
      @NonNull Guideline guildLineLeft, @NonNull Guideline guildLineRight,
      @NonNull Guideline guildLineTop, @NonNull HeaderLayoutBinding header,
      @NonNull ConstraintLayout main, @NonNull TextInputLayout textInputLayoutAmount,
      @NonNull TextInputLayout textInputLayoutBalType,
      @NonNull TextInputLayout textInputLayoutPaymentMode, @NonNull AppCompatTextView tvBonus,
      @NonNull AppCompatTextView tvCharges, @NonNull AppCompatTextView tvFinalAmount,
      @NonNull AppCompatTextView tvMainBalText, @NonNull AppCompatTextView tvMainBalance,
      @NonNull AppCompatTextView tvUtilityBalText, @NonNull AppCompatTextView tvUtilityBalance) {
    this.rootView = rootView;
    this.btnAddFund = btnAddFund;
    this.btnGPay = btnGPay;
    this.btnPaytm = btnPaytm;
    this.btnQR = btnQR;
    this.cvMainBal = cvMainBal;
    this.cvUtilityBal = cvUtilityBal;
    this.etAmount = etAmount;
    this.etBalanceType = etBalanceType;
    this.etPaymentMode = etPaymentMode;
    this.guildLineBottom = guildLineBottom;
    this.guildLineLeft = guildLineLeft;
    this.guildLineRight = guildLineRight;
    this.guildLineTop = guildLineTop;
    this.header = header;
    this.main = main;
    this.textInputLayoutAmount = textInputLayoutAmount;
    this.textInputLayoutBalType = textInputLayoutBalType;
    this.textInputLayoutPaymentMode = textInputLayoutPaymentMode;
    this.tvBonus = tvBonus;
    this.tvCharges = tvCharges;
    this.tvFinalAmount = tvFinalAmount;
    this.tvMainBalText = tvMainBalText;
    this.tvMainBalance = tvMainBalance;
    this.tvUtilityBalText = tvUtilityBalText;
    this.tvUtilityBalance = tvUtilityBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, the form used when getRoot is handed straight to an
   * activity.
   */
  @NonNull
  public static ActivityAddFundOnlineFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityAddFundOnlineFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when asked to attach, because LayoutInflater.inflate returns
    // the parent rather than the inflated view when attaching; inflating detached keeps root as
    // the layout's own top view for bind, the parent argument still lets root get layout params
    // suited to that parent, and addView below then does the attach.
    View root = inflater.inflate(R.layout.activity_add_fund_online_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a ConstraintLayout, since it is cast before the
   * instance is built and any other type throws ClassCastException.
   */
  @NonNull
  public static ActivityAddFundOnlineFormBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, skipping the return and reaching the throw; lookups stop at the first gap. For example,
    // if btnAddFund is found but btnGPay is not, id equals R.id.btnGPay when the throw runs and no
    // later view is checked.
    missingId: {
      id = R.id.btnAddFund;
      MaterialButton btnAddFund = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFund == null) {
        break missingId;
      }

      id = R.id.btnGPay;
      MaterialCardView btnGPay = ViewBindings.findChildViewById(rootView, id);
      if (btnGPay == null) {
        break missingId;
      }

      id = R.id.btnPaytm;
      MaterialCardView btnPaytm = ViewBindings.findChildViewById(rootView, id);
      if (btnPaytm == null) {
        break missingId;
      }

      id = R.id.btnQR;
      MaterialCardView btnQR = ViewBindings.findChildViewById(rootView, id);
      if (btnQR == null) {
        break missingId;
      }

      id = R.id.cvMainBal;
      MaterialCardView cvMainBal = ViewBindings.findChildViewById(rootView, id);
      if (cvMainBal == null) {
        break missingId;
      }

      id = R.id.cvUtilityBal;
      MaterialCardView cvUtilityBal = ViewBindings.findChildViewById(rootView, id);
      if (cvUtilityBal == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etBalanceType;
      TextInputEditText etBalanceType = ViewBindings.findChildViewById(rootView, id);
      if (etBalanceType == null) {
        break missingId;
      }

      id = R.id.etPaymentMode;
      TextInputEditText etPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentMode == null) {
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

      id = R.id.guildLineTop;
      Guideline guildLineTop = ViewBindings.findChildViewById(rootView, id);
      if (guildLineTop == null) {
        break missingId;
      }

      id = R.id.header;
      // Only its presence is checked here, so it is fetched as a plain View; its typed children
      // are resolved by the nested binding on the next line.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      // No null check is needed, because this is the view passed in rather than the result of a
      // child search.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textInputLayoutAmount;
      TextInputLayout textInputLayoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAmount == null) {
        break missingId;
      }

      id = R.id.textInputLayoutBalType;
      TextInputLayout textInputLayoutBalType = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutBalType == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPaymentMode;
      TextInputLayout textInputLayoutPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPaymentMode == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      AppCompatTextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tvCharges;
      AppCompatTextView tvCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvCharges == null) {
        break missingId;
      }

      id = R.id.tvFinalAmount;
      AppCompatTextView tvFinalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalAmount == null) {
        break missingId;
      }

      id = R.id.tvMainBalText;
      AppCompatTextView tvMainBalText = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBalText == null) {
        break missingId;
      }

      id = R.id.tvMainBalance;
      AppCompatTextView tvMainBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBalance == null) {
        break missingId;
      }

      id = R.id.tvUtilityBalText;
      AppCompatTextView tvUtilityBalText = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityBalText == null) {
        break missingId;
      }

      id = R.id.tvUtilityBalance;
      AppCompatTextView tvUtilityBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityBalance == null) {
        break missingId;
      }

      return new ActivityAddFundOnlineFormBinding((ConstraintLayout) rootView, btnAddFund, btnGPay,
          btnPaytm, btnQR, cvMainBal, cvUtilityBal, etAmount, etBalanceType, etPaymentMode,
          guildLineBottom, guildLineLeft, guildLineRight, guildLineTop, binding_header, main,
          textInputLayoutAmount, textInputLayoutBalType, textInputLayoutPaymentMode, tvBonus,
          tvCharges, tvFinalAmount, tvMainBalText, tvMainBalance, tvUtilityBalText,
          tvUtilityBalance);
    }
    // Turns the numeric id into its package:type/entry resource name, so the exception message
    // names the missing view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

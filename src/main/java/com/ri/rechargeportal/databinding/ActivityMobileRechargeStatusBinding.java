/*
 * Gives typed access to the views of R.layout.activity_mobile_recharge_status, rooted in a
 * NestedScrollView. The twelve views are a button, a card, an included header, four image views,
 * two RecyclerViews, two text views and a Lottie animation view. inflate always ends in bind. bind
 * looks each view up by ID in a fixed order inside a labeled block and constructs the object only
 * when every lookup succeeds. The header is not stored as a raw View: it is passed to
 * HeaderLayoutBinding.bind, and the resulting nested binding is what callers reach through the
 * header field.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ri.rechargeportal.R;

public final class ActivityMobileRechargeStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a NestedScrollView, because bind casts the passed view to that
   * type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnGo;

  @NonNull
  public final MaterialCardView cvReceiptDetails;

  /**
   * This is a binding object, not a view. bind creates it from the child with ID header, and only
   * after checking that the child exists.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ImageView ivOperatorImage;

  @NonNull
  public final ImageView ivOperatorImageScreenShort;

  @NonNull
  public final AppCompatImageView ivReceiptLogo;

  @NonNull
  public final RecyclerView rvTransactionDetailsReceiptRecycler;

  @NonNull
  public final RecyclerView rvTransactionDetailsRecycler;

  @NonNull
  public final AppCompatTextView tvPrint;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final LottieAnimationView waitingAnim;

  private ActivityMobileRechargeStatusBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnGo, @NonNull MaterialCardView cvReceiptDetails, @NonNull HeaderLayoutBinding header, @NonNull AppCompatImageView ivLogo, @NonNull ImageView ivOperatorImage, @NonNull ImageView ivOperatorImageScreenShort, @NonNull AppCompatImageView ivReceiptLogo, @NonNull RecyclerView rvTransactionDetailsReceiptRecycler, @NonNull RecyclerView rvTransactionDetailsRecycler, @NonNull AppCompatTextView tvPrint, @NonNull AppCompatTextView tvStatus, @NonNull LottieAnimationView waitingAnim) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.cvReceiptDetails = cvReceiptDetails;
    this.header = header;
    this.ivLogo = ivLogo;
    this.ivOperatorImage = ivOperatorImage;
    this.ivOperatorImageScreenShort = ivOperatorImageScreenShort;
    this.ivReceiptLogo = ivReceiptLogo;
    this.rvTransactionDetailsReceiptRecycler = rvTransactionDetailsReceiptRecycler;
    this.rvTransactionDetailsRecycler = rvTransactionDetailsRecycler;
    this.tvPrint = tvPrint;
    this.tvStatus = tvStatus;
    this.waitingAnim = waitingAnim;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileRechargeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileRechargeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root, not the parent, which
    // bind needs. Attaching is done afterwards by hand. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_mobile_recharge_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileRechargeStatusBinding bind(@NonNull View rootView) {
    // Each block assigns id before its lookup, so a break leaves id holding the ID that was not
    // found. That ID becomes the exception message below.
    int id;
    missingId: {
      id = R.id.btnGo;
      MaterialButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.cvReceiptDetails;
      MaterialCardView cvReceiptDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvReceiptDetails == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because it is only handed on to HeaderLayoutBinding.bind. The null
      // check runs first, so that call never receives null.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound before the remaining lookups run. Any exception thrown here surfaces
      // even when a later view, such as waitingAnim, is also missing.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivOperatorImage;
      ImageView ivOperatorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOperatorImage == null) {
        break missingId;
      }

      id = R.id.ivOperatorImageScreenShort;
      ImageView ivOperatorImageScreenShort = ViewBindings.findChildViewById(rootView, id);
      if (ivOperatorImageScreenShort == null) {
        break missingId;
      }

      id = R.id.ivReceiptLogo;
      AppCompatImageView ivReceiptLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiptLogo == null) {
        break missingId;
      }

      id = R.id.rvTransactionDetailsReceiptRecycler;
      RecyclerView rvTransactionDetailsReceiptRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionDetailsReceiptRecycler == null) {
        break missingId;
      }

      id = R.id.rvTransactionDetailsRecycler;
      RecyclerView rvTransactionDetailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionDetailsRecycler == null) {
        break missingId;
      }

      id = R.id.tvPrint;
      AppCompatTextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.waitingAnim;
      LottieAnimationView waitingAnim = ViewBindings.findChildViewById(rootView, id);
      if (waitingAnim == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null. The cast fails with
      // ClassCastException if the root is not a NestedScrollView.
      return new ActivityMobileRechargeStatusBinding((NestedScrollView) rootView, btnGo, cvReceiptDetails, binding_header, ivLogo, ivOperatorImage, ivOperatorImageScreenShort, ivReceiptLogo, rvTransactionDetailsReceiptRecycler, rvTransactionDetailsRecycler, tvPrint, tvStatus, waitingAnim);
    }
    // Example: if only tvStatus is missing, the break leaves id equal to R.id.tvStatus. The
    // message then carries that ID's resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

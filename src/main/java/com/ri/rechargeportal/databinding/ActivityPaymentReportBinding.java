/*
 * Binds one inflated layout to typed, final view references: a LinearLayout root holding a button,
 * a LinearLayout, a MaterialCardView, five TextInputEditTexts, two AppCompatImageViews, a
 * RecyclerView, four AppCompatTextViews and a nested HeaderLayoutBinding. Instances come only from
 * bind, which both inflate overloads call after inflating the layout. bind checks each ID in
 * alphabetical order and stops at the first one it cannot find, throwing a NullPointerException
 * with that ID's resource name. A returned binding therefore has all sixteen child fields set, and
 * they stay fixed.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.ri.rechargeportal.R;

public final class ActivityPaymentReportBinding implements ViewBinding {
  /**
   * Returned by getRoot; its LinearLayout type is fixed by the cast in bind, which throws
   * ClassCastException for any other root view class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final LinearLayout clFilter;

  @NonNull
  public final MaterialCardView cvTotal;

  @NonNull
  public final TextInputEditText etEntryType;

  @NonNull
  public final TextInputEditText etFromDate;

  @NonNull
  public final TextInputEditText etPaymentMode;

  @NonNull
  public final TextInputEditText etToDate;

  @NonNull
  public final TextInputEditText etUser;

  /**
   * A nested binding rather than a View, so views inside the header are reached through this field
   * instead of from the root.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final AppCompatImageView ivClearPaymentMode;

  @NonNull
  public final AppCompatImageView ivClearUser;

  @NonNull
  public final RecyclerView rvPaymentReportRecycler;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvNotFound;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  @NonNull
  public final AppCompatTextView tvTotalUpFrontAmount;

  /**
   * Only bind calls this, and only once every lookup has returned non-null.
   */
  private ActivityPaymentReportBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSearch, @NonNull LinearLayout clFilter, @NonNull MaterialCardView cvTotal, @NonNull TextInputEditText etEntryType, @NonNull TextInputEditText etFromDate, @NonNull TextInputEditText etPaymentMode, @NonNull TextInputEditText etToDate, @NonNull TextInputEditText etUser, @NonNull HeaderLayoutBinding header, @NonNull AppCompatImageView ivClearPaymentMode, @NonNull AppCompatImageView ivClearUser, @NonNull RecyclerView rvPaymentReportRecycler, @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvNotFound, @NonNull AppCompatTextView tvTotalAmount, @NonNull AppCompatTextView tvTotalUpFrontAmount) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.clFilter = clFilter;
    this.cvTotal = cvTotal;
    this.etEntryType = etEntryType;
    this.etFromDate = etFromDate;
    this.etPaymentMode = etPaymentMode;
    this.etToDate = etToDate;
    this.etUser = etUser;
    this.header = header;
    this.ivClearPaymentMode = ivClearPaymentMode;
    this.ivClearUser = ivClearUser;
    this.rvPaymentReportRecycler = rvPaymentReportRecycler;
    this.tvAmount = tvAmount;
    this.tvNotFound = tvNotFound;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalUpFrontAmount = tvTotalUpFrontAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, giving a detached root
   * without parent-supplied layout params.
   */
  @NonNull
  public static ActivityPaymentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the root gets fitting layout params; attachToRoot
    // stays false and attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_payment_report, parent, false);
    // Calls addView on the parent without a null check, so attachToParent may only be true when a
    // parent is supplied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under the given root for every required ID; rootView must be a LinearLayout for the
   * final cast to succeed.
   */
  @NonNull
  public static ActivityPaymentReportBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value, the ID that failed, is still readable
    // after a break.
    int id;
    // Each null result breaks out here and goes to the throw below. Because lookups follow
    // alphabetical ID order, if tvAmount and tvTotalAmount are both missing, the break happens at
    // tvAmount and the message names it.
    missingId: {
      id = R.id.btnSearch;
      // findChildViewById is generic, so this assignment casts the found view to MaterialButton; a
      // view of another class under this ID throws ClassCastException here rather than breaking
      // out.
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.clFilter;
      LinearLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.cvTotal;
      MaterialCardView cvTotal = ViewBindings.findChildViewById(rootView, id);
      if (cvTotal == null) {
        break missingId;
      }

      id = R.id.etEntryType;
      TextInputEditText etEntryType = ViewBindings.findChildViewById(rootView, id);
      if (etEntryType == null) {
        break missingId;
      }

      id = R.id.etFromDate;
      TextInputEditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.etPaymentMode;
      TextInputEditText etPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentMode == null) {
        break missingId;
      }

      id = R.id.etToDate;
      TextInputEditText etToDate = ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.etUser;
      TextInputEditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is fetched as a plain View and then handed to HeaderLayoutBinding.bind to
      // produce the nested binding.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.ivClearPaymentMode;
      AppCompatImageView ivClearPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPaymentMode == null) {
        break missingId;
      }

      id = R.id.ivClearUser;
      AppCompatImageView ivClearUser = ViewBindings.findChildViewById(rootView, id);
      if (ivClearUser == null) {
        break missingId;
      }

      id = R.id.rvPaymentReportRecycler;
      RecyclerView rvPaymentReportRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentReportRecycler == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvNotFound;
      AppCompatTextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      AppCompatTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalUpFrontAmount;
      AppCompatTextView tvTotalUpFrontAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUpFrontAmount == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new ActivityPaymentReportBinding((LinearLayout) rootView, btnSearch, clFilter, cvTotal, etEntryType, etFromDate, etPaymentMode, etToDate, etUser, binding_header, ivClearPaymentMode, ivClearUser, rvPaymentReportRecycler, tvAmount, tvNotFound, tvTotalAmount, tvTotalUpFrontAmount);
    }
    // Maps the failing numeric ID to its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout with a LinearLayout root to three required children: a nested
 * HeaderLayoutBinding, a RecyclerView and an AppCompatTextView. Both inflate overloads create the
 * view tree and pass it to bind, the only caller of the private constructor. bind checks the IDs
 * in order and throws a NullPointerException naming the first one that is missing, so a returned
 * binding has every field set.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ri.rechargeportal.R;

public final class ActivityRecentTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final RecyclerView rvTransactionsRecycler;

  @NonNull
  public final AppCompatTextView tvNotFound;

  private ActivityRecentTransactionsBinding(@NonNull LinearLayout rootView, @NonNull HeaderLayoutBinding header, @NonNull RecyclerView rvTransactionsRecycler, @NonNull AppCompatTextView tvNotFound) {
    this.rootView = rootView;
    this.header = header;
    this.rvTransactionsRecycler = rvTransactionsRecycler;
    this.tvNotFound = tvNotFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root layout params; attachToRoot stays false, and a true
    // attachToParent needs a non-null parent because addView is called on it below.
    View root = inflater.inflate(R.layout.activity_recent_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentTransactionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is checked first and fetched as a plain View, then wrapped by
      // HeaderLayoutBinding.bind; if it is missing, the error names header before the recycler is
      // even looked up.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.rvTransactionsRecycler;
      RecyclerView rvTransactionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionsRecycler == null) {
        break missingId;
      }

      id = R.id.tvNotFound;
      AppCompatTextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      return new ActivityRecentTransactionsBinding((LinearLayout) rootView, binding_header, rvTransactionsRecycler, tvNotFound);
    }
    // Reached only through a break, with id holding the failing lookup; the resource name makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to R.layout.activity_move_to_bank: a LinearLayout root holding a button and
 * an included header. inflate delegates to bind. bind checks the button, then the header view, and
 * wraps the header in its own HeaderLayoutBinding. If a lookup fails, bind throws and names the
 * missing ID.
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
import com.ri.rechargeportal.R;

public final class ActivityMoveToBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddBankAccount;

  /**
   * A nested binding built from the child with ID header, not the view itself.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  private ActivityMoveToBankBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAddBankAccount, @NonNull HeaderLayoutBinding header) {
    this.rootView = rootView;
    this.btnAddBankAccount = btnAddBankAccount;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoveToBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoveToBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated root. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_move_to_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoveToBankBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on a break it names the view that was absent.
    int id;
    missingId: {
      id = R.id.btnAddBankAccount;
      MaterialButton btnAddBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBankAccount == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the null check, so HeaderLayoutBinding.bind is never given null.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      return new ActivityMoveToBankBinding((LinearLayout) rootView, btnAddBankAccount, binding_header);
    }
    // The button is checked first, so if both views are missing the message names
    // btnAddBankAccount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

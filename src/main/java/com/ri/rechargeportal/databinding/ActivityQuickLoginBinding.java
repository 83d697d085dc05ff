/*
 * Binds a layout with a LinearLayout root to its two required children, a MaterialButton and a
 * TextInputLayout. inflate creates the view tree, and bind looks up both IDs before calling the
 * private constructor. If either is absent, bind throws a NullPointerException naming the first
 * missing ID, button first.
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

public final class ActivityQuickLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGo;

  /**
   * Only the layout wrapper is bound here, with no separate edit-text field; its inner EditText
   * can be reached through TextInputLayout.getEditText().
   */
  @NonNull
  public final TextInputLayout textInputLayoutPhone;

  private ActivityQuickLoginBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnGo, @NonNull TextInputLayout textInputLayoutPhone) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.textInputLayoutPhone = textInputLayoutPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quick_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickLoginBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the failing ID; if both views
    // are missing, the message names btnGo, since it is checked first.
    missingId: {
      id = R.id.btnGo;
      MaterialButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPhone;
      TextInputLayout textInputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPhone == null) {
        break missingId;
      }

      return new ActivityQuickLoginBinding((LinearLayout) rootView, btnGo, textInputLayoutPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

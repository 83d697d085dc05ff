/*
 * Binds one row of the margin categories list: operator name, margin and surcharge text views
 * under a LinearLayout root. inflate creates the row from its layout, and bind finds the three
 * text views in order, failing on the first one that is absent.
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

public final class MarginCategoriesItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvMargin;

  @NonNull
  public final AppCompatTextView tvOperatorName;

  @NonNull
  public final AppCompatTextView tvSurcharge;

  /**
   * Only reachable from bind, once all three text views are found.
   */
  private MarginCategoriesItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvMargin, @NonNull AppCompatTextView tvOperatorName, @NonNull AppCompatTextView tvSurcharge) {
    this.rootView = rootView;
    this.tvMargin = tvMargin;
    this.tvOperatorName = tvOperatorName;
    this.tvSurcharge = tvSurcharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarginCategoriesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarginCategoriesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the row take the parent's layout parameters without being attached;
    // attaching happens below only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.margin_categories_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarginCategoriesItemLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.tvMargin;
      AppCompatTextView tvMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvMargin == null) {
        break missingId;
      }

      id = R.id.tvOperatorName;
      AppCompatTextView tvOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorName == null) {
        break missingId;
      }

      id = R.id.tvSurcharge;
      AppCompatTextView tvSurcharge = ViewBindings.findChildViewById(rootView, id);
      if (tvSurcharge == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new MarginCategoriesItemLayoutBinding((LinearLayout) rootView, tvMargin, tvOperatorName, tvSurcharge);
    }
    // Example: with tvMargin present and tvOperatorName absent, id stays R.id.tvOperatorName, the
    // message names it, and tvSurcharge is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the two views of the online add-fund layout: the included header as its own binding and
 * the gateway list view. It uses the same inflate-then-bind flow, in which bind looks up each id
 * in turn and throws naming the first one missing.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ri.rechargeportal.R;

public final class ActivityAddFundOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ListView lvGateways;

  private ActivityAddFundOnlineBinding(@NonNull LinearLayout rootView, @NonNull HeaderLayoutBinding header, @NonNull ListView lvGateways) {
    this.rootView = rootView;
    this.header = header;
    this.lvGateways = lvGateways;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFundOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFundOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for LayoutParams and attaches by hand, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_fund_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFundOnlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.lvGateways;
      ListView lvGateways = ViewBindings.findChildViewById(rootView, id);
      if (lvGateways == null) {
        break missingId;
      }

      // Succeeds only when both views exist and the root is a LinearLayout; the cast throws
      // ClassCastException for any other root.
      return new ActivityAddFundOnlineBinding((LinearLayout) rootView, binding_header, lvGateways);
    }
    // Holds the id of the lookup that failed, header or lvGateways, turned into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

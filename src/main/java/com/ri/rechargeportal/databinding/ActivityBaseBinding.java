/*
 * Binds the activity_base layout, whose FrameLayout root holds a detail container, a progress
 * include and a SwipeRefreshLayout. inflate creates the tree and bind resolves the three children,
 * wrapping the progress include in its own binding, or throws naming the first id not found.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ri.rechargeportal.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout separate from the root, found by its own id; views placed here are not the same
   * as views added directly to getRoot().
   */
  @NonNull
  public final FrameLayout detailContainer;

  /**
   * Wraps the included progress layout, so the views inside it are read through this binding,
   * which bind creates with MainProgressbarLayoutBinding.bind.
   */
  @NonNull
  public final MainProgressbarLayoutBinding progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private ActivityBaseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout detailContainer,
      @NonNull MainProgressbarLayoutBinding progressBar,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.detailContainer = detailContainer;
    this.progressBar = progressBar;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Lookups run in the order detailContainer, progressBar, swipeToRefresh. With progressBar
    // absent, the break leaves id at R.id.progressBar and swipeToRefresh is never searched.
    int id;
    missingId: {
      id = R.id.detailContainer;
      FrameLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      MainProgressbarLayoutBinding binding_progressBar = MainProgressbarLayoutBinding.bind(progressBar);

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      return new ActivityBaseBinding((FrameLayout) rootView, detailContainer, binding_progressBar,
          swipeToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

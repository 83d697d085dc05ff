/*
 * Binds the progress overlay layout: a FrameLayout root, exposed both through getRoot and as
 * mainProgressbarContainer, plus the required ProgressBar found below it. inflate creates the
 * layout and bind performs the single lookup.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ri.rechargeportal.R;

public final class MainProgressbarLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar mainProgressbar;

  /**
   * Refers to the same FrameLayout as rootView, not to a separate child view.
   */
  @NonNull
  public final FrameLayout mainProgressbarContainer;

  private MainProgressbarLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar mainProgressbar, @NonNull FrameLayout mainProgressbarContainer) {
    this.rootView = rootView;
    this.mainProgressbar = mainProgressbar;
    this.mainProgressbarContainer = mainProgressbarContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainProgressbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainProgressbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attachment happens below and needs a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.main_progressbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainProgressbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainProgressbar;
      // The search runs below the root, so the ProgressBar must be a descendant of the
      // FrameLayout.
      ProgressBar mainProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressbar == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root; a root of another type throws
      // ClassCastException.
      FrameLayout mainProgressbarContainer = (FrameLayout) rootView;

      return new MainProgressbarLayoutBinding((FrameLayout) rootView, mainProgressbar,
          mainProgressbarContainer);
    }
    // Only the ProgressBar can be missing, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

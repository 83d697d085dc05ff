/*
 * Binds the complaint history layout, whose root view is itself the RecyclerView, so no child
 * lookup is needed; inflate creates the tree and bind wraps it after a null check.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ri.rechargeportal.R;

public final class FragmentComplainHistoryBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvComplainHistoryRecycler;

  private FragmentComplainHistoryBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvComplainHistoryRecycler) {
    this.rootView = rootView;
    this.rvComplainHistoryRecycler = rvComplainHistoryRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplainHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplainHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the attach flag is honoured just below, so parent must be
    // non-null when it is true.
    View root = inflater.inflate(R.layout.fragment_complain_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplainHistoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, so both fields refer to one RecyclerView; a root of
    // another type throws ClassCastException.
    RecyclerView rvComplainHistoryRecycler = (RecyclerView) rootView;

    return new FragmentComplainHistoryBinding((RecyclerView) rootView, rvComplainHistoryRecycler);
  }
}

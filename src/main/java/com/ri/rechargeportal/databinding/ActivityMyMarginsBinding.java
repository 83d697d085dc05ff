/*
 * Gives typed access to R.layout.activity_my_margins: a LinearLayout root with an included header,
 * a RecyclerView and a Spinner. inflate delegates to bind. bind looks up the header, the
 * RecyclerView and the Spinner in that order, wrapping the header view in a HeaderLayoutBinding.
 * The object is built only when all three are found. Otherwise bind throws, naming the first
 * missing ID.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ri.rechargeportal.R;

public final class ActivityMyMarginsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderLayoutBinding header;

  /**
   * Bound from the child with ID rvMarginRecycler. This class does not set an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvMarginRecycler;

  /**
   * Bound from the child with ID spinner. This class does not set an adapter on it.
   */
  @NonNull
  public final Spinner spinner;

  private ActivityMyMarginsBinding(@NonNull LinearLayout rootView, @NonNull HeaderLayoutBinding header, @NonNull RecyclerView rvMarginRecycler, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.header = header;
    this.rvMarginRecycler = rvMarginRecycler;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMarginsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMarginsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the inflated root, because attachToRoot is false. Attaching
    // happens by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_margins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMarginsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is checked and bound first. If it is absent, the message names header even when
      // rvMarginRecycler or spinner is also missing.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.rvMarginRecycler;
      RecyclerView rvMarginRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvMarginRecycler == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A root that is not a LinearLayout fails the
      // cast here.
      return new ActivityMyMarginsBinding((LinearLayout) rootView, binding_header, rvMarginRecycler, spinner);
    }
    // The id left from the failed lookup is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references into the activity_audio_language_settings layout: a save button, the
 * included header and four RecyclerViews. inflate creates the view tree and hands its root to
 * bind. bind resolves every view by id and either returns a fully populated instance or throws
 * naming the first view it could not find, so no instance is ever built with a null field.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ri.rechargeportal.R;

public final class ActivityAudioLanguageSettingsBinding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot; bind fills it by casting the view it was given to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Holds the header include as a HeaderLayoutBinding built in bind, so the include's own child
   * views are reached through that object.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final RecyclerView rvAEPSRecycler;

  @NonNull
  public final RecyclerView rvMAtmRecycler;

  @NonNull
  public final RecyclerView rvPaymentRecycler;

  @NonNull
  public final RecyclerView rvRechargeRecycler;

  private ActivityAudioLanguageSettingsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSave, @NonNull HeaderLayoutBinding header, @NonNull RecyclerView rvAEPSRecycler, @NonNull RecyclerView rvMAtmRecycler, @NonNull RecyclerView rvPaymentRecycler, @NonNull RecyclerView rvRechargeRecycler) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.header = header;
    this.rvAEPSRecycler = rvAEPSRecycler;
    this.rvMAtmRecycler = rvMAtmRecycler;
    this.rvPaymentRecycler = rvPaymentRecycler;
    this.rvRechargeRecycler = rvRechargeRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout parameters and the view is
   * not added. addView is then called here only when attachToParent is true, and that case needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityAudioLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_language_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored in id before its lookup, so a break out of missingId leaves id naming the
   * view that failed. Example: with rvMAtmRecycler absent, btnSave, header and rvAEPSRecycler
   * resolve, the block breaks with id set to R.id.rvMAtmRecycler, and rvPaymentRecycler and
   * rvRechargeRecycler are never searched.
   */
  @NonNull
  public static ActivityAudioLanguageSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.rvAEPSRecycler;
      RecyclerView rvAEPSRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvAEPSRecycler == null) {
        break missingId;
      }

      id = R.id.rvMAtmRecycler;
      RecyclerView rvMAtmRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvMAtmRecycler == null) {
        break missingId;
      }

      id = R.id.rvPaymentRecycler;
      RecyclerView rvPaymentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentRecycler == null) {
        break missingId;
      }

      id = R.id.rvRechargeRecycler;
      RecyclerView rvRechargeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeRecycler == null) {
        break missingId;
      }

      return new ActivityAudioLanguageSettingsBinding((LinearLayout) rootView, btnSave, binding_header, rvAEPSRecycler, rvMAtmRecycler, rvPaymentRecycler, rvRechargeRecycler);
    }
    // Reached only after a break, since the return inside the block leaves bind first; the
    // resource name makes the NullPointerException message say which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the drawer menu's four row containers and five icons, looked up once
 * so callers avoid repeated searches. The inflate overloads build the view tree from the drawer
 * layout and hand it to bind. bind searches below the root for each required ID in a fixed order
 * and builds the binding only when all nine are found. The root itself must be a LinearLayout, and
 * each field is final and set once in the private constructor.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ri.rechargeportal.R;

public final class DrawerMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clOthers;

  @NonNull
  public final LinearLayout clPackage;

  @NonNull
  public final LinearLayout clProfile;

  @NonNull
  public final LinearLayout clReport;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivOthersSideIcon;

  @NonNull
  public final AppCompatImageView ivPackageSideIcon;

  @NonNull
  public final AppCompatImageView ivProfileSideIcon;

  @NonNull
  public final AppCompatImageView ivReportSideIcon;

  /**
   * Only bind calls this constructor, after every view has been found non-null.
   */
  private DrawerMenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clOthers, @NonNull LinearLayout clPackage, @NonNull LinearLayout clProfile, @NonNull LinearLayout clReport, @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivOthersSideIcon, @NonNull AppCompatImageView ivPackageSideIcon, @NonNull AppCompatImageView ivProfileSideIcon, @NonNull AppCompatImageView ivReportSideIcon) {
    this.rootView = rootView;
    this.clOthers = clOthers;
    this.clPackage = clPackage;
    this.clProfile = clProfile;
    this.clReport = clReport;
    this.ivClose = ivClose;
    this.ivOthersSideIcon = ivOthersSideIcon;
    this.ivPackageSideIcon = ivPackageSideIcon;
    this.ivProfileSideIcon = ivProfileSideIcon;
    this.ivReportSideIcon = ivReportSideIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the inflater uses parent only for layout parameters; attaching is handled
    // separately below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drawer_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMenuLayoutBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor call and
    // falls through to the error path.
    missingId: {
      id = R.id.clOthers;
      LinearLayout clOthers = ViewBindings.findChildViewById(rootView, id);
      if (clOthers == null) {
        break missingId;
      }

      id = R.id.clPackage;
      LinearLayout clPackage = ViewBindings.findChildViewById(rootView, id);
      if (clPackage == null) {
        break missingId;
      }

      id = R.id.clProfile;
      LinearLayout clProfile = ViewBindings.findChildViewById(rootView, id);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.clReport;
      LinearLayout clReport = ViewBindings.findChildViewById(rootView, id);
      if (clReport == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivOthersSideIcon;
      AppCompatImageView ivOthersSideIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOthersSideIcon == null) {
        break missingId;
      }

      id = R.id.ivPackageSideIcon;
      AppCompatImageView ivPackageSideIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageSideIcon == null) {
        break missingId;
      }

      id = R.id.ivProfileSideIcon;
      AppCompatImageView ivProfileSideIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileSideIcon == null) {
        break missingId;
      }

      id = R.id.ivReportSideIcon;
      AppCompatImageView ivReportSideIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReportSideIcon == null) {
        break missingId;
      }

      // The cast assumes the drawer layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DrawerMenuLayoutBinding((LinearLayout) rootView, clOthers, clPackage, clProfile, clReport, ivClose, ivOthersSideIcon, ivPackageSideIcon, ivProfileSideIcon, ivReportSideIcon);
    }
    // Example: if clOthers is found but clPackage is not, id still holds R.id.clPackage, so the
    // message names that entry and the later IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

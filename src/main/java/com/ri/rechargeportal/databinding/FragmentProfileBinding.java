/*
 * Binds the views of the fragment_profile layout to typed, non-null public fields so callers can
 * reach them without looking each one up by id. Both inflate methods turn the layout into a view
 * tree and hand its root to bind, and callers that already hold an inflated root can call bind
 * directly. bind searches for every required child by id in a fixed order and builds an instance
 * only after all of them are found. The first missing view stops the search with an exception
 * naming its id. An instance holds only these view references and never changes them after
 * construction.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.ri.rechargeportal.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one reference per required view plus the root, so a single bind call replaces the repeated
 * lookups a fragment would otherwise make.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is NestedScrollView because bind casts the
   * inflated root to that class before construction.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is assigned once in the constructor, and bind only reaches the
   * constructor after a null check on every view, so none of these fields is ever null.
   */
  @NonNull
  public final MaterialButton btnEditProfile;

  @NonNull
  public final View changePasswordBottomLine;

  @NonNull
  public final View changePasswordTopLine;

  @NonNull
  public final ConstraintLayout clBio;

  @NonNull
  public final MaterialCardView cvVerifyBtn;

  @NonNull
  public final Guideline guildLineBottom;

  @NonNull
  public final Guideline guildLineLeft;

  /**
   * Holds the view whose layout id is guildLineLeft_, not guildLineLeft; guildLineRight1 below
   * pairs with guildLineRight_ in the same way.
   */
  @NonNull
  public final Guideline guildLineLeft1;

  @NonNull
  public final Guideline guildLineRight;

  @NonNull
  public final Guideline guildLineRight1;

  @NonNull
  public final Guideline guildLineTop;

  @NonNull
  public final AppCompatImageView ivBiometric;

  @NonNull
  public final AppCompatImageView ivChangePassword;

  @NonNull
  public final AppCompatImageView ivChangeTPin;

  @NonNull
  public final AppCompatImageView ivLogout;

  /**
   * Declared as CircleImageView, so the view with id ivProfile must be that class; the typed
   * assignment in bind casts it, and any other class fails there with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final AppCompatImageView ivUnVerify;

  @NonNull
  public final AppCompatImageView ivVerify;

  @NonNull
  public final View logoutBottomLine;

  @NonNull
  public final View logoutTopLine;

  @NonNull
  public final View setPinBottomLine;

  @NonNull
  public final MaterialSwitch switchBiometric;

  @NonNull
  public final AppCompatTextView tvBiometric;

  @NonNull
  public final AppCompatTextView tvChangePassword;

  @NonNull
  public final AppCompatTextView tvChangeTPin;

  @NonNull
  public final AppCompatTextView tvLogoutBtn;

  @NonNull
  public final AppCompatTextView tvUserDesignation;

  @NonNull
  public final AppCompatTextView tvUsername;

  /**
   * Private, so bind is the only way to get an instance; bind passes the arguments in exactly this
   * order, and they must line up with the parameters here.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnEditProfile, @NonNull View changePasswordBottomLine,
      @NonNull View changePasswordTopLine, @NonNull ConstraintLayout clBio,
      @NonNull MaterialCardView cvVerifyBtn, @NonNull Guideline guildLineBottom,
      @NonNull Guideline guildLineLeft, @NonNull Guideline guildLineLeft1,
      @NonNull Guideline guildLineRight, @NonNull Guideline guildLineRight1,
      @NonNull Guideline guildLineTop, @NonNull AppCompatImageView ivBiometric,
      @NonNull AppCompatImageView ivChangePassword, @NonNull AppCompatImageView ivChangeTPin,
      @NonNull AppCompatImageView ivLogout, @NonNull CircleImageView ivProfile,
      @NonNull AppCompatImageView ivUnVerify, @NonNull AppCompatImageView ivVerify,
      @NonNull View logoutBottomLine, @NonNull View logoutTopLine, @NonNull View setPinBottomLine,
      @NonNull MaterialSwitch switchBiometric, @NonNull AppCompatTextView tvBiometric,
      @NonNull AppCompatTextView tvChangePassword, @NonNull AppCompatTextView tvChangeTPin,
      @NonNull AppCompatTextView tvLogoutBtn, @NonNull AppCompatTextView tvUserDesignation,
      @NonNull AppCompatTextView tvUsername) {
    this.rootView = rootView;
    this.btnEditProfile = btnEditProfile;
    this.changePasswordBottomLine = changePasswordBottomLine;
    this.changePasswordTopLine = changePasswordTopLine;
    this.clBio = clBio;
    this.cvVerifyBtn = cvVerifyBtn;
    this.guildLineBottom = guildLineBottom;
    this.guildLineLeft = guildLineLeft;
    this.guildLineLeft1 = guildLineLeft1;
    this.guildLineRight = guildLineRight;
    this.guildLineRight1 = guildLineRight1;
    this.guildLineTop = guildLineTop;
    this.ivBiometric = ivBiometric;
    this.ivChangePassword = ivChangePassword;
    this.ivChangeTPin = ivChangeTPin;
    this.ivLogout = ivLogout;
    this.ivProfile = ivProfile;
    this.ivUnVerify = ivUnVerify;
    this.ivVerify = ivVerify;
    this.logoutBottomLine = logoutBottomLine;
    this.logoutTopLine = logoutTopLine;
    this.setPinBottomLine = setPinBottomLine;
    this.switchBiometric = switchBiometric;
    this.tvBiometric = tvBiometric;
    this.tvChangePassword = tvChangePassword;
    this.tvChangeTPin = tvChangeTPin;
    this.tvLogoutBtn = tvLogoutBtn;
    this.tvUserDesignation = tvUserDesignation;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the same view object that was passed to bind, which satisfies the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build layout params for the root, so layout_ attributes
   * on the layout's top element are not applied until the root is added to a container.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container;
    // attachToParent false keeps inflate from adding the root itself, which lets the method return
    // the root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating alone does not prove that every required child exists, so the result still goes
    // through bind's checks.
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required child is missing and ClassCastException if a found
   * view, or the root, has a different class than its field.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path with id still holding the failing lookup's id.
    missingId: {
      id = R.id.btnEditProfile;
      // The search runs under rootView, and the assignment casts the result to the declared type,
      // so a wrong class fails here rather than yielding null.
      MaterialButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.changePasswordBottomLine;
      View changePasswordBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordBottomLine == null) {
        break missingId;
      }

      id = R.id.changePasswordTopLine;
      View changePasswordTopLine = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordTopLine == null) {
        break missingId;
      }

      id = R.id.clBio;
      ConstraintLayout clBio = ViewBindings.findChildViewById(rootView, id);
      if (clBio == null) {
        break missingId;
      }

      id = R.id.cvVerifyBtn;
      MaterialCardView cvVerifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (cvVerifyBtn == null) {
        break missingId;
      }

      id = R.id.guildLineBottom;
      Guideline guildLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guildLineBottom == null) {
        break missingId;
      }

      id = R.id.guildLineLeft;
      Guideline guildLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guildLineLeft == null) {
        break missingId;
      }

      // The layout id has a trailing underscore while the field name ends in 1; changing either
      // side alone breaks the pairing.
      id = R.id.guildLineLeft_;
      Guideline guildLineLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (guildLineLeft1 == null) {
        break missingId;
      }

      id = R.id.guildLineRight;
      Guideline guildLineRight = ViewBindings.findChildViewById(rootView, id);
      if (guildLineRight == null) {
        break missingId;
      }

      id = R.id.guildLineRight_;
      Guideline guildLineRight1 = ViewBindings.findChildViewById(rootView, id);
      if (guildLineRight1 == null) {
        break missingId;
      }

      id = R.id.guildLineTop;
      Guideline guildLineTop = ViewBindings.findChildViewById(rootView, id);
      if (guildLineTop == null) {
        break missingId;
      }

      id = R.id.ivBiometric;
      AppCompatImageView ivBiometric = ViewBindings.findChildViewById(rootView, id);
      if (ivBiometric == null) {
        break missingId;
      }

      id = R.id.ivChangePassword;
      AppCompatImageView ivChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePassword == null) {
        break missingId;
      }

      id = R.id.ivChangeTPin;
      AppCompatImageView ivChangeTPin = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeTPin == null) {
        break missingId;
      }

      id = R.id.ivLogout;
      AppCompatImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivUnVerify;
      AppCompatImageView ivUnVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivUnVerify == null) {
        break missingId;
      }

      id = R.id.ivVerify;
      AppCompatImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
        break missingId;
      }

      id = R.id.logoutBottomLine;
      View logoutBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (logoutBottomLine == null) {
        break missingId;
      }

      id = R.id.logoutTopLine;
      View logoutTopLine = ViewBindings.findChildViewById(rootView, id);
      if (logoutTopLine == null) {
        break missingId;
      }

      id = R.id.setPinBottomLine;
      View setPinBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (setPinBottomLine == null) {
        break missingId;
      }

      // A missing switch stops binding just like the plain divider views do, because each view in
      // the sequence is required.
      id = R.id.switchBiometric;
      MaterialSwitch switchBiometric = ViewBindings.findChildViewById(rootView, id);
      if (switchBiometric == null) {
        break missingId;
      }

      id = R.id.tvBiometric;
      AppCompatTextView tvBiometric = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometric == null) {
        break missingId;
      }

      id = R.id.tvChangePassword;
      AppCompatTextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tvChangeTPin;
      AppCompatTextView tvChangeTPin = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTPin == null) {
        break missingId;
      }

      id = R.id.tvLogoutBtn;
      AppCompatTextView tvLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutBtn == null) {
        break missingId;
      }

      id = R.id.tvUserDesignation;
      AppCompatTextView tvUserDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDesignation == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups return non-null; the root is cast only now, so
      // a root that is not a NestedScrollView fails after the child checks with
      // ClassCastException.
      return new FragmentProfileBinding((NestedScrollView) rootView, btnEditProfile,
          changePasswordBottomLine, changePasswordTopLine, clBio, cvVerifyBtn, guildLineBottom,
          guildLineLeft, guildLineLeft1, guildLineRight, guildLineRight1, guildLineTop, ivBiometric,
          ivChangePassword, ivChangeTPin, ivLogout, ivProfile, ivUnVerify, ivVerify,
          logoutBottomLine, logoutTopLine, setPinBottomLine, switchBiometric, tvBiometric,
          tvChangePassword, tvChangeTPin, tvLogoutBtn, tvUserDesignation, tvUsername);
    }
    // getResourceName returns the package:type/entry form, so if clBio were the first view
    // missing, the message would end in the app package followed by :id/clBio. When several views
    // are missing, only the first one in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with concat, which needs the resource name to be non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

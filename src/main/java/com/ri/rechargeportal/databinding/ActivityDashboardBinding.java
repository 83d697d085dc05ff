/*
 * Binds activity_dashboard, whose root is a DrawerLayout. Under it sit the drawer menu include,
 * balance containers and BalanceView fields, service RecyclerViews, a ViewPager2 with a
 * DotsIndicator, social-media icons, and text views for user details and totals. inflate builds
 * the tree and passes its root to bind, which resolves every child by id in a fixed order and
 * wraps the drawer include in DrawerMenuLayoutBinding. bind then either returns the object or
 * throws naming the first id not found. The class only stores references and sets up no adapters,
 * listeners or pager indicator, so that setup belongs to the holder of the binding.
 */
package com.ri.rechargeportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.card.MaterialCardView;
import com.ri.rechargeportal.R;
import com.ri.rechargeportal.presentation.dashboard.BalanceView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the same object as the public drawerLayout field, so
   * either reference can be used with the DrawerLayout API.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout clBalanceView;

  /**
   * Balance containers come in one-, two-, three- and four-balance variants, each a LinearLayout
   * bound by its own id; the binding sets no visibility on any of them.
   */
  @NonNull
  public final LinearLayout clFourBalancesView;

  @NonNull
  public final LinearLayout clOneBalancesView;

  @NonNull
  public final LinearLayout clRefer;

  @NonNull
  public final LinearLayout clThreeBalancesView;

  @NonNull
  public final LinearLayout clTwoBalancesView;

  @NonNull
  public final MaterialCardView cvAddMoney;

  @NonNull
  public final MaterialCardView cvComplain;

  @NonNull
  public final MaterialCardView cvReport;

  @NonNull
  public final MaterialCardView cvSocialMedia;

  @NonNull
  public final MaterialCardView cvSummary;

  /**
   * Bound independently of viewPager; the indicator is not attached to the pager here, so any link
   * between them is made outside this class.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  /**
   * Not looked up: bind assigns it by casting the root, so it refers to the same DrawerLayout as
   * rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flSupport;

  /**
   * Each balance field is typed as BalanceView, the dashboard package's view class; a view of
   * another class under one of these ids fails when bind assigns it.
   */
  @NonNull
  public final BalanceView fourViewAEPSBal;

  @NonNull
  public final BalanceView fourViewMainBal;

  @NonNull
  public final BalanceView fourViewOutStandingBal;

  @NonNull
  public final BalanceView fourViewUtilityBal;

  /**
   * Wraps the included drawer menu layout; the include's own children are reached through this
   * DrawerMenuLayoutBinding, not through fields of this class.
   */
  @NonNull
  public final DrawerMenuLayoutBinding included;

  /**
   * The menu icons are bound as image views, not buttons, and no click handling is attached to
   * them here.
   */
  @NonNull
  public final AppCompatImageView ivDrawerMenu;

  @NonNull
  public final AppCompatImageView ivFacebook;

  @NonNull
  public final AppCompatImageView ivHomeMenu;

  @NonNull
  public final AppCompatImageView ivInstagram;

  @NonNull
  public final AppCompatImageView ivMarginMenu;

  @NonNull
  public final AppCompatImageView ivNotificationIcon;

  @NonNull
  public final AppCompatImageView ivSettingMenu;

  @NonNull
  public final AppCompatImageView ivShowSummaryView;

  @NonNull
  public final AppCompatImageView ivTelegram;

  /**
   * ivWhatsapp and ivWhatsappIcon are two different views found by two different ids, so changing
   * one does not affect the other.
   */
  @NonNull
  public final AppCompatImageView ivWhatsapp;

  @NonNull
  public final AppCompatImageView ivWhatsappIcon;

  @NonNull
  public final AppCompatImageView ivYoutube;

  @NonNull
  public final LinearLayout llComplain;

  @NonNull
  public final LinearLayout llOtherService;

  @NonNull
  public final LinearLayout llPaymentService;

  @NonNull
  public final LinearLayout llShowBalView;

  @NonNull
  public final LinearLayout llSocialMedia;

  /**
   * Bound so its scroll position can be read or changed. The other content fields are found by
   * searching the tree under the root rather than inside this view, so they resolve however deeply
   * they are nested.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The name starts with a capital letter to match the id R.id.OneViewMainBal used in bind. The
   * Two and Three balance fields follow the same pattern, while the four-balance fields start
   * lowercase.
   */
  @NonNull
  public final BalanceView OneViewMainBal;

  /**
   * Five service lists are bound as RecyclerViews; none gets a layout manager or adapter here, so
   * each must be configured before it can display items.
   */
  @NonNull
  public final RecyclerView rvComplainServiceRecycler;

  @NonNull
  public final RecyclerView rvFintechServicesRecycler;

  @NonNull
  public final RecyclerView rvOtherServiceRecycler;

  @NonNull
  public final RecyclerView rvPaymentServiceRecycler;

  @NonNull
  public final RecyclerView rvRechargeAndBillPaymentRecycler;

  @NonNull
  public final BalanceView ThreeViewAEPSBal;

  @NonNull
  public final BalanceView ThreeViewMainBal;

  @NonNull
  public final BalanceView ThreeViewUtilityBal;

  /**
   * tvMainBal is a plain text view, separate from the BalanceView fields that also carry MainBal
   * in their names; text written here does not reach them.
   */
  @NonNull
  public final AppCompatTextView tvMainBal;

  @NonNull
  public final AppCompatTextView tvNotificationCount;

  @NonNull
  public final AppCompatTextView tvPayment;

  @NonNull
  public final AppCompatTextView tvTodayCommission;

  @NonNull
  public final AppCompatTextView tvTodaySale;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvUserType;

  @NonNull
  public final AppCompatTextView tvWelcomeTextHeader;

  @NonNull
  public final BalanceView TwoViewMainBal;

  @NonNull
  public final BalanceView TwoViewUtilityBal;

  /**
   * Checked last in bind, so any other absent view is reported before an absent viewPager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, with parameters in the same order as the fields; rootView and drawerLayout receive
   * the same object from bind.
   */
  private ActivityDashboardBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout clBalanceView, @NonNull LinearLayout clFourBalancesView, @NonNull LinearLayout clOneBalancesView, @NonNull LinearLayout clRefer, @NonNull LinearLayout clThreeBalancesView, @NonNull LinearLayout clTwoBalancesView, @NonNull MaterialCardView cvAddMoney, @NonNull MaterialCardView cvComplain, @NonNull MaterialCardView cvReport, @NonNull MaterialCardView cvSocialMedia, @NonNull MaterialCardView cvSummary, @NonNull DotsIndicator dotsIndicator, @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout flSupport, @NonNull BalanceView fourViewAEPSBal, @NonNull BalanceView fourViewMainBal, @NonNull BalanceView fourViewOutStandingBal, @NonNull BalanceView fourViewUtilityBal, @NonNull DrawerMenuLayoutBinding included, @NonNull AppCompatImageView ivDrawerMenu, @NonNull AppCompatImageView ivFacebook, @NonNull AppCompatImageView ivHomeMenu, @NonNull AppCompatImageView ivInstagram, @NonNull AppCompatImageView ivMarginMenu, @NonNull AppCompatImageView ivNotificationIcon, @NonNull AppCompatImageView ivSettingMenu, @NonNull AppCompatImageView ivShowSummaryView, @NonNull AppCompatImageView ivTelegram, @NonNull AppCompatImageView ivWhatsapp, @NonNull AppCompatImageView ivWhatsappIcon, @NonNull AppCompatImageView ivYoutube, @NonNull LinearLayout llComplain, @NonNull LinearLayout llOtherService, @NonNull LinearLayout llPaymentService, @NonNull LinearLayout llShowBalView, @NonNull LinearLayout llSocialMedia, @NonNull NestedScrollView nestedScrollView, @NonNull BalanceView OneViewMainBal, @NonNull RecyclerView rvComplainServiceRecycler, @NonNull RecyclerView rvFintechServicesRecycler, @NonNull RecyclerView rvOtherServiceRecycler, @NonNull RecyclerView rvPaymentServiceRecycler, @NonNull RecyclerView rvRechargeAndBillPaymentRecycler, @NonNull BalanceView ThreeViewAEPSBal, @NonNull BalanceView ThreeViewMainBal, @NonNull BalanceView ThreeViewUtilityBal, @NonNull AppCompatTextView tvMainBal, @NonNull AppCompatTextView tvNotificationCount, @NonNull AppCompatTextView tvPayment, @NonNull AppCompatTextView tvTodayCommission, @NonNull AppCompatTextView tvTodaySale, @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView tvUserType, @NonNull AppCompatTextView tvWelcomeTextHeader, @NonNull BalanceView TwoViewMainBal, @NonNull BalanceView TwoViewUtilityBal, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clBalanceView = clBalanceView;
    this.clFourBalancesView = clFourBalancesView;
    this.clOneBalancesView = clOneBalancesView;
    this.clRefer = clRefer;
    this.clThreeBalancesView = clThreeBalancesView;
    this.clTwoBalancesView = clTwoBalancesView;
    this.cvAddMoney = cvAddMoney;
    this.cvComplain = cvComplain;
    this.cvReport = cvReport;
    this.cvSocialMedia = cvSocialMedia;
    this.cvSummary = cvSummary;
    this.dotsIndicator = dotsIndicator;
    this.drawerLayout = drawerLayout;
    this.flSupport = flSupport;
    this.fourViewAEPSBal = fourViewAEPSBal;
    this.fourViewMainBal = fourViewMainBal;
    this.fourViewOutStandingBal = fourViewOutStandingBal;
    this.fourViewUtilityBal = fourViewUtilityBal;
    this.included = included;
    this.ivDrawerMenu = ivDrawerMenu;
    this.ivFacebook = ivFacebook;
    this.ivHomeMenu = ivHomeMenu;
    this.ivInstagram = ivInstagram;
    this.ivMarginMenu = ivMarginMenu;
    this.ivNotificationIcon = ivNotificationIcon;
    this.ivSettingMenu = ivSettingMenu;
    this.ivShowSummaryView = ivShowSummaryView;
    this.ivTelegram = ivTelegram;
    this.ivWhatsapp = ivWhatsapp;
    this.ivWhatsappIcon = ivWhatsappIcon;
    this.ivYoutube = ivYoutube;
    this.llComplain = llComplain;
    this.llOtherService = llOtherService;
    this.llPaymentService = llPaymentService;
    this.llShowBalView = llShowBalView;
    this.llSocialMedia = llSocialMedia;
    this.nestedScrollView = nestedScrollView;
    this.OneViewMainBal = OneViewMainBal;
    this.rvComplainServiceRecycler = rvComplainServiceRecycler;
    this.rvFintechServicesRecycler = rvFintechServicesRecycler;
    this.rvOtherServiceRecycler = rvOtherServiceRecycler;
    this.rvPaymentServiceRecycler = rvPaymentServiceRecycler;
    this.rvRechargeAndBillPaymentRecycler = rvRechargeAndBillPaymentRecycler;
    this.ThreeViewAEPSBal = ThreeViewAEPSBal;
    this.ThreeViewMainBal = ThreeViewMainBal;
    this.ThreeViewUtilityBal = ThreeViewUtilityBal;
    this.tvMainBal = tvMainBal;
    this.tvNotificationCount = tvNotificationCount;
    this.tvPayment = tvPayment;
    this.tvTodayCommission = tvTodayCommission;
    this.tvTodaySale = tvTodaySale;
    this.tvUserName = tvUserName;
    this.tvUserType = tvUserType;
    this.tvWelcomeTextHeader = tvWelcomeTextHeader;
    this.TwoViewMainBal = TwoViewMainBal;
    this.TwoViewUtilityBal = TwoViewUtilityBal;
    this.viewPager = viewPager;
  }

  /**
   * Returns the DrawerLayout root, the same instance held in drawerLayout.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach, leaving the caller to place the root.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_dashboard without attaching, so parent can only supply layout parameters.
   * When attachToParent is true the view is added with addView, which requires parent to be
   * non-null.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is written to id before its search, so a break leaves the failing id behind. Example:
   * if clRefer is absent, the first three balance containers resolve and the break fires with id
   * set to R.id.clRefer. None of the later views are searched, including the drawer menu include.
   */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clBalanceView;
      LinearLayout clBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (clBalanceView == null) {
        break missingId;
      }

      id = R.id.clFourBalancesView;
      LinearLayout clFourBalancesView = ViewBindings.findChildViewById(rootView, id);
      if (clFourBalancesView == null) {
        break missingId;
      }

      id = R.id.clOneBalancesView;
      LinearLayout clOneBalancesView = ViewBindings.findChildViewById(rootView, id);
      if (clOneBalancesView == null) {
        break missingId;
      }

      id = R.id.clRefer;
      LinearLayout clRefer = ViewBindings.findChildViewById(rootView, id);
      if (clRefer == null) {
        break missingId;
      }

      id = R.id.clThreeBalancesView;
      LinearLayout clThreeBalancesView = ViewBindings.findChildViewById(rootView, id);
      if (clThreeBalancesView == null) {
        break missingId;
      }

      id = R.id.clTwoBalancesView;
      LinearLayout clTwoBalancesView = ViewBindings.findChildViewById(rootView, id);
      if (clTwoBalancesView == null) {
        break missingId;
      }

      id = R.id.cvAddMoney;
      MaterialCardView cvAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (cvAddMoney == null) {
        break missingId;
      }

      id = R.id.cvComplain;
      MaterialCardView cvComplain = ViewBindings.findChildViewById(rootView, id);
      if (cvComplain == null) {
        break missingId;
      }

      id = R.id.cvReport;
      MaterialCardView cvReport = ViewBindings.findChildViewById(rootView, id);
      if (cvReport == null) {
        break missingId;
      }

      id = R.id.cvSocialMedia;
      MaterialCardView cvSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (cvSocialMedia == null) {
        break missingId;
      }

      id = R.id.cvSummary;
      MaterialCardView cvSummary = ViewBindings.findChildViewById(rootView, id);
      if (cvSummary == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      // The root itself supplies drawerLayout with no lookup. This cast runs after the first
      // twelve searches, so a root that is not a DrawerLayout throws ClassCastException only once
      // those views have been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.flSupport;
      FrameLayout flSupport = ViewBindings.findChildViewById(rootView, id);
      if (flSupport == null) {
        break missingId;
      }

      id = R.id.fourViewAEPSBal;
      // findChildViewById is generic, so the result is cast to BalanceView at this assignment; a
      // view of another class under this id throws ClassCastException here instead of reaching the
      // null check.
      BalanceView fourViewAEPSBal = ViewBindings.findChildViewById(rootView, id);
      if (fourViewAEPSBal == null) {
        break missingId;
      }

      id = R.id.fourViewMainBal;
      BalanceView fourViewMainBal = ViewBindings.findChildViewById(rootView, id);
      if (fourViewMainBal == null) {
        break missingId;
      }

      id = R.id.fourViewOutStandingBal;
      BalanceView fourViewOutStandingBal = ViewBindings.findChildViewById(rootView, id);
      if (fourViewOutStandingBal == null) {
        break missingId;
      }

      id = R.id.fourViewUtilityBal;
      BalanceView fourViewUtilityBal = ViewBindings.findChildViewById(rootView, id);
      if (fourViewUtilityBal == null) {
        break missingId;
      }

      // The drawer include is fetched as a plain View because the stored field is its
      // DrawerMenuLayoutBinding rather than the view itself.
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The include's children are resolved inside DrawerMenuLayoutBinding.bind, and its result
      // becomes the included field.
      DrawerMenuLayoutBinding binding_included = DrawerMenuLayoutBinding.bind(included);

      id = R.id.ivDrawerMenu;
      AppCompatImageView ivDrawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerMenu == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      AppCompatImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivHomeMenu;
      AppCompatImageView ivHomeMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeMenu == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      AppCompatImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.ivMarginMenu;
      AppCompatImageView ivMarginMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMarginMenu == null) {
        break missingId;
      }

      id = R.id.ivNotificationIcon;
      AppCompatImageView ivNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationIcon == null) {
        break missingId;
      }

      id = R.id.ivSettingMenu;
      AppCompatImageView ivSettingMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingMenu == null) {
        break missingId;
      }

      id = R.id.ivShowSummaryView;
      AppCompatImageView ivShowSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (ivShowSummaryView == null) {
        break missingId;
      }

      id = R.id.ivTelegram;
      AppCompatImageView ivTelegram = ViewBindings.findChildViewById(rootView, id);
      if (ivTelegram == null) {
        break missingId;
      }

      id = R.id.ivWhatsapp;
      AppCompatImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.ivWhatsappIcon;
      AppCompatImageView ivWhatsappIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsappIcon == null) {
        break missingId;
      }

      id = R.id.ivYoutube;
      AppCompatImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.llComplain;
      LinearLayout llComplain = ViewBindings.findChildViewById(rootView, id);
      if (llComplain == null) {
        break missingId;
      }

      id = R.id.llOtherService;
      LinearLayout llOtherService = ViewBindings.findChildViewById(rootView, id);
      if (llOtherService == null) {
        break missingId;
      }

      id = R.id.llPaymentService;
      LinearLayout llPaymentService = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentService == null) {
        break missingId;
      }

      id = R.id.llShowBalView;
      LinearLayout llShowBalView = ViewBindings.findChildViewById(rootView, id);
      if (llShowBalView == null) {
        break missingId;
      }

      id = R.id.llSocialMedia;
      LinearLayout llSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (llSocialMedia == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.OneViewMainBal;
      BalanceView OneViewMainBal = ViewBindings.findChildViewById(rootView, id);
      if (OneViewMainBal == null) {
        break missingId;
      }

      id = R.id.rvComplainServiceRecycler;
      RecyclerView rvComplainServiceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvComplainServiceRecycler == null) {
        break missingId;
      }

      id = R.id.rvFintechServicesRecycler;
      RecyclerView rvFintechServicesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvFintechServicesRecycler == null) {
        break missingId;
      }

      id = R.id.rvOtherServiceRecycler;
      RecyclerView rvOtherServiceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherServiceRecycler == null) {
        break missingId;
      }

      id = R.id.rvPaymentServiceRecycler;
      RecyclerView rvPaymentServiceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentServiceRecycler == null) {
        break missingId;
      }

      id = R.id.rvRechargeAndBillPaymentRecycler;
      RecyclerView rvRechargeAndBillPaymentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeAndBillPaymentRecycler == null) {
        break missingId;
      }

      id = R.id.ThreeViewAEPSBal;
      BalanceView ThreeViewAEPSBal = ViewBindings.findChildViewById(rootView, id);
      if (ThreeViewAEPSBal == null) {
        break missingId;
      }

      id = R.id.ThreeViewMainBal;
      BalanceView ThreeViewMainBal = ViewBindings.findChildViewById(rootView, id);
      if (ThreeViewMainBal == null) {
        break missingId;
      }

      id = R.id.ThreeViewUtilityBal;
      BalanceView ThreeViewUtilityBal = ViewBindings.findChildViewById(rootView, id);
      if (ThreeViewUtilityBal == null) {
        break missingId;
      }

      id = R.id.tvMainBal;
      AppCompatTextView tvMainBal = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBal == null) {
        break missingId;
      }

      id = R.id.tvNotificationCount;
      AppCompatTextView tvNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      id = R.id.tvPayment;
      AppCompatTextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tvTodayCommission;
      AppCompatTextView tvTodayCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCommission == null) {
        break missingId;
      }

      id = R.id.tvTodaySale;
      AppCompatTextView tvTodaySale = ViewBindings.findChildViewById(rootView, id);
      if (tvTodaySale == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserType;
      AppCompatTextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      id = R.id.tvWelcomeTextHeader;
      AppCompatTextView tvWelcomeTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTextHeader == null) {
        break missingId;
      }

      id = R.id.TwoViewMainBal;
      BalanceView TwoViewMainBal = ViewBindings.findChildViewById(rootView, id);
      if (TwoViewMainBal == null) {
        break missingId;
      }

      id = R.id.TwoViewUtilityBal;
      BalanceView TwoViewUtilityBal = ViewBindings.findChildViewById(rootView, id);
      if (TwoViewUtilityBal == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Argument order must follow the constructor: drawerLayout and the cast rootView are the
      // same object, and binding_included takes the included slot. Many arguments share a type, so
      // a swap would compile and bind the wrong view without any error.
      return new ActivityDashboardBinding((DrawerLayout) rootView, clBalanceView, clFourBalancesView, clOneBalancesView, clRefer, clThreeBalancesView, clTwoBalancesView, cvAddMoney, cvComplain, cvReport, cvSocialMedia, cvSummary, dotsIndicator, drawerLayout, flSupport, fourViewAEPSBal, fourViewMainBal, fourViewOutStandingBal, fourViewUtilityBal, binding_included, ivDrawerMenu, ivFacebook, ivHomeMenu, ivInstagram, ivMarginMenu, ivNotificationIcon, ivSettingMenu, ivShowSummaryView, ivTelegram, ivWhatsapp, ivWhatsappIcon, ivYoutube, llComplain, llOtherService, llPaymentService, llShowBalView, llSocialMedia, nestedScrollView, OneViewMainBal, rvComplainServiceRecycler, rvFintechServicesRecycler, rvOtherServiceRecycler, rvPaymentServiceRecycler, rvRechargeAndBillPaymentRecycler, ThreeViewAEPSBal, ThreeViewMainBal, ThreeViewUtilityBal, tvMainBal, tvNotificationCount, tvPayment, tvTodayCommission, tvTodaySale, tvUserName, tvUserType, tvWelcomeTextHeader, TwoViewMainBal, TwoViewUtilityBal, viewPager);
    }
    // Reached only through a break; getResourceName turns the failing id, for example
    // R.id.viewPager, into a package:id/viewPager name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null references to the views of the main_myinsurance layout, so callers need no
 * findViewById calls of their own. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each of its 60 child IDs in a fixed order. It stops at the first one that is
 * absent and throws a NullPointerException naming it. Only when all are found does it cast the
 * root to RelativeLayout and hand every view to the private constructor, so the resulting object
 * holds nothing but final view references.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.zheb.R;
import com.norvidor.zheb.view.RoundCornerButton;

/**
 * Implements ViewBinding, whose single method getRoot gives access to the layout root; instances
 * come only from bind because the constructor is private.
 */
public final class MainMyinsuranceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same View object passed to bind, cast to
   * RelativeLayout, so a layout whose top element is another type fails in bind with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnExchange;

  /**
   * Typed as the app's own RoundCornerButton, so the view with ID btn_pzlp must be that class or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final RoundCornerButton btnPzlp;

  @NonNull
  public final TextView ecardmsgBalanceExpensereview;

  @NonNull
  public final TextView ecardmsgBalanceExpensereviewUnit;

  @NonNull
  public final TextView ecardmsgBalanceFreeze;

  @NonNull
  public final TextView ecardmsgBalanceFreezeUnit;

  @NonNull
  public final TextView ecardmsgBalanceUnit;

  @NonNull
  public final TextView ecardmsgSupplementBalance;

  @NonNull
  public final TextView ecardmsgSupplementBalanceUnit;

  /**
   * RecyclerView fields such as this one, gridviewMenu and rvBalance show no items until the
   * caller gives them a layout manager and an adapter; the binding sets neither.
   */
  @NonNull
  public final RecyclerView gridviewEnter;

  @NonNull
  public final RecyclerView gridviewMenu;

  @NonNull
  public final LinearLayout insuranceCardArea;

  @NonNull
  public final TextView insuranceCardNo;

  @NonNull
  public final TextView insuranceCardSwitch;

  @NonNull
  public final TextView insuranceCompany;

  @NonNull
  public final TextView insuranceExpiryDate;

  @NonNull
  public final TextView insuranceExpiryDateTitle;

  @NonNull
  public final ImageView insuranceLogo;

  @NonNull
  public final ImageView insuranceRectLogo;

  @NonNull
  public final TextView insuranceState;

  @NonNull
  public final TextView insuranceStateTitle;

  @NonNull
  public final TextView insuranceTitle;

  @NonNull
  public final RelativeLayout insuranceTitlebar;

  @NonNull
  public final ImageView ivBalanceFreezeSplit;

  @NonNull
  public final ImageView ivBalanceStar;

  @NonNull
  public final ImageView ivInsuranceAd;

  @NonNull
  public final ImageView ivPzlp;

  @NonNull
  public final LinearLayout layoutCommonBalance;

  @NonNull
  public final LinearLayout layoutInsuranceAb;

  /**
   * Both layoutPzlp and layoutPzlpOld are required lookups, so the layout must keep both IDs even
   * if a caller only ever shows one of them.
   */
  @NonNull
  public final ConstraintLayout layoutPzlp;

  @NonNull
  public final RelativeLayout layoutPzlpOld;

  @NonNull
  public final LinearLayout layoutValidateDate;

  @NonNull
  public final LinearLayout llBalanceExpensereview;

  @NonNull
  public final LinearLayout llBalanceFreeze;

  @NonNull
  public final LinearLayout llBalanceUnit;

  @NonNull
  public final LinearLayout llInActivating;

  @NonNull
  public final LinearLayout llUsableBalance;

  @NonNull
  public final LinearLayout myinsuranceAddCard;

  @NonNull
  public final RelativeLayout myinsuranceAdvertisementLarge;

  @NonNull
  public final RelativeLayout myinsuranceAdvertisementSmall;

  @NonNull
  public final RelativeLayout rlBalanceJf;

  @NonNull
  public final RelativeLayout rlCardNoArea;

  @NonNull
  public final RecyclerView rvBalance;

  /**
   * Declared as AppCompatTextView rather than TextView, so callers get its AppCompat-specific
   * methods without casting.
   */
  @NonNull
  public final AppCompatTextView tvBalanceJf;

  /**
   * TextDrawableView comes from the com.belvodor.lib library; this field and tvName expose it with
   * that type, so the layout must declare both views as that class.
   */
  @NonNull
  public final TextDrawableView tvInsuranceManager;

  @NonNull
  public final TextDrawableView tvName;

  @NonNull
  public final TextView tvPzlp;

  @NonNull
  public final TextView tvPzlpDesc;

  @NonNull
  public final TextView tvThreeFrezonMoney;

  @NonNull
  public final TextView tvTwoInitMoney;

  @NonNull
  public final TextView tvTwoRestMoney;

  @NonNull
  public final TextView tvTwoUsedMoney;

  @NonNull
  public final TextView usableBalance;

  /**
   * Typed as plain View, so any widget class under this ID satisfies the lookup and only its
   * absence can make bind fail.
   */
  @NonNull
  public final View viewBalanceGuaranteeExplainSep;

  @NonNull
  public final LinearLayout viewEcardBalance;

  @NonNull
  public final LinearLayout viewEnterArea;

  @NonNull
  public final ImageView viewExpensereviewSpliteline;

  @NonNull
  public final RelativeLayout viewGuaranteeExplain;

  @NonNull
  public final LinearLayout viewSupplementBalance;

  @NonNull
  public final ImageView viewSupplementSpliteline;

  /**
   * Private, so bind is the only way to create an instance; it only stores its arguments and
   * checks none of them, relying on bind to have done so. Parameters are positional and many share
   * a type, so swapping two TextView arguments in the call from bind would still compile but
   * attach views to the wrong fields.
   */
  private MainMyinsuranceBinding(@NonNull RelativeLayout rootView, @NonNull Button btnExchange,
      @NonNull RoundCornerButton btnPzlp, @NonNull TextView ecardmsgBalanceExpensereview,
      @NonNull TextView ecardmsgBalanceExpensereviewUnit, @NonNull TextView ecardmsgBalanceFreeze,
      @NonNull TextView ecardmsgBalanceFreezeUnit, @NonNull TextView ecardmsgBalanceUnit,
      @NonNull TextView ecardmsgSupplementBalance,
      @NonNull TextView ecardmsgSupplementBalanceUnit, @NonNull RecyclerView gridviewEnter,
      @NonNull RecyclerView gridviewMenu, @NonNull LinearLayout insuranceCardArea,
      @NonNull TextView insuranceCardNo, @NonNull TextView insuranceCardSwitch,
      @NonNull TextView insuranceCompany, @NonNull TextView insuranceExpiryDate,
      @NonNull TextView insuranceExpiryDateTitle, @NonNull ImageView insuranceLogo,
      @NonNull ImageView insuranceRectLogo, @NonNull TextView insuranceState,
      @NonNull TextView insuranceStateTitle, @NonNull TextView insuranceTitle,
      @NonNull RelativeLayout insuranceTitlebar, @NonNull ImageView ivBalanceFreezeSplit,
      @NonNull ImageView ivBalanceStar, @NonNull ImageView ivInsuranceAd,
      @NonNull ImageView ivPzlp, @NonNull LinearLayout layoutCommonBalance,
      @NonNull LinearLayout layoutInsuranceAb, @NonNull ConstraintLayout layoutPzlp,
      @NonNull RelativeLayout layoutPzlpOld, @NonNull LinearLayout layoutValidateDate,
      @NonNull LinearLayout llBalanceExpensereview, @NonNull LinearLayout llBalanceFreeze,
      @NonNull LinearLayout llBalanceUnit, @NonNull LinearLayout llInActivating,
      @NonNull LinearLayout llUsableBalance, @NonNull LinearLayout myinsuranceAddCard,
      @NonNull RelativeLayout myinsuranceAdvertisementLarge,
      @NonNull RelativeLayout myinsuranceAdvertisementSmall, @NonNull RelativeLayout rlBalanceJf,
      @NonNull RelativeLayout rlCardNoArea, @NonNull RecyclerView rvBalance,
      @NonNull AppCompatTextView tvBalanceJf, @NonNull TextDrawableView tvInsuranceManager,
      @NonNull TextDrawableView tvName, @NonNull TextView tvPzlp, @NonNull TextView tvPzlpDesc,
      @NonNull TextView tvThreeFrezonMoney, @NonNull TextView tvTwoInitMoney,
      @NonNull TextView tvTwoRestMoney, @NonNull TextView tvTwoUsedMoney,
      @NonNull TextView usableBalance, @NonNull View viewBalanceGuaranteeExplainSep,
      @NonNull LinearLayout viewEcardBalance, @NonNull LinearLayout viewEnterArea,
      @NonNull ImageView viewExpensereviewSpliteline, @NonNull RelativeLayout viewGuaranteeExplain,
      @NonNull LinearLayout viewSupplementBalance, @NonNull ImageView viewSupplementSpliteline) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.btnPzlp = btnPzlp;
    this.ecardmsgBalanceExpensereview = ecardmsgBalanceExpensereview;
    this.ecardmsgBalanceExpensereviewUnit = ecardmsgBalanceExpensereviewUnit;
    this.ecardmsgBalanceFreeze = ecardmsgBalanceFreeze;
    this.ecardmsgBalanceFreezeUnit = ecardmsgBalanceFreezeUnit;
    this.ecardmsgBalanceUnit = ecardmsgBalanceUnit;
    this.ecardmsgSupplementBalance = ecardmsgSupplementBalance;
    this.ecardmsgSupplementBalanceUnit = ecardmsgSupplementBalanceUnit;
    this.gridviewEnter = gridviewEnter;
    this.gridviewMenu = gridviewMenu;
    this.insuranceCardArea = insuranceCardArea;
    this.insuranceCardNo = insuranceCardNo;
    this.insuranceCardSwitch = insuranceCardSwitch;
    this.insuranceCompany = insuranceCompany;
    this.insuranceExpiryDate = insuranceExpiryDate;
    this.insuranceExpiryDateTitle = insuranceExpiryDateTitle;
    this.insuranceLogo = insuranceLogo;
    this.insuranceRectLogo = insuranceRectLogo;
    this.insuranceState = insuranceState;
    this.insuranceStateTitle = insuranceStateTitle;
    this.insuranceTitle = insuranceTitle;
    this.insuranceTitlebar = insuranceTitlebar;
    this.ivBalanceFreezeSplit = ivBalanceFreezeSplit;
    this.ivBalanceStar = ivBalanceStar;
    this.ivInsuranceAd = ivInsuranceAd;
    this.ivPzlp = ivPzlp;
    this.layoutCommonBalance = layoutCommonBalance;
    this.layoutInsuranceAb = layoutInsuranceAb;
    this.layoutPzlp = layoutPzlp;
    this.layoutPzlpOld = layoutPzlpOld;
    this.layoutValidateDate = layoutValidateDate;
    this.llBalanceExpensereview = llBalanceExpensereview;
    this.llBalanceFreeze = llBalanceFreeze;
    this.llBalanceUnit = llBalanceUnit;
    this.llInActivating = llInActivating;
    this.llUsableBalance = llUsableBalance;
    this.myinsuranceAddCard = myinsuranceAddCard;
    this.myinsuranceAdvertisementLarge = myinsuranceAdvertisementLarge;
    this.myinsuranceAdvertisementSmall = myinsuranceAdvertisementSmall;
    this.rlBalanceJf = rlBalanceJf;
    this.rlCardNoArea = rlCardNoArea;
    this.rvBalance = rvBalance;
    this.tvBalanceJf = tvBalanceJf;
    this.tvInsuranceManager = tvInsuranceManager;
    this.tvName = tvName;
    this.tvPzlp = tvPzlp;
    this.tvPzlpDesc = tvPzlpDesc;
    this.tvThreeFrezonMoney = tvThreeFrezonMoney;
    this.tvTwoInitMoney = tvTwoInitMoney;
    this.tvTwoRestMoney = tvTwoRestMoney;
    this.tvTwoUsedMoney = tvTwoUsedMoney;
    this.usableBalance = usableBalance;
    this.viewBalanceGuaranteeExplainSep = viewBalanceGuaranteeExplainSep;
    this.viewEcardBalance = viewEcardBalance;
    this.viewEnterArea = viewEnterArea;
    this.viewExpensereviewSpliteline = viewExpensereviewSpliteline;
    this.viewGuaranteeExplain = viewGuaranteeExplain;
    this.viewSupplementBalance = viewSupplementBalance;
    this.viewSupplementSpliteline = viewSupplementSpliteline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root then gets no LayoutParams from a parent, so
   * its layout_width and layout_height attributes are ignored until the caller adds it somewhere
   * with params of its own.
   */
  @NonNull
  public static MainMyinsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, the only combination for which a null parent is
    // valid in the method below.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly; when false, a null parent is accepted.
   */
  @NonNull
  public static MainMyinsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so the inflater returns the layout's own root rather
    // than parent; with a non-null parent the inflater still builds LayoutParams for that root
    // from parent, which addView then uses.
    View root = inflater.inflate(R.layout.main_myinsurance, parent, false);
    // Attaching happens before bind runs, so if bind throws for a missing view the new root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Looks up every child on the freshly inflated root; any exception from bind propagates to the
    // caller of inflate unchanged.
    return bind(root);
  }

  /**
   * Accepts a root that is already inflated; the root must contain every required ID below it and
   * must itself be a RelativeLayout.
   */
  @NonNull
  public static MainMyinsuranceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed and can be reported after the block.
    int id;
    // Labeled block acting as a single exit for all failures: each lookup either continues or
    // breaks here, and only reaching the return at the end of the block produces a binding.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when no view has the ID; the result is assigned to the declared type, so a
      // view of an incompatible class throws ClassCastException here rather than breaking out.
      id = R.id.btn_exchange;
      Button btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      // Lookups run in a fixed order and the first null ends the block, so the reported ID is the
      // earliest missing one; for example, if btn_exchange is found but btn_pzlp is not, id still
      // equals R.id.btn_pzlp when control leaves the block and later IDs are never checked.
      id = R.id.btn_pzlp;
      RoundCornerButton btnPzlp = ViewBindings.findChildViewById(rootView, id);
      if (btnPzlp == null) {
        break missingId;
      }

      id = R.id.ecardmsg_balance_expensereview;
      TextView ecardmsgBalanceExpensereview = ViewBindings.findChildViewById(rootView, id);
      if (ecardmsgBalanceExpensereview == null) {
        break missingId;
      }

      id = R.id.ecardmsg_balance_expensereview_unit;
      TextView ecardmsgBalanceExpensereviewUnit = ViewBindings.findChildViewById(rootView, id);
      if (ecardmsgBalanceExpensereviewUnit == null) {
        break missingId;
      }

      id = R.id.ecardmsg_balance_freeze;
      TextView ecardmsgBalanceFreeze = ViewBindings.findChildViewById(rootView, id);
      if (ecardmsgBalanceFreeze == null) {
        break missingId;
      }

      id = R.id.ecardmsg_balance_freeze_unit;
      TextView ecardmsgBalanceFreezeUnit = ViewBindings.findChildViewById(rootView, id);
      if (ecardmsgBalanceFreezeUnit == null) {
        break missingId;
      }

      id = R.id.ecardmsg_balance_unit;
      TextView ecardmsgBalanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (ecardmsgBalanceUnit == null) {
        break missingId;
      }

      id = R.id.ecardmsg_supplement_balance;
      TextView ecardmsgSupplementBalance = ViewBindings.findChildViewById(rootView, id);
      if (ecardmsgSupplementBalance == null) {
        break missingId;
      }

      id = R.id.ecardmsg_supplement_balance_unit;
      TextView ecardmsgSupplementBalanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (ecardmsgSupplementBalanceUnit == null) {
        break missingId;
      }

      id = R.id.gridview_enter;
      RecyclerView gridviewEnter = ViewBindings.findChildViewById(rootView, id);
      if (gridviewEnter == null) {
        break missingId;
      }

      id = R.id.gridview_menu;
      RecyclerView gridviewMenu = ViewBindings.findChildViewById(rootView, id);
      if (gridviewMenu == null) {
        break missingId;
      }

      id = R.id.insurance_card_area;
      LinearLayout insuranceCardArea = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCardArea == null) {
        break missingId;
      }

      id = R.id.insurance_card_no;
      TextView insuranceCardNo = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCardNo == null) {
        break missingId;
      }

      id = R.id.insurance_card_switch;
      TextView insuranceCardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCardSwitch == null) {
        break missingId;
      }

      id = R.id.insurance_company;
      TextView insuranceCompany = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCompany == null) {
        break missingId;
      }

      id = R.id.insurance_expiry_date;
      TextView insuranceExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (insuranceExpiryDate == null) {
        break missingId;
      }

      id = R.id.insurance_expiry_date_title;
      TextView insuranceExpiryDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (insuranceExpiryDateTitle == null) {
        break missingId;
      }

      id = R.id.insurance_logo;
      ImageView insuranceLogo = ViewBindings.findChildViewById(rootView, id);
      if (insuranceLogo == null) {
        break missingId;
      }

      id = R.id.insurance_rect_logo;
      ImageView insuranceRectLogo = ViewBindings.findChildViewById(rootView, id);
      if (insuranceRectLogo == null) {
        break missingId;
      }

      id = R.id.insurance_state;
      TextView insuranceState = ViewBindings.findChildViewById(rootView, id);
      if (insuranceState == null) {
        break missingId;
      }

      id = R.id.insurance_state_title;
      TextView insuranceStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (insuranceStateTitle == null) {
        break missingId;
      }

      id = R.id.insurance_title;
      TextView insuranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTitle == null) {
        break missingId;
      }

      id = R.id.insurance_titlebar;
      RelativeLayout insuranceTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTitlebar == null) {
        break missingId;
      }

      id = R.id.iv_balance_freeze_split;
      ImageView ivBalanceFreezeSplit = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceFreezeSplit == null) {
        break missingId;
      }

      id = R.id.iv_balance_star;
      ImageView ivBalanceStar = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceStar == null) {
        break missingId;
      }

      id = R.id.iv_insurance_ad;
      ImageView ivInsuranceAd = ViewBindings.findChildViewById(rootView, id);
      if (ivInsuranceAd == null) {
        break missingId;
      }

      id = R.id.iv_pzlp;
      ImageView ivPzlp = ViewBindings.findChildViewById(rootView, id);
      if (ivPzlp == null) {
        break missingId;
      }

      id = R.id.layout_common_balance;
      LinearLayout layoutCommonBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonBalance == null) {
        break missingId;
      }

      id = R.id.layout_insurance_ab;
      LinearLayout layoutInsuranceAb = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsuranceAb == null) {
        break missingId;
      }

      // The ConstraintLayout type here means layout_pzlp must be declared as a ConstraintLayout or
      // a subclass of it, while the next lookup expects layout_pzlp_old to be a RelativeLayout.
      id = R.id.layout_pzlp;
      ConstraintLayout layoutPzlp = ViewBindings.findChildViewById(rootView, id);
      if (layoutPzlp == null) {
        break missingId;
      }

      id = R.id.layout_pzlp_old;
      RelativeLayout layoutPzlpOld = ViewBindings.findChildViewById(rootView, id);
      if (layoutPzlpOld == null) {
        break missingId;
      }

      id = R.id.layout_validate_date;
      LinearLayout layoutValidateDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutValidateDate == null) {
        break missingId;
      }

      id = R.id.ll_balance_expensereview;
      LinearLayout llBalanceExpensereview = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceExpensereview == null) {
        break missingId;
      }

      id = R.id.ll_balance_freeze;
      LinearLayout llBalanceFreeze = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceFreeze == null) {
        break missingId;
      }

      id = R.id.ll_balance_unit;
      LinearLayout llBalanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceUnit == null) {
        break missingId;
      }

      id = R.id.ll_in_activating;
      LinearLayout llInActivating = ViewBindings.findChildViewById(rootView, id);
      if (llInActivating == null) {
        break missingId;
      }

      id = R.id.ll_usable_balance;
      LinearLayout llUsableBalance = ViewBindings.findChildViewById(rootView, id);
      if (llUsableBalance == null) {
        break missingId;
      }

      // The resource ID keeps its mixed-case name myinsurance_addCard while the field uses camel
      // case; the lookup uses the R.id entry exactly as declared in the layout.
      id = R.id.myinsurance_addCard;
      LinearLayout myinsuranceAddCard = ViewBindings.findChildViewById(rootView, id);
      if (myinsuranceAddCard == null) {
        break missingId;
      }

      id = R.id.myinsurance_advertisement_large;
      RelativeLayout myinsuranceAdvertisementLarge = ViewBindings.findChildViewById(rootView, id);
      if (myinsuranceAdvertisementLarge == null) {
        break missingId;
      }

      id = R.id.myinsurance_advertisement_small;
      RelativeLayout myinsuranceAdvertisementSmall = ViewBindings.findChildViewById(rootView, id);
      if (myinsuranceAdvertisementSmall == null) {
        break missingId;
      }

      id = R.id.rl_balance_jf;
      RelativeLayout rlBalanceJf = ViewBindings.findChildViewById(rootView, id);
      if (rlBalanceJf == null) {
        break missingId;
      }

      id = R.id.rl_card_no_area;
      RelativeLayout rlCardNoArea = ViewBindings.findChildViewById(rootView, id);
      if (rlCardNoArea == null) {
        break missingId;
      }

      id = R.id.rv_balance;
      RecyclerView rvBalance = ViewBindings.findChildViewById(rootView, id);
      if (rvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_jf;
      AppCompatTextView tvBalanceJf = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceJf == null) {
        break missingId;
      }

      id = R.id.tv_insurance_manager;
      TextDrawableView tvInsuranceManager = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceManager == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextDrawableView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pzlp;
      TextView tvPzlp = ViewBindings.findChildViewById(rootView, id);
      if (tvPzlp == null) {
        break missingId;
      }

      id = R.id.tv_pzlp_desc;
      TextView tvPzlpDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPzlpDesc == null) {
        break missingId;
      }

      id = R.id.tv_three_frezon_money;
      TextView tvThreeFrezonMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeFrezonMoney == null) {
        break missingId;
      }

      id = R.id.tv_two_init_money;
      TextView tvTwoInitMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoInitMoney == null) {
        break missingId;
      }

      id = R.id.tv_two_rest_money;
      TextView tvTwoRestMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoRestMoney == null) {
        break missingId;
      }

      id = R.id.tv_two_used_money;
      TextView tvTwoUsedMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoUsedMoney == null) {
        break missingId;
      }

      id = R.id.usable_balance;
      TextView usableBalance = ViewBindings.findChildViewById(rootView, id);
      if (usableBalance == null) {
        break missingId;
      }

      id = R.id.view_balance_guarantee_explain_sep;
      // Looked up as plain View, so this step only fails when the ID is absent, never on a class
      // mismatch.
      View viewBalanceGuaranteeExplainSep = ViewBindings.findChildViewById(rootView, id);
      if (viewBalanceGuaranteeExplainSep == null) {
        break missingId;
      }

      id = R.id.view_ecard_balance;
      LinearLayout viewEcardBalance = ViewBindings.findChildViewById(rootView, id);
      if (viewEcardBalance == null) {
        break missingId;
      }

      id = R.id.view_enter_area;
      LinearLayout viewEnterArea = ViewBindings.findChildViewById(rootView, id);
      if (viewEnterArea == null) {
        break missingId;
      }

      id = R.id.view_expensereview_spliteline;
      ImageView viewExpensereviewSpliteline = ViewBindings.findChildViewById(rootView, id);
      if (viewExpensereviewSpliteline == null) {
        break missingId;
      }

      id = R.id.view_guarantee_explain;
      RelativeLayout viewGuaranteeExplain = ViewBindings.findChildViewById(rootView, id);
      if (viewGuaranteeExplain == null) {
        break missingId;
      }

      id = R.id.view_supplement_balance;
      LinearLayout viewSupplementBalance = ViewBindings.findChildViewById(rootView, id);
      if (viewSupplementBalance == null) {
        break missingId;
      }

      // Last lookup; reaching the return after it means all 60 children were found under rootView.
      id = R.id.view_supplement_spliteline;
      ImageView viewSupplementSpliteline = ViewBindings.findChildViewById(rootView, id);
      if (viewSupplementSpliteline == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed, so a root of another
      // type still gets every child checked first and then fails with ClassCastException instead
      // of the missing-ID message.
      return new MainMyinsuranceBinding((RelativeLayout) rootView, btnExchange, btnPzlp,
          ecardmsgBalanceExpensereview, ecardmsgBalanceExpensereviewUnit, ecardmsgBalanceFreeze,
          ecardmsgBalanceFreezeUnit, ecardmsgBalanceUnit, ecardmsgSupplementBalance,
          ecardmsgSupplementBalanceUnit, gridviewEnter, gridviewMenu, insuranceCardArea,
          insuranceCardNo, insuranceCardSwitch, insuranceCompany, insuranceExpiryDate,
          insuranceExpiryDateTitle, insuranceLogo, insuranceRectLogo, insuranceState,
          insuranceStateTitle, insuranceTitle, insuranceTitlebar, ivBalanceFreezeSplit,
          ivBalanceStar, ivInsuranceAd, ivPzlp, layoutCommonBalance, layoutInsuranceAb,
          layoutPzlp, layoutPzlpOld, layoutValidateDate, llBalanceExpensereview, llBalanceFreeze,
          llBalanceUnit, llInActivating, llUsableBalance, myinsuranceAddCard,
          myinsuranceAdvertisementLarge, myinsuranceAdvertisementSmall, rlBalanceJf, rlCardNoArea,
          rvBalance, tvBalanceJf, tvInsuranceManager, tvName, tvPzlp, tvPzlpDesc,
          tvThreeFrezonMoney, tvTwoInitMoney, tvTwoRestMoney, tvTwoUsedMoney, usableBalance,
          viewBalanceGuaranteeExplainSep, viewEcardBalance, viewEnterArea,
          viewExpensereviewSpliteline, viewGuaranteeExplain, viewSupplementBalance,
          viewSupplementSpliteline);
    }
    // Only reached by a break; getResourceName turns the numeric ID into its package:type/entry
    // form, so the message names the view in the layout's terms, for example ending in
    // id/btn_pzlp.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a missing view always ends in this NullPointerException, which
    // callers of either inflate method receive as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main_homepage layout, a LinearLayout that holds a PullDownView, a RecyclerView, six
 * TextViews, two ImageViews and five RelativeLayouts. inflate builds the root detached, optionally
 * attaches it, and hands it to bind, which finds all fifteen children by id in a fixed order. The
 * holder is built only when every lookup succeeds; the first absent child ends the search with a
 * NullPointerException carrying that child's resource name. The fields are final, so a binding
 * keeps referring to the views of the one tree it was built from.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.PullDownView;

public final class MainHomepageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's PullDownView, so the view under health_news_listview must be that class or
   * a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PullDownView healthNewsListview;

  @NonNull
  public final TextView homeCityText;

  @NonNull
  public final TextView homeCustomerservices;

  @NonNull
  public final TextView homeCustomerservicesNum;

  @NonNull
  public final TextView homeMemberCode;

  @NonNull
  public final TextView homeRightScan;

  @NonNull
  public final TextView homeSearch;

  /**
   * homeTitlebar, homeTitlebarTypeA and homeTopbarArea are separate RelativeLayouts, each resolved
   * by its own id; any nesting among them comes from the layout, not from this class.
   */
  @NonNull
  public final RelativeLayout homeTitlebar;

  @NonNull
  public final RelativeLayout homeTitlebarTypeA;

  @NonNull
  public final RelativeLayout homeTopbarArea;

  @NonNull
  public final ImageView imageActivityEntrance;

  @NonNull
  public final ImageView imageTitlebarSearch;

  @NonNull
  public final RelativeLayout layoutCustomerservices;

  @NonNull
  public final RelativeLayout layoutHomeHuiyuanCustomer;

  @NonNull
  public final RecyclerView rvShortcutMenu;

  /**
   * The six TextView and five RelativeLayout parameters share types, so the argument order in bind
   * must match this list exactly. A swap compiles and silently points fields at the wrong views.
   */
  private MainHomepageBinding(@NonNull LinearLayout rootView,
      @NonNull PullDownView healthNewsListview, @NonNull TextView homeCityText,
      @NonNull TextView homeCustomerservices, @NonNull TextView homeCustomerservicesNum,
      @NonNull TextView homeMemberCode, @NonNull TextView homeRightScan,
      @NonNull TextView homeSearch, @NonNull RelativeLayout homeTitlebar,
      @NonNull RelativeLayout homeTitlebarTypeA, @NonNull RelativeLayout homeTopbarArea,
      @NonNull ImageView imageActivityEntrance, @NonNull ImageView imageTitlebarSearch,
      @NonNull RelativeLayout layoutCustomerservices,
      @NonNull RelativeLayout layoutHomeHuiyuanCustomer, @NonNull RecyclerView rvShortcutMenu) {
    this.rootView = rootView;
    this.healthNewsListview = healthNewsListview;
    this.homeCityText = homeCityText;
    this.homeCustomerservices = homeCustomerservices;
    this.homeCustomerservicesNum = homeCustomerservicesNum;
    this.homeMemberCode = homeMemberCode;
    this.homeRightScan = homeRightScan;
    this.homeSearch = homeSearch;
    this.homeTitlebar = homeTitlebar;
    this.homeTitlebarTypeA = homeTitlebarTypeA;
    this.homeTopbarArea = homeTopbarArea;
    this.imageActivityEntrance = imageActivityEntrance;
    this.imageTitlebarSearch = imageTitlebarSearch;
    this.layoutCustomerservices = layoutCustomerservices;
    this.layoutHomeHuiyuanCustomer = layoutHomeHuiyuanCustomer;
    this.rvShortcutMenu = rvShortcutMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are dropped, which matters if the
    // result is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so it returns the LinearLayout root; the manual addView
    // below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomepageBinding bind(@NonNull View rootView) {
    int id;
    // Each block assigns id before searching, so breaking out leaves id on the failed view. For
    // example, if home_search is absent, the checks for the eight later ids never run and only
    // home_search is reported.
    missingId: {
      id = R.id.health_news_listview;
      // findChildViewById searches beneath the root, so an id carried only by the root itself
      // would not satisfy this lookup.
      PullDownView healthNewsListview = ViewBindings.findChildViewById(rootView, id);
      if (healthNewsListview == null) {
        break missingId;
      }

      id = R.id.home_city_text;
      TextView homeCityText = ViewBindings.findChildViewById(rootView, id);
      if (homeCityText == null) {
        break missingId;
      }

      id = R.id.home_customerservices;
      TextView homeCustomerservices = ViewBindings.findChildViewById(rootView, id);
      if (homeCustomerservices == null) {
        break missingId;
      }

      id = R.id.home_customerservices_num;
      TextView homeCustomerservicesNum = ViewBindings.findChildViewById(rootView, id);
      if (homeCustomerservicesNum == null) {
        break missingId;
      }

      id = R.id.home_member_code;
      TextView homeMemberCode = ViewBindings.findChildViewById(rootView, id);
      if (homeMemberCode == null) {
        break missingId;
      }

      id = R.id.home_right_scan;
      TextView homeRightScan = ViewBindings.findChildViewById(rootView, id);
      if (homeRightScan == null) {
        break missingId;
      }

      id = R.id.home_search;
      TextView homeSearch = ViewBindings.findChildViewById(rootView, id);
      if (homeSearch == null) {
        break missingId;
      }

      id = R.id.home_titlebar;
      RelativeLayout homeTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (homeTitlebar == null) {
        break missingId;
      }

      id = R.id.home_titlebar_type_a;
      RelativeLayout homeTitlebarTypeA = ViewBindings.findChildViewById(rootView, id);
      if (homeTitlebarTypeA == null) {
        break missingId;
      }

      id = R.id.home_topbar_area;
      RelativeLayout homeTopbarArea = ViewBindings.findChildViewById(rootView, id);
      if (homeTopbarArea == null) {
        break missingId;
      }

      id = R.id.image_activity_entrance;
      ImageView imageActivityEntrance = ViewBindings.findChildViewById(rootView, id);
      if (imageActivityEntrance == null) {
        break missingId;
      }

      id = R.id.image_titlebar_search;
      ImageView imageTitlebarSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageTitlebarSearch == null) {
        break missingId;
      }

      id = R.id.layout_customerservices;
      RelativeLayout layoutCustomerservices = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerservices == null) {
        break missingId;
      }

      id = R.id.layout_home_huiyuan_customer;
      RelativeLayout layoutHomeHuiyuanCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeHuiyuanCustomer == null) {
        break missingId;
      }

      id = R.id.rv_shortcut_menu;
      // Last lookup; passing it means all fifteen required children exist.
      RecyclerView rvShortcutMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvShortcutMenu == null) {
        break missingId;
      }

      // The root cast assumes main_homepage's top element is a LinearLayout; a different root type
      // throws ClassCastException here even with all children present.
      return new MainHomepageBinding((LinearLayout) rootView, healthNewsListview, homeCityText,
          homeCustomerservices, homeCustomerservicesNum, homeMemberCode, homeRightScan, homeSearch,
          homeTitlebar, homeTitlebarTypeA, homeTopbarArea, imageActivityEntrance,
          imageTitlebarSearch, layoutCustomerservices, layoutHomeHuiyuanCustomer, rvShortcutMenu);
    }
    // getResourceName returns package:type/entry, so the message ends in id/rv_shortcut_menu when
    // that list is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed holder for the global search layout: a LinearLayout root holding a title bar with a cancel
 * view, a search box with its text field, a history list, and a result area with tabs and a pager.
 * inflate inflates without attaching, optionally adds the root to the given parent, then binds.
 * bind fetches all eight views by id in order and stops with a NullPointerException naming the
 * first one it cannot find. It only holds references; nothing here sets adapters, listeners or
 * text.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvidor.zheb.R;

public final class ActivityGlobalSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so the view with this id must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout customTitlebar;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final ListView searchHistoryLayout;

  @NonNull
  public final EditText searchMsgEdit;

  @NonNull
  public final ViewPager searchPager;

  @NonNull
  public final LinearLayout searchResultLayout;

  @NonNull
  public final TabLayout searchTabCloumn;

  private ActivityGlobalSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout customTitlebar, @NonNull LinearLayout searchBox,
      @NonNull ListView searchHistoryLayout, @NonNull EditText searchMsgEdit,
      @NonNull ViewPager searchPager, @NonNull LinearLayout searchResultLayout,
      @NonNull TabLayout searchTabCloumn) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.customTitlebar = customTitlebar;
    this.searchBox = searchBox;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchMsgEdit = searchMsgEdit;
    this.searchPager = searchPager;
    this.searchResultLayout = searchResultLayout;
    this.searchTabCloumn = searchTabCloumn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent: the root is not attached and gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_global_search, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each null lookup into a jump to the exception code, with id still
    // naming that view.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.custom_titlebar;
      LinearLayout customTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (customTitlebar == null) {
        break missingId;
      }

      id = R.id.search_box;
      LinearLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.search_history_layout;
      ListView searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.search_msg_edit;
      EditText searchMsgEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchMsgEdit == null) {
        break missingId;
      }

      id = R.id.search_pager;
      ViewPager searchPager = ViewBindings.findChildViewById(rootView, id);
      if (searchPager == null) {
        break missingId;
      }

      id = R.id.search_result_layout;
      LinearLayout searchResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLayout == null) {
        break missingId;
      }

      id = R.id.search_tab_cloumn;
      // TabLayout comes from the Material Components library; a view of another type under this id
      // fails the assignment with ClassCastException.
      TabLayout searchTabCloumn = ViewBindings.findChildViewById(rootView, id);
      if (searchTabCloumn == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast requires the layout root to be
      // a LinearLayout.
      return new ActivityGlobalSearchBinding((LinearLayout) rootView, btnCancel, customTitlebar,
          searchBox, searchHistoryLayout, searchMsgEdit, searchPager, searchResultLayout,
          searchTabCloumn);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

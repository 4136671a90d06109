/*
 * Looks up the required child views of the activity_search layout, whose root must be a
 * LinearLayout, and exposes them as final fields. inflate always inflates without attaching, adds
 * the root to the parent itself when asked, then hands the root to bind. bind throws a
 * NullPointerException naming the first required id it cannot find.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.PullDownView;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it stays private while the children are public.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final PullDownView resultListview;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final EditText searchMsgEdit;

  @NonNull
  public final TextView searchNullText;

  @NonNull
  public final LinearLayout searchTitlebar;

  @NonNull
  public final RelativeLayout searchType;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final LinearLayout viewListview;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull ImageView btnClear, @NonNull PullDownView resultListview,
      @NonNull LinearLayout searchBox, @NonNull EditText searchMsgEdit,
      @NonNull TextView searchNullText, @NonNull LinearLayout searchTitlebar,
      @NonNull RelativeLayout searchType, @NonNull TextView typeText,
      @NonNull LinearLayout viewListview) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.resultListview = resultListview;
    this.searchBox = searchBox;
    this.searchMsgEdit = searchMsgEdit;
    this.searchNullText = searchNullText;
    this.searchTitlebar = searchTitlebar;
    this.searchType = searchType;
    this.typeText = typeText;
    this.viewListview = viewListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false keeps the returned view as the layout root rather than the
   * parent, so bind searches the right tree. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required id is looked up in a fixed order. The first lookup that returns null leaves the
   * labeled block with id still holding that id.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break and names the missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches the root's descendants for the id and yields null when none
      // matches.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.result_listview;
      PullDownView resultListview = ViewBindings.findChildViewById(rootView, id);
      if (resultListview == null) {
        break missingId;
      }

      id = R.id.search_box;
      LinearLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.search_msg_edit;
      EditText searchMsgEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchMsgEdit == null) {
        break missingId;
      }

      id = R.id.search_null_text;
      TextView searchNullText = ViewBindings.findChildViewById(rootView, id);
      if (searchNullText == null) {
        break missingId;
      }

      id = R.id.search_titlebar;
      LinearLayout searchTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (searchTitlebar == null) {
        break missingId;
      }

      id = R.id.search_type;
      RelativeLayout searchType = ViewBindings.findChildViewById(rootView, id);
      if (searchType == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.view_listview;
      LinearLayout viewListview = ViewBindings.findChildViewById(rootView, id);
      if (viewListview == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the root view to be a
      // LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, btnCancel, btnClear, resultListview,
          searchBox, searchMsgEdit, searchNullText, searchTitlebar, searchType, typeText,
          viewListview);
    }
    // For example, if search_box is absent, id still equals R.id.search_box here, and
    // getResourceName turns it into that resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_retailshop_header layout, whose RelativeLayout root contains a
 * drug_serarch_historytext LinearLayout and a search_hot_layout AutoLinefeedLayout. inflate
 * creates and optionally attaches the tree. bind requires both ids, checking them in that order.
 * Either the full holder is returned or a NullPointerException names the absent view.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.AutoLinefeedLayout;

/**
 * Fields are read by callers after binding and never reassigned.
 */
public final class ActivityRetailshopHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout drugSerarchHistorytext;

  @NonNull
  public final AutoLinefeedLayout searchHotLayout;

  private ActivityRetailshopHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout drugSerarchHistorytext,
      @NonNull AutoLinefeedLayout searchHotLayout) {
    this.rootView = rootView;
    this.drugSerarchHistorytext = drugSerarchHistorytext;
    this.searchHotLayout = searchHotLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetailshopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params set on the root element are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetailshopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params suited to it. A null parent
    // with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_retailshop_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetailshopHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If drug_serarch_historytext is missing, binding stops
    // before search_hot_layout is checked and reports the first id.
    missingId: {
      id = R.id.drug_serarch_historytext;
      LinearLayout drugSerarchHistorytext = ViewBindings.findChildViewById(rootView, id);
      if (drugSerarchHistorytext == null) {
        break missingId;
      }

      id = R.id.search_hot_layout;
      AutoLinefeedLayout searchHotLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHotLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException for any other root type.
      return new ActivityRetailshopHeaderBinding((RelativeLayout) rootView,
          drugSerarchHistorytext, searchHotLayout);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

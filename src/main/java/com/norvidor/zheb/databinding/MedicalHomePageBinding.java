/*
 * Gives typed access to the views of the medical_home_page screen: two AppCompatImageViews, title
 * and no-data texts, a TextDrawableView, a SmartRefreshLayout, a RecyclerView and two plain Views
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind resolves all
 * nine children by id before calling the private constructor, so getRoot and every field refer to
 * one tree.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.zheb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MedicalHomePageBinding implements ViewBinding {
  /**
   * Root of the page. bind casts to ConstraintLayout, so this layout's root must stay that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivKf;

  @NonNull
  public final AppCompatImageView ivMedicalScan;

  @NonNull
  public final RecyclerView rvSendmedical;

  @NonNull
  public final SmartRefreshLayout srlMedical;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final TextDrawableView tvSearch;

  /**
   * Typed only as View because bind asks nothing more of it; the layout may use any view class for
   * v_search and v_top.
   */
  @NonNull
  public final View vSearch;

  @NonNull
  public final View vTop;

  private MedicalHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivKf, @NonNull AppCompatImageView ivMedicalScan,
      @NonNull RecyclerView rvSendmedical, @NonNull SmartRefreshLayout srlMedical,
      @NonNull AppCompatTextView tvMainTitle, @NonNull AppCompatTextView tvNoData,
      @NonNull TextDrawableView tvSearch, @NonNull View vSearch, @NonNull View vTop) {
    this.rootView = rootView;
    this.ivKf = ivKf;
    this.ivMedicalScan = ivMedicalScan;
    this.rvSendmedical = rvSendmedical;
    this.srlMedical = srlMedical;
    this.tvMainTitle = tvMainTitle;
    this.tvNoData = tvNoData;
    this.tvSearch = tvSearch;
    this.vSearch = vSearch;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicalHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicalHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the call returns the page root rather than parent.
    // LayoutParams still come from parent when one is given.
    View root = inflater.inflate(R.layout.medical_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere, provided it contains all nine ids and has a
   * ConstraintLayout root.
   */
  @NonNull
  public static MedicalHomePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first null, and id is set before each search so
    // it names whichever view was missing. For example, if rv_sendmedical is absent, the search
    // stops after iv_kf and iv_medical_scan and reports R.id.rv_sendmedical.
    missingId: {
      id = R.id.iv_kf;
      AppCompatImageView ivKf = ViewBindings.findChildViewById(rootView, id);
      if (ivKf == null) {
        break missingId;
      }

      id = R.id.iv_medical_scan;
      AppCompatImageView ivMedicalScan = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicalScan == null) {
        break missingId;
      }

      id = R.id.rv_sendmedical;
      RecyclerView rvSendmedical = ViewBindings.findChildViewById(rootView, id);
      if (rvSendmedical == null) {
        break missingId;
      }

      id = R.id.srl_medical;
      SmartRefreshLayout srlMedical = ViewBindings.findChildViewById(rootView, id);
      if (srlMedical == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextDrawableView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.v_search;
      View vSearch = ViewBindings.findChildViewById(rootView, id);
      if (vSearch == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // All nine children were found. The root cast is the last check, and a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new MedicalHomePageBinding((ConstraintLayout) rootView, ivKf, ivMedicalScan,
          rvSendmedical, srlMedical, tvMainTitle, tvNoData, tvSearch, vSearch, vTop);
    }
    // getResourceName yields the id's full package:type/entry name, so the message shows that name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the health_nursing_list_item layout, whose root is a LinearLayout, to eight
 * typed final fields. inflate builds the tree from the layout resource and passes it to bind. bind
 * looks up each child by id and only then calls the private constructor, so every field of a
 * returned instance is non-null. The one-argument inflate uses no parent, and getRoot hands back
 * the outer LinearLayout for the caller to attach or display.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class HealthNursingListItemBinding implements ViewBinding {
  /**
   * bind casts the root view to LinearLayout, so binding a tree with a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout imagebgView;

  @NonNull
  public final Button loolNursingdetail;

  @NonNull
  public final TextView myCollectItemName;

  @NonNull
  public final ImageView myCollectItemThumb;

  @NonNull
  public final TextView myCollextItemAttentionCount;

  @NonNull
  public final ImageView nursingImagebg;

  @NonNull
  public final TextView nursingTitle;

  @NonNull
  public final RelativeLayout toothView;

  /**
   * Called only from bind, once all eight lookups have succeeded; it stores the references without
   * checking them.
   */
  private HealthNursingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout imagebgView, @NonNull Button loolNursingdetail,
      @NonNull TextView myCollectItemName, @NonNull ImageView myCollectItemThumb,
      @NonNull TextView myCollextItemAttentionCount, @NonNull ImageView nursingImagebg,
      @NonNull TextView nursingTitle, @NonNull RelativeLayout toothView) {
    this.rootView = rootView;
    this.imagebgView = imagebgView;
    this.loolNursingdetail = loolNursingdetail;
    this.myCollectItemName = myCollectItemName;
    this.myCollectItemThumb = myCollectItemThumb;
    this.myCollextItemAttentionCount = myCollextItemAttentionCount;
    this.nursingImagebg = nursingImagebg;
    this.nursingTitle = nursingTitle;
    this.toothView = toothView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthNursingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthNursingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root. The parent
    // only supplies layout params, and attaching, when asked, happens in the next step.
    View root = inflater.inflate(R.layout.health_nursing_list_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    // Any id missing from the layout makes bind throw, so no partly filled binding is ever
    // returned.
    return bind(root);
  }

  @NonNull
  public static HealthNursingListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the first missing view in
    // this order. For example, a layout lacking both nursing_title and tooth_view reports
    // nursing_title.
    missingId: {
      id = R.id.imagebg_view;
      RelativeLayout imagebgView = ViewBindings.findChildViewById(rootView, id);
      if (imagebgView == null) {
        break missingId;
      }

      id = R.id.lool_nursingdetail;
      Button loolNursingdetail = ViewBindings.findChildViewById(rootView, id);
      if (loolNursingdetail == null) {
        break missingId;
      }

      id = R.id.my_collect_item_name;
      TextView myCollectItemName = ViewBindings.findChildViewById(rootView, id);
      if (myCollectItemName == null) {
        break missingId;
      }

      id = R.id.my_collect_item_thumb;
      ImageView myCollectItemThumb = ViewBindings.findChildViewById(rootView, id);
      if (myCollectItemThumb == null) {
        break missingId;
      }

      id = R.id.my_collext_item_attention_count;
      TextView myCollextItemAttentionCount = ViewBindings.findChildViewById(rootView, id);
      if (myCollextItemAttentionCount == null) {
        break missingId;
      }

      id = R.id.nursing_imagebg;
      ImageView nursingImagebg = ViewBindings.findChildViewById(rootView, id);
      if (nursingImagebg == null) {
        break missingId;
      }

      id = R.id.nursing_title;
      TextView nursingTitle = ViewBindings.findChildViewById(rootView, id);
      if (nursingTitle == null) {
        break missingId;
      }

      id = R.id.tooth_view;
      RelativeLayout toothView = ViewBindings.findChildViewById(rootView, id);
      if (toothView == null) {
        break missingId;
      }

      // Only reached once every lookup has returned a view.
      return new HealthNursingListItemBinding((LinearLayout) rootView, imagebgView,
          loolNursingdetail, myCollectItemName, myCollectItemThumb, myCollextItemAttentionCount,
          nursingImagebg, nursingTitle, toothView);
    }
    // The resource name, not the raw int id, goes into the exception message, so the missing view
    // can be identified from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a list-entry layout with a RelativeLayout root to a holder of image, text, container, list
 * and plain-view fields plus one nested binding. bind walks the ids in a fixed order, stops at the
 * first missing one and throws with its name, and otherwise builds the holder with every field
 * set. Two fields differ from the rest. layoutContent is the root itself rather than a looked-up
 * child, and layoutShareItem holds the result of LayoutShareItemBinding.bind on the found child
 * rather than the child view. inflate only creates the root and then defers to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ImageCircleView;
import com.norvidor.zheb.view.ListViewWithSrollView;

public final class LayoutFamilyCircleListItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageCircleView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivListEvaluate1;

  @NonNull
  public final RelativeLayout layoutAddFamilyTip;

  @NonNull
  public final LinearLayout layoutComment;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout layoutLastOp;

  @NonNull
  public final LinearLayout layoutOption;

  /**
   * Holds the nested binding built from the layout_share_item child, so that child's views are
   * reached through this field rather than through a bare View.
   */
  @NonNull
  public final LayoutShareItemBinding layoutShareItem;

  @NonNull
  public final ListViewWithSrollView listFamilyCircleCommend;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewSep;

  /**
   * Private, so instances come only from bind, which passes every argument already resolved and
   * non-null.
   */
  private LayoutFamilyCircleListItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageCircleView ivAvatar, @NonNull ImageView ivClose, @NonNull ImageView ivLast,
      @NonNull ImageView ivListEvaluate1, @NonNull RelativeLayout layoutAddFamilyTip,
      @NonNull LinearLayout layoutComment, @NonNull RelativeLayout layoutContent,
      @NonNull LinearLayout layoutLastOp, @NonNull LinearLayout layoutOption,
      @NonNull LayoutShareItemBinding layoutShareItem,
      @NonNull ListViewWithSrollView listFamilyCircleCommend, @NonNull TextView tvDate,
      @NonNull TextView tvDescription, @NonNull TextView tvLast, @NonNull TextView tvName,
      @NonNull View viewBottom, @NonNull View viewSep) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivLast = ivLast;
    this.ivListEvaluate1 = ivListEvaluate1;
    this.layoutAddFamilyTip = layoutAddFamilyTip;
    this.layoutComment = layoutComment;
    this.layoutContent = layoutContent;
    this.layoutLastOp = layoutLastOp;
    this.layoutOption = layoutOption;
    this.layoutShareItem = layoutShareItem;
    this.listFamilyCircleCommend = listFamilyCircleCommend;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvLast = tvLast;
    this.tvName = tvName;
    this.viewBottom = viewBottom;
    this.viewSep = viewSep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyCircleListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyCircleListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_family_circle_list_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyCircleListItem2Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in field order, and each null breaks here to the throw with id left at that
    // lookup. For example, if everything through layout_option is found but layout_share_item is
    // missing, the message names layout_share_item and the nested bind is never called.
    missingId: {
      id = R.id.iv_avatar;
      ImageCircleView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_list_evaluate1;
      ImageView ivListEvaluate1 = ViewBindings.findChildViewById(rootView, id);
      if (ivListEvaluate1 == null) {
        break missingId;
      }

      id = R.id.layout_add_family_tip;
      RelativeLayout layoutAddFamilyTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFamilyTip == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      // The root stands in for layoutContent, so id is not updated and no null check runs. The
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutContent = (RelativeLayout) rootView;

      id = R.id.layout_last_op;
      LinearLayout layoutLastOp = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastOp == null) {
        break missingId;
      }

      id = R.id.layout_option;
      LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.layout_share_item;
      // Found as a plain View. A null here is reported under layout_share_item before the nested
      // bind runs.
      View layoutShareItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareItem == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method unchanged, since nothing here
      // catches it, and the remaining lookups are skipped.
      LayoutShareItemBinding binding__layoutShareItem = LayoutShareItemBinding.bind(layoutShareItem);

      id = R.id.list_family_circle_commend;
      ListViewWithSrollView listFamilyCircleCommend = ViewBindings.findChildViewById(rootView, id);
      if (listFamilyCircleCommend == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means every id resolved.
      id = R.id.view_sep;
      View viewSep = ViewBindings.findChildViewById(rootView, id);
      if (viewSep == null) {
        break missingId;
      }

      return new LayoutFamilyCircleListItem2Binding((RelativeLayout) rootView, ivAvatar, ivClose,
          ivLast, ivListEvaluate1, layoutAddFamilyTip, layoutComment, layoutContent, layoutLastOp,
          layoutOption, binding__layoutShareItem, listFamilyCircleCommend, tvDate, tvDescription,
          tvLast, tvName, viewBottom, viewSep);
    }
    // The stored id is turned into its resource name, so the message shows which required view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_hometype layout, a LinearLayout root with a title bar, a back image, a title
 * text and a list. The inflate overloads inflate the layout, optionally attach it, and pass the
 * root to bind. bind looks up comm_back, comm_hometypetitleid, selecthometye_listview and titlebar
 * in that order. It builds the binding when all four exist and otherwise throws a
 * NullPointerException naming the first one it could not find.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityHometypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView found under R.id.comm_back; a view of another class there makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView commBack;

  @NonNull
  public final TextView commHometypetitleid;

  @NonNull
  public final ListView selecthometyeListview;

  /**
   * Found under R.id.titlebar as a RelativeLayout; commBack and commHometypetitleid are found
   * under their own ids, not through this view.
   */
  @NonNull
  public final RelativeLayout titlebar;

  /**
   * Private, so instances come only from bind once all four views are found.
   */
  private ActivityHometypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView commBack,
      @NonNull TextView commHometypetitleid, @NonNull ListView selecthometyeListview,
      @NonNull RelativeLayout titlebar) {
    this.rootView = rootView;
    this.commBack = commBack;
    this.commHometypetitleid = commHometypetitleid;
    this.selecthometyeListview = selecthometyeListview;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHometypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add getRoot to a container or set
    // it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHometypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root instead of the parent depends on attachToRoot being false here;
    // the branch below attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_hometype, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHometypeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The lookups stop at the first null and jump to the throw; with both the list and titlebar
    // missing, only selecthometye_listview is reported.
    missingId: {
      id = R.id.comm_back;
      ImageView commBack = ViewBindings.findChildViewById(rootView, id);
      if (commBack == null) {
        break missingId;
      }

      id = R.id.comm_hometypetitleid;
      TextView commHometypetitleid = ViewBindings.findChildViewById(rootView, id);
      if (commHometypetitleid == null) {
        break missingId;
      }

      id = R.id.selecthometye_listview;
      ListView selecthometyeListview = ViewBindings.findChildViewById(rootView, id);
      if (selecthometyeListview == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all four lookups, so a root of another type fails
      // with ClassCastException only here.
      return new ActivityHometypeBinding((LinearLayout) rootView, commBack, commHometypetitleid,
          selecthometyeListview, titlebar);
    }
    // getResourceName resolves the id held at the time of the failure into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

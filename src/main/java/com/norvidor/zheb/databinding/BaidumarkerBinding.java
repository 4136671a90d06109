/*
 * Binds the layout R.layout.baidumarker. inflate builds the view tree and passes it to bind, which
 * looks up fourteen required views by ID and stores them in final public fields next to the
 * RelativeLayout root. The constructor is private, so callers go through inflate or bind. bind
 * either returns a binding with every field filled or throws, so no field is null afterwards.
 * Screen code reaches the map view, two buttons, six text views, two image views and three linear
 * containers directly through the fields.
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

import com.baidu.mapapi.map.MapView;
import com.norvidor.zheb.R;

public final class BaidumarkerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which narrows the
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.bmapView, the first lookup in bind, so a layout without it fails before any
   * other view is checked.
   */
  @NonNull
  public final MapView bmapView;

  @NonNull
  public final TextView commLocation;

  @NonNull
  public final ImageView locationNow;

  @NonNull
  public final TextView mapBgdrawable;

  @NonNull
  public final LinearLayout mapDetailLayout;

  @NonNull
  public final LinearLayout mapLookbranchLayout;

  @NonNull
  public final TextView mapLookbranchtext;

  /**
   * mapSendDown and mapSendUp are separate Buttons under separate IDs; nothing here sets listeners
   * on them, so callers must wire them.
   */
  @NonNull
  public final Button mapSendDown;

  @NonNull
  public final Button mapSendUp;

  @NonNull
  public final TextView mapShowLine;

  @NonNull
  public final TextView mapViewDataResult;

  @NonNull
  public final TextView mapViewShowbigtext;

  @NonNull
  public final LinearLayout mapviewWindowTitleroot;

  /**
   * Looked up last in bind, so it is reported missing only when the other thirteen views were all
   * found.
   */
  @NonNull
  public final ImageView markermapList;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it actually
   * found; the constructor stores them with no checks of its own.
   */
  private BaidumarkerBinding(@NonNull RelativeLayout rootView, @NonNull MapView bmapView,
      @NonNull TextView commLocation, @NonNull ImageView locationNow,
      @NonNull TextView mapBgdrawable, @NonNull LinearLayout mapDetailLayout,
      @NonNull LinearLayout mapLookbranchLayout, @NonNull TextView mapLookbranchtext,
      @NonNull Button mapSendDown, @NonNull Button mapSendUp, @NonNull TextView mapShowLine,
      @NonNull TextView mapViewDataResult, @NonNull TextView mapViewShowbigtext,
      @NonNull LinearLayout mapviewWindowTitleroot, @NonNull ImageView markermapList) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.commLocation = commLocation;
    this.locationNow = locationNow;
    this.mapBgdrawable = mapBgdrawable;
    this.mapDetailLayout = mapDetailLayout;
    this.mapLookbranchLayout = mapLookbranchLayout;
    this.mapLookbranchtext = mapLookbranchtext;
    this.mapSendDown = mapSendDown;
    this.mapSendUp = mapSendUp;
    this.mapShowLine = mapShowLine;
    this.mapViewDataResult = mapViewDataResult;
    this.mapViewShowbigtext = mapViewShowbigtext;
    this.mapviewWindowTitleroot = mapviewWindowTitleroot;
    this.markermapList = markermapList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaidumarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes are not turned into layout
    // params and it is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaidumarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false and attachment is done by addView below, so parent only
    // supplies layout params during inflation.
    View root = inflater.inflate(R.layout.baidumarker, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaidumarkerBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the view that was missing.
    int id;
    // The first null lookup breaks out of this labeled block, and reaching its end means all
    // fourteen views exist. Lookups run in field order, so if both map_detail_layout and
    // map_send_up are absent, only map_detail_layout is reported.
    missingId: {
      id = R.id.bmapView;
      // findChildViewById returns null when no view inside rootView has the ID. The result is
      // assigned straight to MapView, so a view of another type under that ID throws
      // ClassCastException.
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.comm_location;
      TextView commLocation = ViewBindings.findChildViewById(rootView, id);
      if (commLocation == null) {
        break missingId;
      }

      id = R.id.location_now;
      ImageView locationNow = ViewBindings.findChildViewById(rootView, id);
      if (locationNow == null) {
        break missingId;
      }

      id = R.id.map_bgdrawable;
      TextView mapBgdrawable = ViewBindings.findChildViewById(rootView, id);
      if (mapBgdrawable == null) {
        break missingId;
      }

      id = R.id.map_detail_layout;
      LinearLayout mapDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapDetailLayout == null) {
        break missingId;
      }

      id = R.id.map_lookbranch_layout;
      LinearLayout mapLookbranchLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLookbranchLayout == null) {
        break missingId;
      }

      id = R.id.map_lookbranchtext;
      TextView mapLookbranchtext = ViewBindings.findChildViewById(rootView, id);
      if (mapLookbranchtext == null) {
        break missingId;
      }

      id = R.id.map_send_down;
      Button mapSendDown = ViewBindings.findChildViewById(rootView, id);
      if (mapSendDown == null) {
        break missingId;
      }

      id = R.id.map_send_up;
      Button mapSendUp = ViewBindings.findChildViewById(rootView, id);
      if (mapSendUp == null) {
        break missingId;
      }

      id = R.id.map_show_line;
      TextView mapShowLine = ViewBindings.findChildViewById(rootView, id);
      if (mapShowLine == null) {
        break missingId;
      }

      id = R.id.map_view_data_result;
      TextView mapViewDataResult = ViewBindings.findChildViewById(rootView, id);
      if (mapViewDataResult == null) {
        break missingId;
      }

      id = R.id.map_view_showbigtext;
      TextView mapViewShowbigtext = ViewBindings.findChildViewById(rootView, id);
      if (mapViewShowbigtext == null) {
        break missingId;
      }

      id = R.id.mapview_window_titleroot;
      LinearLayout mapviewWindowTitleroot = ViewBindings.findChildViewById(rootView, id);
      if (mapviewWindowTitleroot == null) {
        break missingId;
      }

      id = R.id.markermap_list;
      ImageView markermapList = ViewBindings.findChildViewById(rootView, id);
      if (markermapList == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new BaidumarkerBinding((RelativeLayout) rootView, bmapView, commLocation, locationNow,
          mapBgdrawable, mapDetailLayout, mapLookbranchLayout, mapLookbranchtext, mapSendDown,
          mapSendUp, mapShowLine, mapViewDataResult, mapViewShowbigtext, mapviewWindowTitleroot,
          markermapList);
    }
    // Turns the numeric ID into its full resource name, so the message names the view rather than
    // an integer. For example, a missing map_send_down gives "<package>:id/map_send_down".
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

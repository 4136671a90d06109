/*
 * Holds typed references to the views of R.layout.activity_fetal_heart_monitor_help. The root is a
 * ScrollView holding eight checkboxes, five images, eight LinearLayout containers, eight
 * RelativeLayout sections and three text views. Callers either inflate the layout with one of the
 * two inflate methods or pass an existing root to bind. Both paths end in bind, which looks up
 * every child by id and hands them to the private constructor. Every field is final and set once.
 * If any child is absent, binding stops with a NullPointerException naming that id, so a built
 * instance has all 32 view fields non-null.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

/**
 * An instance is a fixed snapshot of one inflated view tree: it keeps no other state and does not
 * re-query views after bind.
 */
public final class ActivityFetalHeartMonitorHelpBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each checkbox field is filled from the id whose snake_case name matches it in bind, for
   * example checkboxForth from R.id.checkbox_forth.
   */
  @NonNull
  public final CheckBox checkboxEight;

  @NonNull
  public final CheckBox checkboxFirst;

  @NonNull
  public final CheckBox checkboxFive;

  @NonNull
  public final CheckBox checkboxForth;

  @NonNull
  public final CheckBox checkboxSecond;

  @NonNull
  public final CheckBox checkboxSeven;

  @NonNull
  public final CheckBox checkboxSix;

  @NonNull
  public final CheckBox checkboxThird;

  /**
   * Only pictures 1 to 4 and 8 have fields, matching the five image ids that bind looks up.
   */
  @NonNull
  public final ImageView ivHelpPic1;

  @NonNull
  public final ImageView ivHelpPic2;

  @NonNull
  public final ImageView ivHelpPic3;

  @NonNull
  public final ImageView ivHelpPic4;

  @NonNull
  public final ImageView ivHelpPic8;

  /**
   * The LinearLayout containers and the RelativeLayout sections below pair up by ordinal name, but
   * bind treats each one as an independent lookup.
   */
  @NonNull
  public final LinearLayout layoutContainerEighth;

  @NonNull
  public final LinearLayout layoutContainerFifth;

  @NonNull
  public final LinearLayout layoutContainerFirst;

  @NonNull
  public final LinearLayout layoutContainerForth;

  @NonNull
  public final LinearLayout layoutContainerSecond;

  @NonNull
  public final LinearLayout layoutContainerSeventh;

  @NonNull
  public final LinearLayout layoutContainerSixth;

  @NonNull
  public final LinearLayout layoutContainerThird;

  @NonNull
  public final RelativeLayout layoutEighth;

  @NonNull
  public final RelativeLayout layoutFifth;

  @NonNull
  public final RelativeLayout layoutFirst;

  @NonNull
  public final RelativeLayout layoutForth;

  @NonNull
  public final RelativeLayout layoutSecond;

  @NonNull
  public final RelativeLayout layoutSeventh;

  @NonNull
  public final RelativeLayout layoutSixth;

  @NonNull
  public final RelativeLayout layoutThird;

  /**
   * The three text views come last in the lookup order, so a missing one is reported only after
   * all other children were found.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView toBuy;

  @NonNull
  public final TextView tvTitleEight;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * its null check there.
   */
  private ActivityFetalHeartMonitorHelpBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox checkboxEight, @NonNull CheckBox checkboxFirst,
      @NonNull CheckBox checkboxFive, @NonNull CheckBox checkboxForth,
      @NonNull CheckBox checkboxSecond, @NonNull CheckBox checkboxSeven,
      @NonNull CheckBox checkboxSix, @NonNull CheckBox checkboxThird, @NonNull ImageView ivHelpPic1,
      @NonNull ImageView ivHelpPic2, @NonNull ImageView ivHelpPic3, @NonNull ImageView ivHelpPic4,
      @NonNull ImageView ivHelpPic8, @NonNull LinearLayout layoutContainerEighth,
      @NonNull LinearLayout layoutContainerFifth, @NonNull LinearLayout layoutContainerFirst,
      @NonNull LinearLayout layoutContainerForth, @NonNull LinearLayout layoutContainerSecond,
      @NonNull LinearLayout layoutContainerSeventh, @NonNull LinearLayout layoutContainerSixth,
      @NonNull LinearLayout layoutContainerThird, @NonNull RelativeLayout layoutEighth,
      @NonNull RelativeLayout layoutFifth, @NonNull RelativeLayout layoutFirst,
      @NonNull RelativeLayout layoutForth, @NonNull RelativeLayout layoutSecond,
      @NonNull RelativeLayout layoutSeventh, @NonNull RelativeLayout layoutSixth,
      @NonNull RelativeLayout layoutThird, @NonNull TextView textView1, @NonNull TextView toBuy,
      @NonNull TextView tvTitleEight) {
    this.rootView = rootView;
    this.checkboxEight = checkboxEight;
    this.checkboxFirst = checkboxFirst;
    this.checkboxFive = checkboxFive;
    this.checkboxForth = checkboxForth;
    this.checkboxSecond = checkboxSecond;
    this.checkboxSeven = checkboxSeven;
    this.checkboxSix = checkboxSix;
    this.checkboxThird = checkboxThird;
    this.ivHelpPic1 = ivHelpPic1;
    this.ivHelpPic2 = ivHelpPic2;
    this.ivHelpPic3 = ivHelpPic3;
    this.ivHelpPic4 = ivHelpPic4;
    this.ivHelpPic8 = ivHelpPic8;
    this.layoutContainerEighth = layoutContainerEighth;
    this.layoutContainerFifth = layoutContainerFifth;
    this.layoutContainerFirst = layoutContainerFirst;
    this.layoutContainerForth = layoutContainerForth;
    this.layoutContainerSecond = layoutContainerSecond;
    this.layoutContainerSeventh = layoutContainerSeventh;
    this.layoutContainerSixth = layoutContainerSixth;
    this.layoutContainerThird = layoutContainerThird;
    this.layoutEighth = layoutEighth;
    this.layoutFifth = layoutFifth;
    this.layoutFirst = layoutFirst;
    this.layoutForth = layoutForth;
    this.layoutSecond = layoutSecond;
    this.layoutSeventh = layoutSeventh;
    this.layoutSixth = layoutSixth;
    this.layoutThird = layoutThird;
    this.textView1 = textView1;
    this.toBuy = toBuy;
    this.tvTitleEight = tvTitleEight;
  }

  /**
   * The return type is narrowed from View to ScrollView, so callers can use scrolling methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from, so
   * layout attributes on the root element are not applied until something later adds it to a
   * parent.
   */
  @NonNull
  public static ActivityFetalHeartMonitorHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFetalHeartMonitorHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attachment is left to
    // the step below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fetal_heart_monitor_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has already been added, so if a child id is missing, the exception
    // is thrown with the root still attached to the parent.
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a ScrollView, because of the cast at construction, and every
   * id looked up below must be found under it. Otherwise this throws instead of returning.
   */
  @NonNull
  public static ActivityFetalHeartMonitorHelpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break jumps past the return to the code after the block. Because id is assigned just
    // before each lookup, it still holds the id that failed.
    missingId: {
      id = R.id.checkbox_eight;
      // The lookup result takes the declared type of the variable it is assigned to. A view that
      // has this id but a different class causes a ClassCastException, not the missing-id report.
      CheckBox checkboxEight = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEight == null) {
        break missingId;
      }

      id = R.id.checkbox_first;
      CheckBox checkboxFirst = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFirst == null) {
        break missingId;
      }

      id = R.id.checkbox_five;
      CheckBox checkboxFive = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFive == null) {
        break missingId;
      }

      id = R.id.checkbox_forth;
      CheckBox checkboxForth = ViewBindings.findChildViewById(rootView, id);
      if (checkboxForth == null) {
        break missingId;
      }

      id = R.id.checkbox_second;
      CheckBox checkboxSecond = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSecond == null) {
        break missingId;
      }

      id = R.id.checkbox_seven;
      CheckBox checkboxSeven = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSeven == null) {
        break missingId;
      }

      id = R.id.checkbox_six;
      CheckBox checkboxSix = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSix == null) {
        break missingId;
      }

      id = R.id.checkbox_third;
      CheckBox checkboxThird = ViewBindings.findChildViewById(rootView, id);
      if (checkboxThird == null) {
        break missingId;
      }

      id = R.id.iv_help_pic1;
      ImageView ivHelpPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpPic1 == null) {
        break missingId;
      }

      id = R.id.iv_help_pic2;
      ImageView ivHelpPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpPic2 == null) {
        break missingId;
      }

      id = R.id.iv_help_pic3;
      ImageView ivHelpPic3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpPic3 == null) {
        break missingId;
      }

      id = R.id.iv_help_pic4;
      ImageView ivHelpPic4 = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpPic4 == null) {
        break missingId;
      }

      id = R.id.iv_help_pic8;
      ImageView ivHelpPic8 = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpPic8 == null) {
        break missingId;
      }

      id = R.id.layout_container_eighth;
      LinearLayout layoutContainerEighth = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerEighth == null) {
        break missingId;
      }

      id = R.id.layout_container_fifth;
      LinearLayout layoutContainerFifth = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerFifth == null) {
        break missingId;
      }

      id = R.id.layout_container_first;
      LinearLayout layoutContainerFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerFirst == null) {
        break missingId;
      }

      id = R.id.layout_container_forth;
      LinearLayout layoutContainerForth = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerForth == null) {
        break missingId;
      }

      id = R.id.layout_container_second;
      LinearLayout layoutContainerSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerSecond == null) {
        break missingId;
      }

      id = R.id.layout_container_seventh;
      LinearLayout layoutContainerSeventh = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerSeventh == null) {
        break missingId;
      }

      id = R.id.layout_container_sixth;
      LinearLayout layoutContainerSixth = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerSixth == null) {
        break missingId;
      }

      id = R.id.layout_container_third;
      LinearLayout layoutContainerThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerThird == null) {
        break missingId;
      }

      id = R.id.layout_eighth;
      RelativeLayout layoutEighth = ViewBindings.findChildViewById(rootView, id);
      if (layoutEighth == null) {
        break missingId;
      }

      id = R.id.layout_fifth;
      RelativeLayout layoutFifth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFifth == null) {
        break missingId;
      }

      id = R.id.layout_first;
      RelativeLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layout_forth;
      RelativeLayout layoutForth = ViewBindings.findChildViewById(rootView, id);
      if (layoutForth == null) {
        break missingId;
      }

      id = R.id.layout_second;
      RelativeLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.layout_seventh;
      RelativeLayout layoutSeventh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeventh == null) {
        break missingId;
      }

      id = R.id.layout_sixth;
      RelativeLayout layoutSixth = ViewBindings.findChildViewById(rootView, id);
      if (layoutSixth == null) {
        break missingId;
      }

      id = R.id.layout_third;
      RelativeLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.to_buy;
      TextView toBuy = ViewBindings.findChildViewById(rootView, id);
      if (toBuy == null) {
        break missingId;
      }

      id = R.id.tv_title_eight;
      TextView tvTitleEight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEight == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null. The cast throws ClassCastException if
      // the root view is not a ScrollView.
      return new ActivityFetalHeartMonitorHelpBinding((ScrollView) rootView, checkboxEight,
          checkboxFirst, checkboxFive, checkboxForth, checkboxSecond, checkboxSeven, checkboxSix,
          checkboxThird, ivHelpPic1, ivHelpPic2, ivHelpPic3, ivHelpPic4, ivHelpPic8,
          layoutContainerEighth, layoutContainerFifth, layoutContainerFirst, layoutContainerForth,
          layoutContainerSecond, layoutContainerSeventh, layoutContainerSixth,
          layoutContainerThird, layoutEighth, layoutFifth, layoutFirst, layoutForth, layoutSecond,
          layoutSeventh, layoutSixth, layoutThird, textView1, toBuy, tvTitleEight);
    }
    // Example: if checkbox_eight and checkbox_first are both absent, the first break fires with id
    // equal to R.id.checkbox_eight, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name, so the failing id can be
    // read straight from the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

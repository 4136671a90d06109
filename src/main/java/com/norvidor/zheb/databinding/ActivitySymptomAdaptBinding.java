/*
 * Binds the activity_symptom_adapt layout, a RelativeLayout root with 29 required child views, to
 * typed public fields. The inflate overloads produce a root view and pass it to bind. bind looks
 * up each id below that root in a fixed order and wraps the view_addition subtree in its own
 * LayoutCommonGridAdditionBinding. It then hands everything to the private constructor. If any
 * lookup returns null, bind throws an exception naming that id. Callers therefore get either a
 * fully populated binding or an exception, never a partly filled object.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.norvidor.zheb.view.PullDownView;

public final class ActivitySymptomAdaptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bodyHead;

  @NonNull
  public final TextView bodyHeadBack;

  @NonNull
  public final ImageView bodyImage;

  @NonNull
  public final TextView bodyOtherSymptom;

  @NonNull
  public final ImageView bodyPart;

  @NonNull
  public final ListView classifyLeftListview;

  /**
   * Typed as the project's PullDownView rather than a framework list, so callers use that class's
   * API directly; the view at classify_right_listview must be of that type.
   */
  @NonNull
  public final PullDownView classifyRightListview;

  @NonNull
  public final FrameLayout frameChild;

  @NonNull
  public final FrameLayout frameWomen;

  @NonNull
  public final ImageView headPart;

  @NonNull
  public final RelativeLayout humanBody;

  @NonNull
  public final TextView humanBodyText;

  @NonNull
  public final ImageView ivBodyChild;

  @NonNull
  public final ImageView ivBodyMan;

  @NonNull
  public final ImageView ivBodyWomen;

  @NonNull
  public final RelativeLayout symptomList;

  @NonNull
  public final TextView symptomListText;

  @NonNull
  public final TextView tvBodyBothSide;

  @NonNull
  public final TextView tvBodyChild;

  @NonNull
  public final TextView tvBodyMan;

  @NonNull
  public final TextView tvBodyWomen;

  /**
   * Holds the binding built from the view_addition subtree, not the View itself. Its views are
   * reached through this nested object.
   */
  @NonNull
  public final LayoutCommonGridAdditionBinding viewAddition;

  @NonNull
  public final RelativeLayout viewBody;

  @NonNull
  public final RelativeLayout viewBodyall;

  @NonNull
  public final RelativeLayout viewBodyallImage;

  @NonNull
  public final RelativeLayout viewHead;

  @NonNull
  public final RelativeLayout viewHeadImage;

  @NonNull
  public final RelativeLayout viewList;

  @NonNull
  public final LinearLayout viewTop;

  /**
   * Private, so instances come only from bind. Parameter order must match the call in bind
   * exactly. Many neighbouring parameters share a type, such as the six RelativeLayouts from
   * viewBody to viewList, so a swapped argument would still compile and put the wrong view in a
   * field.
   */
  private ActivitySymptomAdaptBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bodyHead, @NonNull TextView bodyHeadBack, @NonNull ImageView bodyImage,
      @NonNull TextView bodyOtherSymptom, @NonNull ImageView bodyPart,
      @NonNull ListView classifyLeftListview, @NonNull PullDownView classifyRightListview,
      @NonNull FrameLayout frameChild, @NonNull FrameLayout frameWomen,
      @NonNull ImageView headPart, @NonNull RelativeLayout humanBody,
      @NonNull TextView humanBodyText, @NonNull ImageView ivBodyChild,
      @NonNull ImageView ivBodyMan, @NonNull ImageView ivBodyWomen,
      @NonNull RelativeLayout symptomList, @NonNull TextView symptomListText,
      @NonNull TextView tvBodyBothSide, @NonNull TextView tvBodyChild, @NonNull TextView tvBodyMan,
      @NonNull TextView tvBodyWomen, @NonNull LayoutCommonGridAdditionBinding viewAddition,
      @NonNull RelativeLayout viewBody, @NonNull RelativeLayout viewBodyall,
      @NonNull RelativeLayout viewBodyallImage, @NonNull RelativeLayout viewHead,
      @NonNull RelativeLayout viewHeadImage, @NonNull RelativeLayout viewList,
      @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.bodyHead = bodyHead;
    this.bodyHeadBack = bodyHeadBack;
    this.bodyImage = bodyImage;
    this.bodyOtherSymptom = bodyOtherSymptom;
    this.bodyPart = bodyPart;
    this.classifyLeftListview = classifyLeftListview;
    this.classifyRightListview = classifyRightListview;
    this.frameChild = frameChild;
    this.frameWomen = frameWomen;
    this.headPart = headPart;
    this.humanBody = humanBody;
    this.humanBodyText = humanBodyText;
    this.ivBodyChild = ivBodyChild;
    this.ivBodyMan = ivBodyMan;
    this.ivBodyWomen = ivBodyWomen;
    this.symptomList = symptomList;
    this.symptomListText = symptomListText;
    this.tvBodyBothSide = tvBodyBothSide;
    this.tvBodyChild = tvBodyChild;
    this.tvBodyMan = tvBodyMan;
    this.tvBodyWomen = tvBodyWomen;
    this.viewAddition = viewAddition;
    this.viewBody = viewBody;
    this.viewBodyall = viewBodyall;
    this.viewBodyallImage = viewBodyallImage;
    this.viewHead = viewHead;
    this.viewHeadImage = viewHeadImage;
    this.viewList = viewList;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySymptomAdaptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no parent to build LayoutParams from,
    // so the caller must supply params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySymptomAdaptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, with parent used only to build layout params; attaching happens
    // below, so both cases end in the same bind call.
    View root = inflater.inflate(R.layout.activity_symptom_adapt, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySymptomAdaptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before each lookup, so when a null check breaks out of this block, id still
    // holds the view that was missing. The throw after the block reports that id.
    missingId: {
      id = R.id.body_head;
      // findChildViewById searches below rootView. Its generic result is cast to the type of the
      // variable, so a view of another type at this id fails with ClassCastException at the
      // assignment.
      ImageView bodyHead = ViewBindings.findChildViewById(rootView, id);
      if (bodyHead == null) {
        break missingId;
      }

      id = R.id.body_head_back;
      TextView bodyHeadBack = ViewBindings.findChildViewById(rootView, id);
      if (bodyHeadBack == null) {
        break missingId;
      }

      id = R.id.body_image;
      ImageView bodyImage = ViewBindings.findChildViewById(rootView, id);
      if (bodyImage == null) {
        break missingId;
      }

      id = R.id.body_other_symptom;
      TextView bodyOtherSymptom = ViewBindings.findChildViewById(rootView, id);
      if (bodyOtherSymptom == null) {
        break missingId;
      }

      id = R.id.body_part;
      ImageView bodyPart = ViewBindings.findChildViewById(rootView, id);
      if (bodyPart == null) {
        break missingId;
      }

      id = R.id.classify_left_listview;
      ListView classifyLeftListview = ViewBindings.findChildViewById(rootView, id);
      if (classifyLeftListview == null) {
        break missingId;
      }

      id = R.id.classify_right_listview;
      // The layout must declare a PullDownView, or a subclass of it, at this id for the assignment
      // to succeed.
      PullDownView classifyRightListview = ViewBindings.findChildViewById(rootView, id);
      if (classifyRightListview == null) {
        break missingId;
      }

      id = R.id.frame_child;
      FrameLayout frameChild = ViewBindings.findChildViewById(rootView, id);
      if (frameChild == null) {
        break missingId;
      }

      id = R.id.frame_women;
      FrameLayout frameWomen = ViewBindings.findChildViewById(rootView, id);
      if (frameWomen == null) {
        break missingId;
      }

      id = R.id.head_part;
      ImageView headPart = ViewBindings.findChildViewById(rootView, id);
      if (headPart == null) {
        break missingId;
      }

      id = R.id.human_body;
      RelativeLayout humanBody = ViewBindings.findChildViewById(rootView, id);
      if (humanBody == null) {
        break missingId;
      }

      id = R.id.human_body_text;
      TextView humanBodyText = ViewBindings.findChildViewById(rootView, id);
      if (humanBodyText == null) {
        break missingId;
      }

      id = R.id.iv_body_child;
      ImageView ivBodyChild = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyChild == null) {
        break missingId;
      }

      id = R.id.iv_body_man;
      ImageView ivBodyMan = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyMan == null) {
        break missingId;
      }

      id = R.id.iv_body_women;
      ImageView ivBodyWomen = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyWomen == null) {
        break missingId;
      }

      id = R.id.symptom_list;
      RelativeLayout symptomList = ViewBindings.findChildViewById(rootView, id);
      if (symptomList == null) {
        break missingId;
      }

      id = R.id.symptom_list_text;
      TextView symptomListText = ViewBindings.findChildViewById(rootView, id);
      if (symptomListText == null) {
        break missingId;
      }

      id = R.id.tv_body_both_side;
      TextView tvBodyBothSide = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyBothSide == null) {
        break missingId;
      }

      id = R.id.tv_body_child;
      TextView tvBodyChild = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyChild == null) {
        break missingId;
      }

      id = R.id.tv_body_man;
      TextView tvBodyMan = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyMan == null) {
        break missingId;
      }

      id = R.id.tv_body_women;
      TextView tvBodyWomen = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyWomen == null) {
        break missingId;
      }

      id = R.id.view_addition;
      // Looked up as a plain View because this is the root of a nested layout that gets its own
      // binding class, not a single widget.
      View viewAddition = ViewBindings.findChildViewById(rootView, id);
      if (viewAddition == null) {
        break missingId;
      }
      // Runs only after all earlier ids were found, and before view_body is checked, so the nested
      // bind happens in the middle of the lookup sequence.
      LayoutCommonGridAdditionBinding binding_viewAddition = LayoutCommonGridAdditionBinding.bind(viewAddition);

      id = R.id.view_body;
      RelativeLayout viewBody = ViewBindings.findChildViewById(rootView, id);
      if (viewBody == null) {
        break missingId;
      }

      id = R.id.view_bodyall;
      RelativeLayout viewBodyall = ViewBindings.findChildViewById(rootView, id);
      if (viewBodyall == null) {
        break missingId;
      }

      id = R.id.view_bodyall_image;
      RelativeLayout viewBodyallImage = ViewBindings.findChildViewById(rootView, id);
      if (viewBodyallImage == null) {
        break missingId;
      }

      id = R.id.view_head;
      RelativeLayout viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      id = R.id.view_head_image;
      RelativeLayout viewHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadImage == null) {
        break missingId;
      }

      id = R.id.view_list;
      RelativeLayout viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      id = R.id.view_top;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here; a layout with another root type fails with
      // ClassCastException even when all 29 children were found.
      return new ActivitySymptomAdaptBinding((RelativeLayout) rootView, bodyHead, bodyHeadBack,
          bodyImage, bodyOtherSymptom, bodyPart, classifyLeftListview, classifyRightListview,
          frameChild, frameWomen, headPart, humanBody, humanBodyText, ivBodyChild, ivBodyMan,
          ivBodyWomen, symptomList, symptomListText, tvBodyBothSide, tvBodyChild, tvBodyMan,
          tvBodyWomen, binding_viewAddition, viewBody, viewBodyall, viewBodyallImage, viewHead,
          viewHeadImage, viewList, viewTop);
    }
    // Reports only the first missing id in lookup order. For example, if both body_image and
    // view_top are absent, the message names body_image, and view_top is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

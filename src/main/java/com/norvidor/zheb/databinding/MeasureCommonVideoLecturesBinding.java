/*
 * Gives typed access to the five required views of the measure_common_video_lectures layout, all
 * found beneath a LinearLayout root. Control runs from either inflate overload to bind. bind
 * resolves the ids in a fixed order and constructs the binding only after every lookup succeeds,
 * so no field is ever null. A missing id ends the lookups early with a NullPointerException that
 * carries its resource name, and a root that is not a LinearLayout fails at the cast in bind.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class MeasureCommonVideoLecturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result in bind is assigned straight to RelativeLayout, so a view with this id but
   * of another class fails with ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final RelativeLayout layoutVideoLecture;

  @NonNull
  public final RecyclerView recyclerviewVideoLectures;

  @NonNull
  public final TextView textVideoLectureTitle;

  @NonNull
  public final TextView tvVideoLectureAll;

  /**
   * This field is typed as plain View, so a view of any class with id view_video_lectures_sep
   * satisfies bind.
   */
  @NonNull
  public final View viewVideoLecturesSep;

  private MeasureCommonVideoLecturesBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutVideoLecture, @NonNull RecyclerView recyclerviewVideoLectures,
      @NonNull TextView textVideoLectureTitle, @NonNull TextView tvVideoLectureAll,
      @NonNull View viewVideoLecturesSep) {
    this.rootView = rootView;
    this.layoutVideoLecture = layoutVideoLecture;
    this.recyclerviewVideoLectures = recyclerviewVideoLectures;
    this.textVideoLectureTitle = textVideoLectureTitle;
    this.tvVideoLectureAll = tvVideoLectureAll;
    this.viewVideoLecturesSep = viewVideoLecturesSep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureCommonVideoLecturesBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): no parent supplies layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureCommonVideoLecturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.measure_common_video_lectures, parent, false);
    // The view is added only after inflation with attachToRoot false, so root stays the layout's
    // own root. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureCommonVideoLecturesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookup order decides which id is reported. If recyclerview_video_lectures and
    // tv_video_lecture_all are both missing, the message names recyclerview_video_lectures.
    missingId: {
      id = R.id.layout_video_lecture;
      RelativeLayout layoutVideoLecture = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoLecture == null) {
        break missingId;
      }

      id = R.id.recyclerview_video_lectures;
      RecyclerView recyclerviewVideoLectures = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewVideoLectures == null) {
        break missingId;
      }

      id = R.id.text_video_lecture_title;
      TextView textVideoLectureTitle = ViewBindings.findChildViewById(rootView, id);
      if (textVideoLectureTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_lecture_all;
      TextView tvVideoLectureAll = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLectureAll == null) {
        break missingId;
      }

      id = R.id.view_video_lectures_sep;
      View viewVideoLecturesSep = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoLecturesSep == null) {
        break missingId;
      }

      return new MeasureCommonVideoLecturesBinding((LinearLayout) rootView, layoutVideoLecture,
          recyclerviewVideoLectures, textVideoLectureTitle, tvVideoLectureAll,
          viewVideoLecturesSep);
    }
    // id still holds the value set just before the failed lookup, so getResourceName resolves
    // exactly the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the measure_common_recommend_knowledge layout, a LinearLayout root with one required
 * child, to a typed field. inflate builds the tree and passes its root to bind, which finds the
 * single view by ID and throws if it is absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class MeasureCommonRecommendKnowledgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so a view of any class with this ID satisfies bind.
   */
  @NonNull
  public final View viewKnowledgeSep;

  private MeasureCommonRecommendKnowledgeBinding(@NonNull LinearLayout rootView,
      @NonNull View viewKnowledgeSep) {
    this.rootView = rootView;
    this.viewKnowledgeSep = viewKnowledgeSep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureCommonRecommendKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureCommonRecommendKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back rather than the parent. When
    // attachToParent is true, the root is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.measure_common_recommend_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureCommonRecommendKnowledgeBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block; the missing case throws directly, with the
    // resource name of view_knowledge_sep in the message.
    int id = R.id.view_knowledge_sep;
    View viewKnowledgeSep = ViewBindings.findChildViewById(rootView, id);
    if (viewKnowledgeSep == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root element to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new MeasureCommonRecommendKnowledgeBinding((LinearLayout) rootView, viewKnowledgeSep);
  }
}

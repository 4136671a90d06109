/*
 * Binds the problem-case card, a CardView root holding four text views, an image and two
 * ConstraintLayout helpers, a Guideline and a Barrier. inflate reads the layout and delegates to
 * bind, which resolves all seven children by ID and stores them in public final fields. The
 * private constructor runs only after every lookup has succeeded, so no field of a returned
 * binding is null.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

/**
 * A view binding class for the layout {@code R.layout.item_problem_case}.
 */
public final class ItemProblemCaseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView caseNumber;

  @NonNull
  public final TextView caseState;

  /**
   * The Guideline and the Barrier are required like the visible children, so bind fails if either
   * is missing, even though they only position other views and draw nothing.
   */
  @NonNull
  public final Guideline glIv;

  @NonNull
  public final Barrier glTitle;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView tvCaseNumberTitle;

  @NonNull
  public final TextView tvCaseStatusTitle;

  private ItemProblemCaseBinding(@NonNull CardView rootView, @NonNull TextView caseNumber,
      @NonNull TextView caseState, @NonNull Guideline glIv, @NonNull Barrier glTitle,
      @NonNull ImageView imageView1, @NonNull TextView tvCaseNumberTitle,
      @NonNull TextView tvCaseStatusTitle) {
    this.rootView = rootView;
    this.caseNumber = caseNumber;
    this.caseState = caseState;
    this.glIv = glIv;
    this.glTitle = glTitle;
    this.imageView1 = imageView1;
    this.tvCaseNumberTitle = tvCaseNumberTitle;
    this.tvCaseStatusTitle = tvCaseStatusTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // This is an unattached inflate, so the root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater. A true flag therefore needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_problem_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemCaseBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required child view is missing.
    int id;
    // Lookups run in field order, and id is reassigned before each one. For example, if gl_title
    // is missing, the break leaves id at R.id.gl_title, and the message names that ID even though
    // the first three lookups succeeded.
    missingId: {
      id = R.id.case_number;
      TextView caseNumber = ViewBindings.findChildViewById(rootView, id);
      if (caseNumber == null) {
        break missingId;
      }

      id = R.id.case_state;
      TextView caseState = ViewBindings.findChildViewById(rootView, id);
      if (caseState == null) {
        break missingId;
      }

      id = R.id.gl_iv;
      Guideline glIv = ViewBindings.findChildViewById(rootView, id);
      if (glIv == null) {
        break missingId;
      }

      id = R.id.gl_title;
      Barrier glTitle = ViewBindings.findChildViewById(rootView, id);
      if (glTitle == null) {
        break missingId;
      }

      id = R.id.imageView1;
      // The generic lookup is cast to the declared field type at assignment. A view with this ID
      // but a different class throws ClassCastException rather than taking the missing-view path.
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.tv_case_number_title;
      TextView tvCaseNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_case_status_title;
      TextView tvCaseStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseStatusTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView.
      return new ItemProblemCaseBinding((CardView) rootView, caseNumber, caseState, glIv, glTitle,
          imageView1, tvCaseNumberTitle, tvCaseStatusTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the letter_list_position layout, whose root is a single TextView and which has no child
 * views. The inflate overloads inflate it and pass the result to bind, which checks for null and
 * casts the root to TextView.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.zheb.R;

public final class LetterListPositionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LetterListPositionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterListPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterListPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated TextView, not the parent, is returned; addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.letter_list_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterListPositionBinding bind(@NonNull View rootView) {
    // Gives a null root a clear rootView message instead of letting the cast pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    return new LetterListPositionBinding((TextView) rootView);
  }
}

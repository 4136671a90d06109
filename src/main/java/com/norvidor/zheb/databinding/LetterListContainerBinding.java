/*
 * Wraps a layout whose root is itself a ListView, so the binding holds only that root and has no
 * child views to look up. The inflate overloads inflate letter_list_container and pass the result
 * to bind, which checks for null and casts.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.zheb.R;

public final class LetterListContainerBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  private LetterListContainerBinding(@NonNull ListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params; attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.letter_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterListContainerBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is caught here and reported as rootView before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ListView throws ClassCastException.
    return new LetterListContainerBinding((ListView) rootView);
  }
}

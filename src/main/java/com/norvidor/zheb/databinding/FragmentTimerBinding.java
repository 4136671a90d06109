/*
 * Holds typed references to the start button and two text views of the fragment_timer layout, so
 * callers can use them without their own ID lookups. Either inflate overload loads the layout and
 * passes its root to bind. bind finds each required child by ID and builds the holder, and it can
 * also be called on a view that was inflated elsewhere. If a required child is absent, bind throws
 * rather than returning a partly filled holder.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class FragmentTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnStart;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvKm;

  private FragmentTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnStart, @NonNull TextView tvDesc, @NonNull TextView tvKm) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.tvDesc = tvDesc;
    this.tvKm = tvKm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added afterwards, so parent still supplies
    // layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the first missing
    // view. For example, if tv_desc and tv_km are both absent, the error names only tv_desc.
    missingId: {
      id = R.id.btn_start;
      AppCompatImageButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_km;
      TextView tvKm = ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentTimerBinding((ConstraintLayout) rootView, btnStart, tvDesc, tvKm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated home-function card so callers reach its icon, title and description through
 * typed fields. Both inflate overloads end in bind, which looks up each child by id and builds the
 * instance, and bind can also be called on a view that was inflated elsewhere. The fields are
 * final and set once, so an instance stays tied to the one view tree it was bound against.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemGwHomeFunctionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivGwHomeIcon;

  @NonNull
  public final AppCompatTextView tvFunctionDesc;

  @NonNull
  public final AppCompatTextView tvFunctionTitle;

  private ItemGwHomeFunctionBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivGwHomeIcon, @NonNull AppCompatTextView tvFunctionDesc,
      @NonNull AppCompatTextView tvFunctionTitle) {
    this.rootView = rootView;
    this.ivGwHomeIcon = ivGwHomeIcon;
    this.tvFunctionDesc = tvFunctionDesc;
    this.tvFunctionTitle = tvFunctionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGwHomeFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGwHomeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout params. Attaching is done
    // by hand below, which means attachToParent true needs a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_gw_home_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGwHomeFunctionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_gw_home_icon;
      AppCompatImageView ivGwHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGwHomeIcon == null) {
        break missingId;
      }

      id = R.id.tv_function_desc;
      AppCompatTextView tvFunctionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionDesc == null) {
        break missingId;
      }

      id = R.id.tv_function_title;
      AppCompatTextView tvFunctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type fails here with
      // a ClassCastException.
      return new ItemGwHomeFunctionBinding((CardView) rootView, ivGwHomeIcon, tvFunctionDesc,
          tvFunctionTitle);
    }
    // Only reached through a break, so id holds the first lookup that came back null. For example,
    // if the icon is found but the description is absent, the message names the description id and
    // the title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the log item layout, a LinearLayout root with one required TextView, suppLogName. Both
 * inflate overloads end in bind, which looks the text view up by id and builds the binding only if
 * it is found. Because the constructor is private and only bind calls it, a returned binding
 * always holds non-null references.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class SupplementCarddetailLogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView suppLogName;

  private SupplementCarddetailLogItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView suppLogName) {
    this.rootView = rootView;
    this.suppLogName = suppLogName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplementCarddetailLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplementCarddetailLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens in the next step, so bind always receives the layout root and never the parent,
    // which is what inflate returns when attachToRoot is true.
    View root = inflater.inflate(R.layout.supplement_carddetail_log_item_, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplementCarddetailLogItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.supp_log_name;
      TextView suppLogName = ViewBindings.findChildViewById(rootView, id);
      if (suppLogName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SupplementCarddetailLogItemBinding((LinearLayout) rootView, suppLogName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

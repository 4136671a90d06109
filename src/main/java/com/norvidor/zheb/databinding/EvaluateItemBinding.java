/*
 * Binds the evaluate_item layout, whose LinearLayout root contains seven text views and one
 * Button, to public final fields. inflate inflates the layout without attaching it, adds it to the
 * parent if asked, and passes the root to bind. bind finds every child by id in a fixed order and
 * either returns a fully populated binding or throws naming the first view it could not find. The
 * instance holds only view references and no other state.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

/**
 * All eight child fields are non-null once constructed, because the private constructor is reached
 * only through bind after every lookup succeeds.
 */
public final class EvaluateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView evaluateEnvironment;

  @NonNull
  public final TextView evaluateMerchantreply;

  @NonNull
  public final TextView evaluateProduct;

  @NonNull
  public final TextView evaluateRsname;

  @NonNull
  public final TextView evaluateService;

  @NonNull
  public final TextView evaluateShowevaluate;

  /**
   * evaluateState is typed as Button, so the view with id evaluate_state must be a Button or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final Button evaluateState;

  @NonNull
  public final TextView evaluateTime;

  private EvaluateItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView evaluateEnvironment, @NonNull TextView evaluateMerchantreply,
      @NonNull TextView evaluateProduct, @NonNull TextView evaluateRsname,
      @NonNull TextView evaluateService, @NonNull TextView evaluateShowevaluate,
      @NonNull Button evaluateState, @NonNull TextView evaluateTime) {
    this.rootView = rootView;
    this.evaluateEnvironment = evaluateEnvironment;
    this.evaluateMerchantreply = evaluateMerchantreply;
    this.evaluateProduct = evaluateProduct;
    this.evaluateRsname = evaluateRsname;
    this.evaluateService = evaluateService;
    this.evaluateShowevaluate = evaluateShowevaluate;
    this.evaluateState = evaluateState;
    this.evaluateTime = evaluateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false still applies the parent's layout params.
    // Attaching happens separately so that the root itself can be returned, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.evaluate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path; only falling through all eight checks reaches the return.
    missingId: {
      id = R.id.evaluate_environment;
      TextView evaluateEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (evaluateEnvironment == null) {
        break missingId;
      }

      id = R.id.evaluate_merchantreply;
      TextView evaluateMerchantreply = ViewBindings.findChildViewById(rootView, id);
      if (evaluateMerchantreply == null) {
        break missingId;
      }

      id = R.id.evaluate_product;
      TextView evaluateProduct = ViewBindings.findChildViewById(rootView, id);
      if (evaluateProduct == null) {
        break missingId;
      }

      id = R.id.evaluate_rsname;
      TextView evaluateRsname = ViewBindings.findChildViewById(rootView, id);
      if (evaluateRsname == null) {
        break missingId;
      }

      id = R.id.evaluate_service;
      TextView evaluateService = ViewBindings.findChildViewById(rootView, id);
      if (evaluateService == null) {
        break missingId;
      }

      id = R.id.evaluate_showevaluate;
      TextView evaluateShowevaluate = ViewBindings.findChildViewById(rootView, id);
      if (evaluateShowevaluate == null) {
        break missingId;
      }

      id = R.id.evaluate_state;
      Button evaluateState = ViewBindings.findChildViewById(rootView, id);
      if (evaluateState == null) {
        break missingId;
      }

      id = R.id.evaluate_time;
      TextView evaluateTime = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTime == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with a ClassCastException rather than with the missing-view error.
      return new EvaluateItemBinding((LinearLayout) rootView, evaluateEnvironment,
          evaluateMerchantreply, evaluateProduct, evaluateRsname, evaluateService,
          evaluateShowevaluate, evaluateState, evaluateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

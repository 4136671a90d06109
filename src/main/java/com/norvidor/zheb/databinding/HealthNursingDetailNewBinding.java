/*
 * Binds the views of the health_nursing_detail_new layout to typed final fields, so callers reach
 * them without repeated lookups. Callers get an instance only through the static inflate overloads
 * or bind. The one-argument inflate passes no parent, the three-argument inflate builds the view
 * tree and hands it to bind, and bind resolves all fifteen child views by id before running the
 * private constructor. Because bind throws before constructing when any lookup fails, every field
 * of a returned instance refers to a real view. The outer RelativeLayout is kept privately and
 * exposed through getRoot.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.web.LollipopFixedWebView;

public final class HealthNursingDetailNewBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree. bind casts the view it is given to RelativeLayout, so a
   * root of another type fails with ClassCastException before it can reach this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressHintview;

  @NonNull
  public final LollipopFixedWebView commFirstContext;

  @NonNull
  public final LinearLayout commImmediatelyView;

  @NonNull
  public final LollipopFixedWebView commTwoContrext;

  @NonNull
  public final TextView contactService;

  @NonNull
  public final TextView examinationAdressnursing;

  @NonNull
  public final LollipopFixedWebView examinationEbaosaynursing;

  @NonNull
  public final LollipopFixedWebView examinationHint;

  /**
   * This view is found with findChildViewById, which searches only below the root. It is therefore
   * a nested RelativeLayout distinct from rootView, even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout healthNursindetailRoot;

  @NonNull
  public final LinearLayout hintView;

  @NonNull
  public final ImageView mCommImage;

  @NonNull
  public final RelativeLayout mCommImmediatelyAppointment;

  @NonNull
  public final RatingBar mCommRetailbar;

  @NonNull
  public final TextView mCommScore;

  @NonNull
  public final TextView mCommTitletext;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null here. The
   * constructor just stores references and does no checks of its own.
   */
  private HealthNursingDetailNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressHintview, @NonNull LollipopFixedWebView commFirstContext,
      @NonNull LinearLayout commImmediatelyView, @NonNull LollipopFixedWebView commTwoContrext,
      @NonNull TextView contactService, @NonNull TextView examinationAdressnursing,
      @NonNull LollipopFixedWebView examinationEbaosaynursing,
      @NonNull LollipopFixedWebView examinationHint, @NonNull RelativeLayout healthNursindetailRoot,
      @NonNull LinearLayout hintView, @NonNull ImageView mCommImage,
      @NonNull RelativeLayout mCommImmediatelyAppointment, @NonNull RatingBar mCommRetailbar,
      @NonNull TextView mCommScore, @NonNull TextView mCommTitletext) {
    this.rootView = rootView;
    this.addressHintview = addressHintview;
    this.commFirstContext = commFirstContext;
    this.commImmediatelyView = commImmediatelyView;
    this.commTwoContrext = commTwoContrext;
    this.contactService = contactService;
    this.examinationAdressnursing = examinationAdressnursing;
    this.examinationEbaosaynursing = examinationEbaosaynursing;
    this.examinationHint = examinationHint;
    this.healthNursindetailRoot = healthNursindetailRoot;
    this.hintView = hintView;
    this.mCommImage = mCommImage;
    this.mCommImmediatelyAppointment = mCommImmediatelyAppointment;
    this.mCommRetailbar = mCommRetailbar;
    this.mCommScore = mCommScore;
    this.mCommTitletext = mCommTitletext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthNursingDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout params from a
    // parent until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthNursingDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and a non-null parent is used only to build
    // fitting layout params for the root. Attaching is done by hand below so that bind receives
    // the layout's own root; when the inflater attaches by itself, it returns the parent instead.
    View root = inflater.inflate(R.layout.health_nursing_detail_new, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the layout lacks any expected id, so inflate either returns a complete
    // binding or throws.
    return bind(root);
  }

  @NonNull
  public static HealthNursingDetailNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The labeled block gives all failures a single exit. id is set before each lookup, so after a
    // break it still holds the id of the first view that was not found, in the order listed. For
    // example, if both mCommImage and mCommScore are absent, the error names mComm_image because
    // its lookup comes first.
    missingId: {
      id = R.id.address_hintview;
      LinearLayout addressHintview = ViewBindings.findChildViewById(rootView, id);
      if (addressHintview == null) {
        break missingId;
      }

      id = R.id.comm_first_context;
      LollipopFixedWebView commFirstContext = ViewBindings.findChildViewById(rootView, id);
      if (commFirstContext == null) {
        break missingId;
      }

      id = R.id.comm_Immediately_view;
      LinearLayout commImmediatelyView = ViewBindings.findChildViewById(rootView, id);
      if (commImmediatelyView == null) {
        break missingId;
      }

      id = R.id.comm_two_contrext;
      LollipopFixedWebView commTwoContrext = ViewBindings.findChildViewById(rootView, id);
      if (commTwoContrext == null) {
        break missingId;
      }

      id = R.id.contact_service;
      TextView contactService = ViewBindings.findChildViewById(rootView, id);
      if (contactService == null) {
        break missingId;
      }

      id = R.id.examination_adressnursing;
      TextView examinationAdressnursing = ViewBindings.findChildViewById(rootView, id);
      if (examinationAdressnursing == null) {
        break missingId;
      }

      id = R.id.examination_ebaosaynursing;
      LollipopFixedWebView examinationEbaosaynursing = ViewBindings.findChildViewById(rootView, id);
      if (examinationEbaosaynursing == null) {
        break missingId;
      }

      id = R.id.examination_hint;
      LollipopFixedWebView examinationHint = ViewBindings.findChildViewById(rootView, id);
      if (examinationHint == null) {
        break missingId;
      }

      id = R.id.health_nursindetail_root;
      RelativeLayout healthNursindetailRoot = ViewBindings.findChildViewById(rootView, id);
      if (healthNursindetailRoot == null) {
        break missingId;
      }

      id = R.id.hint_view;
      LinearLayout hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.mComm_image;
      ImageView mCommImage = ViewBindings.findChildViewById(rootView, id);
      if (mCommImage == null) {
        break missingId;
      }

      id = R.id.mComm_Immediately_appointment;
      RelativeLayout mCommImmediatelyAppointment = ViewBindings.findChildViewById(rootView, id);
      if (mCommImmediatelyAppointment == null) {
        break missingId;
      }

      id = R.id.mComm_retailbar;
      RatingBar mCommRetailbar = ViewBindings.findChildViewById(rootView, id);
      if (mCommRetailbar == null) {
        break missingId;
      }

      id = R.id.mComm_Score;
      TextView mCommScore = ViewBindings.findChildViewById(rootView, id);
      if (mCommScore == null) {
        break missingId;
      }

      id = R.id.mComm_Titletext;
      TextView mCommTitletext = ViewBindings.findChildViewById(rootView, id);
      if (mCommTitletext == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new HealthNursingDetailNewBinding((RelativeLayout) rootView, addressHintview,
          commFirstContext, commImmediatelyView, commTwoContrext, contactService,
          examinationAdressnursing, examinationEbaosaynursing, examinationHint,
          healthNursindetailRoot, hintView, mCommImage, mCommImmediatelyAppointment, mCommRetailbar,
          mCommScore, mCommTitletext);
    }
    // getResourceName turns the int id into its readable resource name, so the message names the
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown here so that a missing view surfaces at bind time rather than as a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

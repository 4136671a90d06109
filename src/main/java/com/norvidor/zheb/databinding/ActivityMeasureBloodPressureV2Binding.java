/*
 * Binds the views of the activity_measure_blood_pressure_v2 layout, whose root is a
 * RelativeLayout, to typed final fields so callers reach each child without their own findViewById
 * calls. Callers get an instance from one of the two inflate methods, which inflate the layout and
 * pass its root to bind, or from bind directly with a root inflated elsewhere. bind looks up each
 * child ID in turn and wraps the two included layouts in their own binding classes. Only after
 * every lookup succeeds does it call the private constructor, so every field of a returned
 * instance is set and non-null. A missing child stops the lookups and raises a
 * NullPointerException naming that ID, and getRoot hands back the root view for the caller to
 * attach or display.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityMeasureBloodPressureV2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * view it receives to RelativeLayout, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView btnHeartNormal;

  @NonNull
  public final TextView btnOther;

  @NonNull
  public final TextView btnRestart;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView imageIndicator1;

  @NonNull
  public final ImageView imageIndicator2;

  @NonNull
  public final ImageView imageIndicator3;

  @NonNull
  public final ImageView imageIndicator4;

  @NonNull
  public final ImageView imageIndicator5;

  @NonNull
  public final ImageView imageIndicator6;

  @NonNull
  public final ImageView imageIndicatorHeart1;

  @NonNull
  public final ImageView imageIndicatorHeart2;

  @NonNull
  public final ImageView imageIndicatorHeart3;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final RelativeLayout normalBloodpressureView;

  @NonNull
  public final Button pressureDeleteRemark;

  @NonNull
  public final TextView pressureRemark;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final LinearLayout remarkView;

  @NonNull
  public final ScrollView scrollowView;

  @NonNull
  public final LinearLayout scrollviewChild;

  @NonNull
  public final RelativeLayout systolicYpertensionView;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textDiastolicPressure;

  @NonNull
  public final TextView textHeartRate;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textSystolicPressure;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView timeText;

  /**
   * Holds the binding for the included view_addition layout rather than the raw View, so that
   * layout's own children are reached through this object's fields.
   */
  @NonNull
  public final MeasureResultAdditionBinding viewAddition;

  /**
   * Same as viewAddition, for the included view_loading layout; both nested bindings are created
   * inside bind before the constructor runs.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Private, so bind is the only place an instance is built; it takes views already checked as
   * non-null and stores each in the field of the same name.
   */
  private ActivityMeasureBloodPressureV2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCommit, @NonNull TextView btnHeartNormal, @NonNull TextView btnOther,
      @NonNull TextView btnRestart, @NonNull TextView dateText, @NonNull ImageView imageIndicator1,
      @NonNull ImageView imageIndicator2, @NonNull ImageView imageIndicator3,
      @NonNull ImageView imageIndicator4, @NonNull ImageView imageIndicator5,
      @NonNull ImageView imageIndicator6, @NonNull ImageView imageIndicatorHeart1,
      @NonNull ImageView imageIndicatorHeart2, @NonNull ImageView imageIndicatorHeart3,
      @NonNull LinearLayout layoutHead, @NonNull RelativeLayout normalBloodpressureView,
      @NonNull Button pressureDeleteRemark, @NonNull TextView pressureRemark,
      @NonNull EditText remarkEdit, @NonNull LinearLayout remarkView,
      @NonNull ScrollView scrollowView, @NonNull LinearLayout scrollviewChild,
      @NonNull RelativeLayout systolicYpertensionView, @NonNull TextView textDescription,
      @NonNull TextView textDiastolicPressure, @NonNull TextView textHeartRate,
      @NonNull TextView textState, @NonNull TextView textSystolicPressure,
      @NonNull TextView textView1, @NonNull TextView timeText,
      @NonNull MeasureResultAdditionBinding viewAddition, @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnHeartNormal = btnHeartNormal;
    this.btnOther = btnOther;
    this.btnRestart = btnRestart;
    this.dateText = dateText;
    this.imageIndicator1 = imageIndicator1;
    this.imageIndicator2 = imageIndicator2;
    this.imageIndicator3 = imageIndicator3;
    this.imageIndicator4 = imageIndicator4;
    this.imageIndicator5 = imageIndicator5;
    this.imageIndicator6 = imageIndicator6;
    this.imageIndicatorHeart1 = imageIndicatorHeart1;
    this.imageIndicatorHeart2 = imageIndicatorHeart2;
    this.imageIndicatorHeart3 = imageIndicatorHeart3;
    this.layoutHead = layoutHead;
    this.normalBloodpressureView = normalBloodpressureView;
    this.pressureDeleteRemark = pressureDeleteRemark;
    this.pressureRemark = pressureRemark;
    this.remarkEdit = remarkEdit;
    this.remarkView = remarkView;
    this.scrollowView = scrollowView;
    this.scrollviewChild = scrollviewChild;
    this.systolicYpertensionView = systolicYpertensionView;
    this.textDescription = textDescription;
    this.textDiastolicPressure = textDiastolicPressure;
    this.textHeartRate = textHeartRate;
    this.textState = textState;
    this.textSystolicPressure = textSystolicPressure;
    this.textView1 = textView1;
    this.timeText = timeText;
    this.viewAddition = viewAddition;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind, which is the layout's own top-level RelativeLayout
    // and not a parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static ActivityMeasureBloodPressureV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a container and nothing is attached, so
    // the caller must place getRoot() into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureBloodPressureV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root instead of
    // the parent; a non-null parent still supplies LayoutParams for the root, and the addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.activity_measure_blood_pressure_v2, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since addView is called on it;
    // with attachToParent false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, binding starts from the inflated root, so the lookups
    // search only this layout's views.
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureBloodPressureV2Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id before searching, so when a break leaves this labeled block id still
    // holds the ID that failed. Example: if btn_commit is found but btn_heart_normal is not, the
    // break at that check skips every later lookup and id equals R.id.btn_heart_normal for the
    // message below.
    missingId: {
      id = R.id.btn_commit;
      // findChildViewById searches beneath the root, not the root itself, and returns null when no
      // view has the ID; the result is cast to the declared type on assignment, so a view of
      // another class with this ID fails with a ClassCastException rather than a null.
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_heart_normal;
      TextView btnHeartNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnHeartNormal == null) {
        break missingId;
      }

      id = R.id.btn_other;
      TextView btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      TextView btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.image_indicator_1;
      ImageView imageIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator1 == null) {
        break missingId;
      }

      id = R.id.image_indicator_2;
      ImageView imageIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator2 == null) {
        break missingId;
      }

      id = R.id.image_indicator_3;
      ImageView imageIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator3 == null) {
        break missingId;
      }

      id = R.id.image_indicator_4;
      ImageView imageIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator4 == null) {
        break missingId;
      }

      id = R.id.image_indicator_5;
      ImageView imageIndicator5 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator5 == null) {
        break missingId;
      }

      id = R.id.image_indicator_6;
      ImageView imageIndicator6 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator6 == null) {
        break missingId;
      }

      id = R.id.image_indicator_heart_1;
      ImageView imageIndicatorHeart1 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicatorHeart1 == null) {
        break missingId;
      }

      id = R.id.image_indicator_heart_2;
      ImageView imageIndicatorHeart2 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicatorHeart2 == null) {
        break missingId;
      }

      id = R.id.image_indicator_heart_3;
      ImageView imageIndicatorHeart3 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicatorHeart3 == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.normal_bloodpressure_view;
      RelativeLayout normalBloodpressureView = ViewBindings.findChildViewById(rootView, id);
      if (normalBloodpressureView == null) {
        break missingId;
      }

      id = R.id.pressure_delete_remark;
      Button pressureDeleteRemark = ViewBindings.findChildViewById(rootView, id);
      if (pressureDeleteRemark == null) {
        break missingId;
      }

      id = R.id.pressure_remark;
      TextView pressureRemark = ViewBindings.findChildViewById(rootView, id);
      if (pressureRemark == null) {
        break missingId;
      }

      id = R.id.remark_edit;
      EditText remarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.remark_view;
      LinearLayout remarkView = ViewBindings.findChildViewById(rootView, id);
      if (remarkView == null) {
        break missingId;
      }

      id = R.id.scrollow_view;
      ScrollView scrollowView = ViewBindings.findChildViewById(rootView, id);
      if (scrollowView == null) {
        break missingId;
      }

      id = R.id.scrollview_child;
      LinearLayout scrollviewChild = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewChild == null) {
        break missingId;
      }

      id = R.id.systolic_ypertension_view;
      RelativeLayout systolicYpertensionView = ViewBindings.findChildViewById(rootView, id);
      if (systolicYpertensionView == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_diastolic_pressure;
      TextView textDiastolicPressure = ViewBindings.findChildViewById(rootView, id);
      if (textDiastolicPressure == null) {
        break missingId;
      }

      id = R.id.text_heart_rate;
      TextView textHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (textHeartRate == null) {
        break missingId;
      }

      id = R.id.text_state;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.text_systolic_pressure;
      TextView textSystolicPressure = ViewBindings.findChildViewById(rootView, id);
      if (textSystolicPressure == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.view_addition;
      // Looked up as a plain View because the type of the included layout's root is left to its
      // own binding class.
      View viewAddition = ViewBindings.findChildViewById(rootView, id);
      if (viewAddition == null) {
        break missingId;
      }
      // Wrapped at once so the field stores a binding; this runs before view_loading is looked up,
      // so any failure from the nested bind surfaces ahead of the later checks.
      MeasureResultAdditionBinding binding_viewAddition = MeasureResultAdditionBinding.bind(viewAddition);

      id = R.id.view_loading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Last lookup; after it the block has checked all 32 children the constructor needs.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // Reached only when all 32 lookups succeed. Arguments must keep the constructor's parameter
      // order, and since many share the type TextView or ImageView, swapping two would still
      // compile but bind the wrong views to the fields.
      return new ActivityMeasureBloodPressureV2Binding((RelativeLayout) rootView, btnCommit,
          btnHeartNormal, btnOther, btnRestart, dateText, imageIndicator1, imageIndicator2,
          imageIndicator3, imageIndicator4, imageIndicator5, imageIndicator6, imageIndicatorHeart1,
          imageIndicatorHeart2, imageIndicatorHeart3, layoutHead, normalBloodpressureView,
          pressureDeleteRemark, pressureRemark, remarkEdit, remarkView, scrollowView,
          scrollviewChild, systolicYpertensionView, textDescription, textDiastolicPressure,
          textHeartRate, textState, textSystolicPressure, textView1, timeText,
          binding_viewAddition, binding_viewLoading);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a name of the form
    // package:id/entry, so the message shows, for example, id/remark_edit rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-filled binding; the
    // layout file and this class must list the same IDs for bind to succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

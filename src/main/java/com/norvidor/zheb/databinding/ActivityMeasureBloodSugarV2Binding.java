/*
 * Holds typed references to the required views of the activity_measure_blood_sugar_v2 layout, so
 * callers reach them without repeated ID lookups. The inflate methods build the view tree and hand
 * it to bind. bind finds each child by ID, wraps the two included sub-layouts in their own binding
 * classes, and only then calls the private constructor. A missing child makes bind throw before
 * any instance exists, so every returned binding has all of its fields set. The fields are final,
 * so one binding stays tied to one inflated view tree for its whole life.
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

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing this
 * layout's concrete fields.
 */
public final class ActivityMeasureBloodSugarV2Binding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot; bind casts the view it is given to
   * RelativeLayout, so a layout whose root has another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bloodNoinjectionLine;

  @NonNull
  public final TextView bloodNouseLine;

  @NonNull
  public final RelativeLayout bloodSugarBreak;

  @NonNull
  public final EditText bloodSugarEditFood;

  @NonNull
  public final EditText bloodSugarEditSport;

  @NonNull
  public final Button bloodSugarInjection;

  @NonNull
  public final Button bloodSugarNoinjection;

  @NonNull
  public final Button bloodSugarNouse;

  @NonNull
  public final EditText bloodSugarOthercontext;

  @NonNull
  public final Button bloodSugarUse;

  @NonNull
  public final TextView bloodsugarTimeposition;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView btnOther;

  @NonNull
  public final TextView btnRestart;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout foodView;

  @NonNull
  public final ImageView imageIndicatorSugarOther1;

  @NonNull
  public final ImageView imageIndicatorSugarOther2;

  @NonNull
  public final LinearLayout insulinumView;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final LinearLayout oralView;

  @NonNull
  public final LinearLayout otherView;

  @NonNull
  public final Button pressureDeleteRemark;

  @NonNull
  public final LinearLayout remarkView;

  @NonNull
  public final ScrollView scrollowView;

  @NonNull
  public final LinearLayout scrollviewChild;

  @NonNull
  public final LinearLayout sportView;

  @NonNull
  public final TextView textBloodSugar;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textUnit;

  @NonNull
  public final TextView timeText;

  /**
   * A nested binding rather than a View: the included layout's own children are reached through
   * this object's fields, and its root through its getRoot.
   */
  @NonNull
  public final MeasureResultAdditionBinding viewAddition;

  /**
   * Also a nested binding, built by CommonLoadingBinding.bind from the view found under the
   * view_loading ID.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Private, so bind is the only place instances are created. The arguments are positional and
   * many share a type (TextView, Button, LinearLayout), so swapping two same-typed arguments in
   * the call inside bind would still compile but wire fields to the wrong views.
   */
  private ActivityMeasureBloodSugarV2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView bloodNoinjectionLine, @NonNull TextView bloodNouseLine,
      @NonNull RelativeLayout bloodSugarBreak, @NonNull EditText bloodSugarEditFood,
      @NonNull EditText bloodSugarEditSport, @NonNull Button bloodSugarInjection,
      @NonNull Button bloodSugarNoinjection, @NonNull Button bloodSugarNouse,
      @NonNull EditText bloodSugarOthercontext, @NonNull Button bloodSugarUse,
      @NonNull TextView bloodsugarTimeposition, @NonNull TextView btnCommit,
      @NonNull TextView btnOther, @NonNull TextView btnRestart, @NonNull TextView dateText,
      @NonNull LinearLayout foodView, @NonNull ImageView imageIndicatorSugarOther1,
      @NonNull ImageView imageIndicatorSugarOther2, @NonNull LinearLayout insulinumView,
      @NonNull LinearLayout layoutHead, @NonNull LinearLayout oralView,
      @NonNull LinearLayout otherView, @NonNull Button pressureDeleteRemark,
      @NonNull LinearLayout remarkView, @NonNull ScrollView scrollowView,
      @NonNull LinearLayout scrollviewChild, @NonNull LinearLayout sportView,
      @NonNull TextView textBloodSugar, @NonNull TextView textDescription,
      @NonNull TextView textState, @NonNull TextView textUnit, @NonNull TextView timeText,
      @NonNull MeasureResultAdditionBinding viewAddition,
      @NonNull CommonLoadingBinding viewLoading) {
    // Only stores references; all lookup and null checking has already happened in bind, which is
    // why the fields can carry @NonNull.
    this.rootView = rootView;
    this.bloodNoinjectionLine = bloodNoinjectionLine;
    this.bloodNouseLine = bloodNouseLine;
    this.bloodSugarBreak = bloodSugarBreak;
    this.bloodSugarEditFood = bloodSugarEditFood;
    this.bloodSugarEditSport = bloodSugarEditSport;
    this.bloodSugarInjection = bloodSugarInjection;
    this.bloodSugarNoinjection = bloodSugarNoinjection;
    this.bloodSugarNouse = bloodSugarNouse;
    this.bloodSugarOthercontext = bloodSugarOthercontext;
    this.bloodSugarUse = bloodSugarUse;
    this.bloodsugarTimeposition = bloodsugarTimeposition;
    this.btnCommit = btnCommit;
    this.btnOther = btnOther;
    this.btnRestart = btnRestart;
    this.dateText = dateText;
    this.foodView = foodView;
    this.imageIndicatorSugarOther1 = imageIndicatorSugarOther1;
    this.imageIndicatorSugarOther2 = imageIndicatorSugarOther2;
    this.insulinumView = insulinumView;
    this.layoutHead = layoutHead;
    this.oralView = oralView;
    this.otherView = otherView;
    this.pressureDeleteRemark = pressureDeleteRemark;
    this.remarkView = remarkView;
    this.scrollowView = scrollowView;
    this.scrollviewChild = scrollviewChild;
    this.sportView = sportView;
    this.textBloodSugar = textBloodSugar;
    this.textDescription = textDescription;
    this.textState = textState;
    this.textUnit = textUnit;
    this.timeText = timeText;
    this.viewAddition = viewAddition;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, which is the view an activity or container
    // must show for the bound fields to be visible.
    return rootView;
  }

  @NonNull
  public static ActivityMeasureBloodSugarV2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment gives a detached tree, and the root's layout_ attributes
    // are not resolved against any parent; use the three-argument form when a parent is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureBloodSugarV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root instead
    // of the parent; bind needs that root. Passing the parent still lets the root's layout
    // parameters be built for that parent type.
    View root = inflater.inflate(R.layout.activity_measure_blood_sugar_v2, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced directly
    // here.
    if (attachToParent) {
      // The root is added by hand after inflation, so the returned binding's root is the same view
      // in both the attached and detached cases.
      parent.addView(root);
    }
    // Binding runs after any attachment, so a layout that lacks a required child is added to the
    // parent before bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureBloodSugarV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block makes every failed lookup jump past the final return to the exception code
    // below, with id still holding the ID that failed. Example: if text_state is absent, the
    // lookups up to text_description succeed, id becomes R.id.text_state, the break fires, and the
    // message names that resource.
    missingId: {
      // id is assigned before each lookup, not after it, so at a break it names the lookup that
      // just failed, not the last one that succeeded.
      id = R.id.blood_noinjection_line;
      // findChildViewById searches beneath rootView, so an ID placed only on the root itself would
      // not be found here. The result is cast to the type of the receiving variable.
      TextView bloodNoinjectionLine = ViewBindings.findChildViewById(rootView, id);
      if (bloodNoinjectionLine == null) {
        break missingId;
      }

      id = R.id.blood_nouse_line;
      TextView bloodNouseLine = ViewBindings.findChildViewById(rootView, id);
      if (bloodNouseLine == null) {
        break missingId;
      }

      id = R.id.blood_sugar_break;
      RelativeLayout bloodSugarBreak = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarBreak == null) {
        break missingId;
      }

      id = R.id.blood_sugar_edit_food;
      EditText bloodSugarEditFood = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarEditFood == null) {
        break missingId;
      }

      id = R.id.blood_sugar_edit_sport;
      EditText bloodSugarEditSport = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarEditSport == null) {
        break missingId;
      }

      id = R.id.blood_sugar_injection;
      Button bloodSugarInjection = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarInjection == null) {
        break missingId;
      }

      id = R.id.blood_sugar_noinjection;
      Button bloodSugarNoinjection = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarNoinjection == null) {
        break missingId;
      }

      id = R.id.blood_sugar_nouse;
      Button bloodSugarNouse = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarNouse == null) {
        break missingId;
      }

      id = R.id.blood_sugar_othercontext;
      EditText bloodSugarOthercontext = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarOthercontext == null) {
        break missingId;
      }

      id = R.id.blood_sugar_use;
      Button bloodSugarUse = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarUse == null) {
        break missingId;
      }

      id = R.id.bloodsugar_timeposition;
      TextView bloodsugarTimeposition = ViewBindings.findChildViewById(rootView, id);
      if (bloodsugarTimeposition == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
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

      id = R.id.food_view;
      LinearLayout foodView = ViewBindings.findChildViewById(rootView, id);
      if (foodView == null) {
        break missingId;
      }

      id = R.id.image_indicator_sugar_other1;
      ImageView imageIndicatorSugarOther1 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicatorSugarOther1 == null) {
        break missingId;
      }

      id = R.id.image_indicator_sugar_other2;
      ImageView imageIndicatorSugarOther2 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicatorSugarOther2 == null) {
        break missingId;
      }

      id = R.id.insulinum_view;
      LinearLayout insulinumView = ViewBindings.findChildViewById(rootView, id);
      if (insulinumView == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.oral_view;
      LinearLayout oralView = ViewBindings.findChildViewById(rootView, id);
      if (oralView == null) {
        break missingId;
      }

      id = R.id.other_view;
      LinearLayout otherView = ViewBindings.findChildViewById(rootView, id);
      if (otherView == null) {
        break missingId;
      }

      id = R.id.pressure_delete_remark;
      Button pressureDeleteRemark = ViewBindings.findChildViewById(rootView, id);
      if (pressureDeleteRemark == null) {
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

      id = R.id.sport_view;
      LinearLayout sportView = ViewBindings.findChildViewById(rootView, id);
      if (sportView == null) {
        break missingId;
      }

      id = R.id.text_blood_sugar;
      TextView textBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (textBloodSugar == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_state;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.text_unit;
      TextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.view_addition;
      // view_addition is an included layout, so it is fetched as a plain View and then handed to
      // its own binding class to resolve the children inside it.
      View viewAddition = ViewBindings.findChildViewById(rootView, id);
      if (viewAddition == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before view_loading is checked,
      // so any failure inside MeasureResultAdditionBinding.bind surfaces before the view_loading
      // lookup runs.
      MeasureResultAdditionBinding binding_viewAddition = MeasureResultAdditionBinding.bind(viewAddition);

      id = R.id.view_loading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Same pattern as view_addition: the included view_loading root is wrapped by its own
      // binding class.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // Reached only when every lookup above returned a non-null view. The cast assumes the
      // layout's root is a RelativeLayout, and the argument order must match the constructor's
      // parameter order exactly.
      return new ActivityMeasureBloodSugarV2Binding((RelativeLayout) rootView, bloodNoinjectionLine,
          bloodNouseLine, bloodSugarBreak, bloodSugarEditFood, bloodSugarEditSport,
          bloodSugarInjection, bloodSugarNoinjection, bloodSugarNouse, bloodSugarOthercontext,
          bloodSugarUse, bloodsugarTimeposition, btnCommit, btnOther, btnRestart, dateText,
          foodView, imageIndicatorSugarOther1, imageIndicatorSugarOther2, insulinumView,
          layoutHead, oralView, otherView, pressureDeleteRemark, remarkView, scrollowView,
          scrollviewChild, sportView, textBloodSugar, textDescription, textState, textUnit,
          timeText, binding_viewAddition, binding_viewLoading);
    }
    // Turns the numeric ID into its full resource name, such as com.norvidor.zheb:id/text_state,
    // so the message shows which view the layout lacks rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with a fixed prefix followed by the
    // resource name. Callers get no partial binding, so a layout change that drops or renames one
    // of these IDs breaks every screen that binds this layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

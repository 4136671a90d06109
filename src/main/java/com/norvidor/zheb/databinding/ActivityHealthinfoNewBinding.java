/*
 * Binds the activity_healthinfo_new layout, a LinearLayout root carrying eight TextView references
 * for the healthinfo_* ids and one PullDownView list. inflate inflates the layout, optionally adds
 * it to a parent, and always ends in bind. bind resolves all nine children in a fixed order and
 * constructs the binding only when each is present. Otherwise a NullPointerException reports the
 * first missing id by resource name.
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
import com.norvidor.zheb.view.PullDownView;

public final class ActivityHealthinfoNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight TextView fields from here through healthinfoWeightLoss are each found under the
   * healthinfo_* id matching their name, and each is required.
   */
  @NonNull
  public final TextView healthinfoAll;

  @NonNull
  public final TextView healthinfoBisexual;

  @NonNull
  public final TextView healthinfoBoby;

  @NonNull
  public final TextView healthinfoChronicdisease;

  @NonNull
  public final TextView healthinfoHealth;

  @NonNull
  public final TextView healthinfoMentalHealth;

  @NonNull
  public final TextView healthinfoTumour;

  @NonNull
  public final TextView healthinfoWeightLoss;

  /**
   * Found under R.id.main_helath_info_list and typed as PullDownView; a view there of another
   * class makes bind throw ClassCastException.
   */
  @NonNull
  public final PullDownView mainHelathInfoList;

  /**
   * Private and only called from bind, so all nine view fields are non-null whenever an instance
   * exists.
   */
  private ActivityHealthinfoNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView healthinfoAll, @NonNull TextView healthinfoBisexual,
      @NonNull TextView healthinfoBoby, @NonNull TextView healthinfoChronicdisease,
      @NonNull TextView healthinfoHealth, @NonNull TextView healthinfoMentalHealth,
      @NonNull TextView healthinfoTumour, @NonNull TextView healthinfoWeightLoss,
      @NonNull PullDownView mainHelathInfoList) {
    this.rootView = rootView;
    this.healthinfoAll = healthinfoAll;
    this.healthinfoBisexual = healthinfoBisexual;
    this.healthinfoBoby = healthinfoBoby;
    this.healthinfoChronicdisease = healthinfoChronicdisease;
    this.healthinfoHealth = healthinfoHealth;
    this.healthinfoMentalHealth = healthinfoMentalHealth;
    this.healthinfoTumour = healthinfoTumour;
    this.healthinfoWeightLoss = healthinfoWeightLoss;
    this.mainHelathInfoList = mainHelathInfoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated layout root, which is what a caller passes to setContentView or adds to
    // a container.
    return rootView;
  }

  @NonNull
  public static ActivityHealthinfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthinfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root itself; returning the parent
    // instead would break bind's lookups and root cast.
    View root = inflater.inflate(R.layout.activity_healthinfo_new, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException when attachToParent is true but no parent was supplied.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthinfoNewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The nine lookups run from healthinfo_all down to main_helath_info_list; the first miss jumps
    // past the return to the throw. For example, a layout missing both healthinfo_tumour and
    // main_helath_info_list is reported as missing healthinfo_tumour.
    missingId: {
      id = R.id.healthinfo_all;
      TextView healthinfoAll = ViewBindings.findChildViewById(rootView, id);
      if (healthinfoAll == null) {
        break missingId;
      }

      id = R.id.healthinfo_bisexual;
      TextView healthinfoBisexual = ViewBindings.findChildViewById(rootView, id);
      if (healthinfoBisexual == null) {
        break missingId;
      }

      id = R.id.healthinfo_boby;
      TextView healthinfoBoby = ViewBindings.findChildViewById(rootView, id);
      if (healthinfoBoby == null) {
        break missingId;
      }

      id = R.id.healthinfo_chronicdisease;
      TextView healthinfoChronicdisease = ViewBindings.findChildViewById(rootView, id);
      if (healthinfoChronicdisease == null) {
        break missingId;
      }

      id = R.id.healthinfo_health;
      TextView healthinfoHealth = ViewBindings.findChildViewById(rootView, id);
      if (healthinfoHealth == null) {
        break missingId;
      }

      id = R.id.healthinfo_mental_health;
      TextView healthinfoMentalHealth = ViewBindings.findChildViewById(rootView, id);
      if (healthinfoMentalHealth == null) {
        break missingId;
      }

      id = R.id.healthinfo_tumour;
      TextView healthinfoTumour = ViewBindings.findChildViewById(rootView, id);
      if (healthinfoTumour == null) {
        break missingId;
      }

      id = R.id.healthinfo_weight_loss;
      TextView healthinfoWeightLoss = ViewBindings.findChildViewById(rootView, id);
      if (healthinfoWeightLoss == null) {
        break missingId;
      }

      id = R.id.main_helath_info_list;
      PullDownView mainHelathInfoList = ViewBindings.findChildViewById(rootView, id);
      if (mainHelathInfoList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type passes all nine
      // lookups and then fails with ClassCastException.
      return new ActivityHealthinfoNewBinding((LinearLayout) rootView, healthinfoAll,
          healthinfoBisexual, healthinfoBoby, healthinfoChronicdisease, healthinfoHealth,
          healthinfoMentalHealth, healthinfoTumour, healthinfoWeightLoss, mainHelathInfoList);
    }
    // getResourceName resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

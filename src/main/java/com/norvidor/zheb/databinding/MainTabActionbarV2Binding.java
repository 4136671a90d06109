/*
 * Binds the main_tab_actionbar_v2 layout, a ConstraintLayout with five tab slots, a container view
 * and a line view, to typed fields. For each tab slot, bind finds the child view and immediately
 * wraps it in a nested MainTabButtonBinding, so one call validates the bar together with every
 * tab's own children. Both inflate overloads end in bind, and the lookups stop at the first
 * missing ID.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class MainTabActionbarV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding: its fields reach the child views inside this one tab slot.
   */
  @NonNull
  public final MainTabButtonBinding mainTabviewFirst;

  @NonNull
  public final MainTabButtonBinding mainTabviewFive;

  @NonNull
  public final MainTabButtonBinding mainTabviewForth;

  /**
   * Held as a plain View because, unlike the tab slots, it is not wrapped in a nested binding.
   */
  @NonNull
  public final View mainTabviewLayout;

  @NonNull
  public final MainTabButtonBinding mainTabviewSecond;

  @NonNull
  public final MainTabButtonBinding mainTabviewThird;

  @NonNull
  public final View vLine;

  private MainTabActionbarV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MainTabButtonBinding mainTabviewFirst,
      @NonNull MainTabButtonBinding mainTabviewFive,
      @NonNull MainTabButtonBinding mainTabviewForth, @NonNull View mainTabviewLayout,
      @NonNull MainTabButtonBinding mainTabviewSecond,
      @NonNull MainTabButtonBinding mainTabviewThird, @NonNull View vLine) {
    this.rootView = rootView;
    this.mainTabviewFirst = mainTabviewFirst;
    this.mainTabviewFive = mainTabviewFive;
    this.mainTabviewForth = mainTabviewForth;
    this.mainTabviewLayout = mainTabviewLayout;
    this.mainTabviewSecond = mainTabviewSecond;
    this.mainTabviewThird = mainTabviewThird;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabActionbarV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabActionbarV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the bar's own root. Attaching, when requested,
    // happens once through addView.
    View root = inflater.inflate(R.layout.main_tab_actionbar_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabActionbarV2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // The lookup order is first, five, forth, layout, second, third, then v_line. The first
    // missing ID reported follows this order, not the visual tab position.
    missingId: {
      id = R.id.main_tabview_first;
      View mainTabviewFirst = ViewBindings.findChildViewById(rootView, id);
      if (mainTabviewFirst == null) {
        break missingId;
      }
      // Binding the tab here means a tab whose own children are missing throws from
      // MainTabButtonBinding.bind, with that inner ID in the message, before the rest of this bar
      // is checked.
      MainTabButtonBinding binding_mainTabviewFirst = MainTabButtonBinding.bind(mainTabviewFirst);

      id = R.id.main_tabview_five;
      View mainTabviewFive = ViewBindings.findChildViewById(rootView, id);
      if (mainTabviewFive == null) {
        break missingId;
      }
      MainTabButtonBinding binding_mainTabviewFive = MainTabButtonBinding.bind(mainTabviewFive);

      id = R.id.main_tabview_forth;
      View mainTabviewForth = ViewBindings.findChildViewById(rootView, id);
      if (mainTabviewForth == null) {
        break missingId;
      }
      MainTabButtonBinding binding_mainTabviewForth = MainTabButtonBinding.bind(mainTabviewForth);

      id = R.id.main_tabview_layout;
      View mainTabviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabviewLayout == null) {
        break missingId;
      }

      id = R.id.main_tabview_second;
      View mainTabviewSecond = ViewBindings.findChildViewById(rootView, id);
      if (mainTabviewSecond == null) {
        break missingId;
      }
      MainTabButtonBinding binding_mainTabviewSecond = MainTabButtonBinding.bind(mainTabviewSecond);

      id = R.id.main_tabview_third;
      View mainTabviewThird = ViewBindings.findChildViewById(rootView, id);
      if (mainTabviewThird == null) {
        break missingId;
      }
      MainTabButtonBinding binding_mainTabviewThird = MainTabButtonBinding.bind(mainTabviewThird);

      // R.id.v_line is also the ID that MainTabButtonBinding looks up inside each tab. This search
      // under rootView therefore returns whichever view with that ID it reaches first.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new MainTabActionbarV2Binding((ConstraintLayout) rootView, binding_mainTabviewFirst,
          binding_mainTabviewFive, binding_mainTabviewForth, mainTabviewLayout,
          binding_mainTabviewSecond, binding_mainTabviewThird, vLine);
    }
    // Reports the resource name of whichever ID was left in id by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

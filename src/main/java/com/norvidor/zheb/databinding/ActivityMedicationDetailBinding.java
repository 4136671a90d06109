/*
 * Binds the medication detail screen, whose single ScrollView root holds a herb section, a
 * medicine section and product fields for name, company, image and a buy label. Both inflate
 * methods load R.layout.activity_medication_detail and delegate to bind. bind resolves sixteen
 * children by ID in a fixed order and throws as soon as one is missing. The root ScrollView is
 * stored twice, as the private root returned by getRoot and as the public rootView field, and both
 * hold the same object.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityMedicationDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final TextView herbComponent;

  @NonNull
  public final TextView herbFunction;

  @NonNull
  public final TextView herbPart;

  @NonNull
  public final TextView herbTaboo;

  @NonNull
  public final TextView herbUsage;

  @NonNull
  public final TextView medComponent;

  @NonNull
  public final TextView medIndication;

  @NonNull
  public final TextView medSpec;

  @NonNull
  public final TextView medTaboo;

  @NonNull
  public final TextView medUsage;

  @NonNull
  public final TextView productCompany;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  /**
   * Not looked up by ID: bind fills it with the root itself, so it always equals root.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final LinearLayout viewHerb;

  @NonNull
  public final LinearLayout viewMedicine;

  /**
   * Takes the root twice, first as root and later as rootView; bind passes the same ScrollView in
   * both positions.
   */
  private ActivityMedicationDetailBinding(@NonNull ScrollView root,
      @NonNull TextView herbComponent, @NonNull TextView herbFunction, @NonNull TextView herbPart,
      @NonNull TextView herbTaboo, @NonNull TextView herbUsage, @NonNull TextView medComponent,
      @NonNull TextView medIndication, @NonNull TextView medSpec, @NonNull TextView medTaboo,
      @NonNull TextView medUsage, @NonNull TextView productCompany, @NonNull ImageView productImage,
      @NonNull TextView productName, @NonNull ScrollView rootView, @NonNull TextView tvBuy,
      @NonNull LinearLayout viewHerb, @NonNull LinearLayout viewMedicine) {
    this.root = root;
    this.herbComponent = herbComponent;
    this.herbFunction = herbFunction;
    this.herbPart = herbPart;
    this.herbTaboo = herbTaboo;
    this.herbUsage = herbUsage;
    this.medComponent = medComponent;
    this.medIndication = medIndication;
    this.medSpec = medSpec;
    this.medTaboo = medTaboo;
    this.medUsage = medUsage;
    this.productCompany = productCompany;
    this.productImage = productImage;
    this.productName = productName;
    this.rootView = rootView;
    this.tvBuy = tvBuy;
    this.viewHerb = viewHerb;
    this.viewMedicine = viewMedicine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMedicationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind inspects. A given
    // parent contributes layout parameters, and addView attaches the root only when attachToParent
    // asks for it.
    View root = inflater.inflate(R.layout.activity_medication_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicationDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    // id is reassigned before every lookup, so it always holds the ID being searched and a break
    // leaves the first absent one. Example: if herb_component through herb_taboo are found but
    // herb_usage is not, the error names herb_usage and none of the later IDs are checked.
    missingId: {
      id = R.id.herb_component;
      TextView herbComponent = ViewBindings.findChildViewById(rootView, id);
      if (herbComponent == null) {
        break missingId;
      }

      id = R.id.herb_function;
      TextView herbFunction = ViewBindings.findChildViewById(rootView, id);
      if (herbFunction == null) {
        break missingId;
      }

      id = R.id.herb_part;
      TextView herbPart = ViewBindings.findChildViewById(rootView, id);
      if (herbPart == null) {
        break missingId;
      }

      id = R.id.herb_taboo;
      TextView herbTaboo = ViewBindings.findChildViewById(rootView, id);
      if (herbTaboo == null) {
        break missingId;
      }

      id = R.id.herb_usage;
      TextView herbUsage = ViewBindings.findChildViewById(rootView, id);
      if (herbUsage == null) {
        break missingId;
      }

      id = R.id.med_component;
      TextView medComponent = ViewBindings.findChildViewById(rootView, id);
      if (medComponent == null) {
        break missingId;
      }

      id = R.id.med_indication;
      TextView medIndication = ViewBindings.findChildViewById(rootView, id);
      if (medIndication == null) {
        break missingId;
      }

      id = R.id.med_spec;
      TextView medSpec = ViewBindings.findChildViewById(rootView, id);
      if (medSpec == null) {
        break missingId;
      }

      id = R.id.med_taboo;
      TextView medTaboo = ViewBindings.findChildViewById(rootView, id);
      if (medTaboo == null) {
        break missingId;
      }

      id = R.id.med_usage;
      TextView medUsage = ViewBindings.findChildViewById(rootView, id);
      if (medUsage == null) {
        break missingId;
      }

      id = R.id.product_company;
      TextView productCompany = ViewBindings.findChildViewById(rootView, id);
      if (productCompany == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // This cast runs before tv_buy is looked up. A root that is not a ScrollView therefore
      // throws ClassCastException even when tv_buy, view_herb or view_medicine are also missing.
      ScrollView rootView0 = (ScrollView) rootView;

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.view_herb;
      LinearLayout viewHerb = ViewBindings.findChildViewById(rootView, id);
      if (viewHerb == null) {
        break missingId;
      }

      id = R.id.view_medicine;
      LinearLayout viewMedicine = ViewBindings.findChildViewById(rootView, id);
      if (viewMedicine == null) {
        break missingId;
      }

      // The first argument casts rootView again; it and rootView0 are the same object, filling
      // root and rootView respectively.
      return new ActivityMedicationDetailBinding((ScrollView) rootView, herbComponent, herbFunction,
          herbPart, herbTaboo, herbUsage, medComponent, medIndication, medSpec, medTaboo, medUsage,
          productCompany, productImage, productName, rootView0, tvBuy, viewHerb, viewMedicine);
    }
    // Converts the saved integer ID to its package:type/entry resource name so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

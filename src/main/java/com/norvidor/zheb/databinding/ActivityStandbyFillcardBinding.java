/*
 * Exposes the 22 required children of the activity_standby_fillcard layout, under a LinearLayout
 * root, as public final fields set once at construction. Callers go through either inflate
 * overload or call bind directly. bind resolves each id in a fixed order and calls the private
 * constructor only once every one has been found, so no field is ever null. The children are three
 * EditText inputs, one Button, three ImageViews and a RelativeLayout; the other fourteen are
 * TextViews.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityStandbyFillcardBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot, which returns it typed as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText accoutPasswordbtn;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView retailshopName;

    /**
     * Typed as an ImageView, so it shows an image and offers no setText.
     */
    @NonNull
    public final ImageView retailshopPhonenumber;

    /**
     * The only ViewGroup-typed child field; the other 21 are leaf widget types.
     */
    @NonNull
    public final RelativeLayout suppAddressdetailLayout;

    @NonNull
    public final TextView suppCardno;

    @NonNull
    public final EditText suppCodeNumber;

    @NonNull
    public final TextView suppDetailaddress;

    @NonNull
    public final TextView suppMainCard;

    @NonNull
    public final TextView suppMoney;

    @NonNull
    public final TextView suppName;

    @NonNull
    public final TextView suppNameAddress;

    @NonNull
    public final EditText suppNowpassword;

    @NonNull
    public final TextView suppSendmessagebtn;

    @NonNull
    public final TextView suppShowaddressdetail;

    @NonNull
    public final TextView suppShowphoneNumber;

    @NonNull
    public final Button suppSubmitbtn;

    @NonNull
    public final TextView suppTesting;

    @NonNull
    public final TextView suppTextEcardpassword;

    @NonNull
    public final TextView suppTextMessagecode;

    @NonNull
    public final TextView textView2;

    /**
     * Private and taking 22 views in a fixed order; only bind calls it, after every lookup has
     * returned non-null.
     */
    private ActivityStandbyFillcardBinding(@NonNull LinearLayout rootView,
            @NonNull EditText accoutPasswordbtn, @NonNull ImageView imageView1,
            @NonNull ImageView imageView2, @NonNull TextView retailshopName, @NonNull ImageView retailshopPhonenumber,
            @NonNull RelativeLayout suppAddressdetailLayout, @NonNull TextView suppCardno,
            @NonNull EditText suppCodeNumber, @NonNull TextView suppDetailaddress,
            @NonNull TextView suppMainCard, @NonNull TextView suppMoney, @NonNull TextView suppName,
            @NonNull TextView suppNameAddress, @NonNull EditText suppNowpassword,
            @NonNull TextView suppSendmessagebtn, @NonNull TextView suppShowaddressdetail,
            @NonNull TextView suppShowphoneNumber, @NonNull Button suppSubmitbtn,
            @NonNull TextView suppTesting, @NonNull TextView suppTextEcardpassword,
            @NonNull TextView suppTextMessagecode, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.accoutPasswordbtn = accoutPasswordbtn;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.retailshopName = retailshopName;
        this.retailshopPhonenumber = retailshopPhonenumber;
        this.suppAddressdetailLayout = suppAddressdetailLayout;
        this.suppCardno = suppCardno;
        this.suppCodeNumber = suppCodeNumber;
        this.suppDetailaddress = suppDetailaddress;
        this.suppMainCard = suppMainCard;
        this.suppMoney = suppMoney;
        this.suppName = suppName;
        this.suppNameAddress = suppNameAddress;
        this.suppNowpassword = suppNowpassword;
        this.suppSendmessagebtn = suppSendmessagebtn;
        this.suppShowaddressdetail = suppShowaddressdetail;
        this.suppShowphoneNumber = suppShowphoneNumber;
        this.suppSubmitbtn = suppSubmitbtn;
        this.suppTesting = suppTesting;
        this.suppTextEcardpassword = suppTextEcardpassword;
        this.suppTextMessagecode = suppTextMessagecode;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStandbyFillcardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is attached nowhere and its layout params are not
        // derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStandbyFillcardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false and the view is added by hand when asked; with
        // attachToParent true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_standby_fillcard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after addView, so a missing child still throws even though the view has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityStandbyFillcardBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing leaves the block
        // with its id and ends in the exception below.
        int id;
        missingId: {
            // id is reassigned before every lookup, so when a break fires it still holds the id
            // that failed; the checks run in alphabetical order of id name.
            id = R.id.accout_passwordbtn;
            // findChildViewById is generic, so the cast to EditText happens at this assignment: a
            // child with this id but another view class throws ClassCastException rather than
            // reaching the missing-id exception.
            EditText accoutPasswordbtn = ViewBindings.findChildViewById(rootView, id);
            if (accoutPasswordbtn == null) {
                break missingId;
            }

            id = R.id.imageView1;
            // Only descendants of rootView are searched, not rootView itself; if rootView is not a
            // ViewGroup, every lookup returns null and the message names accout_passwordbtn, the
            // first id checked.
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.retailshop_name;
            TextView retailshopName = ViewBindings.findChildViewById(rootView, id);
            if (retailshopName == null) {
                break missingId;
            }

            id = R.id.retailshop_phonenumber;
            ImageView retailshopPhonenumber = ViewBindings.findChildViewById(rootView, id);
            if (retailshopPhonenumber == null) {
                break missingId;
            }

            id = R.id.supp_addressdetail_layout;
            RelativeLayout suppAddressdetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (suppAddressdetailLayout == null) {
                break missingId;
            }

            id = R.id.supp_cardno;
            TextView suppCardno = ViewBindings.findChildViewById(rootView, id);
            if (suppCardno == null) {
                break missingId;
            }

            id = R.id.supp_code_number;
            EditText suppCodeNumber = ViewBindings.findChildViewById(rootView, id);
            if (suppCodeNumber == null) {
                break missingId;
            }

            id = R.id.supp_detailaddress;
            TextView suppDetailaddress = ViewBindings.findChildViewById(rootView, id);
            if (suppDetailaddress == null) {
                break missingId;
            }

            id = R.id.supp_main_card;
            TextView suppMainCard = ViewBindings.findChildViewById(rootView, id);
            if (suppMainCard == null) {
                break missingId;
            }

            id = R.id.supp_money;
            TextView suppMoney = ViewBindings.findChildViewById(rootView, id);
            // Example: if both supp_money and textView2 are absent, the block exits here and the
            // message names supp_money, since later ids are never looked up.
            if (suppMoney == null) {
                break missingId;
            }

            id = R.id.supp_name;
            TextView suppName = ViewBindings.findChildViewById(rootView, id);
            if (suppName == null) {
                break missingId;
            }

            id = R.id.supp_name_address;
            TextView suppNameAddress = ViewBindings.findChildViewById(rootView, id);
            if (suppNameAddress == null) {
                break missingId;
            }

            id = R.id.supp_nowpassword;
            EditText suppNowpassword = ViewBindings.findChildViewById(rootView, id);
            if (suppNowpassword == null) {
                break missingId;
            }

            id = R.id.supp_sendmessagebtn;
            TextView suppSendmessagebtn = ViewBindings.findChildViewById(rootView, id);
            if (suppSendmessagebtn == null) {
                break missingId;
            }

            id = R.id.supp_showaddressdetail;
            TextView suppShowaddressdetail = ViewBindings.findChildViewById(rootView, id);
            if (suppShowaddressdetail == null) {
                break missingId;
            }

            id = R.id.supp_showphone_number;
            TextView suppShowphoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (suppShowphoneNumber == null) {
                break missingId;
            }

            id = R.id.supp_submitbtn;
            // As with the other lookups, a view with this id whose class is not Button or a
            // subclass of it fails at this assignment.
            Button suppSubmitbtn = ViewBindings.findChildViewById(rootView, id);
            if (suppSubmitbtn == null) {
                break missingId;
            }

            id = R.id.supp_testing;
            TextView suppTesting = ViewBindings.findChildViewById(rootView, id);
            if (suppTesting == null) {
                break missingId;
            }

            id = R.id.supp_text_ecardpassword;
            TextView suppTextEcardpassword = ViewBindings.findChildViewById(rootView, id);
            if (suppTextEcardpassword == null) {
                break missingId;
            }

            id = R.id.supp_text_messagecode;
            TextView suppTextMessagecode = ViewBindings.findChildViewById(rootView, id);
            if (suppTextMessagecode == null) {
                break missingId;
            }

            id = R.id.textView2;
            // Last lookup; reaching the return below means all 22 children were found.
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; many are TextViews, so
            // swapping two would still compile yet bind the wrong views.
            return new ActivityStandbyFillcardBinding((LinearLayout) rootView, accoutPasswordbtn,
                    imageView1, imageView2, retailshopName, retailshopPhonenumber,
                    suppAddressdetailLayout, suppCardno, suppCodeNumber, suppDetailaddress,
                    suppMainCard, suppMoney, suppName, suppNameAddress, suppNowpassword,
                    suppSendmessagebtn, suppShowaddressdetail, suppShowphoneNumber, suppSubmitbtn,
                    suppTesting, suppTextEcardpassword, suppTextMessagecode, textView2);
        }
        // Reached only through a break; the id left from the failed step is turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Propagates out of both inflate overloads too, since each returns bind's result directly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

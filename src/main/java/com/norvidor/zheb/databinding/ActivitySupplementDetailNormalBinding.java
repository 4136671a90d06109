/*
 * Connects the views of the activity_supplement_detail_normal layout to typed fields, so calling
 * code can reach them without its own lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up fifteen child views by id in a fixed order and passes
 * them, with the root, to the private constructor. The first id that cannot be found stops the
 * lookups and raises a NullPointerException naming that id, so a returned binding has every field
 * non-null. All fields are final and set once, so a binding keeps pointing at the same views for
 * its whole life.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ListViewWithSrollView;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ActivitySupplementDetailNormalBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot; bind casts the view
     * it receives to LinearLayout to fill it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout accountInfoNicknameModify;

    @NonNull
    public final TextView suppAddressee;

    @NonNull
    public final TextView suppCardno;

    @NonNull
    public final LinearLayout suppCardnoLayout;

    @NonNull
    public final LinearLayout suppDailPhonenumberlayout;

    @NonNull
    public final TextView suppIdneo;

    @NonNull
    public final ImageView suppImageRight;

    @NonNull
    public final ImageView suppImageleft;

    /**
     * Typed as the app's own ListViewWithSrollView, so a view with this id of any other class
     * fails with ClassCastException when bind assigns the lookup result.
     */
    @NonNull
    public final ListViewWithSrollView suppLoglistview;

    @NonNull
    public final TextView suppMoney;

    @NonNull
    public final TextView suppPhonenumber;

    @NonNull
    public final TextView suppShowtext;

    @NonNull
    public final TextView suppStatus;

    @NonNull
    public final TextView suppUpdatename;

    @NonNull
    public final LinearLayout supplementDetaillayout;

    /**
     * Only bind calls this, after every lookup has returned non-null, so the non-null marks on
     * these parameters hold.
     */
    private ActivitySupplementDetailNormalBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout accountInfoNicknameModify, @NonNull TextView suppAddressee,
            @NonNull TextView suppCardno, @NonNull LinearLayout suppCardnoLayout,
            @NonNull LinearLayout suppDailPhonenumberlayout, @NonNull TextView suppIdneo,
            @NonNull ImageView suppImageRight, @NonNull ImageView suppImageleft,
            @NonNull ListViewWithSrollView suppLoglistview, @NonNull TextView suppMoney,
            @NonNull TextView suppPhonenumber, @NonNull TextView suppShowtext, @NonNull TextView suppStatus,
            @NonNull TextView suppUpdatename, @NonNull LinearLayout supplementDetaillayout) {
        this.rootView = rootView;
        this.accountInfoNicknameModify = accountInfoNicknameModify;
        this.suppAddressee = suppAddressee;
        this.suppCardno = suppCardno;
        this.suppCardnoLayout = suppCardnoLayout;
        this.suppDailPhonenumberlayout = suppDailPhonenumberlayout;
        this.suppIdneo = suppIdneo;
        this.suppImageRight = suppImageRight;
        this.suppImageleft = suppImageleft;
        this.suppLoglistview = suppLoglistview;
        this.suppMoney = suppMoney;
        this.suppPhonenumber = suppPhonenumber;
        this.suppShowtext = suppShowtext;
        this.suppStatus = suppStatus;
        this.suppUpdatename = suppUpdatename;
        this.supplementDetaillayout = supplementDetaillayout;
    }

    /**
     * Returns the exact view that bind received, typed as LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the inflater builds no layout params for the
     * root from a parent.
     */
    @NonNull
    public static ActivitySupplementDetailNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySupplementDetailNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the inflater can build layout params for the root, but false so it does
        // not attach. With true the inflater would return the parent instead of the layout's own
        // root, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.activity_supplement_detail_normal, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any inflated tree whose root is a LinearLayout holding all fifteen ids; a root of
     * another class raises ClassCastException at the constructor call.
     */
    @NonNull
    public static ActivitySupplementDetailNormalBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was missing.
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the return and landing on
        // the throw below, and lookups after the failing one never run. For example, if
        // supp_cardno is absent, the first two lookups succeed, id is left as R.id.supp_cardno,
        // and the message ends with id/supp_cardno.
        missingId: {
            id = R.id.account_info_nickname_modify;
            RelativeLayout accountInfoNicknameModify = ViewBindings.findChildViewById(rootView, id);
            if (accountInfoNicknameModify == null) {
                break missingId;
            }

            id = R.id.supp_addressee;
            TextView suppAddressee = ViewBindings.findChildViewById(rootView, id);
            if (suppAddressee == null) {
                break missingId;
            }

            id = R.id.supp_cardno;
            TextView suppCardno = ViewBindings.findChildViewById(rootView, id);
            if (suppCardno == null) {
                break missingId;
            }

            id = R.id.supp_cardno_layout;
            LinearLayout suppCardnoLayout = ViewBindings.findChildViewById(rootView, id);
            if (suppCardnoLayout == null) {
                break missingId;
            }

            id = R.id.supp_dail_phonenumberlayout;
            LinearLayout suppDailPhonenumberlayout = ViewBindings.findChildViewById(rootView, id);
            if (suppDailPhonenumberlayout == null) {
                break missingId;
            }

            id = R.id.supp_idneo;
            TextView suppIdneo = ViewBindings.findChildViewById(rootView, id);
            if (suppIdneo == null) {
                break missingId;
            }

            id = R.id.supp_image_right;
            ImageView suppImageRight = ViewBindings.findChildViewById(rootView, id);
            if (suppImageRight == null) {
                break missingId;
            }

            id = R.id.supp_imageleft;
            ImageView suppImageleft = ViewBindings.findChildViewById(rootView, id);
            if (suppImageleft == null) {
                break missingId;
            }

            id = R.id.supp_loglistview;
            ListViewWithSrollView suppLoglistview = ViewBindings.findChildViewById(rootView, id);
            if (suppLoglistview == null) {
                break missingId;
            }

            id = R.id.supp_money;
            TextView suppMoney = ViewBindings.findChildViewById(rootView, id);
            if (suppMoney == null) {
                break missingId;
            }

            id = R.id.supp_phonenumber;
            TextView suppPhonenumber = ViewBindings.findChildViewById(rootView, id);
            if (suppPhonenumber == null) {
                break missingId;
            }

            id = R.id.supp_showtext;
            TextView suppShowtext = ViewBindings.findChildViewById(rootView, id);
            if (suppShowtext == null) {
                break missingId;
            }

            id = R.id.supp_status;
            TextView suppStatus = ViewBindings.findChildViewById(rootView, id);
            if (suppStatus == null) {
                break missingId;
            }

            id = R.id.supp_updatename;
            TextView suppUpdatename = ViewBindings.findChildViewById(rootView, id);
            if (suppUpdatename == null) {
                break missingId;
            }

            id = R.id.supplement_detaillayout;
            LinearLayout supplementDetaillayout = ViewBindings.findChildViewById(rootView, id);
            if (supplementDetaillayout == null) {
                break missingId;
            }

            return new ActivitySupplementDetailNormalBinding((LinearLayout) rootView,
                    accountInfoNicknameModify, suppAddressee, suppCardno, suppCardnoLayout,
                    suppDailPhonenumberlayout, suppIdneo, suppImageRight, suppImageleft,
                    suppLoglistview, suppMoney, suppPhonenumber, suppShowtext, suppStatus,
                    suppUpdatename, supplementDetaillayout);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the error
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the activity_advances_record layout. It has a LinearLayout root and
 * nine views found under it: a title bar RelativeLayout with comm_back and comm_titleid, three
 * TextViews advancesAll, advancesExpend and advancesRefund, a PullDownView list, a select_time
 * Button and an AppCompatTextView tvTotal. The inflate overloads build the tree and call bind.
 * bind is also the entry point for a view inflated elsewhere. It checks the nine ids in a fixed
 * order and either returns a binding with every field set or throws naming the first absent id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.PullDownView;

public final class ActivityAdvancesRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView advancesAll;

    @NonNull
    public final TextView advancesExpend;

    @NonNull
    public final PullDownView advancesListview;

    @NonNull
    public final TextView advancesRefund;

    @NonNull
    public final RelativeLayout advancesTitlebar;

    @NonNull
    public final ImageView commBack;

    @NonNull
    public final TextView commTitleid;

    @NonNull
    public final Button selectTime;

    @NonNull
    public final AppCompatTextView tvTotal;

    /**
     * Private, so instances exist only after bind has found all nine views.
     */
    private ActivityAdvancesRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView advancesAll,
            @NonNull TextView advancesExpend, @NonNull PullDownView advancesListview,
            @NonNull TextView advancesRefund, @NonNull RelativeLayout advancesTitlebar,
            @NonNull ImageView commBack, @NonNull TextView commTitleid, @NonNull Button selectTime,
            @NonNull AppCompatTextView tvTotal) {
        this.rootView = rootView;
        this.advancesAll = advancesAll;
        this.advancesExpend = advancesExpend;
        this.advancesListview = advancesListview;
        this.advancesRefund = advancesRefund;
        this.advancesTitlebar = advancesTitlebar;
        this.commBack = commBack;
        this.commTitleid = commTitleid;
        this.selectTime = selectTime;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdvancesRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdvancesRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params during inflation. Attaching is a
        // separate step, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_advances_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdvancesRecordBinding bind(@NonNull View rootView) {
        // When a view is missing, id still holds the resource that was not found.
        int id;
        // Each failed lookup breaks out, and the code after the block reports the id it had
        // reached. The order fixes which view is named when several are absent. For example, a
        // tree lacking both comm_back and tv_total reports comm_back only, because that lookup
        // runs first and the block is left at once.
        missingId: {
            id = R.id.advances_all;
            TextView advancesAll = ViewBindings.findChildViewById(rootView, id);
            if (advancesAll == null) {
                break missingId;
            }

            id = R.id.advances_expend;
            TextView advancesExpend = ViewBindings.findChildViewById(rootView, id);
            if (advancesExpend == null) {
                break missingId;
            }

            id = R.id.advances_listview;
            // PullDownView is found like any platform widget. A view with this id but of another
            // class throws ClassCastException at this assignment and does not count as missing.
            PullDownView advancesListview = ViewBindings.findChildViewById(rootView, id);
            if (advancesListview == null) {
                break missingId;
            }

            id = R.id.advances_refund;
            TextView advancesRefund = ViewBindings.findChildViewById(rootView, id);
            if (advancesRefund == null) {
                break missingId;
            }

            id = R.id.advances_titlebar;
            // advancesTitlebar and the views read after it are found the same way from the root,
            // whether or not they are nested in the title bar, because findChildViewById searches
            // below rootView.
            RelativeLayout advancesTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (advancesTitlebar == null) {
                break missingId;
            }

            id = R.id.comm_back;
            ImageView commBack = ViewBindings.findChildViewById(rootView, id);
            if (commBack == null) {
                break missingId;
            }

            id = R.id.comm_titleid;
            TextView commTitleid = ViewBindings.findChildViewById(rootView, id);
            if (commTitleid == null) {
                break missingId;
            }

            id = R.id.select_time;
            Button selectTime = ViewBindings.findChildViewById(rootView, id);
            if (selectTime == null) {
                break missingId;
            }

            id = R.id.tv_total;
            // tvTotal is typed as AppCompatTextView, so the view in the layout must be that class
            // or a subclass of it, not a plain TextView.
            AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The root must be a LinearLayout, or this
            // cast throws.
            return new ActivityAdvancesRecordBinding((LinearLayout) rootView, advancesAll, advancesExpend,
                    advancesListview, advancesRefund, advancesTitlebar, commBack, commTitleid, selectTime,
                    tvTotal);
        }
        // getResourceName turns the numeric id into a package:type/entry name for the message. An
        // id it cannot resolve makes it throw its own exception instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

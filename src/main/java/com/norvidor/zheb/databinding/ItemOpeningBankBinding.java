/*
 * Gives typed access to a RelativeLayout row that holds a single bank-name text view. The binding
 * is built either by inflating item_opening_bank or by wrapping an existing view. Both inflate
 * overloads end in bind, which is where the required child is looked up.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemOpeningBankBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView tvBankName;

    private ItemOpeningBankBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView tvBankName) {
        this.rootView = rootView;
        this.tvBankName = tvBankName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOpeningBankBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOpeningBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view by hand, so bind receives the row root
        // rather than the parent. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_opening_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOpeningBankBinding bind(@NonNull View rootView) {
        int id;
        // On failure the labeled block leaves id holding the view id that was missing, so the
        // exception message can name it.
        missingId: {
            id = R.id.tv_bank_name;
            AppCompatTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
            if (tvBankName == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout. Any other root type throws
            // ClassCastException.
            return new ItemOpeningBankBinding((RelativeLayout) rootView, tvBankName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the date, subject and message text views of the activity_notify_detail
 * layout, whose root must be a LinearLayout. Both inflate methods end in bind, which finds the
 * three text views in order. It builds the instance only when all three exist, and otherwise
 * throws an exception naming the first missing one.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityNotifyDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvNotyDate;

    @NonNull
    public final TextView tvNotyMsg;

    @NonNull
    public final TextView tvNotySub;

    private ActivityNotifyDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNotyDate,
            @NonNull TextView tvNotyMsg, @NonNull TextView tvNotySub) {
        this.rootView = rootView;
        this.tvNotyDate = tvNotyDate;
        this.tvNotyMsg = tvNotyMsg;
        this.tvNotySub = tvNotySub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent is available to build the root's layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotifyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters, and attaching is done separately with
        // addView. Passing attachToParent as true with a null parent throws NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.activity_notify_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotifyDetailBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order date, message, subject, with id set before each one. The first
        // missing view ends the search, so id names that view.
        missingId: {
            id = R.id.tv_noty_date;
            TextView tvNotyDate = ViewBindings.findChildViewById(rootView, R.id.tv_noty_date);
            if (tvNotyDate == null) {
                break missingId;
            }

            id = R.id.tv_noty_msg;
            TextView tvNotyMsg = ViewBindings.findChildViewById(rootView, R.id.tv_noty_msg);
            if (tvNotyMsg == null) {
                break missingId;
            }

            id = R.id.tv_noty_sub;
            TextView tvNotySub = ViewBindings.findChildViewById(rootView, R.id.tv_noty_sub);
            if (tvNotySub == null) {
                break missingId;
            }

            // Casts the root to LinearLayout only after all three lookups have succeeded, so a
            // root of another type fails here with ClassCastException.
            return new ActivityNotifyDetailBinding((LinearLayout) rootView, tvNotyDate, tvNotyMsg, tvNotySub);
        }
        // Resolves the stored ID to its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

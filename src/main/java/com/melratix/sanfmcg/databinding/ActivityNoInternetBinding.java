/*
 * Gives typed access to the retry button and message text of the activity_no_internet layout,
 * whose root must be a ConstraintLayout. Both inflate methods end in bind, which looks up the two
 * children in order and throws an exception naming the first one it cannot find.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityNoInternetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnRetry;

    @NonNull
    public final TextView tvNoInternet;

    /**
     * Private, so an instance exists only after bind has found both views.
     */
    private ActivityNoInternetBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRetry,
            @NonNull TextView tvNoInternet) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.tvNoInternet = tvNoInternet;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is done separately, and
        // passing attachToParent as true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.activity_no_internet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNoInternetBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the view that was not found.
        // If btn_retry is missing, tv_no_internet is never searched for.
        missingId: {
            id = R.id.btn_retry;
            Button btnRetry = ViewBindings.findChildViewById(rootView, R.id.btn_retry);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.tv_no_internet;
            TextView tvNoInternet = ViewBindings.findChildViewById(rootView, R.id.tv_no_internet);
            if (tvNoInternet == null) {
                break missingId;
            }

            return new ActivityNoInternetBinding((ConstraintLayout) rootView, btnRetry, tvNoInternet);
        }
        // Resolves the numeric ID to its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

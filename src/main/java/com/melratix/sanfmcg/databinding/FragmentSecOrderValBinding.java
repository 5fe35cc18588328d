/*
 * Binds the fragment_sec_order_val layout to a RelativeLayout root and 12 typed child views: six
 * text views, a button, an edit field, a card and three linear layouts. inflate builds the tree
 * without attaching it, adds it to the parent only when asked, and passes the root to bind. bind
 * finds each id in a fixed order and throws a NullPointerException naming the first one absent.
 * Only a complete lookup yields an instance, so every field is non-null once constructed.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class FragmentSecOrderValBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView balance;

    @NonNull
    public final TextView bookedValue;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final CardView cvLeaveType;

    @NonNull
    public final LinearLayout llApproveReject;

    @NonNull
    public final TextView msg;

    @NonNull
    public final LinearLayout notShow;

    @NonNull
    public final LinearLayout show;

    /**
     * This is the only editable field here. bind needs the view with id suppliedValue to be an
     * EditText, and the assignment cast fails with ClassCastException if the layout uses a plain
     * TextView instead.
     */
    @NonNull
    public final EditText suppliedValue;

    @NonNull
    public final TextView tvColon1;

    @NonNull
    public final TextView tvColon2;

    @NonNull
    public final TextView tvColon3;

    /**
     * Six parameters share the type TextView (balance, bookedValue, msg and the three colon
     * views). The argument order in bind is the only thing keeping them apart, so reordering must
     * be done in both places.
     */
    private FragmentSecOrderValBinding(@NonNull RelativeLayout rootView, @NonNull TextView balance,
            @NonNull TextView bookedValue, @NonNull Button btnSubmit,
            @NonNull CardView cvLeaveType, @NonNull LinearLayout llApproveReject,
            @NonNull TextView msg, @NonNull LinearLayout notShow, @NonNull LinearLayout show,
            @NonNull EditText suppliedValue, @NonNull TextView tvColon1, @NonNull TextView tvColon2,
            @NonNull TextView tvColon3) {
        this.rootView = rootView;
        this.balance = balance;
        this.bookedValue = bookedValue;
        this.btnSubmit = btnSubmit;
        this.cvLeaveType = cvLeaveType;
        this.llApproveReject = llApproveReject;
        this.msg = msg;
        this.notShow = notShow;
        this.show = show;
        this.suppliedValue = suppliedValue;
        this.tvColon1 = tvColon1;
        this.tvColon2 = tvColon2;
        this.tvColon3 = tvColon3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSecOrderValBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSecOrderValBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout's own root rather than the parent. When
        // attachToParent is true, the parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_sec_order_val, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSecOrderValBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // The ids mix styles, such as balance, bookedValue and btn_submit. Each lookup depends
            // on the id's exact spelling and casing, while the field names are all camel case.
            id = R.id.balance;
            TextView balance = ViewBindings.findChildViewById(rootView, id);
            if (balance == null) {
                break missingId;
            }

            id = R.id.bookedValue;
            TextView bookedValue = ViewBindings.findChildViewById(rootView, id);
            if (bookedValue == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cv_leave_type;
            CardView cvLeaveType = ViewBindings.findChildViewById(rootView, id);
            if (cvLeaveType == null) {
                break missingId;
            }

            id = R.id.ll_approve_reject;
            LinearLayout llApproveReject = ViewBindings.findChildViewById(rootView, id);
            if (llApproveReject == null) {
                break missingId;
            }

            id = R.id.msg;
            TextView msg = ViewBindings.findChildViewById(rootView, id);
            if (msg == null) {
                break missingId;
            }

            id = R.id.not_show;
            LinearLayout notShow = ViewBindings.findChildViewById(rootView, id);
            if (notShow == null) {
                break missingId;
            }

            id = R.id.show;
            LinearLayout show = ViewBindings.findChildViewById(rootView, id);
            if (show == null) {
                break missingId;
            }

            id = R.id.suppliedValue;
            EditText suppliedValue = ViewBindings.findChildViewById(rootView, id);
            if (suppliedValue == null) {
                break missingId;
            }

            id = R.id.tv_colon1;
            TextView tvColon1 = ViewBindings.findChildViewById(rootView, id);
            if (tvColon1 == null) {
                break missingId;
            }

            id = R.id.tv_colon2;
            TextView tvColon2 = ViewBindings.findChildViewById(rootView, id);
            if (tvColon2 == null) {
                break missingId;
            }

            id = R.id.tv_colon3;
            TextView tvColon3 = ViewBindings.findChildViewById(rootView, id);
            if (tvColon3 == null) {
                break missingId;
            }

            // The root is cast only after all 12 lookups succeed, so a non-RelativeLayout root
            // fails here with ClassCastException.
            return new FragmentSecOrderValBinding((RelativeLayout) rootView, balance, bookedValue,
                    btnSubmit, cvLeaveType, llApproveReject, msg, notShow, show, suppliedValue,
                    tvColon1, tvColon2, tvColon3);
        }
        // Reached only after a break. For a layout lacking btn_submit, balance and bookedValue are
        // found first, id still holds btn_submit, and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

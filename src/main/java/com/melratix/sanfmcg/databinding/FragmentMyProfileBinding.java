/*
 * Holds typed references to the views of the profile layout: a RelativeLayout root with a save
 * button, a username text, and old, new and confirm password inputs, each inside a card. A caller
 * gets an instance either from inflate, which builds the layout and then calls bind, or from bind
 * on a view tree that already exists. bind looks up each view by id in a fixed order. It either
 * returns a binding with every field set or throws, naming the first id it could not find.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class FragmentMyProfileBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final CardView cvConfirmPassword;

    @NonNull
    public final CardView cvNewPassword;

    @NonNull
    public final CardView cvOldPassword;

    @NonNull
    public final CardView cvUsername;

    @NonNull
    public final EditText etConfirmPassword;

    @NonNull
    public final EditText etNewPassword;

    @NonNull
    public final EditText etOldPassword;

    @NonNull
    public final TextView tvUserName;

    private FragmentMyProfileBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
            @NonNull CardView cvConfirmPassword, @NonNull CardView cvNewPassword,
            @NonNull CardView cvOldPassword, @NonNull CardView cvUsername,
            @NonNull EditText etConfirmPassword, @NonNull EditText etNewPassword,
            @NonNull EditText etOldPassword, @NonNull TextView tvUserName) {
        // Only bind calls this private constructor, after all nine lookups have succeeded, so
        // every argument is non-null here.
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.cvConfirmPassword = cvConfirmPassword;
        this.cvNewPassword = cvNewPassword;
        this.cvOldPassword = cvOldPassword;
        this.cvUsername = cvUsername;
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater applies no container layout params; the caller sets them
        // when it adds the root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the parent only supplies layout params and the inflater
        // returns the layout's own root rather than the parent. If attachToParent is true, parent
        // must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyProfileBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when a lookup fails and the block
        // is left by break, the code after the block reports exactly that view.
        int id;
        missingId: {
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, R.id.btn_save);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cv_confirm_Password;
            CardView cvConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (cvConfirmPassword == null) {
                break missingId;
            }

            id = R.id.cv_newPassword;
            CardView cvNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (cvNewPassword == null) {
                break missingId;
            }

            id = R.id.cv_oldPassword;
            CardView cvOldPassword = ViewBindings.findChildViewById(rootView, id);
            if (cvOldPassword == null) {
                break missingId;
            }

            id = R.id.cv_username;
            CardView cvUsername = ViewBindings.findChildViewById(rootView, id);
            if (cvUsername == null) {
                break missingId;
            }

            id = R.id.et_Confirm_Password;
            EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (etConfirmPassword == null) {
                break missingId;
            }

            id = R.id.et_NewPassword;
            EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.et_OldPassword;
            EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
            if (etOldPassword == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Reached only when all nine lookups found a view; the cast throws ClassCastException
            // if the view passed to bind is not a RelativeLayout.
            return new FragmentMyProfileBinding((RelativeLayout) rootView, btnSave,
                    cvConfirmPassword, cvNewPassword, cvOldPassword, cvUsername, etConfirmPassword,
                    etNewPassword, etOldPassword, tvUserName);
        }
        // For example, if et_NewPassword is absent, the block exits with id equal to
        // R.id.et_NewPassword, and that name appears in the message even if tv_user_name, looked
        // up later, is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_sigin layout and exposes eleven views: ten children looked up by ID, plus the
 * root itself as rlRoot. inflate parses the layout and hands the root to bind. bind resolves the
 * ten IDs in a fixed order and builds the holder only if all are present. Any gap makes bind throw
 * a NullPointerException naming the first absent ID, so every field of a returned binding is set.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySiginBinding implements ViewBinding {

    /**
     * Kept private and reached through getRoot; it is the same object later stored in rlRoot.
     */
    private final RelativeLayout rootView;

    public final AppCompatCheckBox checkbox;

    /**
     * Typed as CircleImageView from the hdodenhof circleimageview library. A different view class
     * under cv_profile in the layout fails with ClassCastException when bind assigns it.
     */
    public final CircleImageView cvProfile;

    public final CardView cvSignIn;

    public final EditText etPassword;

    public final EditText etUsername;

    public final ImageView ivCompanyLogo;

    public final ImageView ivPoweredByLogo;

    public final LinearLayout llCenterPart;

    public final RelativeLayout rlRoot;

    public final TextView tvPoweredBy;

    public final TextView tvVersion;

    /**
     * Private; only bind calls it, and only after every lookup has succeeded.
     */
    private ActivitySiginBinding(RelativeLayout rootView,
                                  AppCompatCheckBox checkbox,
                                  CircleImageView cvProfile,
                                  CardView cvSignIn,
                                  EditText etPassword,
                                  EditText etUsername,
                                  ImageView ivCompanyLogo,
                                  ImageView ivPoweredByLogo,
                                  LinearLayout llCenterPart,
                                  RelativeLayout rlRoot,
                                  TextView tvPoweredBy,
                                  TextView tvVersion) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.cvProfile = cvProfile;
        this.cvSignIn = cvSignIn;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.ivCompanyLogo = ivCompanyLogo;
        this.ivPoweredByLogo = ivPoweredByLogo;
        this.llCenterPart = llCenterPart;
        this.rlRoot = rlRoot;
        this.tvPoweredBy = tvPoweredBy;
        this.tvVersion = tvVersion;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySiginBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no parent-derived layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is used only so the inflater can build suitable layout params for the
     * root. Attachment happens through addView, and only when attachToParent is true.
     */
    @NonNull
    public static ActivitySiginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sigin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySiginBinding bind(@NonNull View rootView) {
        int id;
        // Ten nested checks run in field order. The first null sets id to that view's ID and
        // breaks to the shared throw below, skipping the later lookups. Example: checkbox,
        // cv_profile and cv_sign_in found but et_password missing sets id = et_password, and
        // et_username onward are never searched.
        missingId:
        {
            AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
            if (checkbox != null) {
                CircleImageView cvProfile = ViewBindings.findChildViewById(rootView, R.id.cv_profile);
                if (cvProfile != null) {
                    CardView cvSignIn = ViewBindings.findChildViewById(rootView, R.id.cv_sign_in);
                    if (cvSignIn != null) {
                        EditText etPassword = ViewBindings.findChildViewById(rootView, R.id.et_password);
                        if (etPassword != null) {
                            EditText etUsername = ViewBindings.findChildViewById(rootView, R.id.et_username);
                            if (etUsername != null) {
                                ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, R.id.iv_company_logo);
                                if (ivCompanyLogo != null) {
                                    ImageView ivPoweredByLogo = ViewBindings.findChildViewById(rootView, R.id.iv_powered_by_logo);
                                    if (ivPoweredByLogo != null) {
                                        LinearLayout llCenterPart = ViewBindings.findChildViewById(rootView, R.id.ll_center_part);
                                        if (llCenterPart != null) {
                                            // rlRoot is the root itself, taken by cast instead of
                                            // lookup. A root of another class throws
                                            // ClassCastException here, before tv_powered_by is
                                            // checked.
                                            RelativeLayout rlRoot = (RelativeLayout) rootView;
                                            TextView tvPoweredBy = ViewBindings.findChildViewById(rootView, R.id.tv_powered_by);
                                            if (tvPoweredBy != null) {
                                                TextView tvVersion = ViewBindings.findChildViewById(rootView, R.id.tv_version);
                                                if (tvVersion != null) {
                                                    // Reached only when all ten lookups are non-null;
                                                    // rootView is cast again for the private root field.
                                                    return new ActivitySiginBinding((RelativeLayout) rootView, checkbox, cvProfile, cvSignIn, etPassword, etUsername, ivCompanyLogo, ivPoweredByLogo, llCenterPart, rlRoot, tvPoweredBy, tvVersion);
                                                }
                                                id = R.id.tv_version;
                                                break missingId;
                                            }
                                            id = R.id.tv_powered_by;
                                            break missingId;
                                        }
                                        id = R.id.ll_center_part;
                                        break missingId;
                                    }
                                    id = R.id.iv_powered_by_logo;
                                    break missingId;
                                }
                                id = R.id.iv_company_logo;
                                break missingId;
                            }
                            id = R.id.et_username;
                            break missingId;
                        }
                        id = R.id.et_password;
                        break missingId;
                    }
                    id = R.id.cv_sign_in;
                    break missingId;
                }
                id = R.id.cv_profile;
                break missingId;
            }
            id = R.id.checkbox;
        }
        // Single exit for every missing view. getResourceName gives the package:type/entry form,
        // appended to the fixed prefix; in the example above it ends in id/et_password.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_start_today_plan layout and gives typed access to seventeen views: sixteen
 * plain widgets and a nested LayoutToolbarBinding built from the toolbar view. Either inflate
 * overload parses the layout and hands the root to bind. bind resolves the IDs one after another
 * in field order and constructs the holder only when every lookup succeeds. The first ID found
 * missing stops the search and becomes the subject of a NullPointerException, so a returned
 * binding has all of its fields set. bind can also be used on a root inflated by other code, as
 * long as it is a RelativeLayout.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityStartTodayPlanBinding implements ViewBinding {

    /**
     * Private root; callers reach it through getRoot, which returns it as a RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final Spinner alwTypes;

    public final Button btnSubmit;

    public final CheckBox driverNeeded;

    /**
     * Declared with the EditText type, while toPlace below is a plain TextView; code that edits
     * text must use this field.
     */
    public final EditText enterToPlace;

    public final ScrollView expScrollView;

    public final EditText fromPlace;

    public final ImageButton ibStart;

    public final ImageView image;

    /**
     * Declared as CardView, as is selectToPlace. A different class under ll_enterplace in the
     * layout would make bind fail with ClassCastException on assignment.
     */
    public final CardView llEnterplace;

    public final LinearLayout llSrtKM;

    public final LinearLayout lltDailyAllowance;

    public final Button phoBtn;

    public final CardView selectToPlace;

    public final EditText srtKm;

    public final TextView toPlace;

    /**
     * Holds the nested binding built from the toolbar view, not the view itself; its own fields
     * come from LayoutToolbarBinding.bind.
     */
    public final LayoutToolbarBinding toolbar;

    public final TextView tvModeOfTravel;

    /**
     * Private; bind is the only caller and passes each argument only after its lookup has
     * succeeded.
     */
    private ActivityStartTodayPlanBinding(RelativeLayout rootView,
                                           Spinner alwTypes,
                                           Button btnSubmit,
                                           CheckBox driverNeeded,
                                           EditText enterToPlace,
                                           ScrollView expScrollView,
                                           EditText fromPlace,
                                           ImageButton ibStart,
                                           ImageView image,
                                           CardView llEnterplace,
                                           LinearLayout llSrtKM,
                                           LinearLayout lltDailyAllowance,
                                           Button phoBtn,
                                           CardView selectToPlace,
                                           EditText srtKm,
                                           TextView toPlace,
                                           LayoutToolbarBinding toolbar,
                                           TextView tvModeOfTravel) {
        this.rootView = rootView;
        this.alwTypes = alwTypes;
        this.btnSubmit = btnSubmit;
        this.driverNeeded = driverNeeded;
        this.enterToPlace = enterToPlace;
        this.expScrollView = expScrollView;
        this.fromPlace = fromPlace;
        this.ibStart = ibStart;
        this.image = image;
        this.llEnterplace = llEnterplace;
        this.llSrtKM = llSrtKM;
        this.lltDailyAllowance = lltDailyAllowance;
        this.phoBtn = phoBtn;
        this.selectToPlace = selectToPlace;
        this.srtKm = srtKm;
        this.toPlace = toPlace;
        this.toolbar = toolbar;
        this.tvModeOfTravel = tvModeOfTravel;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no parent-derived layout params.
     */
    @NonNull
    public static ActivityStartTodayPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build layout params for the root. The root is added to
     * parent only when attachToParent is true, through the separate addView call.
     */
    @NonNull
    public static ActivityStartTodayPlanBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // activity_start_today_plan is the only layout this binding reads, and bind relies on its
        // root type and child IDs.
        View root = inflater.inflate(R.layout.activity_start_today_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStartTodayPlanBinding bind(@NonNull View rootView) {
        // Holds the resource ID of the first missing view. Every failure path assigns it before
        // the throw reads it, as Java's definite assignment requires.
        int id;
        // The nested ifs run the seventeen lookups in field order. Each failure sets id to the
        // missing view and breaks out of this labelled block to the shared throw, so later IDs are
        // not searched. Example: if alw_types, btn_submit and driver_needed are found but
        // enter_to_place is absent, id = enter_to_place, and exp_scroll_view through
        // tv_mode_of_travel are skipped.
        missingId:
        {
            Spinner alwTypes = ViewBindings.findChildViewById(rootView, R.id.alw_types);
            if (alwTypes != null) {
                Button btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btn_submit);
                if (btnSubmit != null) {
                    CheckBox driverNeeded = ViewBindings.findChildViewById(rootView, R.id.driver_needed);
                    if (driverNeeded != null) {
                        EditText enterToPlace = ViewBindings.findChildViewById(rootView, R.id.enter_to_place);
                        if (enterToPlace != null) {
                            ScrollView expScrollView = ViewBindings.findChildViewById(rootView, R.id.exp_scroll_view);
                            if (expScrollView != null) {
                                EditText fromPlace = ViewBindings.findChildViewById(rootView, R.id.from_place);
                                if (fromPlace != null) {
                                    ImageButton ibStart = ViewBindings.findChildViewById(rootView, R.id.ib_start);
                                    if (ibStart != null) {
                                        ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
                                        if (image != null) {
                                            CardView llEnterplace = ViewBindings.findChildViewById(rootView, R.id.ll_enterplace);
                                            if (llEnterplace != null) {
                                                LinearLayout llSrtKM = ViewBindings.findChildViewById(rootView, R.id.ll_srtKM);
                                                if (llSrtKM != null) {
                                                    LinearLayout lltDailyAllowance = ViewBindings.findChildViewById(rootView, R.id.llt_daily_allowance);
                                                    if (lltDailyAllowance != null) {
                                                        Button phoBtn = ViewBindings.findChildViewById(rootView, R.id.pho_btn);
                                                        if (phoBtn != null) {
                                                            CardView selectToPlace = ViewBindings.findChildViewById(rootView, R.id.select_to_place);
                                                            if (selectToPlace != null) {
                                                                EditText srtKm = ViewBindings.findChildViewById(rootView, R.id.srt_km);
                                                                if (srtKm != null) {
                                                                    TextView toPlace = ViewBindings.findChildViewById(rootView, R.id.to_place);
                                                                    if (toPlace != null) {
                                                                        // Looked up as a plain View, since only the nested
                                                                        // binding needs its concrete contents.
                                                                        View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                        if (toolbar != null) {
                                                                            // Runs before tv_mode_of_travel is looked up, so any
                                                                            // exception thrown while binding the toolbar's
                                                                            // children surfaces ahead of a missing
                                                                            // tv_mode_of_travel.
                                                                            LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbar);
                                                                            TextView tvModeOfTravel = ViewBindings.findChildViewById(rootView, R.id.tv_mode_of_travel);
                                                                            if (tvModeOfTravel != null) {
                                                                                // Reached only when all seventeen lookups succeeded.
                                                                                // The root is cast here, so a root that is not a
                                                                                // RelativeLayout throws ClassCastException at this
                                                                                // point, after every child was found.
                                                                                return new ActivityStartTodayPlanBinding((RelativeLayout) rootView, alwTypes, btnSubmit, driverNeeded, enterToPlace, expScrollView, fromPlace, ibStart, image, llEnterplace, llSrtKM, lltDailyAllowance, phoBtn, selectToPlace, srtKm, toPlace, toolbarBinding, tvModeOfTravel);
                                                                            }
                                                                            // Each exit below pairs with the if it follows
                                                                            // outward. This one belongs to tv_mode_of_travel,
                                                                            // the next to toolbar, and so on back to alw_types
                                                                            // at the outermost level.
                                                                            id = R.id.tv_mode_of_travel;
                                                                            break missingId;
                                                                        }
                                                                        id = R.id.toolbar;
                                                                        break missingId;
                                                                    }
                                                                    id = R.id.to_place;
                                                                    break missingId;
                                                                }
                                                                id = R.id.srt_km;
                                                                break missingId;
                                                            }
                                                            id = R.id.select_to_place;
                                                            break missingId;
                                                        }
                                                        id = R.id.pho_btn;
                                                        break missingId;
                                                    }
                                                    id = R.id.llt_daily_allowance;
                                                    break missingId;
                                                }
                                                id = R.id.ll_srtKM;
                                                break missingId;
                                            }
                                            id = R.id.ll_enterplace;
                                            break missingId;
                                        }
                                        id = R.id.image;
                                        break missingId;
                                    }
                                    id = R.id.ib_start;
                                    break missingId;
                                }
                                id = R.id.from_place;
                                break missingId;
                            }
                            id = R.id.exp_scroll_view;
                            break missingId;
                        }
                        id = R.id.enter_to_place;
                        break missingId;
                    }
                    id = R.id.driver_needed;
                    break missingId;
                }
                id = R.id.btn_submit;
                break missingId;
            }
            // The outermost level needs no break, because falling out of the block reaches the
            // same throw.
            id = R.id.alw_types;
        }
        // getResourceName turns the chosen ID into the package:type/entry form, which is appended
        // to the fixed prefix; in the example above it ends in id/enter_to_place.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

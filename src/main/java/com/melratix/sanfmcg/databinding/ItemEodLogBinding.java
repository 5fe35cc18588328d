/*
 * Binds the item_eod_log layout to typed fields: 25 TextViews, a LinearLayout and a field named
 * view, all under a CardView root. inflate inflates the layout and passes its root to bind. bind
 * performs 26 id lookups in a fixed order and throws a NullPointerException naming the first view
 * it cannot find. The field named view is not looked up; bind sets it to the root itself. Every
 * field is final and assigned only by the private constructor, which only bind calls after all
 * lookups succeed, so no instance holds a null view.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemEodLogBinding implements ViewBinding {
    /**
     * The view handed to bind; getRoot returns it typed as a CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView clstrnamme;

    @NonNull
    public final TextView distname;

    /**
     * The only looked-up child that is not a TextView; bind expects the ll_details id to resolve
     * to a LinearLayout.
     */
    @NonNull
    public final LinearLayout llDetails;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView tvBillRetailer;

    @NonNull
    public final TextView tvLabelroutename;

    @NonNull
    public final TextView tvLableBillOutlet;

    @NonNull
    public final TextView tvLcomplCall;

    @NonNull
    public final TextView tvLnp;

    @NonNull
    public final TextView tvLogOut;

    @NonNull
    public final TextView tvLogOutTime;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvLoginTime;

    @NonNull
    public final TextView tvLpc;

    @NonNull
    public final TextView tvLtotalCall;

    @NonNull
    public final TextView tvLtotalOrder;

    @NonNull
    public final TextView tvLuc;

    @NonNull
    public final TextView tvNewRetailer;

    @NonNull
    public final TextView tvRoutename;

    @NonNull
    public final TextView tvValueBillOutlet;

    @NonNull
    public final TextView tvVcomplCall;

    @NonNull
    public final TextView tvVnc;

    @NonNull
    public final TextView tvVpc;

    @NonNull
    public final TextView tvVtotalCall;

    @NonNull
    public final TextView tvVtotalOrder;

    @NonNull
    public final TextView tvVuc;

    /**
     * Always the same object as rootView, because bind fills it with a cast of the root rather
     * than a lookup.
     */
    @NonNull
    public final CardView view;

    /**
     * The parameter order matches the field order, and all but three parameters are TextViews.
     * Swapping two of them still compiles but leaves fields pointing at the wrong views, so the
     * call in bind must follow this order.
     */
    private ItemEodLogBinding(@NonNull CardView rootView, @NonNull TextView clstrnamme,
                              @NonNull TextView distname, @NonNull LinearLayout llDetails,
                              @NonNull TextView name, @NonNull TextView tvBillRetailer,
                              @NonNull TextView tvLabelroutename, @NonNull TextView tvLableBillOutlet,
                              @NonNull TextView tvLcomplCall, @NonNull TextView tvLnp,
                              @NonNull TextView tvLogOut, @NonNull TextView tvLogOutTime,
                              @NonNull TextView tvLogin, @NonNull TextView tvLoginTime,
                              @NonNull TextView tvLpc, @NonNull TextView tvLtotalCall,
                              @NonNull TextView tvLtotalOrder, @NonNull TextView tvLuc,
                              @NonNull TextView tvNewRetailer, @NonNull TextView tvRoutename,
                              @NonNull TextView tvValueBillOutlet, @NonNull TextView tvVcomplCall,
                              @NonNull TextView tvVnc, @NonNull TextView tvVpc,
                              @NonNull TextView tvVtotalCall, @NonNull TextView tvVtotalOrder,
                              @NonNull TextView tvVuc, @NonNull CardView view) {
        this.rootView = rootView;
        this.clstrnamme = clstrnamme;
        this.distname = distname;
        this.llDetails = llDetails;
        this.name = name;
        this.tvBillRetailer = tvBillRetailer;
        this.tvLabelroutename = tvLabelroutename;
        this.tvLableBillOutlet = tvLableBillOutlet;
        this.tvLcomplCall = tvLcomplCall;
        this.tvLnp = tvLnp;
        this.tvLogOut = tvLogOut;
        this.tvLogOutTime = tvLogOutTime;
        this.tvLogin = tvLogin;
        this.tvLoginTime = tvLoginTime;
        this.tvLpc = tvLpc;
        this.tvLtotalCall = tvLtotalCall;
        this.tvLtotalOrder = tvLtotalOrder;
        this.tvLuc = tvLuc;
        this.tvNewRetailer = tvNewRetailer;
        this.tvRoutename = tvRoutename;
        this.tvValueBillOutlet = tvValueBillOutlet;
        this.tvVcomplCall = tvVcomplCall;
        this.tvVnc = tvVnc;
        this.tvVpc = tvVpc;
        this.tvVtotalCall = tvVtotalCall;
        this.tvVtotalOrder = tvVtotalOrder;
        this.tvVuc = tvVuc;
        this.view = view;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build the root's layout parameters from,
     * and the view is not attached anywhere.
     */
    @NonNull
    public static ItemEodLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build layout parameters even when attachToParent is
     * false. When attachToParent is true, parent must be non-null, or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static ItemEodLogBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false because inflating with attach set to true returns the parent instead of
        // the layout root, and bind needs the CardView root.
        View root = inflater.inflate(R.layout.item_eod_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEodLogBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks to the code after this block with id still holding the missing
        // view's id. If tv_lnp is the first absent view, the eight lookups before it succeed and
        // the message names tv_lnp. If tv_login and tv_vuc are both absent, only tv_login is
        // reported, since the lookups stop at the first failure.
        missingId: {
            id = R.id.clstrnamme;
            TextView clstrnamme = ViewBindings.findChildViewById(rootView, R.id.clstrnamme);
            if (clstrnamme == null) {
                break missingId;
            }

            id = R.id.distname;
            TextView distname = ViewBindings.findChildViewById(rootView, R.id.distname);
            if (distname == null) {
                break missingId;
            }

            id = R.id.ll_details;
            LinearLayout llDetails = ViewBindings.findChildViewById(rootView, R.id.ll_details);
            if (llDetails == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
            if (name == null) {
                break missingId;
            }

            id = R.id.tv_bill_retailer;
            TextView tvBillRetailer = ViewBindings.findChildViewById(rootView, R.id.tv_bill_retailer);
            if (tvBillRetailer == null) {
                break missingId;
            }

            // The id spelling here, tv_Labelroutename, differs in case from the field
            // tvLabelroutename, so a search for one form of the name will not find the other.
            id = R.id.tv_Labelroutename;
            TextView tvLabelroutename = ViewBindings.findChildViewById(rootView, R.id.tv_Labelroutename);
            if (tvLabelroutename == null) {
                break missingId;
            }

            // The id tv_lable_billOutlet keeps a capital O inside an underscore-style name, so
            // renaming it in the layout means updating both the lookup and the id reference here.
            id = R.id.tv_lable_billOutlet;
            TextView tvLableBillOutlet = ViewBindings.findChildViewById(rootView, R.id.tv_lable_billOutlet);
            if (tvLableBillOutlet == null) {
                break missingId;
            }

            id = R.id.tv_lcompl_call;
            TextView tvLcomplCall = ViewBindings.findChildViewById(rootView, R.id.tv_lcompl_call);
            if (tvLcomplCall == null) {
                break missingId;
            }

            id = R.id.tv_lnp;
            TextView tvLnp = ViewBindings.findChildViewById(rootView, R.id.tv_lnp);
            if (tvLnp == null) {
                break missingId;
            }

            id = R.id.tv_log_out;
            TextView tvLogOut = ViewBindings.findChildViewById(rootView, R.id.tv_log_out);
            if (tvLogOut == null) {
                break missingId;
            }

            id = R.id.tv_log_out_time;
            TextView tvLogOutTime = ViewBindings.findChildViewById(rootView, R.id.tv_log_out_time);
            if (tvLogOutTime == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, R.id.tv_login);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_login_time;
            TextView tvLoginTime = ViewBindings.findChildViewById(rootView, R.id.tv_login_time);
            if (tvLoginTime == null) {
                break missingId;
            }

            id = R.id.tv_lpc;
            TextView tvLpc = ViewBindings.findChildViewById(rootView, R.id.tv_lpc);
            if (tvLpc == null) {
                break missingId;
            }

            id = R.id.tv_ltotal_call;
            TextView tvLtotalCall = ViewBindings.findChildViewById(rootView, R.id.tv_ltotal_call);
            if (tvLtotalCall == null) {
                break missingId;
            }

            id = R.id.tv_ltotal_order;
            TextView tvLtotalOrder = ViewBindings.findChildViewById(rootView, R.id.tv_ltotal_order);
            if (tvLtotalOrder == null) {
                break missingId;
            }

            id = R.id.tv_luc;
            TextView tvLuc = ViewBindings.findChildViewById(rootView, R.id.tv_luc);
            if (tvLuc == null) {
                break missingId;
            }

            id = R.id.tv_new_retailer;
            TextView tvNewRetailer = ViewBindings.findChildViewById(rootView, R.id.tv_new_retailer);
            if (tvNewRetailer == null) {
                break missingId;
            }

            id = R.id.tv_routename;
            TextView tvRoutename = ViewBindings.findChildViewById(rootView, R.id.tv_routename);
            if (tvRoutename == null) {
                break missingId;
            }

            // The same mixed casing applies to tv_value_billOutlet, whose field is
            // tvValueBillOutlet.
            id = R.id.tv_value_billOutlet;
            TextView tvValueBillOutlet = ViewBindings.findChildViewById(rootView, R.id.tv_value_billOutlet);
            if (tvValueBillOutlet == null) {
                break missingId;
            }

            id = R.id.tv_vcompl_call;
            TextView tvVcomplCall = ViewBindings.findChildViewById(rootView, R.id.tv_vcompl_call);
            if (tvVcomplCall == null) {
                break missingId;
            }

            id = R.id.tv_vnc;
            TextView tvVnc = ViewBindings.findChildViewById(rootView, R.id.tv_vnc);
            if (tvVnc == null) {
                break missingId;
            }

            id = R.id.tv_vpc;
            TextView tvVpc = ViewBindings.findChildViewById(rootView, R.id.tv_vpc);
            if (tvVpc == null) {
                break missingId;
            }

            id = R.id.tv_vtotal_call;
            TextView tvVtotalCall = ViewBindings.findChildViewById(rootView, R.id.tv_vtotal_call);
            if (tvVtotalCall == null) {
                break missingId;
            }

            id = R.id.tv_vtotal_order;
            TextView tvVtotalOrder = ViewBindings.findChildViewById(rootView, R.id.tv_vtotal_order);
            if (tvVtotalOrder == null) {
                break missingId;
            }

            // This is the last of the 26 lookups; reaching the next step means every child id
            // resolved.
            id = R.id.tv_vuc;
            TextView tvVuc = ViewBindings.findChildViewById(rootView, R.id.tv_vuc);
            if (tvVuc == null) {
                break missingId;
            }

            // view is a second cast of the root, not a lookup. It runs only after all 26 lookups,
            // so a root of the wrong type with every id present fails here with a
            // ClassCastException rather than with the NullPointerException below.
            CardView view = (CardView) rootView;

            // The arguments must stay in the constructor's parameter order, which follows the
            // field order. Several neighbouring arguments are TextViews, so a misordered call
            // compiles but binds the wrong views.
            return new ItemEodLogBinding((CardView) rootView, clstrnamme, distname, llDetails, name,
                    tvBillRetailer, tvLabelroutename, tvLableBillOutlet, tvLcomplCall, tvLnp,
                    tvLogOut, tvLogOutTime, tvLogin, tvLoginTime, tvLpc, tvLtotalCall, tvLtotalOrder,
                    tvLuc, tvNewRetailer, tvRoutename, tvValueBillOutlet, tvVcomplCall, tvVnc, tvVpc,
                    tvVtotalCall, tvVtotalOrder, tvVuc, view);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // text identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

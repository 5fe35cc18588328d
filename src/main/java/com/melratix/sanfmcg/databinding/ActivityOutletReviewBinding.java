/*
 * Holds typed references to the views of the outlet review screen so callers reach them without
 * repeated id lookups. A caller gets an instance either from inflate, which builds the tree from
 * R.layout.activity_outlet_review, or from bind, which takes a tree built elsewhere. Both paths
 * end in bind, the only caller of the private constructor. bind looks up thirty-five views beneath
 * the root in a fixed order. It either returns a binding with every field set or throws naming the
 * first id it could not find. The root must be a RelativeLayout and is handed out through getRoot.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.R;

public final class ActivityOutletReviewBinding implements ViewBinding {
    /**
     * Kept private and typed as RelativeLayout; bind casts the passed root to this type, so a
     * layout whose root is any other ViewGroup fails there with ClassCastException before any
     * field is set.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like every public field below, set once in the constructor and non-null for the life of the
     * binding, because bind refuses to build an instance unless its lookup succeeded.
     */
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final CardView cvOrderType;

    @NonNull
    public final CardView cvRemarks;

    @NonNull
    public final CardView cvRetailer;

    /**
     * Typed as TextView, so the lookup in bind accepts an EditText or any other TextView subclass
     * under this id; methods only an EditText has need a cast by the caller.
     */
    @NonNull
    public final TextView etTemplate;

    @NonNull
    public final LinearLayout llEventCaptures;

    @NonNull
    public final LinearLayout llOldRetailerDetails;

    @NonNull
    public final LinearLayout llOrder;

    @NonNull
    public final LinearLayout llProdDetailing;

    @NonNull
    public final LinearLayout llRemarks;

    @NonNull
    public final LinearLayout llRetailer;

    /**
     * Like rvOldBoughtDetails, this list shows nothing until a caller gives it a layout manager
     * and an adapter; this class sets neither and only holds the reference.
     */
    @NonNull
    public final RecyclerView rvBrand;

    @NonNull
    public final RecyclerView rvOldBoughtDetails;

    @NonNull
    public final LinearLayout secOrderValViewLinear;

    /**
     * A view from the Facebook Shimmer library; this class only holds it and does not start or
     * stop its shimmer animation.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    /**
     * The scrolling container sits below the root rather than being the root, so it is found by id
     * like the other views instead of being taken from the cast root.
     */
    @NonNull
    public final NestedScrollView svRoot;

    @NonNull
    public final TextView tvAddNewRetailer;

    @NonNull
    public final TextView tvAddTemplate;

    @NonNull
    public final TextView tvClass;

    @NonNull
    public final TextView tvDateTime;

    @NonNull
    public final TextView tvFindRoute;

    @NonNull
    public final TextView tvLastOrderAmt;

    @NonNull
    public final TextView tvLastOrderDate;

    @NonNull
    public final TextView tvLastVisited;

    @NonNull
    public final TextView tvMobNo;

    /**
     * Has its own id, tv_mob_no1, separate from tvMobNo's tv_mob_no; bind requires both, so
     * removing either from the layout makes every bind fail.
     */
    @NonNull
    public final TextView tvMobNo1;

    @NonNull
    public final TextView tvMonthlyOrderValue;

    @NonNull
    public final TextView tvOrderType;

    @NonNull
    public final TextView tvPotential;

    @NonNull
    public final TextView tvRemarks;

    @NonNull
    public final TextView tvRetailer;

    @NonNull
    public final TextView tvRetailerChannel;

    @NonNull
    public final TextView tvRetailerChannelLabel;

    @NonNull
    public final TextView tvRetailerLabel;

    @NonNull
    public final TextView tvSchEnrolment;

    /**
     * Private, so bind is the only way to get an instance; the parameter order here is what the
     * call at the end of bind must follow position by position.
     */
    private ActivityOutletReviewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
            @NonNull CardView cvOrderType, @NonNull CardView cvRemarks, @NonNull CardView cvRetailer,
            @NonNull TextView etTemplate, @NonNull LinearLayout llEventCaptures,
            @NonNull LinearLayout llOldRetailerDetails, @NonNull LinearLayout llOrder,
            @NonNull LinearLayout llProdDetailing, @NonNull LinearLayout llRemarks,
            @NonNull LinearLayout llRetailer, @NonNull RecyclerView rvBrand, @NonNull RecyclerView rvOldBoughtDetails,
            @NonNull LinearLayout secOrderValViewLinear, @NonNull ShimmerFrameLayout shimmerFrameLayout,
            @NonNull NestedScrollView svRoot, @NonNull TextView tvAddNewRetailer, @NonNull TextView tvAddTemplate,
            @NonNull TextView tvClass, @NonNull TextView tvDateTime, @NonNull TextView tvFindRoute,
            @NonNull TextView tvLastOrderAmt, @NonNull TextView tvLastOrderDate, @NonNull TextView tvLastVisited,
            @NonNull TextView tvMobNo, @NonNull TextView tvMobNo1, @NonNull TextView tvMonthlyOrderValue,
            @NonNull TextView tvOrderType, @NonNull TextView tvPotential, @NonNull TextView tvRemarks,
            @NonNull TextView tvRetailer, @NonNull TextView tvRetailerChannel,
            @NonNull TextView tvRetailerChannelLabel, @NonNull TextView tvRetailerLabel,
            @NonNull TextView tvSchEnrolment) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.cvOrderType = cvOrderType;
        this.cvRemarks = cvRemarks;
        this.cvRetailer = cvRetailer;
        this.etTemplate = etTemplate;
        this.llEventCaptures = llEventCaptures;
        this.llOldRetailerDetails = llOldRetailerDetails;
        this.llOrder = llOrder;
        this.llProdDetailing = llProdDetailing;
        this.llRemarks = llRemarks;
        this.llRetailer = llRetailer;
        this.rvBrand = rvBrand;
        this.rvOldBoughtDetails = rvOldBoughtDetails;
        this.secOrderValViewLinear = secOrderValViewLinear;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.svRoot = svRoot;
        this.tvAddNewRetailer = tvAddNewRetailer;
        this.tvAddTemplate = tvAddTemplate;
        this.tvClass = tvClass;
        this.tvDateTime = tvDateTime;
        this.tvFindRoute = tvFindRoute;
        this.tvLastOrderAmt = tvLastOrderAmt;
        this.tvLastOrderDate = tvLastOrderDate;
        this.tvLastVisited = tvLastVisited;
        this.tvMobNo = tvMobNo;
        this.tvMobNo1 = tvMobNo1;
        this.tvMonthlyOrderValue = tvMonthlyOrderValue;
        this.tvOrderType = tvOrderType;
        this.tvPotential = tvPotential;
        this.tvRemarks = tvRemarks;
        this.tvRetailer = tvRetailer;
        this.tvRetailerChannel = tvRetailerChannel;
        this.tvRetailerChannelLabel = tvRetailerChannelLabel;
        this.tvRetailerLabel = tvRetailerLabel;
        this.tvSchEnrolment = tvSchEnrolment;
    }

    /**
     * Returns the same RelativeLayout that bind received, so an activity can pass it to
     * setContentView and still reach every child through the public fields.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOutletReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater creates no LayoutParams for the root, so the root's
        // layout_ attributes get no parent to apply them; suited to a root that becomes an
        // activity's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOutletReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false, because LayoutInflater returns the parent
        // instead of the new root when it attaches, and bind needs the new root; parent, if given,
        // still supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_outlet_review, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly; the root is added before bind checks its children, so it stays attached even
        // if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree built from this layout, whether inflated here or elsewhere. Each of the 35
     * views is looked up beneath rootView and checked before the next, so the first missing one
     * stops the rest from being searched.
     */
    @NonNull
    public static ActivityOutletReviewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // The labelled block lets any failed lookup jump past the return straight to the shared
        // throw after it; leaving the block other than by the return is only possible through a
        // break.
        missingId: {
            id = R.id.btn_submit;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. A view with this id but of an unrelated type throws ClassCastException
            // here rather than the missing-view error below.
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cv_order_type;
            CardView cvOrderType = ViewBindings.findChildViewById(rootView, id);
            if (cvOrderType == null) {
                break missingId;
            }

            id = R.id.cv_remarks;
            CardView cvRemarks = ViewBindings.findChildViewById(rootView, id);
            if (cvRemarks == null) {
                break missingId;
            }

            id = R.id.cv_retailer;
            CardView cvRetailer = ViewBindings.findChildViewById(rootView, id);
            if (cvRetailer == null) {
                break missingId;
            }

            id = R.id.et_template;
            // Declared as TextView, so an EditText under et_template passes this check, as would a
            // plain TextView.
            TextView etTemplate = ViewBindings.findChildViewById(rootView, id);
            if (etTemplate == null) {
                break missingId;
            }

            id = R.id.ll_event_captures;
            LinearLayout llEventCaptures = ViewBindings.findChildViewById(rootView, id);
            if (llEventCaptures == null) {
                break missingId;
            }

            id = R.id.ll_old_retailer_details;
            LinearLayout llOldRetailerDetails = ViewBindings.findChildViewById(rootView, id);
            if (llOldRetailerDetails == null) {
                break missingId;
            }

            id = R.id.ll_order;
            LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
            if (llOrder == null) {
                break missingId;
            }

            id = R.id.ll_prod_detailing;
            LinearLayout llProdDetailing = ViewBindings.findChildViewById(rootView, id);
            if (llProdDetailing == null) {
                break missingId;
            }

            id = R.id.ll_remarks;
            LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
            if (llRemarks == null) {
                break missingId;
            }

            id = R.id.ll_retailer;
            LinearLayout llRetailer = ViewBindings.findChildViewById(rootView, id);
            if (llRetailer == null) {
                break missingId;
            }

            id = R.id.rv_brand;
            // Both RecyclerView lookups must succeed; an item layout inside either list is not
            // searched here, since adapters inflate those later.
            RecyclerView rvBrand = ViewBindings.findChildViewById(rootView, id);
            if (rvBrand == null) {
                break missingId;
            }

            id = R.id.rv_old_bought_details;
            RecyclerView rvOldBoughtDetails = ViewBindings.findChildViewById(rootView, id);
            if (rvOldBoughtDetails == null) {
                break missingId;
            }

            // Unlike the snake_case ids around it, this id and the next are camelCase in the
            // layout, so each field name equals its id.
            id = R.id.secOrderValViewLinear;
            LinearLayout secOrderValViewLinear = ViewBindings.findChildViewById(rootView, id);
            if (secOrderValViewLinear == null) {
                break missingId;
            }

            id = R.id.shimmerFrameLayout;
            ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFrameLayout == null) {
                break missingId;
            }

            id = R.id.sv_root;
            NestedScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
            if (svRoot == null) {
                break missingId;
            }

            id = R.id.tv_add_new_retailer;
            TextView tvAddNewRetailer = ViewBindings.findChildViewById(rootView, id);
            if (tvAddNewRetailer == null) {
                break missingId;
            }

            id = R.id.tv_add_template;
            TextView tvAddTemplate = ViewBindings.findChildViewById(rootView, id);
            if (tvAddTemplate == null) {
                break missingId;
            }

            id = R.id.tv_class;
            TextView tvClass = ViewBindings.findChildViewById(rootView, id);
            if (tvClass == null) {
                break missingId;
            }

            id = R.id.tv_date_time;
            TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.tv_find_route;
            TextView tvFindRoute = ViewBindings.findChildViewById(rootView, id);
            if (tvFindRoute == null) {
                break missingId;
            }

            id = R.id.tv_last_order_amt;
            TextView tvLastOrderAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvLastOrderAmt == null) {
                break missingId;
            }

            id = R.id.tv_last_order_date;
            TextView tvLastOrderDate = ViewBindings.findChildViewById(rootView, id);
            if (tvLastOrderDate == null) {
                break missingId;
            }

            id = R.id.tv_last_visited;
            TextView tvLastVisited = ViewBindings.findChildViewById(rootView, id);
            if (tvLastVisited == null) {
                break missingId;
            }

            id = R.id.tv_mob_no;
            TextView tvMobNo = ViewBindings.findChildViewById(rootView, id);
            if (tvMobNo == null) {
                break missingId;
            }

            id = R.id.tv_mob_no1;
            TextView tvMobNo1 = ViewBindings.findChildViewById(rootView, id);
            if (tvMobNo1 == null) {
                break missingId;
            }

            id = R.id.tv_monthly_order_value;
            TextView tvMonthlyOrderValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyOrderValue == null) {
                break missingId;
            }

            id = R.id.tv_order_type;
            TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderType == null) {
                break missingId;
            }

            id = R.id.tv_potential;
            TextView tvPotential = ViewBindings.findChildViewById(rootView, id);
            if (tvPotential == null) {
                break missingId;
            }

            id = R.id.tv_remarks;
            TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarks == null) {
                break missingId;
            }

            id = R.id.tv_retailer;
            TextView tvRetailer = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailer == null) {
                break missingId;
            }

            id = R.id.tv_retailer_channel;
            TextView tvRetailerChannel = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailerChannel == null) {
                break missingId;
            }

            id = R.id.tv_retailer_channel_label;
            TextView tvRetailerChannelLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailerChannelLabel == null) {
                break missingId;
            }

            id = R.id.tv_retailer_label;
            TextView tvRetailerLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailerLabel == null) {
                break missingId;
            }

            id = R.id.tv_sch_enrolment;
            TextView tvSchEnrolment = ViewBindings.findChildViewById(rootView, id);
            if (tvSchEnrolment == null) {
                break missingId;
            }

            // Arguments go by position and most of them share the TextView type, so swapping two
            // would still compile but leave fields pointing at the wrong views; the order must
            // match the constructor's. The cast cannot fail on a tree from inflate but can on a
            // root passed to bind from elsewhere.
            return new ActivityOutletReviewBinding((RelativeLayout) rootView, btnSubmit, cvOrderType, cvRemarks,
                    cvRetailer, etTemplate, llEventCaptures, llOldRetailerDetails, llOrder, llProdDetailing, llRemarks,
                    llRetailer, rvBrand, rvOldBoughtDetails, secOrderValViewLinear, shimmerFrameLayout, svRoot,
                    tvAddNewRetailer, tvAddTemplate, tvClass, tvDateTime, tvFindRoute, tvLastOrderAmt,
                    tvLastOrderDate, tvLastVisited, tvMobNo, tvMobNo1, tvMonthlyOrderValue, tvOrderType, tvPotential,
                    tvRemarks, tvRetailer, tvRetailerChannel, tvRetailerChannelLabel, tvRetailerLabel,
                    tvSchEnrolment);
        }
        // Reached only through a break, so id still holds the constant of the first lookup that
        // failed. Example: if btn_submit through tv_potential are found but tv_remarks is not, id
        // is R.id.tv_remarks and the message ends in id/tv_remarks.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName above yields the package:type/entry form and would itself throw
        // Resources.NotFoundException for an id these resources do not know; otherwise this
        // NullPointerException carries the name and no binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

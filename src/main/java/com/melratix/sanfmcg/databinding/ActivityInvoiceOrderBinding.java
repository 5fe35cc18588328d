/*
 * Holds typed references to the views of the activity_invoice_order layout that this binding
 * names, so callers reach them as fields instead of through repeated findViewById calls. Instances
 * come only from bind. bind works either on a tree that is already inflated or through the two
 * inflate overloads, which inflate the layout and then call bind. bind resolves each id in a fixed
 * order, stops at the first one that is missing and throws with that id's resource name, so a
 * returned binding never holds a null field. Three included layouts are exposed as their own
 * binding objects rather than raw views, and the root RelativeLayout is both returned by getRoot
 * and stored as main.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Implements ViewBinding so generic code can reach the inflated root through getRoot without
 * knowing this class. The class and all its fields are final, so a binding keeps pointing at the
 * views it was built with for its whole life.
 */
public final class ActivityInvoiceOrderBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout. getRoot returns it, and the same object is
     * also stored in main, so the two fields are always identical.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button addProduct;

    @NonNull
    public final RelativeLayout btnGo;

    @NonNull
    public final CheckBox cbShippingAddress;

    @NonNull
    public final CardView cvCartScreen;

    @NonNull
    public final CardView cvCartScreenDetail;

    @NonNull
    public final CardView cvOrderNo;

    @NonNull
    public final CardView cvPoNumber;

    @NonNull
    public final CardView cvSupplier;

    @NonNull
    public final EditText edtPoNumber;

    @NonNull
    public final EditText etDistAmt;

    @NonNull
    public final EditText etDistPrcnt;

    @NonNull
    public final EditText etRecAmt;

    @NonNull
    public final EditText etSearchProduct;

    @NonNull
    public final RecyclerView freeCycleView;

    @NonNull
    public final LinearLayout head1;

    @NonNull
    public final ImageView ivBillingAddress;

    @NonNull
    public final ImageView ivShippingAddress;

    /**
     * A nested binding built from the view with id layout_cart, not a view itself. Use its getRoot
     * for the included container and its own fields for the children inside it.
     */
    @NonNull
    public final LayoutCartOrderBinding layoutCart;

    @NonNull
    public final LinearLayout llBillingAddress;

    @NonNull
    public final LinearLayout llBillingAddressNew;

    @NonNull
    public final LinearLayout llEditAmount;

    @NonNull
    public final LinearLayout llEventCaptures;

    @NonNull
    public final LinearLayout llPayment;

    @NonNull
    public final LinearLayout llRecAmnt;

    @NonNull
    public final LinearLayout llRetailer2;

    @NonNull
    public final LinearLayout llRetailerAddress;

    @NonNull
    public final LinearLayout llShippingAddress;

    @NonNull
    public final LinearLayout llSupplierList;

    @NonNull
    public final LinearLayout llTotlDis;

    @NonNull
    public final LinearLayout lltPoNumber;

    /**
     * Not looked up by id. bind assigns the root view itself here, so main == rootView, and
     * changing its visibility or layout affects the whole screen.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final RelativeLayout nsRoot;

    @NonNull
    public final TextView priceDtQty;

    /**
     * rbCash and rbCredit below are looked up from rootView directly, not from this group, so
     * these three fields are resolved independently of one another.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton rbCash;

    @NonNull
    public final RadioButton rbCredit;

    @NonNull
    public final RelativeLayout rltCartViewScreen;

    @NonNull
    public final RecyclerView rvCart;

    @NonNull
    public final RecyclerView rvHeaderLabel;

    @NonNull
    public final RecyclerView rvSubCategory;

    @NonNull
    public final ScrollView scrollView;

    /**
     * A nested binding built from the view with id shimmer_layout. Like layoutCart, it exposes the
     * included subtree through its own getRoot and fields.
     */
    @NonNull
    public final LayoutShimmerOrderBinding shimmerLayout;

    @NonNull
    public final TextView sku;

    @NonNull
    public final TextView toPay;

    /**
     * A nested binding built from the view with id toolbar. Callers reach the included views
     * through it rather than through a View field on this class.
     */
    @NonNull
    public final LayoutToolbarBinding toolbar;

    @NonNull
    public final TextView tvBillingAddress;

    @NonNull
    public final TextView tvCrntDate;

    @NonNull
    public final TextView tvDistName;

    @NonNull
    public final TextView tvNameLabel;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvPayTypeLabel;

    @NonNull
    public final TextView tvPayment;

    @NonNull
    public final TextView tvPaymentOpt;

    @NonNull
    public final TextView tvPoNumber;

    @NonNull
    public final TextView tvRetailerName;

    @NonNull
    public final TextView tvShippingAddress;

    @NonNull
    public final TextView tvSupplier;

    @NonNull
    public final TextView tvTitleHeader;

    /**
     * Private, so bind is the only caller, and bind passes a non-null view for every parameter.
     * Many parameters share a type, so a swapped argument in bind would still compile; the order
     * must match the call in bind exactly.
     */
    private ActivityInvoiceOrderBinding(@NonNull RelativeLayout rootView, @NonNull Button addProduct,
            @NonNull RelativeLayout btnGo, @NonNull CheckBox cbShippingAddress, @NonNull CardView cvCartScreen,
            @NonNull CardView cvCartScreenDetail, @NonNull CardView cvOrderNo, @NonNull CardView cvPoNumber,
            @NonNull CardView cvSupplier, @NonNull EditText edtPoNumber, @NonNull EditText etDistAmt,
            @NonNull EditText etDistPrcnt, @NonNull EditText etRecAmt, @NonNull EditText etSearchProduct,
            @NonNull RecyclerView freeCycleView, @NonNull LinearLayout head1, @NonNull ImageView ivBillingAddress,
            @NonNull ImageView ivShippingAddress, @NonNull LayoutCartOrderBinding layoutCart,
            @NonNull LinearLayout llBillingAddress, @NonNull LinearLayout llBillingAddressNew,
            @NonNull LinearLayout llEditAmount, @NonNull LinearLayout llEventCaptures,
            @NonNull LinearLayout llPayment, @NonNull LinearLayout llRecAmnt, @NonNull LinearLayout llRetailer2,
            @NonNull LinearLayout llRetailerAddress, @NonNull LinearLayout llShippingAddress,
            @NonNull LinearLayout llSupplierList, @NonNull LinearLayout llTotlDis,
            @NonNull LinearLayout lltPoNumber, @NonNull RelativeLayout main, @NonNull RelativeLayout nsRoot,
            @NonNull TextView priceDtQty, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbCash,
            @NonNull RadioButton rbCredit, @NonNull RelativeLayout rltCartViewScreen, @NonNull RecyclerView rvCart,
            @NonNull RecyclerView rvHeaderLabel, @NonNull RecyclerView rvSubCategory,
            @NonNull ScrollView scrollView, @NonNull LayoutShimmerOrderBinding shimmerLayout,
            @NonNull TextView sku, @NonNull TextView toPay, @NonNull LayoutToolbarBinding toolbar,
            @NonNull TextView tvBillingAddress, @NonNull TextView tvCrntDate, @NonNull TextView tvDistName,
            @NonNull TextView tvNameLabel, @NonNull TextView tvOrderNo, @NonNull TextView tvPayTypeLabel,
            @NonNull TextView tvPayment, @NonNull TextView tvPaymentOpt, @NonNull TextView tvPoNumber,
            @NonNull TextView tvRetailerName, @NonNull TextView tvShippingAddress, @NonNull TextView tvSupplier,
            @NonNull TextView tvTitleHeader) {
        // Plain field copies only. No view is configured, given listeners or given content here,
        // so all of that is left to the caller after bind returns.
        this.rootView = rootView;
        this.addProduct = addProduct;
        this.btnGo = btnGo;
        this.cbShippingAddress = cbShippingAddress;
        this.cvCartScreen = cvCartScreen;
        this.cvCartScreenDetail = cvCartScreenDetail;
        this.cvOrderNo = cvOrderNo;
        this.cvPoNumber = cvPoNumber;
        this.cvSupplier = cvSupplier;
        this.edtPoNumber = edtPoNumber;
        this.etDistAmt = etDistAmt;
        this.etDistPrcnt = etDistPrcnt;
        this.etRecAmt = etRecAmt;
        this.etSearchProduct = etSearchProduct;
        this.freeCycleView = freeCycleView;
        this.head1 = head1;
        this.ivBillingAddress = ivBillingAddress;
        this.ivShippingAddress = ivShippingAddress;
        this.layoutCart = layoutCart;
        this.llBillingAddress = llBillingAddress;
        this.llBillingAddressNew = llBillingAddressNew;
        this.llEditAmount = llEditAmount;
        this.llEventCaptures = llEventCaptures;
        this.llPayment = llPayment;
        this.llRecAmnt = llRecAmnt;
        this.llRetailer2 = llRetailer2;
        this.llRetailerAddress = llRetailerAddress;
        this.llShippingAddress = llShippingAddress;
        this.llSupplierList = llSupplierList;
        this.llTotlDis = llTotlDis;
        this.lltPoNumber = lltPoNumber;
        this.main = main;
        this.nsRoot = nsRoot;
        this.priceDtQty = priceDtQty;
        this.radioGroup = radioGroup;
        this.rbCash = rbCash;
        this.rbCredit = rbCredit;
        this.rltCartViewScreen = rltCartViewScreen;
        this.rvCart = rvCart;
        this.rvHeaderLabel = rvHeaderLabel;
        this.rvSubCategory = rvSubCategory;
        this.scrollView = scrollView;
        this.shimmerLayout = shimmerLayout;
        this.sku = sku;
        this.toPay = toPay;
        this.toolbar = toolbar;
        this.tvBillingAddress = tvBillingAddress;
        this.tvCrntDate = tvCrntDate;
        this.tvDistName = tvDistName;
        this.tvNameLabel = tvNameLabel;
        this.tvOrderNo = tvOrderNo;
        this.tvPayTypeLabel = tvPayTypeLabel;
        this.tvPayment = tvPayment;
        this.tvPaymentOpt = tvPaymentOpt;
        this.tvPoNumber = tvPoNumber;
        this.tvRetailerName = tvRetailerName;
        this.tvShippingAddress = tvShippingAddress;
        this.tvSupplier = tvSupplier;
        this.tvTitleHeader = tvTitleHeader;
    }

    /**
     * Returns the RelativeLayout type rather than View, so callers need no cast, for example when
     * passing it to setContentView.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against any container.
     * This fits callers that hand getRoot to setContentView.
     */
    @NonNull
    public static ActivityInvoiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, the inflater uses it to build the root's layout params even though
     * the view is not attached by the inflater itself.
     */
    @NonNull
    public static ActivityInvoiceOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false and attaches by hand below. With true, the inflater would return the parent
        // rather than the layout's root, and bind needs that root.
        View root = inflater.inflate(R.layout.activity_invoice_order, parent, false);
        // When attachToParent is true, the caller must pass a non-null parent, because addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so a missing view throws from inflate exactly as it
        // would from a direct bind call.
        return bind(root);
    }

    /**
     * Expects the root of an activity_invoice_order tree. If any id lookup fails, it throws rather
     * than returning a partly filled binding.
     */
    @NonNull
    public static ActivityInvoiceOrderBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // A labeled block used as a forward jump. Each break leaves the block with id still
        // holding the value of the failed lookup, skips the return, and falls through to the throw
        // at the end.
        missingId: {
            // Lookups run in field order, and only the first missing view is reported. For
            // example, if both cv_order_no and tv_supplier were absent, the block stops at
            // cv_order_no and tv_supplier is never searched.
            id = R.id.add_product;
            // The generic result of findChildViewById is assigned to the declared type without a
            // check. A view with this id but of another class would therefore raise a
            // ClassCastException here, not the missing-view message.
            Button addProduct = ViewBindings.findChildViewById(rootView, id);
            if (addProduct == null) {
                break missingId;
            }

            id = R.id.btn_go;
            RelativeLayout btnGo = ViewBindings.findChildViewById(rootView, id);
            if (btnGo == null) {
                break missingId;
            }

            id = R.id.cb_shipping_address;
            CheckBox cbShippingAddress = ViewBindings.findChildViewById(rootView, id);
            if (cbShippingAddress == null) {
                break missingId;
            }

            id = R.id.cv_cart_screen;
            CardView cvCartScreen = ViewBindings.findChildViewById(rootView, id);
            if (cvCartScreen == null) {
                break missingId;
            }

            id = R.id.cv_cart_screen_detail;
            CardView cvCartScreenDetail = ViewBindings.findChildViewById(rootView, id);
            if (cvCartScreenDetail == null) {
                break missingId;
            }

            id = R.id.cv_order_no;
            CardView cvOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (cvOrderNo == null) {
                break missingId;
            }

            id = R.id.cv_po_number;
            CardView cvPoNumber = ViewBindings.findChildViewById(rootView, id);
            if (cvPoNumber == null) {
                break missingId;
            }

            id = R.id.cv_supplier;
            CardView cvSupplier = ViewBindings.findChildViewById(rootView, id);
            if (cvSupplier == null) {
                break missingId;
            }

            id = R.id.edt_po_number;
            EditText edtPoNumber = ViewBindings.findChildViewById(rootView, id);
            if (edtPoNumber == null) {
                break missingId;
            }

            id = R.id.et_dist_amt;
            EditText etDistAmt = ViewBindings.findChildViewById(rootView, id);
            if (etDistAmt == null) {
                break missingId;
            }

            id = R.id.et_dist_prcnt;
            EditText etDistPrcnt = ViewBindings.findChildViewById(rootView, id);
            if (etDistPrcnt == null) {
                break missingId;
            }

            // This id is written in camel case, unlike most others, and the field carries the same
            // spelling. Renaming it in the layout changes the R.id name used on this line.
            id = R.id.etRecAmt;
            EditText etRecAmt = ViewBindings.findChildViewById(rootView, id);
            if (etRecAmt == null) {
                break missingId;
            }

            id = R.id.et_search_product;
            EditText etSearchProduct = ViewBindings.findChildViewById(rootView, id);
            if (etSearchProduct == null) {
                break missingId;
            }

            id = R.id.free_cycle_view;
            RecyclerView freeCycleView = ViewBindings.findChildViewById(rootView, id);
            if (freeCycleView == null) {
                break missingId;
            }

            id = R.id.head_1;
            LinearLayout head1 = ViewBindings.findChildViewById(rootView, id);
            if (head1 == null) {
                break missingId;
            }

            id = R.id.iv_billing_address;
            ImageView ivBillingAddress = ViewBindings.findChildViewById(rootView, id);
            if (ivBillingAddress == null) {
                break missingId;
            }

            id = R.id.iv_shipping_address;
            ImageView ivShippingAddress = ViewBindings.findChildViewById(rootView, id);
            if (ivShippingAddress == null) {
                break missingId;
            }

            id = R.id.layout_cart;
            // An included layout is fetched as a plain View, because the field it feeds is a
            // binding and not a view class.
            View layoutCart = ViewBindings.findChildViewById(rootView, id);
            if (layoutCart == null) {
                break missingId;
            }
            // Built right after its null check and before the remaining lookups. A failure in a
            // later lookup discards this nested binding along with everything else.
            LayoutCartOrderBinding binding_layoutCart = LayoutCartOrderBinding.bind(layoutCart);

            id = R.id.ll_billing_address;
            LinearLayout llBillingAddress = ViewBindings.findChildViewById(rootView, id);
            if (llBillingAddress == null) {
                break missingId;
            }

            id = R.id.ll_billing_address_new;
            LinearLayout llBillingAddressNew = ViewBindings.findChildViewById(rootView, id);
            if (llBillingAddressNew == null) {
                break missingId;
            }

            id = R.id.ll_edit_amount;
            LinearLayout llEditAmount = ViewBindings.findChildViewById(rootView, id);
            if (llEditAmount == null) {
                break missingId;
            }

            id = R.id.ll_event_captures;
            LinearLayout llEventCaptures = ViewBindings.findChildViewById(rootView, id);
            if (llEventCaptures == null) {
                break missingId;
            }

            id = R.id.ll_payment;
            LinearLayout llPayment = ViewBindings.findChildViewById(rootView, id);
            if (llPayment == null) {
                break missingId;
            }

            id = R.id.ll_recAmnt;
            LinearLayout llRecAmnt = ViewBindings.findChildViewById(rootView, id);
            if (llRecAmnt == null) {
                break missingId;
            }

            id = R.id.ll_retailer2;
            LinearLayout llRetailer2 = ViewBindings.findChildViewById(rootView, id);
            if (llRetailer2 == null) {
                break missingId;
            }

            id = R.id.ll_retailer_address;
            LinearLayout llRetailerAddress = ViewBindings.findChildViewById(rootView, id);
            if (llRetailerAddress == null) {
                break missingId;
            }

            id = R.id.ll_shipping_address;
            LinearLayout llShippingAddress = ViewBindings.findChildViewById(rootView, id);
            if (llShippingAddress == null) {
                break missingId;
            }

            id = R.id.ll_supplier_list;
            LinearLayout llSupplierList = ViewBindings.findChildViewById(rootView, id);
            if (llSupplierList == null) {
                break missingId;
            }

            id = R.id.ll_totl_dis;
            LinearLayout llTotlDis = ViewBindings.findChildViewById(rootView, id);
            if (llTotlDis == null) {
                break missingId;
            }

            id = R.id.llt_po_number;
            LinearLayout lltPoNumber = ViewBindings.findChildViewById(rootView, id);
            if (lltPoNumber == null) {
                break missingId;
            }

            // The root is cast directly, with no lookup. This throws a ClassCastException if the
            // layout's root is not a RelativeLayout, and no id is recorded for it.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.ns_root;
            // A RelativeLayout found below the root, separate from main; main is the root itself.
            RelativeLayout nsRoot = ViewBindings.findChildViewById(rootView, id);
            if (nsRoot == null) {
                break missingId;
            }

            id = R.id.price_dt_qty;
            TextView priceDtQty = ViewBindings.findChildViewById(rootView, id);
            if (priceDtQty == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.rb_cash;
            RadioButton rbCash = ViewBindings.findChildViewById(rootView, id);
            if (rbCash == null) {
                break missingId;
            }

            id = R.id.rb_credit;
            RadioButton rbCredit = ViewBindings.findChildViewById(rootView, id);
            if (rbCredit == null) {
                break missingId;
            }

            id = R.id.rlt_cart_view_screen;
            RelativeLayout rltCartViewScreen = ViewBindings.findChildViewById(rootView, id);
            if (rltCartViewScreen == null) {
                break missingId;
            }

            id = R.id.rv_cart;
            RecyclerView rvCart = ViewBindings.findChildViewById(rootView, id);
            if (rvCart == null) {
                break missingId;
            }

            id = R.id.rv_header_label;
            RecyclerView rvHeaderLabel = ViewBindings.findChildViewById(rootView, id);
            if (rvHeaderLabel == null) {
                break missingId;
            }

            id = R.id.rv_sub_category;
            RecyclerView rvSubCategory = ViewBindings.findChildViewById(rootView, id);
            if (rvSubCategory == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.shimmer_layout;
            // The shimmer include is fetched as a plain View for the same reason as layout_cart.
            View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            // Wraps the found view so shimmerLayout exposes the included children through its own
            // fields.
            LayoutShimmerOrderBinding binding_shimmerLayout = LayoutShimmerOrderBinding.bind(shimmerLayout);

            id = R.id.sku;
            TextView sku = ViewBindings.findChildViewById(rootView, id);
            if (sku == null) {
                break missingId;
            }

            id = R.id.to_pay;
            TextView toPay = ViewBindings.findChildViewById(rootView, id);
            if (toPay == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar include is fetched as a plain View, then wrapped in LayoutToolbarBinding
            // on the next step.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Built before the remaining text views are looked up. A later miss still throws, and
            // this object is then dropped.
            LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

            id = R.id.tv_billing_address;
            TextView tvBillingAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvBillingAddress == null) {
                break missingId;
            }

            id = R.id.tv_crnt_date;
            TextView tvCrntDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCrntDate == null) {
                break missingId;
            }

            id = R.id.tv_dist_name;
            TextView tvDistName = ViewBindings.findChildViewById(rootView, id);
            if (tvDistName == null) {
                break missingId;
            }

            id = R.id.tv_name_label;
            TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvNameLabel == null) {
                break missingId;
            }

            id = R.id.tv_order_no;
            TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNo == null) {
                break missingId;
            }

            id = R.id.tv_pay_type_label;
            TextView tvPayTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTypeLabel == null) {
                break missingId;
            }

            id = R.id.tv_payment;
            TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvPayment == null) {
                break missingId;
            }

            id = R.id.tv_payment_opt;
            TextView tvPaymentOpt = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentOpt == null) {
                break missingId;
            }

            id = R.id.tv_po_number;
            TextView tvPoNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPoNumber == null) {
                break missingId;
            }

            id = R.id.tv_retailer_name;
            TextView tvRetailerName = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailerName == null) {
                break missingId;
            }

            id = R.id.tv_shipping_address;
            TextView tvShippingAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvShippingAddress == null) {
                break missingId;
            }

            id = R.id.tv_supplier;
            TextView tvSupplier = ViewBindings.findChildViewById(rootView, id);
            if (tvSupplier == null) {
                break missingId;
            }

            id = R.id.tv_title_header;
            // This is the last lookup. Once it succeeds, every field the constructor needs has
            // been found.
            TextView tvTitleHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleHeader == null) {
                break missingId;
            }

            // Reached only when every lookup has succeeded. The root is cast again here, matching
            // the cast already made for main.
            return new ActivityInvoiceOrderBinding((RelativeLayout) rootView, addProduct, btnGo,
                    cbShippingAddress, cvCartScreen, cvCartScreenDetail, cvOrderNo, cvPoNumber,
                    cvSupplier, edtPoNumber, etDistAmt, etDistPrcnt, etRecAmt, etSearchProduct,
                    freeCycleView, head1, ivBillingAddress, ivShippingAddress, binding_layoutCart,
                    llBillingAddress, llBillingAddressNew, llEditAmount, llEventCaptures,
                    llPayment, llRecAmnt, llRetailer2, llRetailerAddress, llShippingAddress,
                    llSupplierList, llTotlDis, lltPoNumber, main, nsRoot, priceDtQty, radioGroup,
                    rbCash, rbCredit, rltCartViewScreen, rvCart, rvHeaderLabel, rvSubCategory,
                    scrollView, binding_shimmerLayout, sku, toPay, binding_toolbar, tvBillingAddress,
                    tvCrntDate, tvDistName, tvNameLabel, tvOrderNo, tvPayTypeLabel, tvPayment,
                    tvPaymentOpt, tvPoNumber, tvRetailerName, tvShippingAddress, tvSupplier,
                    tvTitleHeader);
        }
        // id holds the value left by the failing lookup. getResourceName turns it into the
        // package:type/entry form, so a missing tv_title_header yields a name ending in
        // id/tv_title_header.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers of bind and both inflate overloads never
        // receive a binding with unset fields. Catching this exception is the only way to recover.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

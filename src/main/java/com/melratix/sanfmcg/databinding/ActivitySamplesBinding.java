/*
 * Wraps the inflated activity_samples layout in an object whose public final fields hold its
 * required child views, so callers read views by field instead of searching by id. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up every id in a fixed order and
 * calls the private constructor only after all of them are found. A lookup that returns null ends
 * the chain, and the id of that first missing view becomes the resource name in the exception
 * message. Two fields hold nested bindings built from included views, so the children of those
 * views are reached one level deeper.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Instances never change: every field is final and set once in the private constructor. That
 * constructor is reached only from bind, after all 34 child lookups have returned non-null.
 */
public final class ActivitySamplesBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the passed root to ConstraintLayout, so a layout
     * whose root has another type fails with ClassCastException when the binding is built.
     */
    private final ConstraintLayout rootView;

    /**
     * add_product is the first id bind checks. If it is absent, the exception names it and no
     * other id is searched.
     */
    public final Button addProduct;

    /**
     * Like every view field here, the four CardView fields are non-null once a binding exists, so
     * callers need no null checks before using them.
     */
    public final CardView cvCartScreen;

    public final CardView cvCartScreenDetail;

    public final CardView cvPoNumber;

    public final CardView cvRemarks;

    /**
     * Each EditText field gets its type from the variable it is assigned to in bind. A view with
     * the matching id but of another class makes that assignment throw ClassCastException instead
     * of yielding null.
     */
    public final EditText edtPoNumber;

    public final EditText etDistAmt;

    public final EditText etDistPrcnt;

    public final EditText etSearchProduct;

    public final EditText etTemplate;

    /**
     * Only the RecyclerView reference is stored. Nothing here sets an adapter, so the list shows
     * no items until the caller attaches one.
     */
    public final RecyclerView freeCycleView;

    public final LinearLayout head1;

    /**
     * Holds a nested binding object, not a view. It is built in bind from whatever view carries
     * the layout_cart id, and the children of that included layout are reached through it.
     */
    public final LayoutCartOrderBinding layoutCart;

    public final LinearLayout llCartViewScreen;

    public final LinearLayout llEventCaptures;

    public final LinearLayout llRemarks;

    public final LinearLayout llTotlDis;

    public final LinearLayout lltPoNumber;

    /**
     * Although named like a root, ns_root is looked up as a descendant of rootView. getRoot
     * returns rootView, not this layout.
     */
    public final LinearLayout nsRoot;

    /**
     * The three price_dt_* TextViews are looked up one after another. If more than one is missing,
     * the exception names price_dt_item first.
     */
    public final TextView priceDtItem;

    public final TextView priceDtQty;

    public final TextView priceDtTlAmt;

    /**
     * rv_cart, rv_header_label and rv_samples are separate RecyclerViews and are checked in that
     * order. Each needs its own adapter set by the caller.
     */
    public final RecyclerView rvCart;

    public final RecyclerView rvHeaderLabel;

    public final RecyclerView rvSamples;

    /**
     * The id R.id.scrollView is already camel case, so the field, the local in bind and the id all
     * share one name, unlike the snake_case ids turned into camelCase fields elsewhere.
     */
    public final ScrollView scrollView;

    public final TextView sku;

    public final TextView toPay;

    /**
     * Second nested binding, built in bind from the view found under tool_bar. The toolbar's own
     * children are read through this object.
     */
    public final LayoutToolbarBinding toolBar;

    public final TextView tvAddTemplate;

    public final TextView tvCrntDate;

    /**
     * The tv_* TextViews are the last five lookups. A layout missing one of them fails only after
     * every earlier id has been found.
     */
    public final TextView tvDistName;

    public final TextView tvPoNumber;

    public final TextView tvTitleHeader;

    /**
     * Reached only from bind, which passes the views in parameter order. Ten parameters are
     * TextViews and seven are LinearLayouts, so swapping two arguments of one type would still
     * compile yet bind the wrong views.
     */
    private ActivitySamplesBinding(ConstraintLayout rootView, Button addProduct, CardView cvCartScreen,
                                   CardView cvCartScreenDetail, CardView cvPoNumber, CardView cvRemarks,
                                   EditText edtPoNumber, EditText etDistAmt, EditText etDistPrcnt, EditText etSearchProduct,
                                   EditText etTemplate, RecyclerView freeCycleView, LinearLayout head1,
                                   LayoutCartOrderBinding layoutCart, LinearLayout llCartViewScreen,
                                   LinearLayout llEventCaptures, LinearLayout llRemarks, LinearLayout llTotlDis,
                                   LinearLayout lltPoNumber, LinearLayout nsRoot, TextView priceDtItem,
                                   TextView priceDtQty, TextView priceDtTlAmt, RecyclerView rvCart,
                                   RecyclerView rvHeaderLabel, RecyclerView rvSamples, ScrollView scrollView,
                                   TextView sku, TextView toPay, LayoutToolbarBinding toolBar, TextView tvAddTemplate,
                                   TextView tvCrntDate, TextView tvDistName, TextView tvPoNumber,
                                   TextView tvTitleHeader) {
        // No checks are needed here: bind has already tested every view argument for null before
        // this call.
        this.rootView = rootView;
        this.addProduct = addProduct;
        this.cvCartScreen = cvCartScreen;
        this.cvCartScreenDetail = cvCartScreenDetail;
        this.cvPoNumber = cvPoNumber;
        this.cvRemarks = cvRemarks;
        this.edtPoNumber = edtPoNumber;
        this.etDistAmt = etDistAmt;
        this.etDistPrcnt = etDistPrcnt;
        this.etSearchProduct = etSearchProduct;
        this.etTemplate = etTemplate;
        this.freeCycleView = freeCycleView;
        this.head1 = head1;
        this.layoutCart = layoutCart;
        this.llCartViewScreen = llCartViewScreen;
        this.llEventCaptures = llEventCaptures;
        this.llRemarks = llRemarks;
        this.llTotlDis = llTotlDis;
        this.lltPoNumber = lltPoNumber;
        this.nsRoot = nsRoot;
        this.priceDtItem = priceDtItem;
        this.priceDtQty = priceDtQty;
        this.priceDtTlAmt = priceDtTlAmt;
        this.rvCart = rvCart;
        this.rvHeaderLabel = rvHeaderLabel;
        this.rvSamples = rvSamples;
        this.scrollView = scrollView;
        this.sku = sku;
        this.toPay = toPay;
        this.toolBar = toolBar;
        this.tvAddTemplate = tvAddTemplate;
        this.tvCrntDate = tvCrntDate;
        this.tvDistName = tvDistName;
        this.tvPoNumber = tvPoNumber;
        this.tvTitleHeader = tvTitleHeader;
    }

    /**
     * The covariant return type narrows ViewBinding's View to ConstraintLayout, so callers can use
     * layout-specific methods without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent and false, so the root gets no layout params from a parent and stays
     * detached. The caller must attach getRoot itself.
     */
    public static ActivitySamplesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because addView is then
     * called on it. With false, parent may be null.
     */
    public static ActivitySamplesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent without adding it. It also makes inflate return the layout root rather
        // than parent, which bind needs.
        View root = inflater.inflate(R.layout.activity_samples, parent, false);
        // Attaching is done by hand after inflation so the returned value is always the inflated
        // root, whatever attachToParent is.
        if (attachToParent)
            parent.addView(root);
        // bind runs after any attach, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Works on any view whose tree already holds this layout, whether just inflated or existing.
     * It checks 34 ids in a fixed order and stops at the first one not found.
     */
    public static ActivitySamplesBinding bind(View rootView) {
        // id is declared outside the nest and reassigned before each lookup. After a failed lookup
        // it still holds the missing id, and the code after the nest depends on that.
        int id = R.id.add_product;
        // findChildViewById searches the descendants of rootView. The result type comes from the
        // variable, so a matching id on a view of another class throws here.
        Button add_product = ViewBindings.findChildViewById(rootView, id);
        // Each test guards every later lookup. For example, if add_product is found but
        // cv_cart_screen is not, id equals R.id.cv_cart_screen when control leaves the nest, and
        // the remaining ids are never checked.
        if (add_product != null) {
            id = R.id.cv_cart_screen;
            CardView cv_cart_screen = ViewBindings.findChildViewById(rootView, id);
            if (cv_cart_screen != null) {
                id = R.id.cv_cart_screen_detail;
                CardView cv_cart_screen_detail = ViewBindings.findChildViewById(rootView, id);
                if (cv_cart_screen_detail != null) {
                    id = R.id.cv_po_number;
                    CardView cv_po_number = ViewBindings.findChildViewById(rootView, id);
                    if (cv_po_number != null) {
                        id = R.id.cv_remarks;
                        CardView cv_remarks = ViewBindings.findChildViewById(rootView, id);
                        if (cv_remarks != null) {
                            id = R.id.edt_po_number;
                            EditText edt_po_number = ViewBindings.findChildViewById(rootView, id);
                            if (edt_po_number != null) {
                                id = R.id.et_dist_amt;
                                EditText et_dist_amt = ViewBindings.findChildViewById(rootView, id);
                                if (et_dist_amt != null) {
                                    id = R.id.et_dist_prcnt;
                                    EditText et_dist_prcnt = ViewBindings.findChildViewById(rootView, id);
                                    if (et_dist_prcnt != null) {
                                        id = R.id.et_search_product;
                                        EditText et_search_product = ViewBindings.findChildViewById(rootView, id);
                                        if (et_search_product != null) {
                                            id = R.id.et_template;
                                            EditText et_template = ViewBindings.findChildViewById(rootView, id);
                                            if (et_template != null) {
                                                id = R.id.free_cycle_view;
                                                RecyclerView free_cycle_view = ViewBindings.findChildViewById(rootView, id);
                                                if (free_cycle_view != null) {
                                                    id = R.id.head_1;
                                                    LinearLayout head_1 = ViewBindings.findChildViewById(rootView, id);
                                                    if (head_1 != null) {
                                                        id = R.id.layout_cart;
                                                        // The include is fetched as a plain View because the
                                                        // field stores its binding object, not the view
                                                        // itself.
                                                        View layoutCartView = ViewBindings.findChildViewById(rootView, id);
                                                        if (layoutCartView != null) {
                                                            // The nested binding is built at once, before the
                                                            // remaining lookups. Any exception from
                                                            // LayoutCartOrderBinding.bind therefore propagates
                                                            // in place of the missing-view exception below.
                                                            LayoutCartOrderBinding layout_cart = LayoutCartOrderBinding.bind(layoutCartView);
                                                            id = R.id.ll_cart_view_screen;
                                                            LinearLayout ll_cart_view_screen = ViewBindings.findChildViewById(rootView, id);
                                                            if (ll_cart_view_screen != null) {
                                                                id = R.id.ll_event_captures;
                                                                LinearLayout ll_event_captures = ViewBindings.findChildViewById(rootView, id);
                                                                if (ll_event_captures != null) {
                                                                    id = R.id.ll_remarks;
                                                                    LinearLayout ll_remarks = ViewBindings.findChildViewById(rootView, id);
                                                                    if (ll_remarks != null) {
                                                                        id = R.id.ll_totl_dis;
                                                                        LinearLayout ll_totl_dis = ViewBindings.findChildViewById(rootView, id);
                                                                        if (ll_totl_dis != null) {
                                                                            id = R.id.llt_po_number;
                                                                            LinearLayout llt_po_number = ViewBindings.findChildViewById(rootView, id);
                                                                            if (llt_po_number != null) {
                                                                                id = R.id.ns_root;
                                                                                LinearLayout ns_root = ViewBindings.findChildViewById(rootView, id);
                                                                                if (ns_root != null) {
                                                                                    id = R.id.price_dt_item;
                                                                                    TextView price_dt_item = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (price_dt_item != null) {
                                                                                        id = R.id.price_dt_qty;
                                                                                        TextView price_dt_qty = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (price_dt_qty != null) {
                                                                                            id = R.id.price_dt_tl_amt;
                                                                                            TextView price_dt_tl_amt = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (price_dt_tl_amt != null) {
                                                                                                id = R.id.rv_cart;
                                                                                                RecyclerView rv_cart = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rv_cart != null) {
                                                                                                    id = R.id.rv_header_label;
                                                                                                    RecyclerView rv_header_label = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (rv_header_label != null) {
                                                                                                        id = R.id.rv_samples;
                                                                                                        RecyclerView rv_samples = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (rv_samples != null) {
                                                                                                            id = R.id.scrollView;
                                                                                                            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (scrollView != null) {
                                                                                                                id = R.id.sku;
                                                                                                                TextView sku = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (sku != null) {
                                                                                                                    id = R.id.to_pay;
                                                                                                                    TextView to_pay = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (to_pay != null) {
                                                                                                                        id = R.id.tool_bar;
                                                                                                                        View toolBarView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (toolBarView != null) {
                                                                                                                            // Same pattern as layout_cart: the toolbar include
                                                                                                                            // is bound before tv_add_template and the later ids
                                                                                                                            // are checked.
                                                                                                                            LayoutToolbarBinding tool_bar = LayoutToolbarBinding.bind(toolBarView);
                                                                                                                            id = R.id.tv_add_template;
                                                                                                                            TextView tv_add_template = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tv_add_template != null) {
                                                                                                                                id = R.id.tv_crnt_date;
                                                                                                                                TextView tv_crnt_date = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (tv_crnt_date != null) {
                                                                                                                                    id = R.id.tv_dist_name;
                                                                                                                                    TextView tv_dist_name = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (tv_dist_name != null) {
                                                                                                                                        id = R.id.tv_po_number;
                                                                                                                                        TextView tv_po_number = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (tv_po_number != null) {
                                                                                                                                            id = R.id.tv_title_header;
                                                                                                                                            TextView tv_title_header = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            // An instance is built only when the last lookup,
                                                                                                                                            // tv_title_header, succeeds. The cast of rootView to
                                                                                                                                            // ConstraintLayout also happens only here, after
                                                                                                                                            // every lookup.
                                                                                                                                            if (tv_title_header != null)
                                                                                                                                                return new ActivitySamplesBinding((ConstraintLayout)rootView, add_product, cv_cart_screen, cv_cart_screen_detail, cv_po_number, cv_remarks, edt_po_number, et_dist_amt, et_dist_prcnt, et_search_product, et_template, free_cycle_view, head_1, layout_cart, ll_cart_view_screen, ll_event_captures, ll_remarks, ll_totl_dis, llt_po_number, ns_root, price_dt_item, price_dt_qty, price_dt_tl_amt, rv_cart, rv_header_label, rv_samples, scrollView, sku, to_pay, tool_bar, tv_add_template, tv_crnt_date, tv_dist_name, tv_po_number, tv_title_header);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed test, with id set to whichever lookup returned null.
        // getResourceName gives the full package:type/entry name, so a missing cv_po_number yields
        // a name ending in ":id/cv_po_number".
        String missingId = rootView.getResources().getResourceName(id);
        // A layout missing any required id therefore fails as soon as it is bound, instead of
        // leaving a null field that would fail later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

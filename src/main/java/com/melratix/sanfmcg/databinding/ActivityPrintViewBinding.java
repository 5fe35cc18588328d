/*
 * Holds typed references to the root ConstraintLayout of the activity_print__view layout and 92
 * views found beneath it, so callers read fields instead of repeating id lookups. Callers come in
 * through inflate, which builds the layout and may add it to a parent, or through bind, which
 * takes a view tree that already exists; both paths end in bind. bind looks up each id in a fixed
 * order and calls the private constructor only when every lookup succeeds; otherwise it throws and
 * no binding object is made. The fields are final, so an instance never changes after
 * construction, and getRoot returns the same root that bind received.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Every public field is final and assigned once by the private constructor, so an instance always
 * points at the views of the one tree it was bound to; to show a fresh tree, make a new binding
 * rather than reusing an old one.
 */
public final class ActivityPrintViewBinding implements ViewBinding {
    /**
     * Private, so getRoot is the only way out; it holds the object passed to bind after a cast, so
     * bind needs the layout's top element to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to id Rate, whose capital letter the field keeps; Rate1 further down is a separate id
     * and a separate view, not an alias of this one.
     */
    @NonNull
    public final TextView Rate;

    @NonNull
    public final TextView Rate1;

    @NonNull
    public final TextView back;

    @NonNull
    public final TextView billnumber;

    /**
     * The only Button in the binding. bind finds it under the id btn_invoice, so a view of any
     * other class under that id fails at the typed assignment in bind.
     */
    @NonNull
    public final Button btnInvoice;

    @NonNull
    public final TextView cashdiscount;

    /**
     * Declared with its fully qualified CardView type rather than an import. This is the first of
     * five card containers, cvBatchDetails through cvSalesParent; their ids mix underscore and
     * camel-case styles.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cvBatchDetails;

    @NonNull
    public final androidx.cardview.widget.CardView cvFreeDetails;

    @NonNull
    public final androidx.cardview.widget.CardView cvPayDetails;

    @NonNull
    public final androidx.cardview.widget.CardView cvReturnInvParent;

    @NonNull
    public final androidx.cardview.widget.CardView cvSalesParent;

    /**
     * A LinearLayout found under the id db1_root. It is one of the descendants, not the root view
     * itself; the root is held only in rootView.
     */
    @NonNull
    public final LinearLayout db1Root;

    /**
     * discAmnt and discAmnt1 come from two separate ids. The same numbered pairing appears in
     * llPrice and llPrice1, llTot and llTot1, llUOM and llUOM1, orderqty and orderqty1, and total
     * and total1.
     */
    @NonNull
    public final TextView discAmnt;

    @NonNull
    public final TextView discAmnt1;

    @NonNull
    public final TextView distPhoneNum;

    /**
     * Read from the id distributor_Name; the underscore is dropped, and the capital N is already
     * in the id.
     */
    @NonNull
    public final TextView distributorName;

    @NonNull
    public final TextView freeqty;

    @NonNull
    public final TextView gstLabel;

    @NonNull
    public final TextView gstrate;

    @NonNull
    public final TextView invoicedate;

    @NonNull
    public final TextView itemstextview;

    /**
     * ivPrint, ivShare and ivStockCapture are the binding's only ImageView fields. Only ivShare
     * comes from an underscored id, iv_share, so search the layout for that spelling and not for
     * the field name.
     */
    @NonNull
    public final ImageView ivPrint;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivStockCapture;

    @NonNull
    public final LinearLayout llDelivery;

    @NonNull
    public final LinearLayout llDistCall;

    @NonNull
    public final LinearLayout llOutletParent;

    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final LinearLayout llPrice1;

    @NonNull
    public final LinearLayout llRetailCal;

    @NonNull
    public final LinearLayout llTot;

    @NonNull
    public final LinearLayout llTot1;

    @NonNull
    public final LinearLayout llUOM;

    @NonNull
    public final LinearLayout llUOM1;

    /**
     * The llt fields lltBatchNo, lltFreeQty and lltMfgDate come from llt_batch_no, llt_free_qty
     * and llt_mfg_date. Each underscore is dropped and the letter after it upper-cased.
     */
    @NonNull
    public final LinearLayout lltBatchNo;

    @NonNull
    public final LinearLayout lltFreeQty;

    @NonNull
    public final LinearLayout lltMfgDate;

    @NonNull
    public final TextView netamount;

    @NonNull
    public final TextView orderqty;

    @NonNull
    public final TextView orderqty1;

    /**
     * Nothing in this binding sets an adapter or a layout manager on this or any other
     * RecyclerView field. Whoever uses the binding must attach them before rows can appear.
     */
    @NonNull
    public final RecyclerView printrecyclerview;

    @NonNull
    public final TextView retaileAddress;

    @NonNull
    public final TextView retailePhoneNum;

    @NonNull
    public final TextView retailername;

    @NonNull
    public final TextView retailerroute;

    @NonNull
    public final TextView returnGstrate;

    @NonNull
    public final TextView returnInvTax;

    @NonNull
    public final TextView returnSubtotal;

    @NonNull
    public final TextView returnTotalitem;

    @NonNull
    public final TextView returnTotalqty;

    /**
     * rlDisc through rlUomParent are the binding's only RelativeLayout fields. Their ids match the
     * field names exactly, so renaming an id in the layout also renames the field.
     */
    @NonNull
    public final RelativeLayout rlDisc;

    @NonNull
    public final RelativeLayout rlNetAmt;

    @NonNull
    public final RelativeLayout rlSchDisc;

    @NonNull
    public final RelativeLayout rlSubTot;

    @NonNull
    public final RelativeLayout rlTax;

    @NonNull
    public final RelativeLayout rlUomParent;

    /**
     * rowReport, rowReportBatch, rowReportFree and rowReportNew come from row_report and its three
     * suffixed variants; all four are LinearLayouts.
     */
    @NonNull
    public final LinearLayout rowReport;

    @NonNull
    public final LinearLayout rowReportBatch;

    @NonNull
    public final LinearLayout rowReportFree;

    @NonNull
    public final LinearLayout rowReportNew;

    /**
     * rvBatchDetails and rvFreeDetails come from underscored ids. rvReturnInv and rvStockFiles
     * come from ids already in camel case, which is why the lookups in bind spell them
     * differently.
     */
    @NonNull
    public final RecyclerView rvBatchDetails;

    @NonNull
    public final RecyclerView rvFreeDetails;

    @NonNull
    public final RecyclerView rvReturnInv;

    @NonNull
    public final RecyclerView rvStockFiles;

    @NonNull
    public final TextView schemediscount;

    @NonNull
    public final TextView subtotal;

    @NonNull
    public final TextView taxAmnt;

    @NonNull
    public final TextView total;

    @NonNull
    public final TextView total1;

    @NonNull
    public final TextView totalfreeqty;

    @NonNull
    public final TextView totalitem;

    @NonNull
    public final TextView totalqty;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvBatch;

    @NonNull
    public final TextView tvBatchQty;

    @NonNull
    public final TextView tvDeliveryDate;

    @NonNull
    public final TextView tvDistId;

    @NonNull
    public final TextView tvExpDate;

    @NonNull
    public final TextView tvFree;

    @NonNull
    public final TextView tvFreeProductName;

    @NonNull
    public final TextView tvHeader;

    /**
     * Read from the id tv_Mfg_date. Dropping the underscores gives tvMfgDate whatever the case of
     * the letter after each one, so a rename to tv_mfg_date would keep the same field name.
     */
    @NonNull
    public final TextView tvMfgDate;

    @NonNull
    public final TextView tvOutstanding;

    @NonNull
    public final TextView tvPaidAmt;

    /**
     * Read from the id tv_po_number, a different spelling from camel-case ids such as tvPaidAmt
     * and tvOutstanding next to it.
     */
    @NonNull
    public final TextView tvPoNumber;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvReturnAmt;

    @NonNull
    public final TextView tvTypeLabel;

    @NonNull
    public final TextView tvUomLabel;

    @NonNull
    public final TextView tvUomQty;

    /**
     * The last field, and also the last id bind checks. The field order, the constructor parameter
     * order and the lookup order all follow the same sequence.
     */
    @NonNull
    public final TextView tvWelcomeLabel;

    private ActivityPrintViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Rate,
            @NonNull TextView Rate1, @NonNull TextView back, @NonNull TextView billnumber,
            @NonNull Button btnInvoice, @NonNull TextView cashdiscount,
            @NonNull androidx.cardview.widget.CardView cvBatchDetails,
            @NonNull androidx.cardview.widget.CardView cvFreeDetails,
            @NonNull androidx.cardview.widget.CardView cvPayDetails,
            @NonNull androidx.cardview.widget.CardView cvReturnInvParent,
            @NonNull androidx.cardview.widget.CardView cvSalesParent, @NonNull LinearLayout db1Root,
            @NonNull TextView discAmnt, @NonNull TextView discAmnt1,
            @NonNull TextView distPhoneNum, @NonNull TextView distributorName,
            @NonNull TextView freeqty, @NonNull TextView gstLabel, @NonNull TextView gstrate,
            @NonNull TextView invoicedate, @NonNull TextView itemstextview,
            @NonNull ImageView ivPrint, @NonNull ImageView ivShare, @NonNull ImageView ivStockCapture,
            @NonNull LinearLayout llDelivery, @NonNull LinearLayout llDistCall,
            @NonNull LinearLayout llOutletParent, @NonNull LinearLayout llParent,
            @NonNull LinearLayout llPrice, @NonNull LinearLayout llPrice1,
            @NonNull LinearLayout llRetailCal, @NonNull LinearLayout llTot,
            @NonNull LinearLayout llTot1, @NonNull LinearLayout llUOM,
            @NonNull LinearLayout llUOM1, @NonNull LinearLayout lltBatchNo,
            @NonNull LinearLayout lltFreeQty, @NonNull LinearLayout lltMfgDate,
            @NonNull TextView netamount, @NonNull TextView orderqty, @NonNull TextView orderqty1,
            @NonNull RecyclerView printrecyclerview, @NonNull TextView retaileAddress,
            @NonNull TextView retailePhoneNum, @NonNull TextView retailername,
            @NonNull TextView retailerroute, @NonNull TextView returnGstrate,
            @NonNull TextView returnInvTax, @NonNull TextView returnSubtotal,
            @NonNull TextView returnTotalitem, @NonNull TextView returnTotalqty,
            @NonNull RelativeLayout rlDisc, @NonNull RelativeLayout rlNetAmt,
            @NonNull RelativeLayout rlSchDisc, @NonNull RelativeLayout rlSubTot,
            @NonNull RelativeLayout rlTax, @NonNull RelativeLayout rlUomParent,
            @NonNull LinearLayout rowReport, @NonNull LinearLayout rowReportBatch,
            @NonNull LinearLayout rowReportFree, @NonNull LinearLayout rowReportNew,
            @NonNull RecyclerView rvBatchDetails, @NonNull RecyclerView rvFreeDetails,
            @NonNull RecyclerView rvReturnInv, @NonNull RecyclerView rvStockFiles,
            @NonNull TextView schemediscount, @NonNull TextView subtotal,
            @NonNull TextView taxAmnt, @NonNull TextView total, @NonNull TextView total1,
            @NonNull TextView totalfreeqty, @NonNull TextView totalitem, @NonNull TextView totalqty,
            @NonNull TextView tvAdd, @NonNull TextView tvBatch, @NonNull TextView tvBatchQty,
            @NonNull TextView tvDeliveryDate, @NonNull TextView tvDistId,
            @NonNull TextView tvExpDate, @NonNull TextView tvFree,
            @NonNull TextView tvFreeProductName, @NonNull TextView tvHeader,
            @NonNull TextView tvMfgDate, @NonNull TextView tvOutstanding,
            @NonNull TextView tvPaidAmt, @NonNull TextView tvPoNumber,
            @NonNull TextView tvProductName, @NonNull TextView tvReturnAmt,
            @NonNull TextView tvTypeLabel, @NonNull TextView tvUomLabel,
            @NonNull TextView tvUomQty, @NonNull TextView tvWelcomeLabel) {
        // Each parameter goes to the field of the same name, one for one, 93 assignments counting
        // rootView. A parameter left out here would leave its final field unassigned, which the
        // compiler rejects.
        this.rootView = rootView;
        this.Rate = Rate;
        this.Rate1 = Rate1;
        this.back = back;
        this.billnumber = billnumber;
        this.btnInvoice = btnInvoice;
        this.cashdiscount = cashdiscount;
        this.cvBatchDetails = cvBatchDetails;
        this.cvFreeDetails = cvFreeDetails;
        this.cvPayDetails = cvPayDetails;
        this.cvReturnInvParent = cvReturnInvParent;
        this.cvSalesParent = cvSalesParent;
        this.db1Root = db1Root;
        this.discAmnt = discAmnt;
        this.discAmnt1 = discAmnt1;
        this.distPhoneNum = distPhoneNum;
        this.distributorName = distributorName;
        this.freeqty = freeqty;
        this.gstLabel = gstLabel;
        this.gstrate = gstrate;
        this.invoicedate = invoicedate;
        this.itemstextview = itemstextview;
        this.ivPrint = ivPrint;
        this.ivShare = ivShare;
        this.ivStockCapture = ivStockCapture;
        this.llDelivery = llDelivery;
        this.llDistCall = llDistCall;
        this.llOutletParent = llOutletParent;
        this.llParent = llParent;
        this.llPrice = llPrice;
        this.llPrice1 = llPrice1;
        this.llRetailCal = llRetailCal;
        this.llTot = llTot;
        this.llTot1 = llTot1;
        this.llUOM = llUOM;
        this.llUOM1 = llUOM1;
        this.lltBatchNo = lltBatchNo;
        this.lltFreeQty = lltFreeQty;
        this.lltMfgDate = lltMfgDate;
        this.netamount = netamount;
        this.orderqty = orderqty;
        this.orderqty1 = orderqty1;
        this.printrecyclerview = printrecyclerview;
        this.retaileAddress = retaileAddress;
        this.retailePhoneNum = retailePhoneNum;
        this.retailername = retailername;
        this.retailerroute = retailerroute;
        this.returnGstrate = returnGstrate;
        this.returnInvTax = returnInvTax;
        this.returnSubtotal = returnSubtotal;
        this.returnTotalitem = returnTotalitem;
        this.returnTotalqty = returnTotalqty;
        this.rlDisc = rlDisc;
        this.rlNetAmt = rlNetAmt;
        this.rlSchDisc = rlSchDisc;
        this.rlSubTot = rlSubTot;
        this.rlTax = rlTax;
        this.rlUomParent = rlUomParent;
        this.rowReport = rowReport;
        this.rowReportBatch = rowReportBatch;
        this.rowReportFree = rowReportFree;
        this.rowReportNew = rowReportNew;
        this.rvBatchDetails = rvBatchDetails;
        this.rvFreeDetails = rvFreeDetails;
        this.rvReturnInv = rvReturnInv;
        this.rvStockFiles = rvStockFiles;
        this.schemediscount = schemediscount;
        this.subtotal = subtotal;
        this.taxAmnt = taxAmnt;
        this.total = total;
        this.total1 = total1;
        this.totalfreeqty = totalfreeqty;
        this.totalitem = totalitem;
        this.totalqty = totalqty;
        this.tvAdd = tvAdd;
        this.tvBatch = tvBatch;
        this.tvBatchQty = tvBatchQty;
        this.tvDeliveryDate = tvDeliveryDate;
        this.tvDistId = tvDistId;
        this.tvExpDate = tvExpDate;
        this.tvFree = tvFree;
        this.tvFreeProductName = tvFreeProductName;
        this.tvHeader = tvHeader;
        this.tvMfgDate = tvMfgDate;
        this.tvOutstanding = tvOutstanding;
        this.tvPaidAmt = tvPaidAmt;
        this.tvPoNumber = tvPoNumber;
        this.tvProductName = tvProductName;
        this.tvReturnAmt = tvReturnAmt;
        this.tvTypeLabel = tvTypeLabel;
        this.tvUomLabel = tvUomLabel;
        this.tvUomQty = tvUomQty;
        this.tvWelcomeLabel = tvWelcomeLabel;
    }

    /**
     * Returns the ConstraintLayout that bind cast and stored, the same object on every call,
     * because the field is final.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is built without a parent. LayoutInflater then
     * has no parent from which to build layout params, so any layout_ attributes on the layout's
     * top element are not applied.
     */
    @NonNull
    public static ActivityPrintViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. When it is non-null but not attached,
     * it still lets the inflater build layout params that match the parent's type.
     */
    @NonNull
    public static ActivityPrintViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when the caller asked to attach. If the
        // inflater attached the view, it would return the parent instead of the inflated root, and
        // bind would then cast the wrong object to ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_print__view, parent, false);
        if (attachToParent) {
            // Adding the view here instead of inside the inflater keeps root pointing at the
            // inflated tree. A null parent with attachToParent true throws a NullPointerException
            // from this call.
            parent.addView(root);
        }
        // Runs after addView, so when attaching, a missing view makes bind throw after the tree is
        // already in the parent.
        return bind(root);
    }

    /**
     * Takes a view tree that already exists, such as one the platform inflated. rootView must be a
     * ConstraintLayout for the cast at the end to succeed, and it must hold every id listed below.
     */
    @NonNull
    public static ActivityPrintViewBinding bind(@NonNull View rootView) {
        // Looks up every child view in turn; the first one missing is reported by its resource name.
        int id;
        // A labeled block used as an early exit. Any failed lookup breaks out past the return, and
        // the code after the block then reads id, which still holds the id that failed.
        missingId: {
            // id is set before each lookup, not after, so that when a break happens the value left
            // in id names the view that was not found.
            id = R.id.Rate;
            // The lookup is generic, so the result is cast to TextView on assignment. A view of an
            // unrelated class under this id throws ClassCastException here and never reaches the
            // null check.
            TextView Rate = ViewBindings.findChildViewById(rootView, id);
            if (Rate == null) {
                break missingId;
            }

            id = R.id.Rate1;
            TextView Rate1 = ViewBindings.findChildViewById(rootView, id);
            if (Rate1 == null) {
                break missingId;
            }

            id = R.id.back;
            TextView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.billnumber;
            TextView billnumber = ViewBindings.findChildViewById(rootView, id);
            if (billnumber == null) {
                break missingId;
            }

            // Worked case: if the layout had no btn_invoice, the five lookups before this one
            // succeed, this one returns null, the break leaves id equal to R.id.btn_invoice, and
            // the message after the block names that id.
            id = R.id.btn_invoice;
            Button btnInvoice = ViewBindings.findChildViewById(rootView, id);
            if (btnInvoice == null) {
                break missingId;
            }

            id = R.id.cashdiscount;
            TextView cashdiscount = ViewBindings.findChildViewById(rootView, id);
            if (cashdiscount == null) {
                break missingId;
            }

            // The five CardView lookups from here to cvSalesParent each declare the fully
            // qualified type, to match the fields they fill.
            id = R.id.cv_batch_details;
            androidx.cardview.widget.CardView cvBatchDetails = ViewBindings.findChildViewById(rootView, id);
            if (cvBatchDetails == null) {
                break missingId;
            }

            id = R.id.cv_free_details;
            androidx.cardview.widget.CardView cvFreeDetails = ViewBindings.findChildViewById(rootView, id);
            if (cvFreeDetails == null) {
                break missingId;
            }

            id = R.id.cvPayDetails;
            androidx.cardview.widget.CardView cvPayDetails = ViewBindings.findChildViewById(rootView, id);
            if (cvPayDetails == null) {
                break missingId;
            }

            id = R.id.cvReturnInvParent;
            androidx.cardview.widget.CardView cvReturnInvParent = ViewBindings.findChildViewById(rootView, id);
            if (cvReturnInvParent == null) {
                break missingId;
            }

            id = R.id.cvSalesParent;
            androidx.cardview.widget.CardView cvSalesParent = ViewBindings.findChildViewById(rootView, id);
            if (cvSalesParent == null) {
                break missingId;
            }

            // The field name drops the underscore in db1_root and upper-cases the next letter,
            // giving db1Root; the digit stays where it was.
            id = R.id.db1_root;
            LinearLayout db1Root = ViewBindings.findChildViewById(rootView, id);
            if (db1Root == null) {
                break missingId;
            }

            id = R.id.discAmnt;
            TextView discAmnt = ViewBindings.findChildViewById(rootView, id);
            if (discAmnt == null) {
                break missingId;
            }

            id = R.id.discAmnt1;
            TextView discAmnt1 = ViewBindings.findChildViewById(rootView, id);
            if (discAmnt1 == null) {
                break missingId;
            }

            id = R.id.distPhoneNum;
            TextView distPhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (distPhoneNum == null) {
                break missingId;
            }

            // The id spelling distributor_Name must match the layout exactly; R.id.distributorName
            // would refer to a different resource and fail to compile unless one exists.
            id = R.id.distributor_Name;
            TextView distributorName = ViewBindings.findChildViewById(rootView, id);
            if (distributorName == null) {
                break missingId;
            }

            id = R.id.freeqty;
            TextView freeqty = ViewBindings.findChildViewById(rootView, id);
            if (freeqty == null) {
                break missingId;
            }

            id = R.id.gstLabel;
            TextView gstLabel = ViewBindings.findChildViewById(rootView, id);
            if (gstLabel == null) {
                break missingId;
            }

            id = R.id.gstrate;
            TextView gstrate = ViewBindings.findChildViewById(rootView, id);
            if (gstrate == null) {
                break missingId;
            }

            id = R.id.invoicedate;
            TextView invoicedate = ViewBindings.findChildViewById(rootView, id);
            if (invoicedate == null) {
                break missingId;
            }

            id = R.id.itemstextview;
            TextView itemstextview = ViewBindings.findChildViewById(rootView, id);
            if (itemstextview == null) {
                break missingId;
            }

            id = R.id.ivPrint;
            ImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
            if (ivPrint == null) {
                break missingId;
            }

            // Lookups mix id styles: ivPrint and ivStockCapture are camel case, while iv_share is
            // underscored. The R.id constants follow each spelling as written in the layout.
            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ivStockCapture;
            ImageView ivStockCapture = ViewBindings.findChildViewById(rootView, id);
            if (ivStockCapture == null) {
                break missingId;
            }

            id = R.id.llDelivery;
            LinearLayout llDelivery = ViewBindings.findChildViewById(rootView, id);
            if (llDelivery == null) {
                break missingId;
            }

            id = R.id.llDistCall;
            LinearLayout llDistCall = ViewBindings.findChildViewById(rootView, id);
            if (llDistCall == null) {
                break missingId;
            }

            id = R.id.llOutletParent;
            LinearLayout llOutletParent = ViewBindings.findChildViewById(rootView, id);
            if (llOutletParent == null) {
                break missingId;
            }

            id = R.id.llParent;
            LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
            if (llParent == null) {
                break missingId;
            }

            id = R.id.llPrice;
            LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.llPrice1;
            LinearLayout llPrice1 = ViewBindings.findChildViewById(rootView, id);
            if (llPrice1 == null) {
                break missingId;
            }

            id = R.id.llRetailCal;
            LinearLayout llRetailCal = ViewBindings.findChildViewById(rootView, id);
            if (llRetailCal == null) {
                break missingId;
            }

            id = R.id.llTot;
            LinearLayout llTot = ViewBindings.findChildViewById(rootView, id);
            if (llTot == null) {
                break missingId;
            }

            id = R.id.llTot1;
            LinearLayout llTot1 = ViewBindings.findChildViewById(rootView, id);
            if (llTot1 == null) {
                break missingId;
            }

            id = R.id.llUOM;
            LinearLayout llUOM = ViewBindings.findChildViewById(rootView, id);
            if (llUOM == null) {
                break missingId;
            }

            id = R.id.llUOM1;
            LinearLayout llUOM1 = ViewBindings.findChildViewById(rootView, id);
            if (llUOM1 == null) {
                break missingId;
            }

            // The three llt ids are looked up one after another, in the same order as their
            // fields, so a failure among them reports the first one absent.
            id = R.id.llt_batch_no;
            LinearLayout lltBatchNo = ViewBindings.findChildViewById(rootView, id);
            if (lltBatchNo == null) {
                break missingId;
            }

            id = R.id.llt_free_qty;
            LinearLayout lltFreeQty = ViewBindings.findChildViewById(rootView, id);
            if (lltFreeQty == null) {
                break missingId;
            }

            id = R.id.llt_mfg_date;
            LinearLayout lltMfgDate = ViewBindings.findChildViewById(rootView, id);
            if (lltMfgDate == null) {
                break missingId;
            }

            id = R.id.netamount;
            TextView netamount = ViewBindings.findChildViewById(rootView, id);
            if (netamount == null) {
                break missingId;
            }

            id = R.id.orderqty;
            TextView orderqty = ViewBindings.findChildViewById(rootView, id);
            if (orderqty == null) {
                break missingId;
            }

            id = R.id.orderqty1;
            TextView orderqty1 = ViewBindings.findChildViewById(rootView, id);
            if (orderqty1 == null) {
                break missingId;
            }

            // The RecyclerView for the main item list is checked only for presence and type. Its
            // adapter and contents stay unset after binding.
            id = R.id.printrecyclerview;
            RecyclerView printrecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (printrecyclerview == null) {
                break missingId;
            }

            id = R.id.retaileAddress;
            TextView retaileAddress = ViewBindings.findChildViewById(rootView, id);
            if (retaileAddress == null) {
                break missingId;
            }

            id = R.id.retailePhoneNum;
            TextView retailePhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (retailePhoneNum == null) {
                break missingId;
            }

            id = R.id.retailername;
            TextView retailername = ViewBindings.findChildViewById(rootView, id);
            if (retailername == null) {
                break missingId;
            }

            id = R.id.retailerroute;
            TextView retailerroute = ViewBindings.findChildViewById(rootView, id);
            if (retailerroute == null) {
                break missingId;
            }

            id = R.id.returnGstrate;
            TextView returnGstrate = ViewBindings.findChildViewById(rootView, id);
            if (returnGstrate == null) {
                break missingId;
            }

            id = R.id.returnInvTax;
            TextView returnInvTax = ViewBindings.findChildViewById(rootView, id);
            if (returnInvTax == null) {
                break missingId;
            }

            id = R.id.returnSubtotal;
            TextView returnSubtotal = ViewBindings.findChildViewById(rootView, id);
            if (returnSubtotal == null) {
                break missingId;
            }

            id = R.id.returnTotalitem;
            TextView returnTotalitem = ViewBindings.findChildViewById(rootView, id);
            if (returnTotalitem == null) {
                break missingId;
            }

            id = R.id.returnTotalqty;
            TextView returnTotalqty = ViewBindings.findChildViewById(rootView, id);
            if (returnTotalqty == null) {
                break missingId;
            }

            // The six RelativeLayout lookups from rlDisc to rlUomParent sit between the
            // return-total TextViews and the row_report LinearLayouts, matching the order of the
            // fields.
            id = R.id.rlDisc;
            RelativeLayout rlDisc = ViewBindings.findChildViewById(rootView, id);
            if (rlDisc == null) {
                break missingId;
            }

            id = R.id.rlNetAmt;
            RelativeLayout rlNetAmt = ViewBindings.findChildViewById(rootView, id);
            if (rlNetAmt == null) {
                break missingId;
            }

            id = R.id.rlSchDisc;
            RelativeLayout rlSchDisc = ViewBindings.findChildViewById(rootView, id);
            if (rlSchDisc == null) {
                break missingId;
            }

            id = R.id.rlSubTot;
            RelativeLayout rlSubTot = ViewBindings.findChildViewById(rootView, id);
            if (rlSubTot == null) {
                break missingId;
            }

            id = R.id.rlTax;
            RelativeLayout rlTax = ViewBindings.findChildViewById(rootView, id);
            if (rlTax == null) {
                break missingId;
            }

            id = R.id.rlUomParent;
            RelativeLayout rlUomParent = ViewBindings.findChildViewById(rootView, id);
            if (rlUomParent == null) {
                break missingId;
            }

            // The underscored row_report ids become the camel-case rowReport fields; the lookup
            // must use the underscored constant.
            id = R.id.row_report;
            LinearLayout rowReport = ViewBindings.findChildViewById(rootView, id);
            if (rowReport == null) {
                break missingId;
            }

            id = R.id.row_report_batch;
            LinearLayout rowReportBatch = ViewBindings.findChildViewById(rootView, id);
            if (rowReportBatch == null) {
                break missingId;
            }

            id = R.id.row_report_free;
            LinearLayout rowReportFree = ViewBindings.findChildViewById(rootView, id);
            if (rowReportFree == null) {
                break missingId;
            }

            id = R.id.row_report_new;
            LinearLayout rowReportNew = ViewBindings.findChildViewById(rootView, id);
            if (rowReportNew == null) {
                break missingId;
            }

            // Two of the four RecyclerView lookups use underscored ids, rv_batch_details and
            // rv_free_details; the other two, rvReturnInv and rvStockFiles, do not.
            id = R.id.rv_batch_details;
            RecyclerView rvBatchDetails = ViewBindings.findChildViewById(rootView, id);
            if (rvBatchDetails == null) {
                break missingId;
            }

            id = R.id.rv_free_details;
            RecyclerView rvFreeDetails = ViewBindings.findChildViewById(rootView, id);
            if (rvFreeDetails == null) {
                break missingId;
            }

            id = R.id.rvReturnInv;
            RecyclerView rvReturnInv = ViewBindings.findChildViewById(rootView, id);
            if (rvReturnInv == null) {
                break missingId;
            }

            id = R.id.rvStockFiles;
            RecyclerView rvStockFiles = ViewBindings.findChildViewById(rootView, id);
            if (rvStockFiles == null) {
                break missingId;
            }

            id = R.id.schemediscount;
            TextView schemediscount = ViewBindings.findChildViewById(rootView, id);
            if (schemediscount == null) {
                break missingId;
            }

            id = R.id.subtotal;
            TextView subtotal = ViewBindings.findChildViewById(rootView, id);
            if (subtotal == null) {
                break missingId;
            }

            id = R.id.taxAmnt;
            TextView taxAmnt = ViewBindings.findChildViewById(rootView, id);
            if (taxAmnt == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            id = R.id.total1;
            TextView total1 = ViewBindings.findChildViewById(rootView, id);
            if (total1 == null) {
                break missingId;
            }

            id = R.id.totalfreeqty;
            TextView totalfreeqty = ViewBindings.findChildViewById(rootView, id);
            if (totalfreeqty == null) {
                break missingId;
            }

            id = R.id.totalitem;
            TextView totalitem = ViewBindings.findChildViewById(rootView, id);
            if (totalitem == null) {
                break missingId;
            }

            id = R.id.totalqty;
            TextView totalqty = ViewBindings.findChildViewById(rootView, id);
            if (totalqty == null) {
                break missingId;
            }

            // From tvAdd to tvWelcomeLabel the remaining lookups are all TextViews; the binding's
            // only Button was checked much earlier, under btn_invoice.
            id = R.id.tvAdd;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_batch;
            TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
            if (tvBatch == null) {
                break missingId;
            }

            id = R.id.tv_batch_qty;
            TextView tvBatchQty = ViewBindings.findChildViewById(rootView, id);
            if (tvBatchQty == null) {
                break missingId;
            }

            id = R.id.tvDeliveryDate;
            TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryDate == null) {
                break missingId;
            }

            id = R.id.tvDistId;
            TextView tvDistId = ViewBindings.findChildViewById(rootView, id);
            if (tvDistId == null) {
                break missingId;
            }

            id = R.id.tv_exp_date;
            TextView tvExpDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpDate == null) {
                break missingId;
            }

            id = R.id.tv_free;
            TextView tvFree = ViewBindings.findChildViewById(rootView, id);
            if (tvFree == null) {
                break missingId;
            }

            id = R.id.tv_free_product_name;
            TextView tvFreeProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeProductName == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            // tv_Mfg_date keeps its capital M in the resource constant; only the field name
            // changes, to tvMfgDate.
            id = R.id.tv_Mfg_date;
            TextView tvMfgDate = ViewBindings.findChildViewById(rootView, id);
            if (tvMfgDate == null) {
                break missingId;
            }

            id = R.id.tvOutstanding;
            TextView tvOutstanding = ViewBindings.findChildViewById(rootView, id);
            if (tvOutstanding == null) {
                break missingId;
            }

            id = R.id.tvPaidAmt;
            TextView tvPaidAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvPaidAmt == null) {
                break missingId;
            }

            id = R.id.tv_po_number;
            TextView tvPoNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPoNumber == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tvReturnAmt;
            TextView tvReturnAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnAmt == null) {
                break missingId;
            }

            id = R.id.tvTypeLabel;
            TextView tvTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeLabel == null) {
                break missingId;
            }

            id = R.id.tvUomLabel;
            TextView tvUomLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvUomLabel == null) {
                break missingId;
            }

            id = R.id.tvUomQty;
            TextView tvUomQty = ViewBindings.findChildViewById(rootView, id);
            if (tvUomQty == null) {
                break missingId;
            }

            // This is the last check. Passing it means all 92 lookups returned views of the
            // declared types, so the constructor gets no nulls.
            id = R.id.tvWelcomeLabel;
            TextView tvWelcomeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvWelcomeLabel == null) {
                break missingId;
            }

            // The arguments are positional and many share the type TextView. Swapping two of them
            // would still compile but would bind each field to the other's view, so keep this list
            // in the constructor's parameter order. The cast throws ClassCastException if the top
            // element is not a ConstraintLayout.
            return new ActivityPrintViewBinding((ConstraintLayout) rootView, Rate, Rate1, back,
                    billnumber, btnInvoice, cashdiscount, cvBatchDetails, cvFreeDetails,
                    cvPayDetails, cvReturnInvParent, cvSalesParent, db1Root, discAmnt, discAmnt1,
                    distPhoneNum, distributorName, freeqty, gstLabel, gstrate, invoicedate,
                    itemstextview, ivPrint, ivShare, ivStockCapture, llDelivery, llDistCall,
                    llOutletParent, llParent, llPrice, llPrice1, llRetailCal, llTot, llTot1,
                    llUOM, llUOM1, lltBatchNo, lltFreeQty, lltMfgDate, netamount, orderqty,
                    orderqty1, printrecyclerview, retaileAddress, retailePhoneNum, retailername,
                    retailerroute, returnGstrate, returnInvTax, returnSubtotal, returnTotalitem,
                    returnTotalqty, rlDisc, rlNetAmt, rlSchDisc, rlSubTot, rlTax, rlUomParent,
                    rowReport, rowReportBatch, rowReportFree, rowReportNew, rvBatchDetails,
                    rvFreeDetails, rvReturnInv, rvStockFiles, schemediscount, subtotal, taxAmnt,
                    total, total1, totalfreeqty, totalitem, totalqty, tvAdd, tvBatch, tvBatchQty,
                    tvDeliveryDate, tvDistId, tvExpDate, tvFree, tvFreeProductName, tvHeader,
                    tvMfgDate, tvOutstanding, tvPaidAmt, tvPoNumber, tvProductName, tvReturnAmt,
                    tvTypeLabel, tvUomLabel, tvUomQty, tvWelcomeLabel);
        }
        // Reached only by a break. getResourceName turns the failing id into its full name, in the
        // form package:id/entry; for the btn_invoice case above, the entry part is btn_invoice.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never get a partly filled binding, and the
        // message names the first id that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

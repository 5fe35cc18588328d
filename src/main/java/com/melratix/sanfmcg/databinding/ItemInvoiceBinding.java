/*
 * Binds the views of the invoice item layout to typed fields so callers can reach them without
 * repeated lookups. Each inflate overload builds the view tree from the item_invoice layout and
 * hands its root to bind. bind looks up each required child by ID in a fixed order and throws on
 * the first one it cannot find. The root itself, cast to LinearLayout, is both the getRoot result
 * and the rootLayout field. A binding keeps only the references found at bind time.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemInvoiceBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDel;

    @NonNull
    public final EditText etInvoiceAmount;

    /**
     * Typed as TextView rather than EditText, so callers get only TextView methods on it, unlike
     * the other two fields with the same prefix.
     */
    @NonNull
    public final TextView etInvoiceDate;

    @NonNull
    public final EditText etInvoiceNo;

    @NonNull
    public final LinearLayout invoiceLinear;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final ImageView ivSelectedPhoto;

    /**
     * Holds the same object as rootView, because bind fills it by casting the root rather than by
     * an ID lookup.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvAdditionalPhoto;

    @NonNull
    public final View vLine;

    private ItemInvoiceBinding(@NonNull LinearLayout rootView, @NonNull Button btnDel,
                                @NonNull EditText etInvoiceAmount, @NonNull TextView etInvoiceDate,
                                @NonNull EditText etInvoiceNo, @NonNull LinearLayout invoiceLinear,
                                @NonNull ImageView ivPhoto, @NonNull ImageView ivSelectedPhoto,
                                @NonNull LinearLayout rootLayout, @NonNull TextView tvAdditionalPhoto,
                                @NonNull View vLine) {
        this.rootView = rootView;
        this.btnDel = btnDel;
        this.etInvoiceAmount = etInvoiceAmount;
        this.etInvoiceDate = etInvoiceDate;
        this.etInvoiceNo = etInvoiceNo;
        this.invoiceLinear = invoiceLinear;
        this.ivPhoto = ivPhoto;
        this.ivSelectedPhoto = ivSelectedPhoto;
        this.rootLayout = rootLayout;
        this.tvAdditionalPhoto = tvAdditionalPhoto;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams until
        // something adds the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent, and bind receives that root. Passing attachToParent as true needs a
        // non-null parent, since addView is then called on it directly.
        View root = inflater.inflate(R.layout.item_invoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInvoiceBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after any break it still holds the ID whose
        // lookup failed, which the error message below reports.
        int id;
        missingId: {
            id = R.id.btn_del;
            Button btnDel = ViewBindings.findChildViewById(rootView, id);
            if (btnDel == null) {
                break missingId;
            }

            id = R.id.et_invoice_amount;
            EditText etInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
            if (etInvoiceAmount == null) {
                break missingId;
            }

            id = R.id.et_invoice_date;
            TextView etInvoiceDate = ViewBindings.findChildViewById(rootView, id);
            if (etInvoiceDate == null) {
                break missingId;
            }

            id = R.id.et_invoice_no;
            EditText etInvoiceNo = ViewBindings.findChildViewById(rootView, id);
            if (etInvoiceNo == null) {
                break missingId;
            }

            id = R.id.invoice_linear;
            LinearLayout invoiceLinear = ViewBindings.findChildViewById(rootView, id);
            if (invoiceLinear == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.iv_selected_photo;
            ImageView ivSelectedPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectedPhoto == null) {
                break missingId;
            }

            // Not looked up by ID, because the root is this view itself. A root that is not a
            // LinearLayout makes this cast throw ClassCastException.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.tv_additional_photo;
            TextView tvAdditionalPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvAdditionalPhoto == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            return new ItemInvoiceBinding((LinearLayout) rootView, btnDel, etInvoiceAmount, etInvoiceDate,
                    etInvoiceNo, invoiceLinear, ivPhoto, ivSelectedPhoto, rootLayout, tvAdditionalPhoto,
                    vLine);
        }
        // Example: if every lookup succeeds except v_line, id still holds R.id.v_line here, and
        // the message ends with that ID's full resource name, in the package:id/v_line form.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

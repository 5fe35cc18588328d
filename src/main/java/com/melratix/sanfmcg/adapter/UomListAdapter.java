/*
 * Lists unit-of-measure rows, each with a return quantity field and a damaged quantity field. The
 * caller sets screenType, the super-stockist and supplier codes and the listener before binding;
 * these values, together with two setup lookups, decide whether the fields are enabled. Every edit
 * is reported to OnCanCountListener with the row position, its model, the entered number and a
 * type code (1 for return, 2 for damaged), so the caller is the one that updates any totals.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.OnCanCountListener;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.util.List;

public class UomListAdapter extends RecyclerView.Adapter<UomListAdapter.ViewHolder> {

    Context context;
    DBController dbController;
    List<CategoryModel.UomModel> uomModel;
    UomListAdapter uomListAdapter;
    /**
     * Start as empty strings, which the enable check treats as nothing selected.
     */
    String superStockistCode = "";
    String supplierCode = "";
    Integer screenType;
    String distributorlabel;

    public String getDistributorlabel() {
        return distributorlabel;
    }

    public void setDistributorlabel(String distributorlabel) {
        this.distributorlabel = distributorlabel;
    }

    public Integer getScreenType() {
        return screenType;
    }

    public void setScreenType(Integer screenType) {
        this.screenType = screenType;
    }

    public String getSuperStockistCode() {
        return superStockistCode;
    }

    public void setSuperStockistCode(String superStockistCode) {
        this.superStockistCode = superStockistCode;
    }

    public UomListAdapter(Context context, List<CategoryModel.UomModel> uomModel) {
        this.context = context;
        this.uomModel = uomModel;
        // The controller is created once here and passed to the setup lookups on every bind.
        dbController = new DBController(context);
         }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    private OnCanCountListener onCanCountListener;

    public void setOnCanCountListener(OnCanCountListener onCanCountListener) {
        this.onCanCountListener = onCanCountListener;
    }


    @Override
    public UomListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_uom_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UomListAdapter.ViewHolder holder, int position) {

        CategoryModel.UomModel uomModel1 = uomModel.get(position);

        holder.tv_uom_name.setText(uomModel1.getUomType());

        // A stored zero is shown as an empty field; the watchers below turn empty text back into
        // 0.
        if (uomModel1.getReturnQty() == 0) {
            holder.edt_uom_return_qty.setText("");
        } else {
            holder.edt_uom_return_qty.setText(String.valueOf(uomModel1.getReturnQty()));
        }

        if (uomModel1.getDamagedQty() == 0) {
            holder.edt_damage_qty.setText("");
        } else {
            holder.edt_damage_qty.setText(String.valueOf(uomModel1.getDamagedQty()));
        }



        // && binds tighter than ||, so this reads as (rate-by-distributor setup and a super
        // stockist chosen) or (rule A and rule B). Rule A holds unless screenType is 1, setup
        // MR_SStockist_Nd equals 1 and supplierCode is empty; rule B holds unless screenType is 2
        // and superStockistCode is empty. Example: screenType 2 with superStockistCode "" fails
        // both groups, so the fields are disabled. screenType must be set before binding, because
        // comparing it with 1 or 2 unboxes the Integer.
        boolean isenable = Constant.getInstance().isRateByDistBasedSetup(screenType, dbController) && !superStockistCode.equals("")

                || (screenType != 1 || Constant.getInstance().getSetup("MR_SStockist_Nd", 0, dbController) != 1 || !supplierCode.isEmpty())

                && (screenType != 2 || !superStockistCode.isEmpty());

        // Both branches disable the same two fields; screenType only changes the toast text shown
        // below.
        if(!isenable) {
            if (screenType==1){
                holder.edt_uom_return_qty.setEnabled(false);
                holder.edt_damage_qty.setEnabled(false);
            }else {
                holder.edt_uom_return_qty.setEnabled(false);
                holder.edt_damage_qty.setEnabled(false);
            }
        }

        // Tapping the row while the fields are disabled tells the user which selection is missing;
        // while they are enabled the tap does nothing.
        holder.rlt_emptycan.setOnClickListener(view -> {
            if (!isenable) {
                if (screenType == 1)
                    Toast.makeText(context, "Please Select Superstockist ", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(context, "Please Select Distributor ", Toast.LENGTH_SHORT).show();
            }
        });

        holder.edt_uom_return_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().equalsIgnoreCase("")) {
                    int quantity = Integer.parseInt(String.valueOf(editable));
                    // Non-empty text goes through Integer.parseInt, so the field must hold a whole
                    // number within int range. The position and model passed along are the ones
                    // captured at this bind.
                    onCanCountListener.onClickProduct(position, uomModel1, quantity,1,uomModel1.getUomType(), uomListAdapter);
                } else {
                    // Clearing the field reports 0, matching how a stored zero is displayed.
                    onCanCountListener.onClickProduct(position, uomModel1, 0,1,uomModel1.getUomType(), uomListAdapter);
                }
            }
        });

        holder.edt_damage_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().equalsIgnoreCase("")) {
                    int quantity = Integer.parseInt(String.valueOf(editable));
                    // Same flow as the return field, but reported with type code 2.
                    onCanCountListener.onClickProduct(position, uomModel1, quantity,2,uomModel1.getUomType(), uomListAdapter);
                } else {
                    onCanCountListener.onClickProduct(position, uomModel1, 0,2,uomModel1.getUomType(), uomListAdapter);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return uomModel.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_uom_name;
        RelativeLayout rlt_emptycan;
        EditText edt_uom_return_qty;EditText edt_damage_qty;

        public ViewHolder(View view) {
            super(view);

            tv_uom_name = view.findViewById(R.id.tv_uom_name);
            rlt_emptycan = view.findViewById(R.id.rlt_emptycan);
            edt_uom_return_qty  = view.findViewById(R.id.edt_uom_return_qty);
            edt_damage_qty = view.findViewById(R.id.edt_damage_qty);

        }
    }
}

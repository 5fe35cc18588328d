/*
 * Lists returned products with their details and a computed amount, and lets the user set each
 * line's return type through a two-option spinner whose choice is written back into the
 * SalesReturnProductModel. Each bind rebuilds the spinner options and gives the model a type if it
 * has none. It then restores the saved type on the spinner and attaches the listener that keeps
 * the model in step with later choices.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.SalesReturnProductModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SalesReturnFullAdapter extends RecyclerView.Adapter<SalesReturnFullAdapter.ViewHolder> {
    Context context;
    ArrayList<SalesReturnProductModel> list;

    public SalesReturnFullAdapter(Context context, ArrayList<SalesReturnProductModel> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_full,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The options are wrapped in an outer list and read back at index 0, so returnlist holds
        // exactly "Saleable" and "Non Saleable".
        List<List<String>> list1 = new ArrayList<>();
        final List<String> list_of_weapons = new ArrayList<String>();
        list_of_weapons.add("Saleable");
        list_of_weapons.add("Non Saleable");
        list1.add(list_of_weapons);
        // details and spin below are the same list element, so the restore step and the listener
        // act on one model.
        SalesReturnProductModel details =  list.get(position);
        holder.Productname.setText(list.get(holder.getAdapterPosition()).getProduct_Name());
        holder.Mrp.setText(String.valueOf(list.get(holder.getAdapterPosition()).getMRP()));
        holder.rate.setText(String.valueOf(list.get(holder.getAdapterPosition()).getPrice()));
        holder.UOM.setText(list.get(holder.getAdapterPosition()).getUOM());
        holder.INV_qty.setText(String.valueOf(list.get(holder.getAdapterPosition()).getInvQty()));
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.0");
        // Amount is getPrice times getInvQty times getCon_Fac, formatted with grouping and one
        // decimal. For example, 12.5 × 4 × 2 gives "100.0", and a product of 1234.56 shows as
        // "1,234.6".
        String formattedAmount = decimalFormat.format((list.get(holder.getAdapterPosition()).getPrice() *(list.get(holder.getAdapterPosition()).getInvQty())*(list.get(holder.getAdapterPosition()).getCon_Fac())));
        holder.amount.setText(formattedAmount);

        List<String> returnlist = list1.get(0);
        // A new adapter on each bind replaces the spinner's previous options with the same two
        // items.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(holder.ret_type.getContext(), R.layout.custom_spinner_dropdown, returnlist);
        dataAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        holder.ret_type.setAdapter(dataAdapter);
        SalesReturnProductModel spin = list.get(position);
        // A model with no type takes whatever item the spinner reports as selected once the
        // adapter is set, so each bound line has a type before the user touches it.
        if(spin.getReturntype() == null) {
            spin.setReturntype((String) holder.ret_type.getSelectedItem());
        }
        // indexOf returns -1 for a type outside the two options, and then the spinner keeps its
        // current selection.
        int savedIndex = returnlist.indexOf(spin.getReturntype());
        if (savedIndex >= 0) {
            holder.ret_type.setSelection(savedIndex);
        }

        Log.e("someee", "onBindViewHolder (Before): "+spin.getReturntype());


        // The spinner shows the saved type restored above.
        // When the listener fires for that option, onItemSelected writes the same type back, so a
        // saved "Non Saleable" survives a rebind.
        holder.ret_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    if (holder.ret_type.getSelectedItemPosition() >= 0) {
                        details.setReturntype((String) holder.ret_type.getSelectedItem());
                    }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Writes the current type back to itself, so losing the selection leaves the saved
                // type unchanged.
                details.setReturntype(details.getReturntype());
            }

        });
        Log.e("someee", "onBindViewHolder (After): "+ details.getReturntype());
       }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The static holder looks up the row's six labels and the return-type spinner once from
     * rv_full.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView Productname,Mrp,rate,UOM,INV_qty,amount;
        Spinner ret_type;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            Productname = itemView.findViewById(R.id.tv_productname);
            Mrp = itemView.findViewById(R.id.tv_mrp);
            rate = itemView.findViewById(R.id.tv_rate);
            UOM = itemView.findViewById(R.id.tv_UOM);
            INV_qty = itemView.findViewById(R.id.tv_INVqty);
            amount = itemView.findViewById(R.id.tv_Amount);
            ret_type = itemView.findViewById(R.id.sp_returntype);

        }
    }
}

/*
 * Renders one row per RouteModel with the route name, a formatted order value and several counts,
 * and derives one more count by subtraction. The model values arrive as strings and binding parses
 * ac, tc and ord, so a non-numeric value in any of them makes onBindViewHolder throw
 * NumberFormatException.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.RouteModel;
import com.melratix.sanfmcg.singleton.Constant;

import java.text.DecimalFormat;
import java.util.List;

public class RouteViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<RouteModel> routeModelList;
    Context context;
    String routename ="";
    double ord =0.0;
    int ac=0,tc=0,pc=0,bac=0;

    public RouteViewAdapter(Context mcontext, List<RouteModel> routeModelList) {
        this.context = mcontext;
            this.routeModelList = routeModelList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dailyroute,null,false);
        return new MyviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyviewHolder myviewHolder = (MyviewHolder) holder;
        // These locals shadow the fields of the same names, and binding never writes those fields.
        int ac = Integer.parseInt(routeModelList.get(position).getAc());
        int tc = Integer.parseInt(routeModelList.get(position).getTc());
        double ord = Double.parseDouble(routeModelList.get(position).getOrd());
        myviewHolder.route.setText(routeModelList.get(position).getRoute());
        // The pattern has no grouping and two fixed decimals, so an ord of 1234.5 shows as the
        // currency symbol followed by 1234.50.
        myviewHolder.ord.setText(Constant.CURRENCY_SYMBOL + new DecimalFormat("##0.00").format(ord));
        myviewHolder.ac.setText(routeModelList.get(position).getAc());
        myviewHolder.tc.setText(routeModelList.get(position).getTc());
        myviewHolder.pc.setText(routeModelList.get(position).getPc());
        // The last count is ac minus tc: ac 10 and tc 7 show 3, and the result is negative when tc
        // exceeds ac.
        myviewHolder.bac.setText(String.valueOf(ac - tc));

    }

    @Override
    public int getItemCount() {
        return routeModelList.size();
    }

    /**
     * The holder is private, and onBindViewHolder casts to it because the adapter is typed on the
     * base ViewHolder.
     */
    private class MyviewHolder extends RecyclerView.ViewHolder{
        TextView route, ord, ac, tc, pc, bac;

        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            route = itemView.findViewById(R.id.tv_route);
            ord = itemView.findViewById(R.id.tv_ord);
            ac = itemView.findViewById(R.id.tv_ac);
            tc = itemView.findViewById(R.id.tv_tc);
            pc = itemView.findViewById(R.id.tv_pc);
            bac = itemView.findViewById(R.id.tv_bac);
        }
    }
}

/*
 * Binds a list of SelectionModel rows into numbered list items, and uses an integer mode to pick
 * which extra views each row shows and which screen a tap opens. onBindViewHolder sets visibility
 * through a fixed run of mode checks, where later blocks override earlier ones, then fills the
 * area text and installs a click listener. The date, retailer and module setters only feed intent
 * extras for modes 5 and 6. The listener reads those fields and the mode when tapped, so values
 * set after binding still reach the next tap, but visibility changes need a rebind.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.report.CustomDataDetailReportActivity;
import com.melratix.sanfmcg.activity.report.DistBaseRetailerActivity;
import com.melratix.sanfmcg.activity.report.PreCallAnalysisActivity;
import com.melratix.sanfmcg.model.SelectionModel;

import java.util.ArrayList;

public class RouteCountAdapter extends RecyclerView.Adapter<RouteCountAdapter.MyviewHolder> {
    Context context;
    /**
     * Replaced by the constructor's list reference, which the adapter reads directly, so changes
     * made to that list appear after a notify call.
     */
    ArrayList<SelectionModel> routeList = new ArrayList<>();
    /**
     * All four start empty, so modes 5 and 6 pass empty strings for any value never set.
     */
    String from_date = "", to_date = "", retailerId = "", moduleId = "";

    /**
     * The modes handled below are 1, 2, 3, 5 and 6. Any other value shows only the name and area,
     * with the count gone and the back view invisible.
     */
    int mode = 0;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public RouteCountAdapter(Context mContext, ArrayList<SelectionModel> routeList) {
        this.context = mContext;
        this.routeList = routeList;
    }

    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_myresource_routecount, parent, false);
        return new MyviewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyviewHolder holder, final int position) {
        // Numbering is one-based from the position, so the third row reads "3." followed by the
        // name.
        holder.tv_route_name.setText(String.valueOf(position + 1) + "." + routeList.get(position).getName());
        // Mode 2 shows the row's getDistBaseRetailCount value. Modes 5 and 6 show getCount further
        // down instead.
        if (mode == 2) {
            holder.tv_count.setVisibility(View.VISIBLE);
            holder.tv_count.setText("" + routeList.get(position).getDistBaseRetailCount());
        } else {
            holder.tv_count.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the back view's space in the layout. Only mode 3 removes it with GONE.
        if (mode == 1) {
            holder.tv_back.setVisibility(View.VISIBLE);
        } else {
            holder.tv_back.setVisibility(View.INVISIBLE);
        }

        // Mode 3 hides area and back. This block's else branch turns the area back on in every
        // other mode, and the else branches of the mode 5 and 6 blocks below skip modes 3, 5 and
        // 6, so the area stays hidden in those modes.
        if (mode == 3) {
            holder.tv_area.setVisibility(View.GONE);
            holder.tv_back.setVisibility(View.GONE);
        } else {
            holder.tv_area.setVisibility(View.VISIBLE);
        }

        // Modes 5 and 6 show the same thing: the plain count, with the area hidden. Their else
        // branches skip modes 3, 5 and 6, so none of them turns the area back on.
        if (mode == 5) {
            holder.tv_count.setVisibility(View.VISIBLE);
            holder.tv_count.setText(String.valueOf(routeList.get(position).getCount()));
            holder.tv_area.setVisibility(View.GONE);
            holder.tv_back.setVisibility(View.INVISIBLE);
        } else if (mode != 3) {
            holder.tv_area.setVisibility(View.VISIBLE);
        }

        if (mode == 6) {
            holder.tv_count.setVisibility(View.VISIBLE);
            holder.tv_count.setText(String.valueOf(routeList.get(position).getCount()));
            holder.tv_area.setVisibility(View.GONE);
            holder.tv_back.setVisibility(View.INVISIBLE);
        } else if (mode != 3 && mode != 5) {
            holder.tv_area.setVisibility(View.VISIBLE);
        }

        // A null or empty area shows "-" as a placeholder. Modes 5 and 6 skip the placeholder
        // because the area view is hidden there.
        if (routeList.get(position).getArea() != null && !routeList.get(position).getArea().equals("")) {
            holder.tv_area.setText(routeList.get(position).getArea());
        } else if (mode != 5 && mode != 6) {
            holder.tv_area.setText("-");
        }

        // A new listener replaces the previous one on each bind. Mode 2 looks the row up by the
        // holder's current adapter position, while modes 1, 5 and 6 use the position captured at
        // bind time.
        holder.parentlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (mode == 2) {
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                    // Activity, such as an application context.
                    Intent intent = new Intent(context, DistBaseRetailerActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("namelist", routeList.get(holder.getAdapterPosition()).getDistBaseRetailerName());
                    context.startActivity(intent);

                }

                if (mode == 1) {
                    Intent intent = new Intent(context, PreCallAnalysisActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("doctor_code", routeList.get(position).getDoctor_Code());
                    intent.putExtra("route",routeList.get(position).getArea());
                    intent.putExtra("retailer_name", routeList.get(position).getName());
                    context.startActivity(intent);

                }

                if (mode == 5) {

                    // Modes 5 and 6 open the same report with the same extras, and only the "mode"
                    // extra differs. "retailerId" is taken from the row's id, not from the
                    // retailerId field.
                    Intent intent = new Intent(context, CustomDataDetailReportActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("to_date", to_date);
                    intent.putExtra("retailerId", routeList.get(position).getId());
                    intent.putExtra("from_date", from_date);
                    intent.putExtra("moduleId", moduleId);
                    intent.putExtra("mode", 5);

                    context.startActivity(intent);
                }


                if (mode == 6) {

                    Intent intent = new Intent(context, CustomDataDetailReportActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("to_date", to_date);
                    intent.putExtra("retailerId", routeList.get(position).getId());
                    intent.putExtra("from_date", from_date);
                    intent.putExtra("moduleId", moduleId);
                    intent.putExtra("mode", 6);
                    context.startActivity(intent);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return routeList.size();
    }

    /**
     * Looks up the row's views once in item_myresource_routecount so that later binds reuse them.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {

        TextView tv_route_name, tv_count, tv_back, tv_area;
        RelativeLayout parentlayout;

        public MyviewHolder(View itemView) {
            super(itemView);
            tv_route_name = itemView.findViewById(R.id.route_name);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_back = itemView.findViewById(R.id.tv_back);
            tv_area = itemView.findViewById(R.id.tv_area);
            parentlayout = itemView.findViewById(R.id.rl_parentlayout);

        }
    }
}

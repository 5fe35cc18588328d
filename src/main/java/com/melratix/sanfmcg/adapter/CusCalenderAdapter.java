/*
 * Builds a month or year picker. A year_or_month value of 1 gives month cells and any other value
 * gives year cells, and both the inflated layout and the click callback follow that switch.
 * Highlighting reads the static chosen_year, chosen_month and year_list of new_ExpenseEntry, where
 * -1 means nothing is chosen yet, in which case the current year or month from TimeUtils is
 * marked. In month mode, only the current and previous month are enabled for the current year, and
 * only the cell at position 11 for any other year. CusCalender must run before rows are created,
 * because onCreateViewHolder inflates with the stored context.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.expense.new_ExpenseEntry;
import com.melratix.sanfmcg.listerner.OnSuccessListener;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.util.ArrayList;

public class CusCalenderAdapter extends RecyclerView.Adapter<CusCalenderAdapter.MyViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 until CusCalender supplies data.
     */
    ArrayList<String> list = new ArrayList<>();
    int year_or_month;
    Context context;
    OnSuccessListener.CustomCalenderListener customCalenderListener;

    /**
     * This is an ordinary method, not a constructor. It sets every field, replacing the list
     * reference, the mode, the context and the callback.
     */
    public void CusCalender(ArrayList<String> list, int year_or_month, Context context, OnSuccessListener.CustomCalenderListener customCalenderListener) {
        this.list = list;
        this.year_or_month = year_or_month;
        this.context = context;
        this.customCalenderListener = customCalenderListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (year_or_month == 1) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_months_layout, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_years_layout, parent, false);
        }
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        holder.year_month_view.setText(list.get(position));

        if (year_or_month != 1) {
            // In year mode, chosen_year is a position in the list. A value of -1 falls back to
            // matching the cell text against the current four-digit year. Years are marked only
            // with setSelected, so their look comes from the layout's selected state.
            if (new_ExpenseEntry.chosen_year == -1) {
                if (list.get(position).equals(TimeUtils.getCurrentTime("yyyy"))) {
                    holder.year_month_view.setSelected(true);
                }
            } else {
                if (position == new_ExpenseEntry.chosen_year) {
                    holder.year_month_view.setSelected(true);
                }
            }
        } else {
            if (new_ExpenseEntry.chosen_month == -1) {
                // Month text is matched against the "MMM" pattern, so list entries must use the
                // same short month names TimeUtils produces. Months are marked with an explicit
                // background and white text.
                if (list.get(position).equals(TimeUtils.getCurrentTime("MMM"))) {
                    holder.year_month_view.setBackground(ContextCompat.getDrawable(context, R.drawable.month_select_change));
                    holder.year_month_view.setTextColor(Color.WHITE);
                }
            } else {
                if (position == new_ExpenseEntry.chosen_month) {
                    holder.year_month_view.setBackground(ContextCompat.getDrawable(context, R.drawable.month_select_change));
                    holder.year_month_view.setTextColor(Color.WHITE);
                }
            }

            if (new_ExpenseEntry.chosen_year != -1) {
                // year_list.get(chosen_year) turns the chosen year position into its text. When
                // that text differs from the current year, every cell except position 11 is
                // disabled and dimmed to half alpha, and position 11 is enabled and highlighted.
                if (!new_ExpenseEntry.year_list.get(new_ExpenseEntry.chosen_year).equals(TimeUtils.getCurrentTime("yyyy"))) {
                    if (position != 11) {
                        holder.year_month_view.setEnabled(false);
                        holder.year_month_view.setAlpha(0.5f);
                    } else {
                        holder.year_month_view.setEnabled(true);
                        holder.year_month_view.setAlpha(1f);
                        holder.year_month_view.setBackground(ContextCompat.getDrawable(context, R.drawable.month_select_change));
                        holder.year_month_view.setTextColor(Color.WHITE);
                    }
                } else {
                    // month_no runs from 1 to 12. The enabled positions are month_no - 1 (this
                    // month) and month_no - 2 (the previous month). For example, month_no 5
                    // enables positions 3 and 4, while month_no 1 gives 0 and -1, so only position
                    // 0 is enabled.
                    int month_no = Integer.parseInt(TimeUtils.getCurrentTime("MM"));
                    if (position != month_no - 1 && month_no - 2 != position) {
                        holder.year_month_view.setEnabled(false);
                        holder.year_month_view.setAlpha(0.5f);
                    } else {
                        holder.year_month_view.setEnabled(true);
                        holder.year_month_view.setAlpha(1f);
                    }
                }
            } else {
                // The same two-month rule applies when no year has been chosen yet.
                int month_no = Integer.parseInt(TimeUtils.getCurrentTime("MM"));
                if (position != month_no - 1 && month_no - 2 != position) {
                    holder.year_month_view.setEnabled(false);
                    holder.year_month_view.setAlpha(0.5f);
                } else {
                    holder.year_month_view.setEnabled(true);
                    holder.year_month_view.setAlpha(1f);
                }
            }
        }
        // The listener captures the position and list entry from bind time and passes the TextView
        // itself, so the callback can restyle the tapped cell.
        holder.year_month_view.setOnClickListener(v -> {
            if (year_or_month == 1) {
                customCalenderListener.onMonthClick(list.get(position), holder.year_month_view, position);
            } else {
                customCalenderListener.onYearClick(list.get(position), holder.year_month_view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView year_month_view;

        public MyViewHolder(View view) {
            super(view);
            year_month_view = view.findViewById(R.id.year_month);
        }
    }
}

/*
 * Shows quiz leaderboard rows with name, score, attempts, an initial letter and a medal for the
 * first three rows. The row whose sf_code equals Constant.SF_CODE is labelled "You". Medals follow
 * list position, so the list must already be in rank order.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.LeaderboardModel;
import com.melratix.sanfmcg.singleton.Constant;

import java.util.List;

public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.LeaderboardViewHolder> {
    private List<LeaderboardModel> playerList;
    private Context context;

    public LeaderboardAdapter(Context context, List<LeaderboardModel> playerList) {
        this.context = context;
        this.playerList = playerList;
    }

    @NonNull
    @Override
    public LeaderboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_quizleaderboard, parent, false);
        return new LeaderboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LeaderboardViewHolder holder, int position) {
        LeaderboardModel player = playerList.get(position);
        // Compared against the signed-in code held in Constant, so only the matching player's row
        // reads "You".
        if (Constant.SF_CODE.equals(player.getSf_code())) {
            holder.tvName.setText("You");
        } else {
            holder.tvName.setText(player.getName());
        }

        holder.tvScore.setText("Score: " + player.getScore());
        holder.tvAttempts.setText("Attempts: " + player.getAttempts());

        // Takes the first character of the real name even on the "You" row, so a name starting
        // with 'k' shows "K"; the name must be non-empty.
        String initials = String.valueOf(player.getName().charAt(0)).toUpperCase();
        holder.tvRankInitial.setText(initials);

        // recycled holders may have been hidden for a lower rank
        holder.ivMedal.setVisibility(View.VISIBLE);
        // Positions 0, 1 and 2 get the three medal images in order.
        if (position == 0) {
            holder.ivMedal.setImageResource(R.drawable.medal);
        } else if (position == 1) {
            holder.ivMedal.setImageResource(R.drawable.medal2);
        } else if (position == 2) {
            holder.ivMedal.setImageResource(R.drawable.medal3);
        } else {
            // INVISIBLE rather than GONE keeps the medal's space so lower rows line up with the
            // top three.
            holder.ivMedal.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return playerList.size();
    }

    /**
     * Static, so holders keep no reference to the adapter; each holds its views found once.
     */
    public static class LeaderboardViewHolder extends RecyclerView.ViewHolder {
        TextView tvRankInitial;
        TextView tvName;
        TextView tvScore;
        TextView tvAttempts;
        ImageView ivMedal;

        public LeaderboardViewHolder(@NonNull View itemView) {
            super(itemView);
            tvRankInitial = itemView.findViewById(R.id.tv_rank_initial);
            tvName = itemView.findViewById(R.id.tv_name);
            tvScore = itemView.findViewById(R.id.tv_score);
            tvAttempts = itemView.findViewById(R.id.tv_attempts);
            ivMedal = itemView.findViewById(R.id.iv_medal);
        }
    }
}

/*
 * Supplies the six ViewPager2 pages. Positions 0 to 4 give the attendance, summary, performance,
 * location and coverage fragments, and any other position gives the quiz leaderboard.
 * FragmentStateAdapter asks createFragment for a page when needed, and each call builds a new
 * fragment.
 */
package com.melratix.sanfmcg.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.melratix.sanfmcg.ui.QuizLeaderboardFragment;
import com.melratix.sanfmcg.ui.tabs.AttendanceFragment;
import com.melratix.sanfmcg.ui.tabs.CoverageFragment;
import com.melratix.sanfmcg.ui.tabs.LocationFragment;
import com.melratix.sanfmcg.ui.tabs.PerformanceFragment;
import com.melratix.sanfmcg.ui.tabs.SummaryFragment;

public class SectionsPagerAdapter extends FragmentStateAdapter {

    public SectionsPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new AttendanceFragment();
        } else if (position == 1) {
            return new SummaryFragment();
        } else if (position == 2) {
            return new PerformanceFragment();
        } else if (position == 3) {
            return new LocationFragment();
        } else if (position == 4) {
            return new CoverageFragment();
        } else {
            // Covers position 5, the last page allowed by getItemCount.
            return new QuizLeaderboardFragment();
        }
    }
    @Override
    public int getItemCount() {
        // Must match the branches above; a higher count with no new branch would add extra
        // leaderboard pages.
        return 6;
    }
}

/*
 * Shows a manager dashboard of six tabbed pages: a ViewPager2 fed by SectionsPagerAdapter under a
 * TabLayout whose tabs are added by hand. A tab listener and a page callback keep the two in step
 * by position, so the tab order must match the page order. Position 3, the Location tab, turns off
 * swiping for the pager, and any other position turns it back on.
 */
package com.melratix.sanfmcg.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.adapter.SectionsPagerAdapter;
import com.melratix.sanfmcg.databinding.ActivityManagerDashBoardBinding;

public class ManagerDashBoard extends AppCompatActivity {
    /**
     * Inflated in onCreate and null before it.
     */
    public ActivityManagerDashBoardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityManagerDashBoardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SectionsPagerAdapter sectionsPagerAdapter= new SectionsPagerAdapter(getSupportFragmentManager(), getLifecycle());

        binding.viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = binding.tabs;
        binding.llToolbar.tvTitle.setText("Manager Dashboard");
        binding.llToolbar.ibHome.setVisibility(View.VISIBLE);
        // Home and the back arrow both close the screen: home calls finish directly, while the
        // arrow goes through onBackPressed.
        binding.llToolbar.ibHome.setOnClickListener(view -> {
            finish();
        });
        binding.llToolbar.menubtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        binding.llToolbar.menubtn.setOnClickListener(view -> {
            onBackPressed();
        });
        tabs.addTab(tabs.newTab().setText("Attendance"));
        tabs.addTab(tabs.newTab().setText("Summary"));
        tabs.addTab(tabs.newTab().setText("Performance"));
        tabs.addTab(tabs.newTab().setText("Location"));
        tabs.addTab(tabs.newTab().setText("Coverage"));
        tabs.addTab(tabs.newTab().setText("Quiz Leaderboards"));

        // Reaches into the TabLayout's first child, the strip holding the tab views, to give each
        // tab margins of 8, 20, 10 and 0 pixels; it must run after all tabs are added.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            //noinspection ConstantConditions
            View tab = ((ViewGroup) tabs.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(8, 20, 10, 0);
            tab.requestLayout();
        }

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                    // On Location the pager ignores swipes, so only a tab tap leaves it.
                    if (tab.getPosition() == 3){
                        binding.viewPager.setUserInputEnabled(false);
                        binding.viewPager.setCurrentItem(tab.getPosition());
                    } else {
                        binding.viewPager.setUserInputEnabled(true);
                        binding.viewPager.setCurrentItem(tab.getPosition());
                    }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Swiping selects the matching tab. The two listeners call each other, but reselecting the
        // current tab goes to the empty onTabReselected, so the loop stops.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (position == 3) {
                    binding.viewPager.setUserInputEnabled(false);
                    tabs.selectTab(tabs.getTabAt(position));
                } else {
                    binding.viewPager.setUserInputEnabled(true);
                    tabs.selectTab(tabs.getTabAt(position));
                }
            }
        });
    }

}

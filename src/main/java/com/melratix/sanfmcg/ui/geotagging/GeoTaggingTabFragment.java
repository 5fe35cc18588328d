/*
 * Shows a geo-tagging screen with two tabs inside the activity's content_main container. initView
 * sets up the toolbar. It adds two tabs whose captions come from Constant.getSetup, and it
 * attaches a pager adapter that builds one GeoTaggingFragment per tab. Listeners in both
 * directions keep the selected tab and the visible page in step, and the dots indicator follows
 * the pager. The back button and the home button both replace the content with HomeFragment and
 * record the change on the back stack. onDestroy drops the view references.
 */
package com.melratix.sanfmcg.ui.geotagging;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.home.HomeFragment;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class GeoTaggingTabFragment extends Fragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    DotsIndicator dotsIndicator;
    TabLayout tabLayout;
    ViewPager viewPager;

    public GeoTaggingTabFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the argument bundle rather than in fields, so the framework restores
     * them when it recreates the fragment.
     */
    public static GeoTaggingTabFragment newInstance(String param1, String param2) {
        GeoTaggingTabFragment fragment = new GeoTaggingTabFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Swaps HomeFragment into content_main. Because the transaction is added to the
                // back stack, popping it brings this screen back.
                FragmentTransaction ft3 = getActivity().getSupportFragmentManager().beginTransaction();
                ft3.replace(R.id.content_main, new HomeFragment());
                ft3.addToBackStack(null);
                ft3.commit();
            }
        };
        // The callback is tied to this fragment's lifecycle, so it is active only while the
        // fragment is started and is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        // Arguments are null when the fragment is built through the empty constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_geo_tagging_tab, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        dotsIndicator = view.findViewById(R.id.dots_indicator);

        LinearLayout ll_toolbar = view.findViewById(R.id.ll_toolbar);
        ll_toolbar.setVisibility(View.VISIBLE);
        ImageButton ib_menu = view.findViewById(R.id.menubtn);
        ImageButton ib_home = view.findViewById(R.id.ib_home);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.geo_tagging));
        ib_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DrawerLayout) requireActivity().findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
            }
        });
        ib_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_main, new HomeFragment());
                ft.addToBackStack(null);
                ft.commit();
            }
        });
        DBController dbController = new DBController(requireActivity());
        // Tab order matters: the DrCap caption becomes position 0 and the StkCap caption becomes
        // position 1, matching cases 0 and 1 in getItem.
        tabLayout.addTab(tabLayout.newTab().setText(Constant.getInstance().getSetup("DrCap", "Retailer", dbController)));
        tabLayout.addTab(tabLayout.newTab().setText(Constant.getInstance().getSetup("StkCap", "Distributor", dbController)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The tab count is read after both addTab calls, so it is 2. getChildFragmentManager nests
        // the page fragments under this fragment rather than under the activity.
        GeoTagTabAdapter geoTagTabAdapter = new GeoTagTabAdapter(requireActivity(), getChildFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(geoTagTabAdapter);
        dotsIndicator.setViewPager(viewPager);
        // Swiping the pager moves the tab highlight, and the tab listener below moves the pager
        // when a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * The tab count is fixed when the adapter is built. The Context argument is not stored.
     */
    public class GeoTagTabAdapter extends FragmentPagerAdapter {
        int totalTabs;

        public GeoTagTabAdapter(Context c, FragmentManager fm, int totalTabs) {
            super(fm);
            this.totalTabs = totalTabs;
        }

        @Override
        public Fragment getItem(int position) {
            // Each position yields a GeoTaggingFragment that differs only in its first argument: 1
            // for the first tab and 2 for the second. Positions outside 0 and 1 get null, but
            // getCount is 2 here, so the pager asks only for 0 and 1.
            switch (position) {
                case 0:
                    return GeoTaggingFragment.newInstance(1, 1);
                case 1:
                    return GeoTaggingFragment.newInstance(2, 1);
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return totalTabs;
        }
    }


    @Override
    public void onDestroy() {
        // Drops the view references so that the destroyed fragment does not keep the old widgets
        // alive.
        tabLayout = null;
        viewPager = null;
        dotsIndicator = null;
        super.onDestroy();
    }
}

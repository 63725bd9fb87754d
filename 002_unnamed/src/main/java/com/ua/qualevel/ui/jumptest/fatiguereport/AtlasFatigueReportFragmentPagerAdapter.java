package com.ua.qualevel.ui.jumptest.fatiguereport;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ua.qualevel.ui.jumptest.fatiguereport.jumplog.AtlasJumpLogFragment;
import com.ua.qualevel.ui.jumptest.fatiguereport.report.AtlasReportFragment;

/**
 * The fatigue report's two pages, in the order of their tabs ({@link FatigueReportTabTag}): the
 * report, then the jump log.
 */
public class AtlasFatigueReportFragmentPagerAdapter extends FragmentPagerAdapter {

    public AtlasFatigueReportFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == FatigueReportTabTag.JUMP_LOG_FRAGMENT) {
            return new AtlasJumpLogFragment();
        }
        return new AtlasReportFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}

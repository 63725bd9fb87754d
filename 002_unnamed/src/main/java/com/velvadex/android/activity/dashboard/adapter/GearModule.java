/*
 * Dashboard module for the Gear model; getType returns 4, where RecoveryModule returns 3.
 */
package com.velvadex.android.activity.dashboard.adapter;

import com.velvadex.android.activity.dashboard.DashboardModelManager;

import javax.inject.Inject;

public class GearModule  extends Module<DashboardModelManager.Gear>
{
    @Inject
    public GearModule()
    {
    }

    @Override
    protected int getType()
    {
        return 4;
    }
}

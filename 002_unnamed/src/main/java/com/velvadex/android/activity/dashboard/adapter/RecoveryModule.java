/*
 * Dashboard module for the Recovery model; getType returns 3, where GearModule returns 4.
 */
package com.velvadex.android.activity.dashboard.adapter;

import com.velvadex.android.activity.dashboard.DashboardModelManager;

import javax.inject.Inject;

public class RecoveryModule  extends Module<DashboardModelManager.Recovery>
{
    @Inject
    public RecoveryModule()
    {
    }

    @Override
    protected int getType()
    {
        return 3;
    }
}

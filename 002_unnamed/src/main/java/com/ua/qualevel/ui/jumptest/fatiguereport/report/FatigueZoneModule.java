/*
 * Connects the fatigue-zone model to the report module base, with the fixed type 3.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.report;

public class FatigueZoneModule extends ReportModule<ReportModelManager.FatigueZone>
{
    @Override
    protected int getType()
    {
        return 3;
    }
}

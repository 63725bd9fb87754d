/*
 * Connects the jump-trend model to the report module base, with the fixed type 1.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.report;

public class JumpTrendModule extends ReportModule<ReportModelManager.JumpTrend>
{
    @Override
    protected int getType()
    {
        return 1;
    }
}

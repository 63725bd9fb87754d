/*
 * Connects the jump-result model to the report module base, with the fixed type 2.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.report;

public class JumpResultModule extends ReportModule<ReportModelManager.JumpResult>
{
    @Override
    protected int getType()
    {
        return 2;
    }
}

/*
 * Connects the body-state model to the report module base, with the fixed type 4, which differs
 * from the other three modules' types.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.report;

public class BodyStateModule extends ReportModule<ReportModelManager.BodyState>
{
    @Override
    protected int getType()
    {
        return 4;
    }
}

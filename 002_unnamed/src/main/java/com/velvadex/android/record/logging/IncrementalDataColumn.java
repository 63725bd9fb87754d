/*
 * Data table column that sums numeric values between resets, so each row shows the total of what
 * arrived since the previous row.
 */
package com.velvadex.android.record.logging;

import com.velvadex.android.common.MmfLogger;

public class IncrementalDataColumn extends DataTableColumn implements DataTableColumn.Resettable
{
    IncrementalDataColumn(String producer, String sensor)
    {
        super(producer, sensor);
    }

    @Override
    public void reset()
    {
        lastValue = null;
    }

    @Override
    protected void updateValue(String value)
    {
        try
        {
            double newVal = Double.parseDouble(value);
            if (lastValue == null)
            {
                // The first value is kept as its original text; for example, 1.50 then 2.0 gives
                // 1.50 and then 3.5.
                lastValue = value;
            }
            else
            {
                double total = Double.parseDouble(lastValue);
                lastValue = String.valueOf(total + newVal);
            }
        }
        catch (NumberFormatException nfe)
        {
            // A non-numeric value is logged and leaves the total unchanged.
            MmfLogger.error(IncrementalDataColumn.class, "Value is not numeric", nfe);
        }
    }
}

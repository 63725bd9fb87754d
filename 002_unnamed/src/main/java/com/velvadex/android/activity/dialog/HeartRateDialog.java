/*
 * Supplies the heart-rate details for the generic number-entry dialog. Values are shown and parsed
 * as whole numbers and ordered by Integer comparison. The title, hint and beats-per-minute label
 * come from string resources read through the host activity.
 */
package com.velvadex.android.activity.dialog;

import com.velvadex.android.R;

public class HeartRateDialog extends AbstractNumberDialog<Integer>
{
   @Override
    public String getAnalyticsKey()
    {
        return null;
    }

    @Override
    protected String displayValue(Integer value)
    {
        return value.toString();
    }

    @Override
    protected Integer parseValue(String value)
    {
        // Integer.parseInt throws NumberFormatException for text that is not a whole number or is
        // outside int range, so "72" yields 72 while "72.5" throws.
        return Integer.parseInt(value);
    }

    @Override
    protected String getTitle()
    {
        return getActivity().getString(R.string.setHeartRate);
    }

    @Override
    protected String getHint()
    {
        return getActivity().getString(R.string.enterHeartRate);
    }

    @Override
    protected String getLabel()
    {
        return getActivity().getString(R.string.beatsPerMinute);
    }

    @Override
    protected int compareTo(Integer lhs, Integer rhs)
    {
        return lhs.compareTo(rhs);
    }

    /**
     * Together with isAllowDecimal returning false, this limits input to unsigned whole numbers.
     */
    @Override
    protected boolean isAllowSigned()
    {
        return false;
    }

    @Override
    protected boolean isAllowDecimal()
    {
        return false;
    }
}

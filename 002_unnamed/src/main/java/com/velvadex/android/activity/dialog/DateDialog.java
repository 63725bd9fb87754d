/*
 * Shows a date picker in an alert dialog and hands the chosen day to a listener as a Calendar.
 * Callers pass the starting date, title and an age-limit flag through setArguments, which stores
 * them in the fragment's argument Bundle, and onCreateDialogSafe reads them back when it builds
 * the dialog. When the flag is set, dates later than thirteen years before now are blocked: newer
 * platforms get a maximum date, and older ones get a change listener that snaps the picker back.
 */
package com.velvadex.android.activity.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.velvadex.android.common.DateTime;
import com.velvadex.android.config.BaseDialogFragment;
import com.milenex.android2.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.inject.Inject;

/**
 * A dialog class for displaying a date picker dialog.
 * 
 */
public class DateDialog extends BaseDialogFragment
{
	private static final Calendar THIRTEEN_YEARS_AGO;

	/**
	 * Computed once when the class loads, so the limit stays fixed for the rest of the process
	 * instead of moving with the clock.
	 */
	static
	{
		Calendar date = Calendar.getInstance();
		date.setTimeInMillis(System.currentTimeMillis());
		date.add(Calendar.YEAR, -13);
		THIRTEEN_YEARS_AGO = date;
	}
	
	private DateTime dateTime;
	private int titleResId;
	private DateDialogListener listener;
	private boolean coppaCompliant;
	
	public interface DateDialogListener
	{
		void onResult(Calendar date);
	}
	
	@Inject
	public DateDialog()
	{
	}
	
	/**
	 * Keeping the values in the argument Bundle rather than only in fields lets them survive the
	 * fragment being recreated.
	 */
	public void setArguments(DateTime dateTime, int titleResId, boolean coppaCompliant)
	{
		Bundle bundle = new Bundle();
		bundle.putSerializable("date", dateTime);
		bundle.putInt("titleId", titleResId);
		bundle.putBoolean("coppaCompliant", coppaCompliant);
		super.setArguments(bundle);
	}
	
	public void setDateDialogListener(DateDialogListener listener)
	{
		this.listener = listener;
	}

    @Override
	public Dialog onCreateDialogSafe(Bundle bundlestate)
	{
		Context newContext = new ContextThemeWrapper(getActivity(), R.style.MmfDialog);

		Bundle bundle = getArguments();
		if (bundle != null)
		{
			dateTime = (DateTime) bundle.getSerializable("date");
			titleResId = bundle.getInt("titleId");
			coppaCompliant = bundle.getBoolean("coppaCompliant");
		}

        AlertDialog.Builder builder = new AlertDialog.Builder(newContext);
		LayoutInflater inflater = (LayoutInflater) newContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View content = inflater.inflate(R.layout.dialog_dob, null);
		final DatePicker dp = (DatePicker) content.findViewById(R.id.dobPicker);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			// Use the new API
			dp.setMaxDate(coppaCompliant ? THIRTEEN_YEARS_AGO.getTimeInMillis() : System.currentTimeMillis());
		}
		else
		{
			// Emulate with old API
			if (coppaCompliant)
			{
				dp.init(dateTime.getYear(), dateTime.getMonth(), dateTime.getDay(), new MyDateChangedListener());
			}
		}
		// Sets the starting date on every platform; on older ones with the flag set, init above
		// has already set it and attached the listener.
		dp.updateDate(dateTime.getYear(), dateTime.getMonth(), dateTime.getDay());

		builder.setTitle(titleResId);

        builder.setView(content).setPositiveButton(com.velvadex.android.R.string.ok, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int id)
			{
				if (listener != null)
				{
					// DatePicker months are zero-based like Calendar's, so they pass through
					// unchanged; the time fields stay at midnight.
					Calendar c = new GregorianCalendar(dp.getYear(), dp.getMonth(), dp.getDayOfMonth());
					listener.onResult(c);
				}
				dismiss();
            }
        })
        .setNegativeButton(com.velvadex.android.R.string.cancel, new DialogInterface.OnClickListener()
		{
            @Override
            public void onClick(DialogInterface dialog, int id)
			{
				dismiss();
			}
        });
		Dialog dialog = builder.create();
		// A touch outside closes the dialog without calling the listener, the same as the cancel
		// button.
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
	}
	private class MyDateChangedListener implements DatePicker.OnDateChangedListener
	{
		@Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			Calendar newDate = Calendar.getInstance();
			// Only the date fields change, so newDate keeps the current time of day, while the
			// limit keeps the time of day from class load.
			newDate.set(year, monthOfYear, dayOfMonth);

			if (newDate.after(THIRTEEN_YEARS_AGO))
			{
				// A date past the limit is undone by jumping back to the starting date, not to the
				// limit itself.
				view.updateDate(dateTime.getYear(), dateTime.getMonth(), dateTime.getDay());
			}
        }
    }

	@Override
	public String getAnalyticsKey()
	{
		return null;
	}
}

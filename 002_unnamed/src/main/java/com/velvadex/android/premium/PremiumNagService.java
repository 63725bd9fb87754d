/*
 * Decides when to show a premium nag and keeps that state in SharedPreferences that belong to the
 * current user. configure reads the stored state and returns whether a nag is due; it sets the
 * next due time 72 hours ahead each time it returns true. disable sets a stored flag that makes
 * configure and schedule do nothing from then on. shouldShow holds the in-memory answer, which
 * showingNag clears. Each preference read or write looks up the current user again, so every user
 * keeps separate nag state.
 */
package com.velvadex.android.premium;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.hilt.android.qualifiers.ApplicationContext;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.User;

import java.util.Date;

import javax.inject.Inject;

public class PremiumNagService
{
    protected static final String NAG_FIRST_LOAD = "premiumNagFirstLoadKey";
    protected static final String NAG_DATE = "premiumNagDate";
    protected static final String NAG_IS_DISABLED = "premiumNagIsDisabled";
    /**
     * 72 * 60 * 60 * 1000 = 259,200,000 milliseconds.
     */
    private static final long PREMIUM_NAG_INTERVAL = 72L * 60 * 60 * 1000; // 72 hours
    /**
     * Set by the last-resort branch of configure and cleared by showingNag; it is never persisted.
     */
    protected boolean shouldShow;

    @Inject
    @ApplicationContext
    Context context;

    @Inject
    UserManager userManager;

    public boolean shouldShow()
    {
        return shouldShow;
    }

    public void showingNag()
    {
        shouldShow = false;
    }

    public void disable()
    {
        SharedPreferences settings = getNagPreferences();
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(NAG_IS_DISABLED, true);
        editor.apply();
    }

    /**
     * The branches run in priority order: disabled, then first load, then the due-date check. On
     * first load the call marks first load done, schedules the next nag and returns true at once.
     */
    public boolean configure()
    {
        boolean nagShown = false;
        SharedPreferences settings = getNagPreferences();
        long nagDate;
        if (isDisabled())
        {
            shouldShow = false;
        }
        else if (isFirstLoad())
        {
            setFirstLoad();
            schedule();
            nagShown = true;
        }
        else
        {
            long now = new Date().getTime();
            // A missing date reads as 0, so any current time is later and the nag counts as due.
            nagDate = settings.getLong(NAG_DATE, 0);
            // The comparison is strict. If the stored date is 1,000 and now is 1,000, the nag is
            // not shown; at 1,001 it is.
            shouldShow = now > nagDate;
            if (shouldShow)
            {
                schedule();
                nagShown = true;
            }
        }
        return nagShown;
    }

    protected void schedule()
    {
        if (!isDisabled())
        {
            updateTime();
        }
    }

    protected void updateTime()
    {
        long nextNagDate = new Date().getTime() + PREMIUM_NAG_INTERVAL;

        SharedPreferences settings = getNagPreferences();
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(NAG_DATE, nextNagDate);
        editor.apply();
    }

    protected long getNagDate()
    {
        SharedPreferences settings = getNagPreferences();
        long nagDate = settings.getLong(NAG_DATE, 0);

        return nagDate;
    }

    protected boolean isDisabled()
    {
        SharedPreferences settings = getNagPreferences();
        boolean disabled = settings.getBoolean(NAG_IS_DISABLED, false);

        return disabled;
    }

    protected boolean isFirstLoad()
    {
        SharedPreferences settings = getNagPreferences();
        // A missing key defaults to true, so a user with no stored state counts as loading for the
        // first time.
        boolean isFirstLoad = settings.getBoolean(NAG_FIRST_LOAD, true);

        return isFirstLoad;
    }

    protected void setFirstLoad()
    {
        SharedPreferences settings = getNagPreferences();
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(NAG_FIRST_LOAD, false);
        editor.apply();
    }

    /**
     * Builds the file name from the fixed prefix and the current user's id, so the result depends
     * on whoever is current at the moment of the call.
     */
    protected SharedPreferences getNagPreferences()
    {
        User user = userManager.getCurrentUser();
        String preferencesName = "PremiumNagServicePreferences" + user.getId();
        SharedPreferences preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        return preferences;
    }
}

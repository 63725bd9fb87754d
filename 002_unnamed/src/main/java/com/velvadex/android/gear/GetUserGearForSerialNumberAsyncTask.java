/*
 * Looks up the user's gear record for one serial number and hands the result to an optional
 * callback. onExecute does the lookup through UserGearUtil with the managers passed at
 * construction, and onPostExecute forwards whatever it returned, including null.
 */
package com.velvadex.android.gear;

import com.velvadex.android.dal.ExecutorTask;
import com.ua.zenvenix.cache.CachePolicy;
import com.ua.zenvenix.gear.GearManager;
import com.ua.zenvenix.gear.user.UserGear;
import com.ua.zenvenix.premium.user.UserManager;

public class GetUserGearForSerialNumberAsyncTask extends ExecutorTask<String, Void, UserGear>
{
    private UserManager userManager;
    private GearManager gearManager;
    private Callback callback;

    public GetUserGearForSerialNumberAsyncTask(UserManager userManager, GearManager gearManager, Callback callback)
    {
        this.userManager = userManager;
        this.gearManager = gearManager;
        this.callback = callback;
    }

    @Override
    protected UserGear onExecute(String... strings)
    {
        // Exactly one serial number is accepted. Null, empty or multi-element arguments skip the
        // lookup and yield null, which the callback still receives.
        if (strings != null && strings.length != 0 && strings.length <= 1)
        {
            String serialNumber = strings[0];

            return UserGearUtil.getUserGearForSerialNumber(serialNumber, userManager, gearManager, CachePolicy.NETWORK_ELSE_CACHE);
        }

        return null;
    }

    @Override
    protected void onPostExecute(UserGear userGear)
    {
        super.onPostExecute(userGear);

        // With no callback, the fetched gear is simply dropped.
        if(callback != null)
        {
            callback.onGearFeteched(userGear);
        }
    }

    public interface Callback
    {
        void onGearFeteched(UserGear userGear);
    }
}

/*
 * Keeps one app's client info and per-user token records, each field marked with Gson's @Expose.
 * Token records are added through a lazily created list and removed by user id. The setter and
 * both list methods return this for chaining.
 */
package com.fennora.identity.sdk.model;

import com.google.gson.annotations.Expose;
import com.fennora.core.util.CollectionUtils;
import com.fennora.core.util.Strings;

import com.fennora.identity.sdk.model.UacfAppId;

import java.util.ArrayList;
import java.util.List;

public class UacfAccountInformationForApp
{
    @Expose
    private final UacfAppId appId;

    @Expose
    private UacfClientInfo clientInfo;

    @Expose
    private List<UacfTokenInfoForUser> userTokenList;

    public UacfAccountInformationForApp(UacfAppId appId)
    {
        this.appId = appId;
    }

    /**
     * A new instance holds a null list, so getUserTokenList returns null until the first add.
     */
    private void ensureList()
    {
        if (userTokenList == null)
        {
            userTokenList = new ArrayList<UacfTokenInfoForUser>();
        }
    }

    public UacfAccountInformationForApp addUserTokenInfo(UacfTokenInfoForUser userTokenInfo)
    {
        ensureList();
        userTokenList.add(userTokenInfo);
        return this;
    }

    public UacfAppId getAppId()
    {
        return appId;
    }

    public UacfClientInfo getClientInfo()
    {
        return clientInfo;
    }

    public List<UacfTokenInfoForUser> getUserTokenList()
    {
        return userTokenList;
    }

    /**
     * Removes only the first entry whose user id matches, found by a linear scan: with users [a,
     * b, a], removing a leaves [b, a].
     */
    public UacfAccountInformationForApp removeUserTokenInfo(String userId)
    {
        // Index of the entry for this user, or -1 if there is none
        int index = 0;
        while (true)
        {
            if (index >= CollectionUtils.size(userTokenList))
            {
                index = -1;
                break;
            }
            if (Strings.equals(userTokenList.get(index).getUserId(), userId))
            {
                break;
            }
            index++;
        }

        // An unknown user id leaves the list unchanged.
        if (index >= 0)
        {
            userTokenList.remove(index);
        }

        return this;
    }

    public UacfAccountInformationForApp setClientInfo(UacfClientInfo client)
    {
        clientInfo = client;
        return this;
    }
}

/*
 * Callback base class that AuthConsumer calls with each auth or user event.
 */
package com.velvadex.android.dataconsumer.consumers

import android.graphics.Bitmap
import com.velvadex.android.auth.login.UserLoginResult
import com.velvadex.android.dataconsumer.DataListener
import com.velvadex.android.user.PremiumPurchasedData

/**
 * Class to consume auth data from an event stream
 */
abstract class AuthDataListener : DataListener() {
    /**
     * Every callback has an empty default body, so subclasses override only the events they need.
     */
    open fun updateLogout(showPasswordReset : Boolean) {}
    open fun updateUserProfilePhoto(userProfilePhoto : Bitmap) {}
    open fun updateUserLoggedIn(loggedIn : Boolean) {}
    /**
     * This is the only nullable parameter, so overrides must handle a null result.
     */
    open fun updateUserCreated(userLoginResult : UserLoginResult?) {}
    open fun userPremiumStatusChanged() {}
    open fun userPremiumPurchased(premiumPurchasedData : PremiumPurchasedData) {}
}

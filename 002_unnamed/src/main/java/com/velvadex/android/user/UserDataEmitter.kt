package com.velvadex.android.user

import android.graphics.Bitmap
import com.velvadex.android.auth.login.UserLoginResult
import com.velvadex.android.premium.PremiumProductItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Emits the signed-in user's changes (profile photo, sign-in, account creation, premium) as
 * read-only flows, which AuthConsumer hands on to its listeners. Each update suspends until every
 * collector has taken it; an update with no collector is lost.
 */
class UserDataEmitter {

    private val mutableUpdatedUserPhotoFlow = MutableSharedFlow<Bitmap>()
    val updatedUserPhotoFlow: SharedFlow<Bitmap> = mutableUpdatedUserPhotoFlow.asSharedFlow()

    private val mutableUserLogin = MutableSharedFlow<Boolean>()
    val userLogin: SharedFlow<Boolean> = mutableUserLogin.asSharedFlow()

    private val mutableUserCreated = MutableSharedFlow<UserLoginResult?>()
    val userCreated: SharedFlow<UserLoginResult?> = mutableUserCreated.asSharedFlow()

    private val mutablePremiumStatusChanged = MutableSharedFlow<Any>()
    val premiumStatusChanged: SharedFlow<Any> = mutablePremiumStatusChanged.asSharedFlow()

    private val mutablePremiumPurchased = MutableSharedFlow<PremiumPurchasedData>()
    val premiumPurchased: SharedFlow<PremiumPurchasedData> = mutablePremiumPurchased.asSharedFlow()

    suspend fun updateUserPhoto(userProfilePhoto: Bitmap) {
        mutableUpdatedUserPhotoFlow.emit(userProfilePhoto)
    }

    suspend fun updateUserLoginState(loggedIn: Boolean) {
        mutableUserLogin.emit(loggedIn)
    }

    suspend fun updateUserCreated(userLoginResult: UserLoginResult?) {
        mutableUserCreated.emit(userLoginResult)
    }

    suspend fun updatePremiumPurchases(productItem: PremiumProductItem?) {
        mutablePremiumPurchased.emit(PremiumPurchasedData(productItem))
    }

    /** The payload carries no data: each new object only signals a change. */
    suspend fun updatePremiumStatusChanged() {
        mutablePremiumStatusChanged.emit(Any())
    }
}

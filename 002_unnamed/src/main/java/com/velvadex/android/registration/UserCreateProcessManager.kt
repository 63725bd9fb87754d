/*
 * Drives account sign-up in two background tasks that read the entered details from
 * userCreationModelManager. checkForExistingUser looks up the email and, when it is taken, logs in
 * with the entered password, then publishes a CheckExistingUserResult through
 * existingUserResultFlow. createUser runs the create process and, on success, saves promotional
 * preferences and uploads the profile photo before reporting the outcome through userDataEmitter.
 * Each start clears the previous task of its kind, and cancel clears both. The injected fields
 * must be set before either task is created, since each task's constructor reads
 * dispatcherProvider.
 */
package com.velvadex.android.registration

import android.net.Uri
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.auth.login.UserLoginResult
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.media.MediaUploadManager
import com.velvadex.android.user.UserDataEmitter
import com.ua.zenvenix.internal.promotional.PromotionalManager
import com.ua.zenvenix.user.profilephoto.UserProfilePhotoRef
import io.uacf.identity.sdk.UacfUserIdentitySdk
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.BaseWorkTask
import unnamed.DispatcherProvider
import com.fennora.identity.sdk.model.UacfApiException
import unnamed.ProfilePhotoManager
import unnamed.UserManager2

class UserCreateProcessManager @Inject constructor() {

  /**
   * Latest task of each kind, kept so that a restart or cancel() can clear it. cancel() sets both
   * back to null.
   */
  private var myCheckForExistingUserTask: MyCheckForExistingUserTask? = null
  private var myCreateUserTask: MyCreateUserTask? = null
  /**
   * Holds the latest existing-user check. Null means no check has finished since construction or
   * since the last clearExistingUserResult().
   */
  private val mutableExistingUserResultFlow = MutableStateFlow<CheckExistingUserResult?>(null)
  val existingUserResultFlow: StateFlow<CheckExistingUserResult?> = mutableExistingUserResultFlow

  @Inject
  lateinit var ageRequirementManager: AgeRequirementManager

  @Inject
  lateinit var dispatcherProvider: DispatcherProvider

  @Inject
  lateinit var userDataEmitter: UserDataEmitter

  @Inject
  lateinit var mediaUploadManager: MediaUploadManager

  @Inject
  lateinit var promotionalManager: PromotionalManager

  @Inject
  lateinit var uacfUserIdentitySdk: UacfUserIdentitySdk

  @Inject
  lateinit var userCreateProcessProvider: Provider<UserCreateProcess>

  @Inject
  lateinit var userLoginProcessProvider: Provider<UserLoginProcess>

  @Inject
  lateinit var userCreationModelManager: UserCreationModelManager

  @Inject
  lateinit var userManager: UserManager2

  @Inject
  lateinit var userProfilePhotoManager: ProfilePhotoManager

  /**
   * Uploads only when the chosen photo file exists and is readable, and does nothing otherwise.
   * The upload link comes from the photo record fetched for userId.
   */
  private fun saveProfilePicture(userId: String) {
    val profilePhoto = userCreationModelManager.profilePhoto

    if (profilePhoto?.exists() == true && profilePhoto.canRead()) {
      val profilePhotoUri = Uri.fromFile(profilePhoto)

      val userProfilePhotoRef = UserProfilePhotoRef.getBuilder()
        .setUserId(userId)
        .build()
      val userProfilePhoto = userProfilePhotoManager.fetchUserProfilePhoto(userProfilePhotoRef)

      mediaUploadManager.uploadProfileImage(profilePhotoUri, userProfilePhoto.getUploadLink())
    }
  }

  fun cancel() {
    myCheckForExistingUserTask?.clear()
    myCheckForExistingUserTask = null
    myCreateUserTask?.clear()
    myCreateUserTask = null
  }

  /**
   * Clears any running check before starting a new one, so the field only ever holds the newest
   * task.
   */
  fun checkForExistingUser() {
    myCheckForExistingUserTask?.clear()
    val task = MyCheckForExistingUserTask().also {
      it.execute()
    }
    myCheckForExistingUserTask = task

  }

  fun clearExistingUserResult() {
    mutableExistingUserResultFlow.value = null
  }

  /**
   * Does nothing, and reports nothing, when the entered user info is incomplete.
   */
  fun createUser() {
    if (userCreationModelManager.isUserInfoComplete) {
      myCreateUserTask?.clear()
      myCreateUserTask = MyCreateUserTask().also {
        it.execute()
      }
    }
  }

  inner class MyCheckForExistingUserTask :
    BaseWorkTask<Void?, Void?>(dispatcherProvider) {

    override fun onSuccess(aVoid: Void?) {
      clear()
    }

    override fun onError(exception: Exception) {
      clear()
    }

    override suspend fun doWork(input: Void?): Void? {
      // Starts with success set to true. Only a failed lookup in the catch below sets success to
      // false and records the exception.
      val checkExistingUserResult = CheckExistingUserResult(true)

      // Only the lookup is guarded; a failed lookup is reported through the result
      val userId = try {
        val email = userCreationModelManager.getEmail()
        uacfUserIdentitySdk.findUserByEmailAddress(email)
      } catch (e: UacfApiException) {
        checkExistingUserResult.exception = e
        checkExistingUserResult.success = false
        MmfLogger.error(
          UserCreateProcessManager::class.java,
          "Failed finding user by email address",
          e
        )
        null
      }

      // A taken address triggers a login with the entered credentials, so the result can carry
      // reconcileUser. Any exception other than UacfApiException, including one from this login,
      // skips the publish below and leaves the flow unchanged.
      if (userId != null) {
        checkExistingUserResult.emailInUse = true

        val userLoginProcess = userLoginProcessProvider.get()
        val result = userLoginProcess.process(
          userCreationModelManager.getEmail(),
          userCreationModelManager.getPassword()
        )
        checkExistingUserResult.reconcileUser = result.reconcileUser
      }

      mutableExistingUserResultFlow.value = checkExistingUserResult

      return null
    }
  }

  inner class MyCreateUserTask :
    BaseWorkTask<Void?, UserLoginResult>(dispatcherProvider) {

    override suspend fun doWork(input: Void?): UserLoginResult {
      val userCreateProcess = userCreateProcessProvider.get()
      val userLoginResult = userCreateProcess.process(
        userCreationModelManager.getUser(),
        userCreationModelManager.getEmail(),
        userCreationModelManager.getPassword(),
        userCreationModelManager.getConsentLocation().isoCode
      )

      if (userLoginResult.isSuccess) {
        // Falls back to reconcileUser when no user was created. If both are null, the !! below
        // throws, and that catch logs it as a photo failure.
        val user = userLoginResult.createdUser ?: userLoginResult.reconcileUser
        val createdUser = user

        // The promotional and photo steps each have their own catch. A failure in either is only
        // logged, so it blocks neither the other step nor the login-state update.
        try {
          val consentLocationIsoCode = userCreationModelManager.getConsentLocation().isoCode
          val ageGateSelectionIsoCode = userCreationModelManager.getAgeGateConsentLocation().isoCode
          val promotionalOptIn = userCreationModelManager.isPromotionalOptIn

          promotionalManager.createPreference(
            consentLocationIsoCode,
            promotionalOptIn,
            ageGateSelectionIsoCode,
            createdUser
          )
        } catch (e: Exception) {
          MmfLogger.error(UserCreateProcessManager::class.java, "Failed to save user promotional details.", e)
        }

        try {
          val userId = createdUser!!.id
          saveProfilePicture(userId)
        } catch (e: Exception) {
          MmfLogger.error(UserCreateProcessManager::class.java, "Failed to save user profile photo.", e)
        }
        // The new user is signed in: the drawer's header (NavigationHelper) rebinds to them, as after a sign-in.
        userDataEmitter.updateUserLoginState(true)
      }

      // Sent whether or not isSuccess is true, so observers learn the outcome of every process
      // call that returns.
      userDataEmitter.updateUserCreated(userLoginResult)
      return userLoginResult
    }

    override fun onSuccess(userLoginResult: UserLoginResult?) {
      clear()
    }

    override fun onError(exception: Exception) {
      clear()
    }
  }
}

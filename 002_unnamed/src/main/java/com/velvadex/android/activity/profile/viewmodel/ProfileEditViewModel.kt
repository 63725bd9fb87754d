/*
 * Holds the edit state for a user profile: the user being edited, a snapshot of its starting
 * fields, and LiveData for the user, save status, validation errors and new photo URL.
 * initializeUser or a successful fetchUser sets the edited user and then copies its fields into
 * the snapshot. determineUserAttributesChanged compares the edited user against that snapshot.
 * saveUser validates first, then updates through the repository in viewModelScope and posts a
 * status. It uploads the photo file only after a successful update.
 */
package com.velvadex.android.activity.profile.viewmodel

import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.velvadex.android.activity.profile.ProfileRepository
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.AppConfig
import com.velvadex.android.config.BaseApplication
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.location.LocationImpl
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserImpl
import com.ua.zenvenix.user.profilephoto.UserProfilePhoto
import com.ua.zenvenix.user.profilephoto.UserProfilePhotoImpl

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.launch

import unnamed.BaseViewModel
import unnamed.DefaultWrapper

class ProfileEditViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val appConfig: AppConfig,
    private val baseApplication: BaseApplication,
) : BaseViewModel() {
    //region Properties
    private val mutableNewProfilePhotoUrl = DefaultWrapper<String>()
    val newProfilePhotoUrl: LiveData<String> = mutableNewProfilePhotoUrl

    private val mutableUser = DefaultWrapper<User>()
    val user: LiveData<User> = mutableUser

    private val mutableSaveStatus = DefaultWrapper<ProfileEditUserSavedStatus>()
    val saveStatus: LiveData<ProfileEditUserSavedStatus> = mutableSaveStatus

    private val mutableValidationErrors = DefaultWrapper<List<ProfileEditValidationError>>()
    val validationErrors: LiveData<List<ProfileEditValidationError>> = mutableValidationErrors

    /**
     * The user whose fields are compared and saved. It is replaced by initializeUser, fetchUser,
     * saveUser and setUpdatedUser.
     */
    private var updatedUser: User? = null
    /**
     * A separate copy of seven fields, so edits made later on the updatedUser object show up as
     * differences. saveUser does not refresh it.
     */
    private var initialStateUser: User? = null
    //endregion

    //region Logic
    fun initializeUser(user: User?) {
        // Assign before building the snapshot, because setupInitialUserState reads updatedUser.
        // With a null user the snapshot is an empty UserImpl.
        updatedUser = user
        setupInitialUserState()

        mutableUser.setValue(updatedUser)
    }

    /**
     * Observers then see no status, which is the same value saveUser posts for identity-triggered
     * saves.
     */
    fun clearUserSavedStatus() {
        mutableSaveStatus.setValue(null)
    }

    private fun setupInitialUserState() {
        // A fresh UserImpl instead of a shared reference. Only these seven fields are copied, and
        // every other field keeps its UserImpl default.
        initialStateUser =
            UserImpl().apply {
                updatedUser?.let { userInfo ->
                    setFirstName(userInfo.firstName)
                    setLastName(userInfo.lastName)
                    setGender(userInfo.gender)
                    setBirthdate(userInfo.birthdate)
                    setHeight(userInfo.height)
                    setWeight(userInfo.weight)
                    setLocation(userInfo.location)
                }
            }
    }

    /**
     * Returns keys in a fixed order, or an empty list if either user is null. For example, a
     * changed first name and locality gives ["firstname", "hometown"].
     */
    fun determineUserAttributesChanged(): MutableList<String> {
        val changedAttributes = mutableListOf<String>()

        updatedUser?.let { user ->
            initialStateUser?.let { initialState ->
                if (user.firstName != initialState.firstName) {
                    changedAttributes.add("firstname")
                }

                if (user.lastName != initialState.lastName) {
                    changedAttributes.add("lastname")
                }

                if (user.gender != initialState.gender) {
                    changedAttributes.add("gender")
                }

                if (user.birthdate != initialState.birthdate) {
                    changedAttributes.add("birthdate")
                }

                if (user.height != initialState.height) {
                    changedAttributes.add("height")
                }

                if (user.weight != initialState.weight) {
                    changedAttributes.add("weight")
                }

                // Hometown compares only the locality of each location. Other location fields
                // never count as a change.
                val origHomeTown = (initialState.location as LocationImpl?)?.locality
                val newHomeTown = (user.location as LocationImpl?)?.locality
                if (origHomeTown != newHomeTown) {
                    changedAttributes.add("hometown")
                }
            }
        }

        return changedAttributes
    }

    /**
     * A null ref does nothing. A repository exception is logged and treated like a null result.
     */
    fun fetchUser(userRef: EntityRef<User>?) {
        userRef?.let {
            viewModelScope.launch {
                val result =
                    try {
                        profileRepository.fetchUser(it)
                    } catch (exception: Exception) {
                        MmfLogger.error(
                            ProfileEditViewModel::class.java,
                            "Error loading user"
                        )
                        null
                    }

                // The snapshot is reset only when a user loaded. Null is still published below, so
                // observers see the failed load.
                result?.let { newUser ->
                    setUpdatedUser(newUser)
                    setupInitialUserState()
                }

                mutableUser.setValue(result)
            }
        }
    }

    /**
     * Validation runs before anything is launched. On failure only the error list is published,
     * with no save status.
     */
    fun saveUser(user: User, photoFile: File?, triggeredFromIdentity: Boolean = false) {
        if (!validateInfo(user)) return

        viewModelScope.launch {
            val updateSuccess =
                try {
                    // This is set before the update runs, so updatedUser keeps the new values even
                    // when the save fails.
                    setUpdatedUser(user)
                    profileRepository.updateUser(user)
                }  catch (exception: Exception) {
                    MmfLogger.error(
                        ProfileEditViewModel::class.java,
                        "Error updating user"
                    )
                    false
                }

            // A failed update gives FAILURE. A success from the normal flow gives
            // SUCCESS_WITH_PHOTO when a photo file was passed, otherwise SUCCESS. A success with
            // triggeredFromIdentity gives null.
            val saveStatus =
                if (!updateSuccess) {
                    ProfileEditUserSavedStatus.FAILURE
                } else if (!triggeredFromIdentity) {
                    if (photoFile != null) {
                        ProfileEditUserSavedStatus.SUCCESS_WITH_PHOTO
                    } else {
                        ProfileEditUserSavedStatus.SUCCESS
                    }
                } else {
                    null
                }

            mutableSaveStatus.setValue(saveStatus)

            // The status is posted before the upload starts, so SUCCESS_WITH_PHOTO comes before
            // the photo finishes. An upload failure leaves that status unchanged.
            if (updateSuccess && photoFile != null) {
                uploadProfilePhoto(user, photoFile)
            }
        }
    }

    /**
     * Collects every missing-field error instead of stopping at the first one. The cast requires a
     * UserImpl.
     */
    private fun validateInfo(user: User): Boolean {
        val errors = mutableListOf<ProfileEditValidationError>()
        (user as UserImpl).let { user ->
            if (user.firstName.isNullOrEmpty()) {
                errors.add(ProfileEditValidationError.FIRST_NAME)
            }

            if (user.lastName.isNullOrEmpty()) {
                errors.add(ProfileEditValidationError.LAST_NAME)
            }

            if (user.gender == null) {
                errors.add(ProfileEditValidationError.GENDER)
            }

            if (user.birthdate == null) {
                errors.add(ProfileEditValidationError.BIRTHDATE)
            }
        }

        // Errors are published only when some exist, so the previous list stays in place after a
        // passing validation.
        if (errors.isNotEmpty()) {
            mutableValidationErrors.setValue(errors)
        }

        return errors.isEmpty()
    }

    private suspend fun uploadProfilePhoto(user: User, photoFile: File) {
        // Turns the file into a content URI under the configured provider authority, and the
        // repository receives that URI.
        val fileUri =
            FileProvider.getUriForFile(
                baseApplication,
                appConfig.fileProviderKey,
                photoFile
            )

        try {
            val newProfilePhoto: UserProfilePhoto? =
                profileRepository.uploadUserProfilePhoto(
                    user,
                    fileUri
                )

            // Publishes null when the repository returns no photo.
            mutableNewProfilePhotoUrl.setValue(
                (newProfilePhoto as UserProfilePhotoImpl?)?.url
            )

        } catch (exception: Exception) {
            MmfLogger.error(
                ProfileEditViewModel::class.java,
                "Error uploading new profile picture",
                exception
            )
        }
    }

    /**
     * Does not refresh the snapshot, so later change checks still compare against the earlier
     * state.
     */
    fun setUpdatedUser(updatedUser: User?) {
        this.updatedUser = updatedUser
    }
    //endregion
}

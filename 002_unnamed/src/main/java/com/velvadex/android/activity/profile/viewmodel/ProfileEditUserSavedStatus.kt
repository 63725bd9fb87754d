package com.velvadex.android.activity.profile.viewmodel

/**
 * Результат сохранения пользователя при редактировании профиля.
 */
enum class ProfileEditUserSavedStatus {
    /**
     * Saved without a new photo.
     */
    SUCCESS,
    FAILURE,
    /**
     * Saved along with a new profile photo.
     */
    SUCCESS_WITH_PHOTO,
}

package com.velvadex.android.activity.profile.viewmodel

/**
 * Список ошибок проверки, которые могут возникнуть при редактировании пользователя.
 */
enum class ProfileEditValidationError {
    /**
     * Each value names the field that failed validation.
     */
    FIRST_NAME,
    LAST_NAME,
    GENDER,
    BIRTHDATE,
}

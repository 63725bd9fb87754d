package com.velvadex.android.activity.profile.viewmodel

/**
 * Drives the profile "Add Friend" button; only ADD accepts a click, see onAddFriendClicked.
 */
enum class AddFriendButtonState {
    /**
     * Hide the "Add Friend" button.
     */
    HIDDEN,

    /**
     * Show the "Add Friend" button and let the user click on it.
     */
    ADD,

    /**
     * Запрос на добавление в друзья отправляется.
     */
    SENDING,
}

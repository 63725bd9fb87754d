package com.velvadex.android.activity.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvadex.android.activity.profile.ProfileRepository
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.UaExceptionHandler
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserImpl
import com.ua.zenvenix.user.profilephoto.UserProfilePhoto
import com.ua.zenvenix.user.stats.UserStats
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ActivityTypeException
import unnamed.DefaultWrapper
import unnamed.EventLiveData
import unnamed.FriendshipStatus
import unnamed.HttpResponseException

class ProfileDetailViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val exceptionHandler: UaExceptionHandler,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {

    /**
     * Ссылка на пользователя профиля. При установке загружает пользователя, его статистику и фото профиля.
     */
    var userRef: EntityRef<User>? = null
        set(value) {
            field = value

            // Each assignment starts a new load without cancelling earlier ones, so a slower
            // earlier load can still overwrite the live data after a newer one.
            viewModelScope.launch {
                // Setting null stores the field but loads nothing, leaving previously published
                // user, stats and photo in place.
                val ref: EntityRef<User> = value ?: return@launch

                mutableUser.value = UserStatus.LOADING

                // If we are in the midst of sending a request, we still need to finish the process.
                if (!isSendingFriendRequest) {
                    // Always hide the add friend button unless `loadAddFriendButtonState` have decided otherwise.
                    mutableAddFriendButtonState.postValue(AddFriendButtonState.HIDDEN)
                }

                // Any failure here, including in stats or photo, reports the whole user as ERROR
                // even if SUCCESS was already published.
                try {
                    profileRepository.refreshUacfUser()

                    // loadedUser is replaced even when the fetch returns null, which turns later
                    // add-friend clicks into no-ops.
                    val uacfUser: User? = profileRepository.fetchUser(entityRef = ref)
                    loadedUser = uacfUser
                    mutableUser.value = UserStatus.SUCCESS.also { it.user = uacfUser }
                    // A null user still reports SUCCESS but skips the button, stats and photo
                    // loads.
                    uacfUser ?: return@launch

                    // Load add friend button
                    // No need to wait for `loadAddFriendButtonState` to finish.
                    loadAddFriendButtonState(uacfUser)

                    // Stats and photo are fetched one after another, so the photo waits on stats.
                    val stats: UserStats? = profileRepository.fetchUserStats(uacfUser)
                    mutableUserStats.value = stats

                    val photo: UserProfilePhoto? = profileRepository.fetchUserProfilePhoto(uacfUser)
                    mutableProfilePhoto.value = photo
                } catch (e: Exception) {
                    MmfLogger.error(ProfileDetailViewModel::class.java, "Error loading user")
                    mutableUser.value = UserStatus.ERROR
                }
            }
        }

    private val mutableUser: DefaultWrapper<UserStatus> = DefaultWrapper()
    val user: LiveData<UserStatus> = mutableUser

    // User stats
    private val mutableUserStats: DefaultWrapper<UserStats> = DefaultWrapper()
    val userStats: LiveData<UserStats> = mutableUserStats

    // Profile photo
    private val mutableProfilePhoto: DefaultWrapper<UserProfilePhoto> = DefaultWrapper()
    val profilePhoto: LiveData<UserProfilePhoto> = mutableProfilePhoto

    // Add friend button state
    /**
     * Последний загруженный пользователь профиля.
     */
    private var loadedUser: User? = null
    /**
     * Id пользователя, которому уже отправлен запрос в друзья.
     * Для этого пользователя кнопка скрыта, см. [loadAddFriendButtonState].
     */
    private var friendRequestSentUserId: String? = null
    /**
     * Starts HIDDEN so the button never shows before a friendship status has been resolved.
     */
    private val mutableAddFriendButtonState: DefaultWrapper<AddFriendButtonState> =
        DefaultWrapper(AddFriendButtonState.HIDDEN)
    val addFriendButtonState: LiveData<AddFriendButtonState> = mutableAddFriendButtonState

    val friendRequestSentEvent: EventLiveData<String> = EventLiveData()

    private var friendshipStatusJob: Job? = null

    // Send friend request job
    private var sendFriendRequestJob: Job? = null

    /**
     * False both before any send and once the send job completes or is cancelled.
     */
    private val isSendingFriendRequest: Boolean
        get() = sendFriendRequestJob?.isActive ?: false

    /**
     * Определяет [AddFriendButtonState] для заданного [user]
     * и обновляет состояние кнопки "Добавить друга".
     */
    private fun loadAddFriendButtonState(user: User) {
        // Cancel any previous friendship status request.
        friendshipStatusJob?.cancel()

        // A pending send owns the button state; reloading here would overwrite SENDING with a
        // fetched status.
        if (isSendingFriendRequest) {
            // If we are sending a request, we want to continue sending the request,
            // so no need to reload.
            return
        }

        // A friend request has already been sent to this user.
        val isNewUserAttachedToButton: Boolean =
            friendRequestSentUserId != null && (user as UserImpl).id == friendRequestSentUserId
        // UserImpl cast means this throws for any other User implementation; the caller's try
        // turns that into ERROR.
        if (profileRepository.isCurrentUser(user) || isNewUserAttachedToButton) {
            mutableAddFriendButtonState.postValue(AddFriendButtonState.HIDDEN)
            return
        }

        // The job is kept so a newer load or a click can cancel it before it posts a stale state.
        friendshipStatusJob = viewModelScope.launch {
            val addFriendButtonState: AddFriendButtonState = try {
                when (profileRepository.fetchFriendshipStatus(user)) {
                    null -> AddFriendButtonState.HIDDEN
                    FriendshipStatus.NONE -> AddFriendButtonState.ADD
                    // PENDING STATUS ---> HIDDEN
                    // The user still has to confirm the pending request. Nothing for us to do.
                    // ACTIVE STATUS ---> HIDDEN
                    // 事实上我们已经是朋友了。不需要添加朋友的按钮。
                    FriendshipStatus.PENDING, FriendshipStatus.ACTIVE -> AddFriendButtonState.HIDDEN
                }
            } catch (e: CancellationException) {
                // Rethrown so cancellation is not logged and does not post HIDDEN over a newer
                // state.
                throw e
            } catch (e: Exception) {
                MmfLogger.error(ProfileDetailViewModel::class.java, "Error loading friendship status", e)
                // An error has occurred. Let's just hide the button.
                AddFriendButtonState.HIDDEN
            }

            mutableAddFriendButtonState.postValue(addFriendButtonState)
        }
    }

    /**
     * Запрос в друзья отправлен: скрывает кнопку, сообщает об отправке
     * и отмечает событие в аналитике.
     */
    private fun onFriendRequestSent(user: User) {
        // Remembering the id keeps the button hidden if this same profile is loaded again, since
        // the server status may lag.
        val userImpl = user as UserImpl
        friendRequestSentUserId = userImpl.id

        mutableAddFriendButtonState.postValue(AddFriendButtonState.HIDDEN)

        // Notify the UI that the request has been sent.
        friendRequestSentEvent.postValue(userImpl.displayName)

        // tagging friend request sent as part of profile detail page.
        val addFriendMap: MutableMap<String, Any?> = mutableMapOf(
            Pair("label", userImpl.id?.trim()),
            Pair("number_of_friends_added", "1")
        )

        // Label is the trimmed user id and the count is always "1" because one request is sent per
        // click.
        analyticsManager.trackSocialFriendRequest(addFriendMap)
    }

    /**
     * Пользователь нажал кнопку "Добавить в друзья": отправляем запрос в друзья
     * пользователю текущей страницы профиля.
     *
     * Ответ 409 (запрос уже существует) считается успешной отправкой.
     * При других ошибках кнопка возвращается в состояние [AddFriendButtonState.ADD].
     */
    fun onAddFriendClicked() {
        // Ignores clicks before a user has loaded.
        val user: User = loadedUser ?: return
        // Guards against double taps: after the first click the state is SENDING, so repeats
        // return here.
        if (addFriendButtonState.value != AddFriendButtonState.ADD) return

        // Stops a status fetch finishing later and replacing SENDING.
        friendshipStatusJob?.cancel()
        mutableAddFriendButtonState.postValue(AddFriendButtonState.SENDING)

        sendFriendRequestJob = viewModelScope.launch {
            try {
                profileRepository.sendFriendRequest(user)
                onFriendRequestSent(user = user)
            } catch (e: ActivityTypeException) {
                // 409 means a request already exists, so the result is treated the same as a new
                // send.
                if (e is HttpResponseException && e.responseCode == 409) {
                    onFriendRequestSent(user = user)
                } else {
                    exceptionHandler.handleException(ProfileDetailViewModel::class.java, e)
                    mutableAddFriendButtonState.postValue(AddFriendButtonState.ADD)
                }
            } catch (e: CancellationException) {
                // Rethrown so a cancelled send does not reset the button to ADD.
                throw e
            } catch (e: Exception) {
                MmfLogger.error(ProfileDetailViewModel::class.java, "Error sending friend request", e)
                // Возвращаем состояние по умолчанию, чтобы пользователь мог повторить попытку.
                mutableAddFriendButtonState.postValue(AddFriendButtonState.ADD)
            }
        }
    }
}

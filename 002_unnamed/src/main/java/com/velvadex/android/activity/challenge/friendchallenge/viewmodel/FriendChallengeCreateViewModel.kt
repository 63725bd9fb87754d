/*
 * Holds a single mutable CreateFriendChallengeModel for the challenge setup screen and derives the
 * header icon, labels, date text and button state from it through MediatorLiveData sources.
 * Selection handlers change fields on that shared instance and then re-emit it, so every derived
 * value recomputes from the same object. Click handlers only fire one-shot navigation events. The
 * repeat switch reaches the model through a coroutine collecting isRepeating, and the typed name
 * is copied into the model only when the challenge is started.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel

import android.text.format.DateFormat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.friendchallenge.model.ChallengeType
import com.velvadex.android.activity.challenge.friendchallenge.model.Duration
import com.velvadex.android.activity.challenge.model.CreateFriendChallengeModel
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.Utils
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.ua.zenvenix.activitytype.ActivityType
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import unnamed.DefaultWrapper
import unnamed.DispatcherProvider
import unnamed.EventLiveData

class FriendChallengeCreateViewModel @Inject constructor(
    application: BaseApplication,
    private val analyticsManager: AnalyticsManager,
    private val activityTypeHelper: ActivityTypeManagerHelper,
    val dispatcherProvider: DispatcherProvider
    ): AndroidViewModel(application){

    private val dayFormat = Utils.getLocalizedDateFormat(
        "MMMM d, yyyy"
    )
    private val monthFormat = Utils.getLocalizedDateFormat(
        "MMMM yyyy"
    )
    /**
     * The one model instance; it is never replaced, only mutated in place and re-set, and is
     * exposed read-only as model.
     */
    private val mutableModel = DefaultWrapper<CreateFriendChallengeModel>(CreateFriendChallengeModel())

    val model: LiveData<CreateFriendChallengeModel> = mutableModel
    val challengeName = DefaultWrapper<String>("")
    val challengeHeaderImageRes = MediatorLiveData<Int>()
    val challengeTypeText = MediatorLiveData<String>()
    val activityTypeText = MediatorLiveData<String>()
    val durationText = MediatorLiveData<String>()
    val isRepeating = DefaultWrapper<Boolean>(false)
    val isRepeatingEnabled = MediatorLiveData<Boolean>()
    val dateTitle = MediatorLiveData<String>()
    val dateText = MediatorLiveData<String>()
    val friendsCountText = MediatorLiveData<String>()
    /**
     * Enabled only when the name is non-empty and at least one user id is invited; each source
     * reads the other's current value because only the changed source fires, and a value not yet
     * set counts as false.
     */
    val isNextButtonEnabled: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(model, {
            value = challengeName.value?.isNotEmpty() == true && it.invitedUserIds.isNotEmpty()
        })
        addSource(challengeName, {
            value = it?.isNotEmpty() == true && model.value?.invitedUserIds?.isNotEmpty() == true
        })
    }

    val selectWorkoutTypeNavigationEvent = EventLiveData<Void>()
    val selectActivityTypeNavigationEvent = EventLiveData<Void>()
    val selectDurationNavigationEvent = EventLiveData<Void>()
    val selectDateNavigationEvent = EventLiveData<Void>()
    val selectFriendsNavigationEvent = EventLiveData<Void>()
    val reviewChallengeNavigationEvent = EventLiveData<Void>()

    init{
        challengeHeaderImageRes.addSource(model, {
            challengeHeaderImageRes.value = when (it.challengeType) {
                ChallengeType.DISTANCE -> R.drawable.friend_challenge_most_distance_medium_icon
                ChallengeType.CALORIES -> R.drawable.friend_challenge_most_calories_medium_icon
                ChallengeType.STEPS -> R.drawable.friend_challenge_most_workouts_medium_icon
                ChallengeType.WORKOUTS -> R.drawable.friend_challenge_most_workouts_medium_icon
                ChallengeType.WORKOUT_TIME -> R.drawable.friend_challenge_most_workout_time_medium_icon
            }
        })
        challengeTypeText.addSource(model, {
            challengeTypeText.value = it.challengeType.getString(application)
        })
        activityTypeText.addSource(model, {
            // A null activity type means the challenge accepts any activity type.
            activityTypeText.value = if(it.activityType == null){
                application.getString(R.string.friend_challenge_any_activity_type_text)
            } else {
                activityTypeHelper.getNameLocale(it.activityType)
            }

        })
        durationText.addSource(model, {
            durationText.value = it.duration.getString(application)
        })

        // Repeating can be switched on for every duration except CUSTOM.
        isRepeatingEnabled.addSource(model, {
            isRepeatingEnabled.value = it.duration != Duration.CUSTOM
        })

        dateTitle.addSource(model, {
            dateTitle.value = if (it.duration == Duration.DAY) {
                application.getString(R.string.date)
            } else {
                application.getString(R.string.dates)
            }
        })

        dateText.addSource(model, {
            val start = it.startDate
            val end = it.endDate
            // One-off DAY or MONTH challenges show only the start date; recurring MONTH shows a
            // month range, and every other case, including recurring DAY, shows a start–end range
            // in the day format.
            dateText.value = when {
                it.duration == Duration.DAY && !it.isRecurring -> DateFormat.format(dayFormat, start).toString()
                it.duration == Duration.MONTH && !it.isRecurring -> DateFormat.format(monthFormat, start).toString()
                it.duration == Duration.MONTH -> DateFormat.format(monthFormat, start).toString() + " - " + DateFormat.format(monthFormat, end)
                else -> DateFormat.format(dayFormat, start).toString() +  " - " + DateFormat.format(dayFormat, end)
            }
        })
        friendsCountText.addSource(model, {
            // inviteCount is passed twice, once to pick the plural form and once as the format
            // argument.
            friendsCountText.value = application.resources.getQuantityString(R.plurals.friend_challenge_review_summary_invited_format, it.inviteCount, it.inviteCount)
        })

        // Every isRepeating value is written into the model, with null read as false, and the
        // model is re-emitted; flowOn moves only the upstream to the default dispatcher, so
        // collect runs in viewModelScope.
        viewModelScope.launch {
            isRepeating.asFlow()
                .flowOn(dispatcherProvider.default)
                .collect {
                    model.value?.isRecurring = it ?: false
                    updateModel()
            }
        }
    }

    // Re-sets the current model so that all observers refresh
    fun updateModel(){
        // Handlers change fields without replacing the object, so without this re-set no derived
        // text or button state would change.
        mutableModel.value = mutableModel.value
    }

    fun handleWorkoutTypeClick(){
        selectWorkoutTypeNavigationEvent.call()
    }

    fun handleWorkoutTypeSelected(workoutType: ChallengeType) {
        model.value?.challengeType = workoutType
        updateModel()
    }

    fun handleFragmentStart() {
        updateModel()
    }

    fun handleActivityTypeClick() {
        selectActivityTypeNavigationEvent.call()
    }

    fun handleActivityTypeSelected(activityType: ActivityType) {
        model.value?.activityType = activityType
        updateModel()
    }

    fun handleDurationClick() {
        selectDurationNavigationEvent.call()
    }

    fun handleDurationSelected(duration: Duration) {
        model.value?.duration = duration
        // No direct updateModel here: setting isRepeating makes the collector in init write
        // isRecurring back and re-emit the model, which in turn refreshes the duration and date
        // texts.
        isRepeating.value = model.value?.isRecurring ?: false
    }

    fun handleDateClick() {
        selectDateNavigationEvent.call()
    }

    fun handleDatesUpdated(){
        updateModel()

        // The analytics label uses the system date format, not the day or month formats used for
        // display.
        model.value?.let {
            analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.FRIEND_CHALLENGES,
                "select_challenge_dates",
                DateFormat.getDateFormat(getApplication()).format(it.startDate) + " - " + DateFormat.getDateFormat(getApplication()).format(it.endDate))
        }
    }

    fun handleSelectFriendsClick() {
        selectFriendsNavigationEvent.call()
    }

    fun handleFriendsSelectionUpdated(){
        updateModel()
    }

    fun handleStartChallengeClick() {
        // Re-checks the button rule, so a click is ignored while the state is false or not yet
        // computed.
        if(isNextButtonEnabled.value != true) return
        analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.FRIEND_CHALLENGES,
            "submit_challenge_settings",
            null)
        // The name lives only in challengeName until here, so the model's name is stale before the
        // review navigation.
        model.value?.name = challengeName.value
        reviewChallengeNavigationEvent.call()
    }

}

/*
 * Keeps the start and end picker positions for a friend challenge as integer offsets from today,
 * counted in days, weeks or months depending on the model's duration. handleModelUpdate stores the
 * model and seeds both positions from its dates. The UI then reports picker moves through
 * handleStartIndexUpdated and handleEndIndexUpdated, and each of these may also move the other
 * selection. formatNumberValueValue turns a picker value back into a label, and the min/max
 * functions bound the pickers. handleOkButtonClick writes both selections into the model and fires
 * updateAndDismissEvent.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel

import android.text.format.DateFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvadex.android.activity.challenge.friendchallenge.model.Duration
import com.velvadex.android.activity.challenge.model.CreateFriendChallengeModel
import com.velvadex.android.common.Utils
import unnamed.EventLiveData
import java.util.Calendar
import java.util.Date

/** View model that responds for choose start and end challenge dates.
 *
 */
class ChooseChallengeDatesViewModel : ViewModel() {

    /**
     * Both patterns are localized through Utils; dateFormat chooses one of them by duration.
     */
    private val dayFormat = Utils.getLocalizedDateFormat("EEE, MMM d")
    private val monthFormat = Utils.getLocalizedDateFormat("MMMM yyyy")

    /** Model that helps to pick appropriate dates. */
    private val mutableModel = MutableLiveData<CreateFriendChallengeModel>()
    /**
     * Read-only view of the model; endDatePickerIsGone observes it and getMinEndDateValue reads
     * it.
     */
    private val model: LiveData<CreateFriendChallengeModel> = mutableModel

    /** Selection data.*/
    private val mutableStartDateSelection = MutableLiveData(0)
    /**
     * Stays 0 until handleModelUpdate seeds it from the model's dates.
     */
    val startDateSelection: LiveData<Int> = mutableStartDateSelection

    private val mutableEndDateSelection = MutableLiveData(0)
    val endDateSelection: LiveData<Int> = mutableEndDateSelection

    /** Flags that helps to determine UI state. */
    val endDatePickerIsGone = MediatorLiveData<Boolean>()

    /** Events which shares from view model to UI. */
    val updateEndPickerUiEvent = EventLiveData<Void>()
    /**
     * Both events are fired by setting a null value, so they carry no payload.
     */
    val updateAndDismissEvent = EventLiveData<Void>()

    /**
     * When 'Duration' is 'CUSTOM', 'DAY' or 'WEEK' the start and end pickers use dayFormat.
     * However, when duration is 'MONTH' they use monthFormat.
     */
    private val dateFormat: String? by lazy {
        // This is computed on first read and then kept. Its only reader, formatNumberValueValue,
        // runs after a model null check, so the duration at that first call fixes the format.
        when (mutableModel.value?.duration) {
            Duration.CUSTOM, Duration.DAY, Duration.WEEK -> dayFormat
            Duration.MONTH -> monthFormat
            null -> null
        }
    }

    init {
        endDatePickerIsGone.apply {
            addSource(model) {
                // The end picker is always shown for recurring challenges. Otherwise it is hidden
                // for DAY and MONTH and shown for CUSTOM and WEEK.
                value = if (it.isRecurring) {
                    false
                } else {
                    it.duration == Duration.DAY || it.duration == Duration.MONTH
                }
            }
        }
    }

    /** Helper function for [setInitialDateValues] */
    private fun initialValueDateValue(duration: Duration,
                                      isRecurring: Boolean,
                                      currentDateSelection: Date,
                                      isStartDate: Boolean): Int {
        // Offsets are measured from now, and each year of difference adds a fixed 365 days, 52
        // weeks or 12 months. Example for DAY: today is day 360 and the date is day 3 of the next
        // year, giving 3 − 360 + 365 = 8.
        val calendar = Calendar.getInstance()
        val selectFromValueCal = Calendar.getInstance()
        selectFromValueCal.time = currentDateSelection
        return when (duration) {
            Duration.CUSTOM, Duration.DAY -> {
                (selectFromValueCal.get(Calendar.DAY_OF_YEAR)
                        - calendar.get(Calendar.DAY_OF_YEAR)) +
                        ((selectFromValueCal.get(Calendar.YEAR)
                                - calendar.get(Calendar.YEAR)) * 365)
            }
            Duration.WEEK -> {
                // Only the end of a recurring weekly challenge is counted in weeks. Its start, and
                // both dates of a non-recurring week, are counted in days.
                if (isRecurring && !isStartDate) {
                    (selectFromValueCal.get(Calendar.WEEK_OF_YEAR)
                            - calendar.get(Calendar.WEEK_OF_YEAR) +
                            ((selectFromValueCal.get(Calendar.YEAR)
                                    - calendar.get(Calendar.YEAR)) * 52))
                } else {
                    (selectFromValueCal.get(Calendar.DAY_OF_YEAR)
                            - calendar.get(Calendar.DAY_OF_YEAR) +
                            ((selectFromValueCal.get(Calendar.YEAR)
                                    - calendar.get(Calendar.YEAR)) * 365))
                }
            }
            // MONTH is zero-based. For today in month 10 and a date in month 1 of the next year,
            // the offset is 1 − 10 + 12 = 3.
            Duration.MONTH -> {
                (selectFromValueCal.get(Calendar.MONTH)
                        - calendar.get(Calendar.MONTH) +
                        ((selectFromValueCal.get(Calendar.YEAR)
                                - calendar.get(Calendar.YEAR)) * 12))
            }
        }
    }

    /** Set initial values for the pickers. */
    private fun setInitialDateValues(createFriendChallengeModel: CreateFriendChallengeModel) {
        val duration = createFriendChallengeModel.duration
        val isRecurring = createFriendChallengeModel.isRecurring

        // Both selections are derived independently from the model's own start and end dates.
        mutableStartDateSelection.value = initialValueDateValue(
                duration = duration,
                isRecurring = isRecurring,
                currentDateSelection = createFriendChallengeModel.startDate,
                isStartDate = true
        )

        mutableEndDateSelection.value = initialValueDateValue(
                duration = duration,
                isRecurring = isRecurring,
                currentDateSelection = createFriendChallengeModel.endDate,
                isStartDate = false
        )
    }

    /** Compute raw numeric value into a text date. */
    fun formatNumberValueValue(numberValue: Int, isStartPicker: Boolean): String {
        // Returns an empty string until both a model and a start selection exist.
        val model = mutableModel.value
        model ?: return ""

        val startDateSelection = startDateSelection.value
        startDateSelection ?: return ""

        val superselectFromValue = startDateSelection

        val cal = Calendar.getInstance()
        when (model.duration) {
            Duration.CUSTOM, Duration.DAY -> cal.add(Calendar.DAY_OF_YEAR, numberValue)
            Duration.WEEK -> {
                val isRecurring = model.isRecurring
                if (isRecurring && !isStartPicker) {
                    // Shift by the start selection's day within its week before adding whole weeks
                    val daysOffset = superselectFromValue % 7 - 1
                    cal.add(Calendar.DAY_OF_YEAR, daysOffset)
                    cal.add(Calendar.WEEK_OF_YEAR, numberValue)

                } else {
                    cal.add(Calendar.DAY_OF_YEAR, numberValue)
                }
            }
            Duration.MONTH -> cal.add(Calendar.MONTH, numberValue)
        }

        return DateFormat.format(dateFormat, cal.time).toString()
    }

    fun getMaxEndDateValue(): Int {
        return when (mutableModel.value?.duration) {
            Duration.CUSTOM -> {
                // For CUSTOM the result is 58 + 59 = 117. Other durations, or no model, use the
                // number of days in the current year.
                getMaxStartDateValue() + 59
            }
            else -> {
                Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_YEAR)
            }
        }
    }

    fun getMaxStartDateValue(): Int {
        return when (mutableModel.value?.duration) {
            Duration.CUSTOM -> 58
            else -> Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_YEAR)
        }
    }

    fun getMinEndDateValue(): Int {
        // WEEK gives 6 when non-recurring and 2 when recurring. Any other duration, or no model,
        // gives 1.
        return if (mutableModel.value?.duration == Duration.WEEK) {
            val model = model.value
            if (model != null && !model.isRecurring) {
                6
            } else {
                2
            }
        } else {
            1
        }
    }

    /** Updates the start date selection when the end date picker value is changed. */
    fun handleEndIndexUpdated(newIndex: Int, oldIndex: Int) {
        // The end selection is stored before the model check, so it changes even when no model is
        // set.
        mutableEndDateSelection.value = newIndex

        val model = mutableModel.value
        model ?: return

        val startDateSelection = startDateSelection.value
        startDateSelection ?: return

        val superSelectFromValue = startDateSelection

        if (Duration.WEEK == model.duration) {
            // Non-recurring weeks move the start by the same offset; recurring ones step back a week
            if (!model.isRecurring) {
                // For example, moving the end from 10 to 12 with the start at 4 moves the start to
                // 6.
                mutableStartDateSelection.value = newIndex - oldIndex + superSelectFromValue
            } else {
                // Here the end is in weeks and the start in days. With a new end of 2 and a start
                // of 9, (2 − 1) × 7 = 7 ≤ 9, so the start steps back to 2.
                if ((newIndex - 1) * 7 <= superSelectFromValue) {
                    mutableStartDateSelection.value = superSelectFromValue - 7
                }
            }
        } else if (newIndex - 1 < superSelectFromValue) {
            // The start is pulled to one below the end. For example, an end of 5 with a start of 7
            // moves the start to 4.
            mutableStartDateSelection.value = newIndex - 1
        }
    }

    /**
     * @param createFriendChallengeModel model whose start and end dates are being chosen
     */
    fun handleModelUpdate(createFriendChallengeModel: CreateFriendChallengeModel) {
        // The model is stored before seeding, and seeding replaces any earlier selections.
        mutableModel.value = createFriendChallengeModel
        setInitialDateValues(createFriendChallengeModel)
    }

    fun handleOkButtonClick() {
        // With no model nothing is written, but the dismiss event still fires. A missing selection
        // is passed as 0.
        mutableModel.value?.setStartAndEndValueFromSelectedIndexes(
                startDateSelection.value ?: 0,
                endDateSelection.value ?: 0
        )
        updateAndDismissEvent.value = null
    }

    /** Updates the end date selection when the start date picker value is changed. */
    fun handleStartIndexUpdated(newIndex: Int, oldIndex: Int) {
        mutableStartDateSelection.value = newIndex

        val model = mutableModel.value
        model ?: return

        val endDateSelection = endDateSelection.value
        endDateSelection ?: return

        val superSelectToValue = endDateSelection

        if (Duration.WEEK == model.duration) {
            // Non-recurring weeks move the end by the same offset; recurring ones by whole weeks
            if (!model.isRecurring) {
                // For example, moving the start from 3 to 5 with the end at 9 makes the end 11.
                mutableEndDateSelection.value = superSelectToValue + newIndex - oldIndex
            } else {
                // Integer division counts whole weeks. A start moving from 6 to 8 crosses from
                // week 0 to week 1, so the end moves up by 1. A move from 8 to 10 stays in week 1,
                // so the end is unchanged and updateEndPickerUiEvent fires instead.
                mutableEndDateSelection.value = superSelectToValue + newIndex / 7 - oldIndex / 7
                if (newIndex / 7 - oldIndex / 7 == 0) {
                    updateEndPickerUiEvent.value = null
                }
            }
        } else if (newIndex + 1 > superSelectToValue) {
            // The end is kept at least one past the start. For example, a new start of 9 with an
            // end of 5 sets the end to 10.
            mutableEndDateSelection.value = newIndex + 1
        }
    }

    private companion object
}

/*
 * Turns each gait-coaching state update into at most one spoken cadence cue. process reads the
 * current state, the previous state and the cadence delta from an incoming StudioEvent.
 * getMessageType picks a category from the state pair, and getMessageId resolves that category to
 * a message id. The category string comes from dataTableId plus the variant letter of the rotation
 * that supplied the id. Each rotation keeps its position across events for the life of the
 * processor, and Quiet results emit nothing.
 */
package com.velvadex.android.studio.gaitcoaching

import com.velvadex.android.formcoaching.FormCoachingPreferences

import io.uacf.studio.datapoint.base.FormCoaching
import unnamed.CoachingType
import unnamed.DataEvent
import unnamed.DataPointMap
import unnamed.GaitCoachingField
import unnamed.StudioEvent
import unnamed.TrackerBase

import java.util.Collections

class CadenceMessageProcessor(private val formCoachingPreferences: FormCoachingPreferences, studioId: String) : TrackerBase() {
    /**
     * Each category with several wordings gets its own rotation, shuffled once here at
     * construction, so advancing one never disturbs another.
     */
    private val belowRangeMessage = DynamicRtfcMessage(GaitCoachingFeedbackMessageIds.DYNAMIC_RTFC_BELOW_RANGE_MESSAGES)
    private val aboveRangeMessage = DynamicRtfcMessage(GaitCoachingFeedbackMessageIds.DYNAMIC_RTFC_ABOVE_RANGE_MESSAGES)
    private val belowRangeFailureMessage = DynamicRtfcMessage(GaitCoachingFeedbackMessageIds.BELOW_RANGE_FAILURE_MESSAGES)
    private val aboveRangeFailureMessage = DynamicRtfcMessage(GaitCoachingFeedbackMessageIds.ABOVE_RANGE_FAILURE_MESSAGES)
    private val confirmationMessage = DynamicRtfcMessage(GaitCoachingFeedbackMessageIds.CONFIRMATION_MESSAGES)
    private val reinforcerMessage = DynamicRtfcMessage(GaitCoachingFeedbackMessageIds.REINFORCER_MESSAGES)

    init {
        this.id = studioId
    }
    // index 0 holds the singular form, index 1 the plural form
    private fun getInitialMessageFromList(ttsMessageList: List<Int>, usePlurals: Boolean): Int {
        // usePlurals is true for any cadence delta whose integer part is not 1, so lists passed
        // here need two entries.
        return if(usePlurals) ttsMessageList[1] else ttsMessageList[0]
    }

    private fun getInitialOutOfRangeMessage(isAboveRange: Boolean, usePlurals: Boolean): Int {
        return if (isAboveRange) {
            getInitialMessageFromList(GaitCoachingFeedbackMessageIds.ABOVE_RANGE_INITIAL_MESSAGES, usePlurals)
        } else {
            getInitialMessageFromList(GaitCoachingFeedbackMessageIds.BELOW_RANGE_INITIAL_MESSAGES, usePlurals)
        }
    }

    /**
     * For non-initial categories, reading message advances that rotation and sets its variant
     * letter, so this must run exactly once per event. Quiet maps to -1, which process never
     * emits.
     */
    private fun getMessageId(messageType: GaitCoachingMessage, usePluralForInitial: Boolean): Int = when (messageType) {
        GaitCoachingMessage.OutOfRangeBelowInitial -> getInitialOutOfRangeMessage(false, usePluralForInitial)
        GaitCoachingMessage.OutOfRangeBelow -> belowRangeMessage.message
        GaitCoachingMessage.OutOfRangeAboveInitial -> getInitialOutOfRangeMessage(true, usePluralForInitial)
        GaitCoachingMessage.OutOfRangeAbove -> aboveRangeMessage.message
        GaitCoachingMessage.BelowRangeFailureMessage -> belowRangeFailureMessage.message
        GaitCoachingMessage.AboveRangeFailureMessage -> aboveRangeFailureMessage.message
        GaitCoachingMessage.Reinforcer -> reinforcerMessage.message
        GaitCoachingMessage.Confirmation -> confirmationMessage.message
        GaitCoachingMessage.Quiet -> -1
    }

    /**
     * Reinforcement needs a feedback frequency other than "low" and a previous state of
     * in_range_waiting, warm_up_complete or time_limit_exceeded; entering range from anywhere else
     * stays quiet. A time limit reached after out_of_range_below_waiting gives the below failure
     * cue, and after any other state the above failure cue. Unknown states are quiet.
     */
    private fun getMessageType(currentState: String, previousState: String): GaitCoachingMessage = when (currentState) {
        "in_range_waiting" -> {
            if (formCoachingPreferences.formCoachingFeedbackFrequency != "low")
                when (previousState) {
                    "in_range_waiting",
                    "warm_up_complete",
                    "time_limit_exceeded" ->
                        GaitCoachingMessage.Reinforcer
                    else -> GaitCoachingMessage.Quiet
                }
            else GaitCoachingMessage.Quiet
        }
        "out_of_range_above_waiting" -> GaitCoachingMessage.OutOfRangeAbove
        "out_of_range_below_waiting" -> GaitCoachingMessage.OutOfRangeBelow
        "back_in_range_waiting" -> GaitCoachingMessage.Confirmation
        "above_initial" -> GaitCoachingMessage.OutOfRangeAboveInitial
        "below_initial" -> GaitCoachingMessage.OutOfRangeBelowInitial
        "time_limit_exceeded" -> when (previousState) {
            "out_of_range_below_waiting" -> GaitCoachingMessage.BelowRangeFailureMessage
            else -> GaitCoachingMessage.AboveRangeFailureMessage
        }
        "warm_up_complete" -> GaitCoachingMessage.Quiet
        else -> GaitCoachingMessage.Quiet
    }

    enum class GaitCoachingMessage {
        OutOfRangeBelowInitial,
        OutOfRangeBelow,
        OutOfRangeAboveInitial,
        OutOfRangeAbove,
        BelowRangeFailureMessage,
        AboveRangeFailureMessage,
        Reinforcer,
        Confirmation,
        Quiet;

        /**
         * Only the rotating categories use the variant letter; the initial categories and Quiet
         * ignore it.
         */
        fun dataTableId(messageVariant: Char = 'a'): String = when (this) {
            OutOfRangeBelowInitial -> "below_initial"
            OutOfRangeBelow -> "below_$messageVariant"
            OutOfRangeAboveInitial -> "above_initial"
            OutOfRangeAbove -> "above_$messageVariant"
            BelowRangeFailureMessage -> "below_failure_$messageVariant"
            AboveRangeFailureMessage -> "Above_failure_$messageVariant"
            Reinforcer -> "inrange_$messageVariant"
            Confirmation -> "success_$messageVariant"
            Quiet -> ""
        }
    }

    /**
     * Hands out ids from messageList in random order, using each once before reshuffling.
     */
    inner class DynamicRtfcMessage(private val messageList: List<Int>) {
        private val shuffledList: MutableList<Int> = messageList.indices.toMutableList().also { Collections.shuffle(it) }
        private var currentIndex = 0
        private var currentVariant = 0

        /**
         * Returns an index into messageList. Example with three ids: order [2,0,1] serves 2, 0 and
         * 1. On the fourth read the last served index is 1, and if the reshuffle gives [1,2,0],
         * reading starts at position 1 and serves 2, so no id plays twice in a row across a
         * reshuffle.
         */
        private val messageIndex: Int
            get() {
                if (currentIndex > shuffledList.lastIndex) {
                    val lastIndex = shuffledList[currentIndex-1]
                    shuffledList.shuffle()
                    // don't allow two in a row
                    currentIndex = if (lastIndex == shuffledList[0]) 1 else 0
                }
                return shuffledList[currentIndex].also { currentVariant = it; currentIndex += 1 }
            }

        val message: Int
            get() = messageList[messageIndex]

        /**
         * The letter counts from the position in messageList, not the shuffled order, so index 2
         * gives 'c'. It refers to the id last served by message.
         */
        val messageVariant: Char
            get() = ('a' + currentVariant)
    }

    override suspend fun process(input: DataEvent) {
        // Events that are not StudioEvent are dropped.
        val actualInput = input as? StudioEvent ?: return
        // events without an out-of-range count are ignored
        actualInput.getDataValueByField(GaitCoachingField.CURRENT_OUT_OF_RANGE_COUNT, CoachingType.FORM_COACHING)
            ?.getIntValue() ?: return
        // Without both current and previous state no category can be chosen, so the event is
        // dropped.
        val currentState = actualInput.getDataValueByField(GaitCoachingField.CURRENT_STATE, CoachingType.FORM_COACHING)
            ?.getStringValue() ?: return
        val previousState = actualInput.getDataValueByField(GaitCoachingField.PREVIOUS_STATE, CoachingType.FORM_COACHING)
            ?.getStringValue() ?: return
        // A missing delta falls back to 0.0, which selects the plural initial wording.
        val cadenceDelta = actualInput.getDataValueByField(GaitCoachingField.CADENCE_DELTA, CoachingType.FORM_COACHING)
                ?.getFloat64Value() ?: 0.0
        val messageType = getMessageType(currentState, previousState)
        // toInt truncates, so 1.0 or 1.9 picks the singular form and 0.0 or 2.0 the plural.
        val messageId = getMessageId(messageType, cadenceDelta.toInt() != 1)
        // This must follow getMessageId, which sets the variant letters read here; reversing the
        // order would label the cue with the previous pick's letter.
        val category= when(messageType) {
            GaitCoachingMessage.OutOfRangeBelow -> messageType.dataTableId(belowRangeMessage.messageVariant)
            GaitCoachingMessage.OutOfRangeAbove -> messageType.dataTableId(aboveRangeMessage.messageVariant)
            GaitCoachingMessage.BelowRangeFailureMessage -> messageType.dataTableId(belowRangeFailureMessage.messageVariant)
            GaitCoachingMessage.AboveRangeFailureMessage-> messageType.dataTableId(aboveRangeFailureMessage.messageVariant)
            GaitCoachingMessage.Reinforcer -> messageType.dataTableId(reinforcerMessage.messageVariant)
            GaitCoachingMessage.Confirmation -> messageType.dataTableId(confirmationMessage.messageVariant)
            else -> messageType.dataTableId()
        }

        if (messageType != GaitCoachingMessage.Quiet) {
            when (messageType) {
                // Initial cues also carry the cadence delta, while other cues send only the
                // category and the message id.
                GaitCoachingMessage.OutOfRangeAboveInitial, GaitCoachingMessage.OutOfRangeBelowInitial ->
                    emit(StudioEvent(actualInput.getSources()?.toMutableList(), actualInput.getTimestamp(),
                        DataPointMap().apply {
                            putByKey(
                                CoachingType.FORM_COACHING,
                                FormCoaching(null, null, null, null, null, null, null, null,
                                    category,
                                    messageId,
                                    null, null, null, null,
                                    cadenceDelta)
                            )
                        }
                    )
                )
                else -> {
                    emit(StudioEvent(actualInput.getSources()?.toMutableList(), actualInput.getTimestamp(),
                        DataPointMap().apply {
                            putByKey(
                                CoachingType.FORM_COACHING,
                                FormCoaching(null, null, null, null, null, null, null, null,
                                    category,
                                    messageId)
                            )
                        }
                    )
                )
                }
            }
        }
    }
}

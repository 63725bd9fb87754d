package com.velvadex.android.studio.device.heart

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.user.UserAgeUtil
import com.ua.zenvenix.premium.user.UserManager

import io.uacf.datapoint.base.generated.DataType
import io.uacf.datapoint.base.generated.Field
import io.uacf.studio.Processor
import io.uacf.studio.datapoint.Intensity
import io.uacf.studio.datapoint.base.StudioDataType
import io.uacf.studio.events.DataEvent
import io.uacf.studio.events.EventInterface

import kotlin.math.max
import kotlin.math.min

class IntensityProcessor(private val userManager: UserManager, studioId: String) :
        Processor() {

    init {
        this.studioId = studioId
    }

    override fun onInput(input: EventInterface) {
        if (input !is DataEvent) {
            MmfLogger.debug(IntensityProcessor::class.java, "Attempted to process invalid event: $input")
            return
        }

        val heartRate = input.getDataValue(Field.HEART_RATE, DataType.HEART_RATE)?.floatValue ?: return
        val currentUser = userManager.currentUser ?: return
        val userAge = UserAgeUtil.getUserAge(currentUser)
        // Estimated max heart rate: age 30 gives 208 - 21 = 187 bpm.
        val maxHeartRateVal = 208 - (userAge * 0.7)
        // Bounds use the truncated max: for 187, lower is 93.5 and upper is 168.3.
        val bpmla = 0.5f * maxHeartRateVal.toInt()
        val bpmub = 0.9f * maxHeartRateVal.toInt()

        // Heart rate mapped onto 0..100 between 50% and 90% of the estimated max heart rate
        val intensityValue = max(0f, min(100f, (heartRate - bpmla) / (bpmub - bpmla) * 100))

        val sources = input.sources
        val timestamp = input.timestamp()
        val dataPoints = Intensity().apply {
            setIntensity(intensityValue)
        }
        val outputDataValue = DataEvent(sources, timestamp, StudioDataType.INTENSITY, dataPoints)

        processCallback(outputDataValue)
    }
}

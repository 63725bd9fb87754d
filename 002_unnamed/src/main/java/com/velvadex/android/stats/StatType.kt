package com.velvadex.android.stats

import com.velvadex.android.R

/**
 * A live stat the record screen can show. The id is what the user's chosen stats are saved as
 * (RecordWorkout_userStats), so ids must stay stable; nameResourceId is the stat's name in the
 * pick lists.
 */
enum class StatType(val id: Int, val nameResourceId: Int) {
    DISTANCE(1, R.string.stat_type_distance),
    DURATION(2, R.string.stat_type_duration),
    CALORIES(3, R.string.stat_type_calories),
    TOTAL_STEPS(4, R.string.stat_type_total_steps),
    VELOCITY_CUR(5, R.string.stat_type_velocity_cur),
    VELOCITY_AVG(6, R.string.stat_type_velocity_avg),
    VELOCITY_MAX(7, R.string.stat_type_velocity_max),
    HEARTRATE_CUR(8, R.string.stat_type_heartrate_cur),
    HEARTRATE_AVG(9, R.string.stat_type_heartrate_avg),
    HEARTRATE_MAX(10, R.string.stat_type_heartrate_max),
    INTENSITY(11, R.string.stat_type_intensity),
    CADENCE_CUR(12, R.string.stat_type_cadence_cur),
    CADENCE_AVG(13, R.string.stat_type_cadence_avg),
    STRIDE_LENGTH_CUR(14, R.string.stat_type_stride_length_cur),
    STRIDE_LENGTH_AVG(15, R.string.stat_type_stride_length_avg);

    companion object {
        @JvmStatic
        fun getStatTypeById(id: Int): StatType? = values().firstOrNull { it.id == id }
    }
}

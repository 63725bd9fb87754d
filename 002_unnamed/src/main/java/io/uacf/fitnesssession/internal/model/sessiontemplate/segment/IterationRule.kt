package io.uacf.fitnesssession.internal.model.sessiontemplate.segment

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import unnamed.SegmentIterationType

/**
 * How an iteration group repeats its child: [side] says whether it is repeated in rounds or once
 * per side, [repeatCount] how many times.
 */
@Parcelize
data class IterationRule(
    @SerializedName("type") @Expose val side: SegmentIterationType,
    @SerializedName("count") @Expose val repeatCount: Int
) : Parcelable

/*
 * Adapts the studio library's Clock to read time from the injected MmfSystemTime.
 */
package com.velvadex.android.studio

import com.velvadex.android.common.MmfSystemTime
import com.velvadex.android.config.scope.ForApplication

import io.uacf.studio.Clock

import javax.inject.Inject

@ForApplication
class StudioClock @Inject constructor() : Clock {

    /**
     * Set by field injection after construction; reading time before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mmfSystemTime: MmfSystemTime

    override fun currentTimeInMillis(): Long {
        return mmfSystemTime.currentTimeMillis()
    }
}

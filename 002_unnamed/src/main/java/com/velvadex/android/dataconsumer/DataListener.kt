package com.velvadex.android.dataconsumer

import androidx.annotation.Keep

/**
 * All consumer listener must extend this class.
 */
@Keep
abstract class DataListener

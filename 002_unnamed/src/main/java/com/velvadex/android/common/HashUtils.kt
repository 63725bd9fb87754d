package com.velvadex.android.common

import java.security.MessageDigest

/** Hashes of the app's ids, such as the cohort a user id falls into. */
object HashUtils {
    /** The MD5 digest of [value]'s UTF-8 bytes as 32 lowercase hex digits; null hashes as "". */
    @JvmStatic
    fun md5(value: String?): String =
        MessageDigest.getInstance("MD5").digest((value ?: "").toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}

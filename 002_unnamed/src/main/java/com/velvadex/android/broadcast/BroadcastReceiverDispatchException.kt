/*
 * Unchecked exception wrapping an error thrown from a receiver's onReceive; its message names the
 * receiver class and the action, and a null action prints as null.
 */
package com.velvadex.android.broadcast

class BroadcastReceiverDispatchException(
    private val receiverClassName: String,
    private val intentAction: String?,
    cause: Throwable
) : RuntimeException("BroadcastReceiver onReceive threw in $receiverClassName (action=$intentAction)", cause)

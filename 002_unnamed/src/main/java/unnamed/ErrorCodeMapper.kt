/*
 * Turns an ErrorResponse into a platform exception. The code picks an exception class from a fixed
 * table, and toException creates that class with the response message.
 */
package unnamed

import kotlin.reflect.KClass

object ErrorCodeMapper {
    /**
     * Codes 1 to 3 map to UnsupportedOperationException, which toException also returns for any
     * code missing from the table.
     */
    val exceptionClassesByCode: Map<Int, KClass<*>>
    init {
        exceptionClassesByCode = mapOf(
            1 to java.lang.UnsupportedOperationException::class,
            2 to java.lang.UnsupportedOperationException::class,
            3 to java.lang.UnsupportedOperationException::class,
            4 to java.lang.SecurityException::class,
            10000 to java.lang.SecurityException::class,
            10001 to java.lang.SecurityException::class,
            10002 to java.lang.IllegalArgumentException::class,
            10003 to java.lang.SecurityException::class,
            10004 to java.lang.SecurityException::class,
            10005 to android.os.RemoteException::class,
            10006 to java.io.IOException::class,
            10007 to android.os.RemoteException::class,
            10008 to android.os.RemoteException::class,
            10010 to android.os.RemoteException::class,
        )
    }

    fun toException(respErr: ErrorResponse): Exception {
        val code = respErr.code
        val reason = respErr.message
        // Matching is by class identity. An unmapped code such as 9999 gives null and reaches
        // else, while 10006 produces an IOException that carries the message.
        when (exceptionClassesByCode[code]) {
            java.lang.SecurityException::class -> return java.lang.SecurityException(reason)
            android.os.RemoteException::class -> return android.os.RemoteException(reason)
            java.lang.IllegalArgumentException::class -> return java.lang.IllegalArgumentException(
                reason,
            )
            java.io.IOException::class -> return java.io.IOException(reason)
            else -> return java.lang.UnsupportedOperationException(reason)
        }
    }
}

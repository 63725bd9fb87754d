package io.uacf.identity.sdk.model

import io.uacf.identity.internal.model.UserPhone

/**
 * Number and type are copied verbatim and either may be null.
 */
public class UacfUserPhone(userPhone: UserPhone) {
    /**
     * The phone number.
     */
    val number: String?

    /**
     * The type of phone number.
     */
    val type: String?

    /**
     * Default constructor.
     */
    init {
        number = userPhone.number
        type = userPhone.type
    }
}

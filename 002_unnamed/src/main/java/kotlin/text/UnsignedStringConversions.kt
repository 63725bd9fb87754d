package kotlin.text

/**
 * Parses the string as an unsigned [Byte] number and returns the result.
 *
 * @throws NumberFormatException if the string is not a valid unsigned number representation of a [Byte] number,
 *         or if the number is outside the range from 0 to 255.
 */
public fun String.toUByte(): UByte = toUIntOrNull()?.takeIf { it and 0xFFu == it }?.toUByte() ?: numberFormatError(this)

/**
 * Parses the string as an unsigned [Int] number and returns the result.
 *
 * @throws NumberFormatException if the string is not a valid unsigned number representation of an [Int] number,
 *         or if the number is outside the range from 0 to 2^32-1.
 */
public fun String.toUInt(): UInt = toUIntOrNull() ?: numberFormatError(this)

/**
 * Parses the string as an unsigned [Int] number and returns the result, or `null` if the string is not a valid
 * representation of a number or if the number is outside the range from 0 to 2^32 - 1.
 */
public fun String.toUIntOrNull(): UInt? {
    // Only radix 10 is parsed here.
    checkRadix(10)
    val length = this.length
    if (length == 0) return null
    val firstChar = this[0]
    val start: Int
    // Any character below '0' is taken as a possible sign; a lone "+" is rejected.
    if (firstChar < '0') {
        // Only a leading '+' sign is accepted
        if (length == 1 || firstChar != '+') return null
        start = 1
    } else {
        start = 0
    }
    // Coarse overflow bound, narrowed to the exact radix-10 bound the first time it is exceeded
    val initialLimit = 119304647u
    var limitBeforeMul = initialLimit
    var result = 0u
    for (index in start until length) {
        val digit = Character.digit(this[index].code, 10)
        if (digit < 0) return null
        // The first time the bound is exceeded it is narrowed once to MAX/10 (429496729); a second
        // excess means multiplying by 10 would overflow.
        if (result > limitBeforeMul) {
            if (limitBeforeMul != initialLimit) return null
            limitBeforeMul = UInt.MAX_VALUE / 10u
            if (result > limitBeforeMul) return null
        }
        val beforeAdding = result * 10u
        result = beforeAdding + digit.toUInt()
        // Catches wrap-around when the digit is added: "4294967296" passes the multiply check but
        // wraps past UInt.MAX_VALUE, so it is rejected.
        if (result < beforeAdding) return null
    }
    return result
}

/**
 * Parses the string as an unsigned [Long] number and returns the result.
 *
 * @throws NumberFormatException if the string is not a valid unsigned number representation of a [Long] number,
 *         or if the number is outside the range from 0 to 2^64-1.
 */
public fun String.toULong(): ULong = toULongOrNull() ?: numberFormatError(this)

/**
 * Parses the string as an unsigned [Long] number and returns the result, or `null` if the string is not a valid
 * representation of a number or if the number is outside the range from 0 to 2^64 - 1.
 */
public fun String.toULongOrNull(): ULong? {
    checkRadix(10)
    val length = this.length
    if (length == 0) return null
    val firstChar = this[0]
    val start: Int
    if (firstChar < '0') {
        // Only a leading '+' sign is accepted
        if (length == 1 || firstChar != '+') return null
        start = 1
    } else {
        start = 0
    }
    // Coarse overflow bound, narrowed to the exact radix-10 bound the first time it is exceeded
    val initialLimit = 512409557603043100uL
    var limitBeforeMul = initialLimit
    var result = 0uL
    for (index in start until length) {
        val digit = Character.digit(this[index].code, 10)
        if (digit < 0) return null
        if (result > limitBeforeMul) {
            if (limitBeforeMul != initialLimit) return null
            limitBeforeMul = ULong.MAX_VALUE / 10uL
            if (result > limitBeforeMul) return null
        }
        val beforeAdding = result * 10uL
        result = beforeAdding + digit.toUInt()
        // Adding the last digit can still wrap past ULong.MAX_VALUE; a wrapped result is smaller
        // than beforeAdding.
        if (result < beforeAdding) return null
    }
    return result
}

/**
 * Parses the string as an unsigned [Short] number and returns the result.
 *
 * @throws NumberFormatException if the string is not a valid unsigned number representation of a [Short] number,
 *         or if the number is outside the range from 0 to 65535.
 */
public fun String.toUShort(): UShort = toUIntOrNull()?.takeIf { it and 0xFFFFu == it }?.toUShort() ?: numberFormatError(this)

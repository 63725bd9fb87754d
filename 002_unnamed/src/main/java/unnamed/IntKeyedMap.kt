/*
 * Base for an open-addressing map from Int keys to nullable values, with keys and values in
 * parallel arrays indexed by slot. Metadata packs eight control bytes into each long, and a byte
 * below 0x80 marks a full slot holding seven bits of its key's hash. Lookups compare eight control
 * bytes at once against those bits, confirm each candidate against keys, and stop at an empty
 * byte. Equality, hashing and printing walk the groups to reach every full slot. The lateinit
 * arrays and mask must be set before any member runs.
 */
package unnamed

abstract class IntKeyedMap internal constructor() {

    @PublishedApi
    internal lateinit var keys: IntArray

    @PublishedApi
    internal lateinit var values: Array<Any?>

    // One control byte per slot, eight slots per long.
    internal lateinit var metadata: LongArray

    // Capacity mask used for probing.
    @JvmField
    internal var mask = 0

    // Size of the map.
    @JvmField
    internal var size = 0

    @Suppress("unused")
    fun containsKey(key: Int): Boolean = findIndex(key) >= 0

    /**
     * Returns null both for an absent key and for a key mapped to null; containsKey tells these
     * two cases apart.
     */
    fun get(key: Int): Any? {
        val index = findIndex(key)
        return if (index >= 0) values[index] else null
    }

    /**
     * Sizes must match, and then each entry here must appear with an equal value in other; with
     * unique keys and equal sizes, this one-way check is enough.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is IntKeyedMap) {
            return false
        }
        val otherSize = other.size
        if (otherSize != size) {
            return false
        }

        val keys = keys
        val values = values
        val metadata = metadata

        val last = metadata.size - 2
        for (i in 0..last) {
            var slots = metadata[i]

            // Skip groups that hold no full slot.
            if (slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80 != -0x7f7f7f7f7f7f7f80) {
                // Before the last group, (i - last) is negative, so its shifted sign bit makes max
                // 8; on the last group it is 0 and only seven bytes are read, e.g. last = 2 reads
                // 8, 8 and 7 slots.
                val max = 7 + (i - last ushr 31)
                for (j in 0 until max) {
                    if (slots and 0xff < 0x80L) {
                        val index = (i shl 3) + j
                        val key = keys[index]
                        val value = values[index]
                        // A null value matches only when other holds the key with null, not when
                        // the key is absent there.
                        if (value == null) {
                            if (other.get(key) != null || !other.containsKey(key)) {
                                return false
                            }
                        } else if (value != other.get(key)) {
                            return false
                        }
                    }
                    slots = slots shr 8
                }
                if (max != 8) {
                    return true
                }
            }

            if (i == last) {
                return true
            }
        }
        return true
    }

    override fun hashCode(): Int {
        var hash = 0
        val keys = keys
        val values = values
        val metadata = metadata
        val last = metadata.size - 2
        for (i in 0..last) {
            var slots = metadata[i]

            // Skip groups that hold no full slot.
            if (slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80 != -0x7f7f7f7f7f7f7f80) {
                val max = 7 + (i - last ushr 31)
                for (j in 0 until max) {
                    if (slots and 0xff < 0x80) {
                        val index = (i shl 3) + j
                        val key = keys[index]
                        val value = values[index]
                        // Each entry adds key hash xor value hash, with a null value hashing to 0;
                        // the sum does not depend on slot order.
                        hash += (key.hashCode() xor value.hashCode())
                    }
                    slots = slots shr 8
                }
                if (max != 8) {
                    return hash
                }
            }

            if (i == last) {
                return hash
            }
        }
        return hash
    }

    override fun toString(): String {
        if (size == 0) {
            return "{}"
        }

        val s = StringBuilder()
        s.append('{')

        val keys = keys
        val values = values
        val metadata = metadata
        val last = metadata.size - 2
        var index = 0
        for (i in 0..last) {
            var slots = metadata[i]

            if (slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80 != -0x7f7f7f7f7f7f7f80) {
                val max = 7 + (i - last ushr 31)
                for (j in 0 until max) {
                    if (slots and 0xff < 0x80) {
                        val index0 = (i shl 3) + j
                        val key = keys[index0]
                        val value = values[index0]
                        // A self-reference prints as (this), so the map never recurses into its
                        // own toString.
                        s.append(key).append('=').append(if (value === this) "(this)" else value)

                        if (++index < size) s.append(", ")
                    }
                    slots = slots shr 8
                }
                if (max != 8) {
                    break
                }
            }

            if (i == last) {
                break
            }
        }

        return s.append('}').toString()
    }

    private fun findIndex(key: Int): Int {
        val hash = key.hashCode()
        val hash1 = hash * -862048943
        val hash2 = hash1 xor (hash1 shl 16)
        // The low seven bits are compared with control bytes; the remaining bits, masked, choose
        // the starting slot.
        val h2 = hash2 and 0x7f
        var index = (hash2 ushr 7) and mask
        var probeIndex = 0

        while (true) {
            val slotBaseIndex = index shr 3
            val shift = (index and 0x7) shl 3
            // Reads eight control bytes from index across a long boundary: index 13 gives base 1
            // and shift 40, so bytes 5-7 of metadata[1] and bytes 0-4 of metadata[2] form the
            // word.
            val word = (metadata[slotBaseIndex] ushr shift) or
                    (if (shift == 0) 0L else metadata[slotBaseIndex + 1] shl 64 - shift)
            // Bytes equal to h2 become zero here and are picked out below.
            val matchBits = word xor (0x0101010101010101L * h2)
            // Sets the high bit of each zero byte, i.e. each slot whose byte equals h2; the key
            // comparison below rejects any spurious hit.
            var match = matchBits.inv() and
                    (matchBits - 0x0101010101010101L) and
                    -0x7f7f7f7f7f7f7f80L
            // Any empty slot in the group ends the probe sequence.
            val matchEmpty = word and (word.inv() shl 6) and -0x7f7f7f7f7f7f7f80L

            while (match != 0L) {
                val bitIndex = match.countTrailingZeroBits() ushr 3
                var candidate = (index + bitIndex) and mask
                if (keys[candidate] == key) {
                    return candidate
                }
                match = match and (match - 1L) // Clear the least significant bit set.
            }

            if (matchEmpty != 0L) {
                return -1 // absent
            }

            // Each miss widens the step by eight, so the probe visits offsets 8, 24, 48 and so on,
            // wrapping through mask; it ends only on a match or an empty slot.
            probeIndex += 8
            index = (index + probeIndex) and mask
        }
    }
}

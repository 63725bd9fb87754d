package com.ua.qualevel.spec;

import android.util.Log;

import com.ua.qualevel.common.Message;

import java.util.UUID;

/**
 * Builds feature UUIDs that share a fixed base and differ only in the assigned number.
 */
public class AtlasBleSpecUtil {
    private static final String TAG = AtlasBleSpecUtil.class.getSimpleName();

    /**
     * Get feature UUID corresponding to assigned number
     * @param assignedNumber assigned feature number
     * @return feature UUID
     */
    public static UUID getFeatureUUID(int assignedNumber) {
        UUID uuid = null;
        // The fixed low 64 bits shared by every feature UUID.
        long leastSigBits = -4828694428840584602L;
        long mostSigBits = 0x21a5000000000000L; // hexadecimal representation of "21a5"
        // The assigned number fills bits 32 to 47 of the high half, next to the fixed bits. A
        // number wider than 16 bits would overlap those fixed bits, and a negative one
        // sign-extends over them.
        mostSigBits = (long)assignedNumber << 32 | 0x4c8611e2L | mostSigBits;
        try {
            uuid = new UUID(mostSigBits, leastSigBits);
        } catch (Exception ex) {
            Log.e(TAG, Message.EXCEPTION_OCCURRED.toString(), ex);
        }
        return uuid;
    }
}

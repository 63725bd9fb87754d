/*
 * Declares rider-position and motion-type values for a cycle capability; RiderPosition maps codes
 * to constants through a lookup table that its static initializer fills once, when the enum loads.
 */
package com.ralrevio.connector.capabilities;

import android.util.SparseArray;

/**
 * Cycle motion: rider position and motion type.
 */
public interface CycleMotion extends Capability {
    
    public static enum RiderPosition {
        NOT_AVAILABLE(0x00),
        UNKNOWN(0x01),
        SITTING(0x02),
        STANDING(0x03),
        INVALID(0xFF);
        
        /**
         * Filled by the static block below and keyed by getCode(), so fromCode looks up keys in
         * that same int form.
         */
        private static final SparseArray<RiderPosition> positionsByCode = new SparseArray<>();
        
        static {
            for (RiderPosition position : RiderPosition.values()) {
                positionsByCode.put(position.getCode(), position);
            }
        }
        
        private final byte code;
        
        private RiderPosition(int code) {
            this.code = (byte) code;
        }

        private int getCode() {
            return code;
        }

        /**
         * Returns the constant whose code matches; for example, fromCode(2) gives SITTING, and a
         * code absent from the table gives null rather than an exception.
         */
        public static RiderPosition fromCode(int i) {
            RiderPosition position = positionsByCode.get(i);
            return position == null ? null : position;
        }
    }
    
    public static enum CycleMotionType {
    	INDOOR,
    	OUTDOOR,
    }
}

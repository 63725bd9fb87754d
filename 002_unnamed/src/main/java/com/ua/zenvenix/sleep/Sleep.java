/*
 * Declares the sleep entity type, with integer codes 1, 2 and 3 for the awake, light and deep
 * states and an enum that carries each code in its value field.
 */
package com.ua.zenvenix.sleep;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * Represents a Sleep
 *
 */
public interface Sleep extends Entity<EntityRef<Sleep>> {

    public static final int AWAKE = 1;

    public static final int LIGHT = 2;

    public static final int DEEP = 3;

    enum SleepState {
        AWAKE(Sleep.AWAKE),
        LIGHT_SLEEP(Sleep.LIGHT),
        DEEP_SLEEP(Sleep.DEEP);

        public final int value;

        SleepState(int value) {
            this.value = value;
        }

    }

}

/*
 * Builds a lookup table from each ActivityStoryObject.a constant's ordinal to a case number, 1 for
 * WORKOUT up to 6 for TOUT, so a switch over that enum can branch on fixed ints. The table is
 * filled once, when the class loads.
 */
package unnamed;

import com.ua.zenvenix.activitystory.ActivityStoryObject;

public abstract class ActivityStoryObjectSwitchMap {

    public static final int[] $SwitchMap$com$ua$sdk$activitystory$ActivityStoryObject$a;

    // Constants missing at runtime are skipped.
    static {
        // Sized to the enum's constant count at runtime; any slot not set below stays 0, which
        // matches none of the case numbers.
        int[] iArr = new int[ActivityStoryObject.a.values().length];
        try {
            iArr[ActivityStoryObject.a.WORKOUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ActivityStoryObject.a.STATUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ActivityStoryObject.a.USER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ActivityStoryObject.a.GROUP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ActivityStoryObject.a.GROUP_LEADERBOARD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ActivityStoryObject.a.TOUT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ua$sdk$activitystory$ActivityStoryObject$a = iArr;
    }
}

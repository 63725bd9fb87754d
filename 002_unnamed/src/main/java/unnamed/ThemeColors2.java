/*
 * Holds twelve color values as raw longs with value equality over them, plus a static composable
 * helper that picks an effects spec from a toggle state. equals checks the twelve fields in
 * declaration order through UnsignedLong.areEqual and stops at the first mismatch. hashCode folds
 * the same twelve fields, so equal instances hash alike.
 */
package unnamed;

public final class ThemeColors2 {
    /**
     * The twelve fields are set only by the constructor, in argument order, and never change
     * afterwards.
     */
    public final long firstColor;
    public final long secondColor;
    public final long thirdColor;
    public final long fourthColor;
    public final long fifthColor;
    public final long sixthColor;
    public final long seventhColor;
    public final long eighthColor;
    public final long ninthColor;
    public final long tenthColor;
    public final long eleventhColor;
    public final long twelfthColor;

    public static ScaleSpec effectsFor(ToggleState toggleState, Composer composer) {
        ScaleSpec effects;
        // Only ToggleState.Off chooses Translation.FastEffects; every other state, null included,
        // takes the DefaultEffects branch.
        if (toggleState == ToggleState.Off) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Each branch opens its own group with a distinct integer key and closes it after
            // resolving, so the composer keeps the two branches' state apart when the toggle
            // changes.
            composerImpl.startGroup(1539262271);
            effects = NotificationFilterUtil.resolveSpec(Translation.FastEffects, composerImpl);
            composerImpl.endGroup(false);
        } else {
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.startGroup(1539355581);
            effects = NotificationFilterUtil.resolveSpec(Translation.DefaultEffects, composerImpl2);
            composerImpl2.endGroup(false);
        }
        return effects;
    }

    public ThemeColors2(long firstColor, long secondColor, long thirdColor, long fourthColor, long fifthColor, long sixthColor, long seventhColor, long eighthColor, long ninthColor, long tenthColor, long eleventhColor, long twelfthColor) {
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.fourthColor = fourthColor;
        this.fifthColor = fifthColor;
        this.sixthColor = sixthColor;
        this.seventhColor = seventhColor;
        this.eighthColor = eighthColor;
        this.ninthColor = ninthColor;
        this.tenthColor = tenthColor;
        this.eleventhColor = eleventhColor;
        this.twelfthColor = twelfthColor;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An argument of another type, or null, is unequal.
        if (obj == null || !(obj instanceof ThemeColors2)) {
            return false;
        }
        ThemeColors2 themeColors = (ThemeColors2) obj;
        long j = themeColors.firstColor;
        int i = ColorValues.stability;

        if (!UnsignedLong.areEqual(this.firstColor, j)) {
            return false;
        }
        if (!UnsignedLong.areEqual(this.secondColor, themeColors.secondColor)) {
            return false;
        }
        if (!UnsignedLong.areEqual(this.thirdColor, themeColors.thirdColor)) {
            return false;
        }
        if (!UnsignedLong.areEqual(this.fourthColor, themeColors.fourthColor)) {
            return false;
        }
        if (!UnsignedLong.areEqual(this.fifthColor, themeColors.fifthColor)) {
            return false;
        }
        if (!UnsignedLong.areEqual(this.sixthColor, themeColors.sixthColor)) {
            return false;
        }
        if (!UnsignedLong.areEqual(this.seventhColor, themeColors.seventhColor)) {
            return false;
        }
        if (!UnsignedLong.areEqual(this.eighthColor, themeColors.eighthColor)) {
            return false;
        }
        if (!UnsignedLong.areEqual(this.ninthColor, themeColors.ninthColor)) {
            return false;
        }
        if (!UnsignedLong.areEqual(this.tenthColor, themeColors.tenthColor)) {
            return false;
        }
        if (!UnsignedLong.areEqual(this.eleventhColor, themeColors.eleventhColor)) {
            return false;
        }
        if (!UnsignedLong.areEqual(this.twelfthColor, themeColors.twelfthColor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = ColorValues.stability;
        UnsignedLongCompanion companion = UnsignedLong.INSTANCE;
        // Starts from Long.hashCode(firstColor) * 31, threads secondColor through eleventhColor
        // via LongHashBuilder.combineHash with multiplier 31, and adds Long.hashCode(twelfthColor)
        // last. Long.hashCode XORs a value's high and low halves, so a firstColor of 0x100000002
        // gives 2 ^ 1 = 3, and the starting value is 93.
        return Long.hashCode(this.twelfthColor) + LongHashBuilder.combineHash(LongHashBuilder.combineHash(LongHashBuilder.combineHash(LongHashBuilder.combineHash(LongHashBuilder.combineHash(LongHashBuilder.combineHash(LongHashBuilder.combineHash(LongHashBuilder.combineHash(LongHashBuilder.combineHash(LongHashBuilder.combineHash(Long.hashCode(this.firstColor) * 31, 31, this.secondColor), 31, this.thirdColor), 31, this.fourthColor), 31, this.fifthColor), 31, this.sixthColor), 31, this.seventhColor), 31, this.eighthColor), 31, this.ninthColor), 31, this.tenthColor), 31, this.eleventhColor);
    }
}

/*
 * Time zone whose offset switches between two OffsetRule values added to a fixed offset. pickField
 * asks each rule for its next transition, giving it the other rule's offset, and decides which
 * rule is in effect. Names and offsets come from that choice. roundFloor returns the earlier of
 * the two next transitions. roundCeiling takes the later of the two previous transitions and
 * subtracts one.
 */
package unnamed;

public final class SwitchingTimeField extends ZoneInfo {
    private static final long serialVersionUID = 6941492635554961361L;
    public final OffsetRule firstField;
    public final int fixedOffset;
    public final OffsetRule secondField;

    public SwitchingTimeField(String str, int i, OffsetRule offsetRule, OffsetRule offsetRule2) {
        super(str);
        this.fixedOffset = i;
        this.firstField = offsetRule;
        this.secondField = offsetRule2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SwitchingTimeField) {
            SwitchingTimeField switchingTimeField = (SwitchingTimeField) obj;
            // Rule order matters: two instances with the same rules swapped are not equal.
            if (this.id.equals(switchingTimeField.id) && this.fixedOffset == switchingTimeField.fixedOffset && this.firstField.equals(switchingTimeField.firstField) && this.secondField.equals(switchingTimeField.secondField)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String getNameAt(long instant) {
        return pickField(instant).name;
    }

    @Override
    public final int getOffsetAt(long instant) {
        // Total offset is the active rule's offset plus the fixed offset.
        return pickField(instant).offset + this.fixedOffset;
    }

    @Override
    public final int getFixedOffset(long instant) {
        return this.fixedOffset;
    }

    @Override
    public final boolean isFixed() {
        // Reports a non-fixed zone because the active rule can change over time.
        return false;
    }

    @Override
    public final long roundFloor(long instant) {
        int i = this.fixedOffset;
        OffsetRule offsetRule = this.firstField;
        OffsetRule offsetRule2 = this.secondField;
        long millis = instant;
        // If a rule throws IllegalArgumentException or ArithmeticException, its candidate stays at
        // the input instant.
        try {
            millis = offsetRule.next(i, offsetRule2.offset, instant);
            // Overflow guard: a positive instant that yields a negative transition is treated as
            // having none.
            if (instant > 0 && millis < 0) {
                millis = instant;
            }
        } catch (IllegalArgumentException | ArithmeticException unused) {
        }
        try {
            long a = offsetRule2.next(i, offsetRule.offset, instant);
            if (instant <= 0 || a >= 0) {
                instant = a;
            }
        } catch (IllegalArgumentException | ArithmeticException unused2) {
        }
        // Picks the sooner transition; for example, next values 100 and 250 give 100.
        return millis > instant ? instant : millis;
    }

    @Override
    public final long roundCeiling(long instant) {
        // The search runs from instant + 1 and one is subtracted at the end, so the result lands
        // one millisecond before the chosen transition.
        long j = instant + 1;
        int i = this.fixedOffset;
        OffsetRule offsetRule = this.firstField;
        OffsetRule offsetRule2 = this.secondField;
        long millis = j;
        try {
            millis = offsetRule.previous(i, offsetRule2.offset, j);
            // Mirror of the overflow guard: a negative start that yields a positive transition is
            // discarded.
            if (j < 0 && millis > 0) {
                millis = j;
            }
        } catch (IllegalArgumentException | ArithmeticException unused) {
        }
        try {
            long b = offsetRule2.previous(i, offsetRule.offset, j);
            if (j >= 0 || b <= 0) {
                j = b;
            }
        } catch (IllegalArgumentException | ArithmeticException unused2) {
        }
        // Keeps the later transition; for example, previous values 40 and 70 return 69.
        if (millis > j) {
            j = millis;
        }
        return j - 1;
    }

    public final OffsetRule pickField(long instant) {
        int i = this.fixedOffset;
        OffsetRule offsetRule = this.firstField;
        OffsetRule offsetRule2 = this.secondField;
        long millis = instant;
        try {
            millis = offsetRule.next(i, offsetRule2.offset, instant);
        } catch (IllegalArgumentException | ArithmeticException unused) {
        }
        try {
            instant = offsetRule2.next(i, offsetRule.offset, instant);
        } catch (IllegalArgumentException | ArithmeticException unused2) {
        }
        // The rule whose transition comes later is the one in effect. With first at 500 and second
        // at 900, the first switches sooner, so the second is returned. Ties also return the
        // second.
        if (millis <= instant) {
            return offsetRule2;
        }
        return offsetRule;
    }
}

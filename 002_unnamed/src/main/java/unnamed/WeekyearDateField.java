/*
 * Date-time field over a WeekyearChronology where kind 0 reads and sets the week-based year and
 * kind 1 the calendar year. Each operation switches on kind and delegates year starts, week
 * numbers, leap checks and year setting to the chronology. roundFloor anchors remainder and the
 * weekyear difference, set is the base for add and addLong, and values are checked against the
 * chronology's min and max year.
 */
package unnamed;

public final class WeekyearDateField extends AbstractDateField {
    public final byte kind;
    public final WeekyearChronology chronology;

    public WeekyearDateField(WeekyearChronology chronology, byte kind) {
        // The duration passed up is the chronology's average year length for both kinds.
        super(kind == 1 ? xs2.f : xs2.k, chronology.averageYearMillis());
        this.kind = kind;
        this.chronology = chronology;
    }

    @Override
    public final boolean isLeap(long instant) {
        byte kind = this.kind;
        WeekyearChronology chronology = this.chronology;
        switch (kind) {
            case 0:
                return chronology.weeksInYear(chronology.weekyear(instant)) > 52;
            default:
                return chronology.isLeapYear(chronology.year(instant));
        }
    }

    @Override
    public final long remainder(long instant) {
        long floor;
        switch (kind) {
            case 0:
                floor = roundFloor(instant);
                break;
            default:
                floor = roundFloor(instant);
                break;
        }
        // Offset into the current year or weekyear; example: an instant 3 days past the floor
        // gives 259200000 ms.
        return instant - floor;
    }

    @Override
    public long roundCeiling(long instant) {
        switch (kind) {
            case 1:
                {
                    WeekyearChronology chronology = this.chronology;
                    int year = chronology.year(instant);
                    // An instant already on a year start stays put; anything later moves to the
                    // next year's start.
                    if (instant != chronology.yearStart(year)) {
                        year++;
                        instant = chronology.yearStart(year);
                    }
                    return instant;
                }
            default:
                return super.roundCeiling(instant);
        }
    }

    @Override
    public final long roundFloor(long instant) {
        byte kind = this.kind;
        WeekyearChronology chronology = this.chronology;
        switch (kind) {
            case 0:
                {
                    long floor = chronology.weekFloorField.roundFloor(instant);
                    int week = chronology.weekOfWeekyear(chronology.year(floor), floor);
                    // 604800000 ms is 7 days; from the start of week n, stepping back n-1 weeks
                    // lands on the start of week 1. Example: a floor in week 10 goes back 9 weeks.
                    return week > 1 ? floor - (week - 1) * 604800000L : floor;
                }
            default:
                return chronology.yearStart(chronology.year(instant));
        }
    }

    @Override
    public final long set(int value, long instant) {
        byte kind = this.kind;
        WeekyearChronology chronology = this.chronology;
        switch (kind) {
            case 0:
                {
                    // Only the magnitude of value is range-checked.
                    AuthValidator.checkField(this, Math.abs(value), chronology.minYear(), chronology.maxYear());
                    int weekyear = chronology.weekyear(instant);
                    // Keeps the day of week and week number, clamping the week to the target
                    // weekyear's length. Example: week 53 of a 53-week weekyear moved to a 52-week
                    // one becomes week 52, same weekday.
                    if (weekyear != value) {
                        int dayOfWeek = WeekyearChronology.dayOfWeek(instant);
                        int weeks = chronology.weeksInYear(weekyear);
                        int targetWeeks = chronology.weeksInYear(value);
                        if (targetWeeks < weeks) {
                            weeks = targetWeeks;
                        }
                        int week = chronology.weekOfWeekyear(chronology.year(instant), instant);
                        if (week <= weeks) {
                            weeks = week;
                        }
                        long moved = chronology.setYear(value, instant);
                        int movedWeekyear = chronology.weekyear(moved);
                        // setYear moves the calendar year, which near year boundaries can land in
                        // a neighbouring weekyear; one week forward or back corrects that before
                        // the week offset is applied.
                        if (movedWeekyear < value) {
                            moved += 604800000L;
                        } else if (movedWeekyear > value) {
                            moved -= 604800000L;
                        }
                        long adjusted = (weeks - chronology.weekOfWeekyear(chronology.year(moved), moved)) * 604800000L + moved;
                        instant = chronology.weekdayField.set(dayOfWeek, adjusted);
                    }
                    return instant;
                }
            default:
                AuthValidator.checkField(this, value, chronology.minYear(), chronology.maxYear());
                return chronology.setYear(value, instant);
        }
    }

    @Override
    public long setExtended(long instant, int value) {
        switch (kind) {
            case 1:
                {
                    WeekyearChronology chronology = this.chronology;
                    // Accepts one year past each end of the normal range, unlike set.
                    AuthValidator.checkField(this, value, chronology.minYear() - 1, chronology.maxYear() + 1);
                    return chronology.setYear(value, instant);
                }
            default:
                return super.setExtended(instant, value);
        }
    }

    @Override
    public final long add(int amount, long instant) {
        switch (kind) {
            case 0:
                // Zero returns the instant unchanged; otherwise set validates and applies weekyear
                // plus amount.
                return amount != 0 ? set(chronology.weekyear(instant) + amount, instant) : instant;
            default:
                if (amount != 0) {
                    int year = chronology.year(instant);
                    int sum = year + amount;
                    // Signed overflow shows when year and amount share a sign but the sum's sign
                    // differs, e.g. year Integer.MAX_VALUE plus 1.
                    if ((year ^ sum) < 0 && (year ^ amount) >= 0) {
                        throw new ArithmeticException(MessageFormatter.formatPair(year, amount, "The calculation caused an overflow: ", " + "));
                    }
                    instant = set(sum, instant);
                }
                return instant;
        }
    }

    @Override
    public final long addLong(long instant, long amount) {
        switch (kind) {
            case 0:
                // Both kinds convert the long amount with AuthValidator.toUnitCount to the int
                // that add takes.
                return add(AuthValidator.toUnitCount(amount), instant);
            default:
                return add(AuthValidator.toUnitCount(amount), instant);
        }
    }

    @Override
    public final int get(long instant) {
        switch (kind) {
            case 0:
                return chronology.weekyear(instant);
            default:
                return chronology.year(instant);
        }
    }

    @Override
    public final long differenceAsLong(long minuend, long subtrahend) {
        byte kind = this.kind;
        WeekyearChronology chronology = this.chronology;
        switch (kind) {
            case 0:
                {
                    long result;
                    // A negative span is computed with the arguments swapped and then negated.
                    if (minuend < subtrahend) {
                        result = -difference(subtrahend, minuend);
                    } else {
                        int minuendWeekyear = chronology.weekyear(minuend);
                        int subtrahendWeekyear = chronology.weekyear(subtrahend);
                        long minuendRemainder = minuend - roundFloor(minuend);
                        long subtrahendRemainder = subtrahend - roundFloor(subtrahend);
                        // 31449600000 ms is 52 weeks: a subtrahend in week 53 is compared one week
                        // earlier when the minuend's weekyear has only 52 weeks, so it still
                        // matches that year's last week.
                        long adjustedRemainder = subtrahendRemainder >= 31449600000L && chronology.weeksInYear(minuendWeekyear) <= 52 ? subtrahendRemainder - 604800000L : subtrahendRemainder;
                        int yearDelta = minuendWeekyear - subtrahendWeekyear;
                        // The whole-year delta drops by one when the minuend sits earlier in its
                        // weekyear than the subtrahend. Example: weekyear 2010 week 5 minus
                        // weekyear 2008 week 9 gives 1.
                        result = minuendRemainder < adjustedRemainder ? yearDelta - 1 : yearDelta;
                    }
                    return result;
                }
            default:
                return minuend < subtrahend ? -chronology.yearsBetween(subtrahend, minuend) : chronology.yearsBetween(minuend, subtrahend);
        }
    }

    @Override
    public final hl3 getLeapDurationField() {
        switch (kind) {
            case 0:
                // A leap weekyear gains a week, a leap year a day.
                return chronology.weeks;
            default:
                return chronology.days;
        }
    }

    @Override
    public final int getMaximumValue() {
        switch (kind) {
            case 0:
                return chronology.maxYear();
            default:
                return chronology.maxYear();
        }
    }

    @Override
    public final int getMinimumValue() {
        switch (kind) {
            case 0:
                return chronology.minYear();
            default:
                return chronology.minYear();
        }
    }

    @Override
    public final hl3 getRangeDurationField() {
        switch (kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }
}

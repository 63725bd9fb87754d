/*
 * Chronology wrapper that caches one duration or date-time field object per accessor, taken from a
 * delegate chronology where it supplies one and filled in otherwise. initFields builds all of
 * them: a LayoutSnapshot captures the delegate's fields, assembleFields may replace some, then
 * each empty slot falls back to an unsupported duration field or to the parent class's accessor.
 * Every accessor just returns its cached field, so initFields must run before any is read, and
 * both the constructor and readObject call it. flagBits, set at the end of initFields, lets the
 * two millis methods hand work to the delegate when the fields they rely on are shared.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public abstract class BaseChronologyState extends BaseChronology {

    /**
     * Fixes the version of the serialized form; only delegate and value are written, since every
     * cached field is transient.
     */
    private static final long serialVersionUID = -6728465968995518215L;

    /**
     * When this is null, getZone returns null and both millis methods use the parent's logic,
     * because each checks it first.
     */
    public final Chronology delegate;
    public final Object value;
    /**
     * Set by initFields as a sum of bits. Bit 1 is set when paddingStart, paddingTop,
     * secondOfMinuteField and marginTop are the delegate's own objects. Bit 2 is set when
     * marginBottom is. Bit 4 is set when offsetStart, offsetBottom and minuteOfHourField are. It
     * stays 0 without a delegate.
     */
    public transient int flagBits;
    /**
     * Every cached field is assigned by initFields: duration slots fall back to an unsupported
     * field of their unit, and date-time slots fall back to the parent accessor.
     */
    public transient DurationField leftStart;
    public transient DurationField leftEnd;
    public transient DurationField topStart;
    public transient DurationField bottomStart;
    public transient DurationField centerStart;
    public transient DurationField rightStart;
    public transient DurationField bottomEnd;
    public transient DurationField outerStart;
    public transient DurationField outerEnd;
    public transient DurationField rightEnd;
    public transient DurationField eraField;
    public transient DurationField dayOfMonthField;
    public transient DateTimeField yearField;
    public transient DateTimeField offsetStart;
    public transient DateTimeField offsetTop;
    public transient DateTimeField radiusStart;
    public transient DateTimeField marginTop;
    public transient DateTimeField secondOfMinuteField;
    public transient DateTimeField hourOfDayFieldValue;
    public transient DateTimeField minuteOfHourField;
    public transient DateTimeField weekOfYearField;
    public transient DateTimeField paddingTop;
    public transient DateTimeField paddingStart;
    public transient DateTimeField scaleX;
    public transient DateTimeField borderTop;
    public transient DateTimeField scaleY;
    public transient DateTimeField paddingEnd;
    public transient DateTimeField offsetEnd;
    public transient DateTimeField radiusEnd;
    public transient DateTimeField offsetBottom;
    public transient DateTimeField millisOfSecondField;
    public transient DateTimeField paddingBottom;
    public transient DateTimeField borderStart;
    public transient DateTimeField radiusBottom;
    public transient DateTimeField marginBottom;

    /**
     * Builds the cached fields at once. Because initFields calls the overridable assembleFields, a
     * subclass override runs before the subclass constructor body and its own field initializers.
     */
    public BaseChronologyState(Chronology baseState, Serializable value) {
        this.delegate = baseState;
        this.value = value;
        initFields();
    }

    /**
     * Default deserialization restores only delegate and value. initFields must then rebuild the
     * transient fields and flagBits, or every accessor would return null.
     */
    private void readObject(ObjectInputStream oin) throws IOException, ClassNotFoundException {
        oin.defaultReadObject();
        initFields();
    }

    @Override // unnamed.BaseChronology
    public final DateTimeField paddingEnd() {
        return paddingEnd;
    }

    @Override // unnamed.BaseChronology
    public final DateTimeField weekOfYearField() {
        return weekOfYearField;
    }

    @Override // unnamed.BaseChronology
    public final DateTimeField hourOfDayFieldValue() {
        return hourOfDayFieldValue;
    }

    @Override // unnamed.BaseChronology
    public final DateTimeField minuteOfHourField() {
        return minuteOfHourField;
    }

    @Override // unnamed.BaseChronology
    public final DateTimeField secondOfMinuteField() {
        return secondOfMinuteField;
    }

    @Override // unnamed.BaseChronology
    public final DateTimeField millisOfSecondField() {
        return millisOfSecondField;
    }

    @Override // unnamed.BaseChronology
    public final DurationField eraField() {
        return eraField;
    }

    @Override // unnamed.BaseChronology
    public final DateTimeField radiusBottom() {
        return radiusBottom;
    }

    @Override // unnamed.BaseChronology
    public final DurationField dayOfMonthField() {
        return dayOfMonthField;
    }

    @Override // unnamed.BaseChronology
    public final DateTimeField yearField() {
        return yearField;
    }

    @Override // unnamed.BaseChronology
    public final DurationField outerEnd() {
        return outerEnd;
    }

    @Override // unnamed.BaseChronology
    public final DateTimeField radiusStart() {
        return radiusStart;
    }

    @Override // unnamed.BaseChronology
    public final DurationField leftStart() {
        return leftStart;
    }

    @Override // unnamed.BaseChronology
    public final DateTimeField radiusEnd() {
        return radiusEnd;
    }

    @Override // unnamed.BaseChronology
    public final DateTimeField offsetTop() {
        return offsetTop;
    }

    @Override // unnamed.BaseChronology
    public long getDateMillis(int year, int monthOfYear, int dayOfMonth, int millisOfDay) {
        Chronology delegate = this.delegate;
        // Needs bits 2 and 4 (mask 6). For example, flagBits 7 or 6 delegates, while 5 or 3 falls
        // through to the parent calculation over this object's fields.
        if (delegate != null && (flagBits & 6) == 6) {
            return delegate.getDateMillis(year, monthOfYear, dayOfMonth, millisOfDay);
        }
        return super.getDateMillis(year, monthOfYear, dayOfMonth, millisOfDay);
    }

    @Override // unnamed.BaseChronology
    public final DurationField leftEnd() {
        return leftEnd;
    }

    @Override // unnamed.BaseChronology
    public long getDateTimeMillis(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minuteOfHour, int secondOfMinute, int millisOfSecond) {
        Chronology delegate = this.delegate;
        // Needs bits 1 and 4 (mask 5). With flagBits 6 the date-only method delegates but this one
        // does not, since bit 1 is missing.
        if (delegate != null && (flagBits & 5) == 5) {
            return delegate.getDateTimeMillis(year, monthOfYear, dayOfMonth, hourOfDay, minuteOfHour, secondOfMinute, millisOfSecond);
        }
        return super.getDateTimeMillis(year, monthOfYear, dayOfMonth, hourOfDay, minuteOfHour, secondOfMinute, millisOfSecond);
    }

    @Override // unnamed.BaseChronology
    public final DateTimeField offsetStart() {
        return offsetStart;
    }

    @Override // unnamed.BaseChronology
    public final DateTimeField scaleX() {
        return scaleX;
    }

    @Override // unnamed.BaseChronology
    public ZoneInfo getZone() {
        Chronology delegate = this.delegate;
        // No zone is stored here: the delegate's zone is returned, or null when there is no
        // delegate.
        if (delegate != null) {
            return delegate.getZone();
        }
        return null;
    }

    @Override // unnamed.BaseChronology
    public final DateTimeField offsetEnd() {
        return offsetEnd;
    }

    @Override // unnamed.BaseChronology
    public final DurationField rightEnd() {
        return rightEnd;
    }

    /**
     * Hook run by initFields after the delegate's fields are captured and before fallbacks apply.
     * Whatever it puts in the snapshot therefore wins over both the delegate's field and the
     * default.
     */
    public void assembleFields(LayoutSnapshot s) {
        // The century-based fields are rebuilt only when the delegate's zone is the very
        // ZoneInfo.UTC instance (an identity check); any other zone keeps what was captured.
        if (this.delegate.getZone() == ZoneInfo.UTC) {
            YearOfEraField instance = YearOfEraField.INSTANCE;
            FieldType centuryOfEraType = FieldTypes.CENTURY_OF_ERA;
            DurationField rangeField = instance.getRangeDurationField();
            // Divides the year-of-era field by its range duration. The result fills scaleY, and
            // its duration field fills outerStart, which would otherwise fall back to an
            // unsupported centuries field.
            DividedDateTimeField fieldBuilder = new DividedDateTimeField(instance, rangeField);
            s.scaleY = fieldBuilder;
            s.outerStart = fieldBuilder.durationField;
            FieldType yearOfCenturyType = FieldTypes.YEAR_OF_CENTURY;
            DurationField wrappedDuration = fieldBuilder.wrappedField.getDurationField();
            // The remainder over the same division becomes scaleX, typed year of century.
            s.scaleX = new RemainderDateTimeField(fieldBuilder, wrappedDuration, yearOfCenturyType);
            DividedDateTimeField dividedField = (DividedDateTimeField) s.scaleY;
            DurationField weekyears = s.leftEnd;
            FieldType weekyearOfCenturyType = FieldTypes.WEEKYEAR_OF_CENTURY;
            // offsetTop reuses the divided field with the captured weekyears duration (s.leftEnd),
            // typed weekyear of century, so it relies on capture having run first.
            s.offsetTop = new RemainderDateTimeField(dividedField, weekyears, weekyearOfCenturyType);
        }
    }

    /**
     * Order matters: capture, then assembleFields, then fallbacks, then flags. The flags compare
     * the final fields with the delegate's, so they must come last.
     */
    public final void initFields() {
        LayoutSnapshot s = new LayoutSnapshot();
        Chronology b = this.delegate;

        if (b != null) {
            s.capture(b);
        }
        assembleFields(s);

        // A missing duration field becomes an unsupported field of the matching unit instead of
        // null.
        this.topStart = s.topStart == null
                ? UnsupportedDurationField.getInstance(DurationField2.MILLIS)
                : s.topStart;

        // Snapshot slot names do not always match the target field. topEnd fills eraField and
        // centerEnd fills dayOfMonthField. Later, marginStart, marginEnd, borderBottom, borderEnd,
        // radiusTop and weight also fill differently named fields, so keep each pair as written
        // when editing.
        this.eraField = s.topEnd == null
                ? UnsupportedDurationField.getInstance(DurationField2.SECONDS)
                : s.topEnd;

        this.bottomStart = s.bottomStart == null
                ? UnsupportedDurationField.getInstance(DurationField2.MINUTES)
                : s.bottomStart;

        this.bottomEnd = s.bottomEnd == null
                ? UnsupportedDurationField.getInstance(DurationField2.HOURS)
                : s.bottomEnd;

        this.centerStart = s.centerStart == null
                ? UnsupportedDurationField.getInstance(DurationField2.HALFDAYS)
                : s.centerStart;

        this.dayOfMonthField = s.centerEnd == null
                ? UnsupportedDurationField.getInstance(DurationField2.DAYS)
                : s.centerEnd;

        this.leftStart = s.leftStart == null
                ? UnsupportedDurationField.getInstance(DurationField2.WEEKS)
                : s.leftStart;

        this.leftEnd = s.leftEnd == null
                ? UnsupportedDurationField.getInstance(DurationField2.WEEKYEARS)
                : s.leftEnd;

        this.rightStart = s.rightStart == null
                ? UnsupportedDurationField.getInstance(DurationField2.MONTHS)
                : s.rightStart;

        this.rightEnd = s.rightEnd == null
                ? UnsupportedDurationField.getInstance(DurationField2.YEARS)
                : s.rightEnd;

        this.outerStart = s.outerStart == null
                ? UnsupportedDurationField.getInstance(DurationField2.CENTURIES)
                : s.outerStart;

        this.outerEnd = s.outerEnd == null
                ? UnsupportedDurationField.getInstance(DurationField2.ERAS)
                : s.outerEnd;

        // Missing date-time fields take the parent's default through super. This bypasses the
        // final overrides here, which would only return the field still being set.
        this.marginTop = s.marginTop == null
                ? super.marginTop()
                : s.marginTop;

        this.marginBottom = s.marginBottom == null
                ? super.marginBottom()
                : s.marginBottom;

        this.secondOfMinuteField = s.marginStart == null
                ? super.secondOfMinuteField()
                : s.marginStart;

        this.hourOfDayFieldValue = s.marginEnd == null
                ? super.hourOfDayFieldValue()
                : s.marginEnd;

        this.paddingTop = s.paddingTop == null
                ? super.paddingTop()
                : s.paddingTop;

        this.paddingBottom = s.paddingBottom == null
                ? super.paddingBottom()
                : s.paddingBottom;

        this.paddingStart = s.paddingStart == null
                ? super.paddingStart()
                : s.paddingStart;

        this.paddingEnd = s.paddingEnd == null
                ? super.paddingEnd()
                : s.paddingEnd;

        this.borderTop = s.borderTop == null
                ? super.borderTop()
                : s.borderTop;

        this.weekOfYearField = s.borderBottom == null
                ? super.weekOfYearField()
                : s.borderBottom;

        this.borderStart = s.borderStart == null
                ? super.borderStart()
                : s.borderStart;

        this.millisOfSecondField = s.borderEnd == null
                ? super.millisOfSecondField()
                : s.borderEnd;

        this.minuteOfHourField = s.radiusTop == null
                ? super.minuteOfHourField()
                : s.radiusTop;


        this.radiusBottom = s.radiusBottom == null
                ? super.radiusBottom()
                : s.radiusBottom;

        this.radiusStart = s.radiusStart == null
                ? super.radiusStart()
                : s.radiusStart;

        this.radiusEnd = s.radiusEnd == null
                ? super.radiusEnd()
                : s.radiusEnd;

        this.offsetTop = s.offsetTop == null
                ? super.offsetTop()
                : s.offsetTop;

        this.offsetBottom = s.offsetBottom == null
                ? super.offsetBottom()
                : s.offsetBottom;

        this.offsetStart = s.offsetStart == null
                ? super.offsetStart()
                : s.offsetStart;

        this.offsetEnd = s.offsetEnd == null
                ? super.offsetEnd()
                : s.offsetEnd;

        this.scaleX = s.scaleX == null
                ? super.scaleX()
                : s.scaleX;

        this.scaleY = s.scaleY == null
                ? super.scaleY()
                : s.scaleY;

        this.yearField = s.weight == null
                ? super.yearField()
                : s.weight;

        int flagSet = 0;

        // Bits mark which field groups are shared with the delegate, so the
        // millis calculations can be handed to it directly.
        if (b != null) {
            int flagSet2 = 0;
            // Comparison is by reference: a field counts as shared only when it is the delegate's
            // own object. Any field replaced by assembleFields or by a fallback clears its bit
            // unless it is that same object.
            if (this.paddingStart == b.paddingStart()
                    && this.paddingTop == b.paddingTop()
                    && this.secondOfMinuteField == b.secondOfMinuteField()
                    && this.marginTop == b.marginTop()) {
                flagSet2 = 1;
            }

            if (this.marginBottom == b.marginBottom()) {
                flagSet2 |= 2;
            }

            if (this.offsetStart == b.offsetStart()
                    && this.offsetBottom == b.offsetBottom()
                    && this.minuteOfHourField == b.minuteOfHourField()) {
                flagSet2 |= 4;
            }

            flagSet |= flagSet2;
        }
        // With no delegate, flagSet stays 0, so neither millis method can delegate.
        this.flagBits = flagSet;
    }

    @Override // unnamed.BaseChronology
    public final DateTimeField borderStart() {
        return borderStart;
    }

    @Override // unnamed.BaseChronology
    public final DurationField centerStart() {
        return centerStart;
    }

    @Override // unnamed.BaseChronology
    public final DateTimeField paddingStart() {
        return paddingStart;
    }

    @Override // unnamed.BaseChronology
    public final DateTimeField borderTop() {
        return borderTop;
    }

    @Override // unnamed.BaseChronology
    public final DurationField bottomEnd() {
        return bottomEnd;
    }

    @Override // unnamed.BaseChronology
    public final DurationField topStart() {
        return topStart;
    }

    @Override // unnamed.BaseChronology
    public final DateTimeField marginBottom() {
        return marginBottom;
    }

    @Override // unnamed.BaseChronology
    public final DateTimeField marginTop() {
        return marginTop;
    }

    @Override // unnamed.BaseChronology
    public final DateTimeField paddingBottom() {
        return paddingBottom;
    }

    @Override // unnamed.BaseChronology
    public final DateTimeField paddingTop() {
        return paddingTop;
    }

    @Override // unnamed.BaseChronology
    public final DurationField bottomStart() {
        return bottomStart;
    }

    @Override // unnamed.BaseChronology
    public final DateTimeField offsetBottom() {
        return offsetBottom;
    }

    @Override // unnamed.BaseChronology
    public final DurationField outerStart() {
        return outerStart;
    }

    @Override // unnamed.BaseChronology
    public final DurationField rightStart() {
        return rightStart;
    }

    @Override // unnamed.BaseChronology
    public final DateTimeField scaleY() {
        return scaleY;
    }
}

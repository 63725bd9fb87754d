/*
 * Gives a read-only view of fixed field keys, each paired with an int value. Subclasses supply
 * fields(), whose entries array sets the keys, their order and the size, and getValue(i). This
 * class builds lookup by key, equality, hashing and text output on top of those two.
 */
package unnamed;

public abstract class AbstractEnumMap implements ReadableFields {
    public AbstractEnumMap() {
    }

    @Override
    public final DurationField2 keyAt(int i) {
        return fields().entries[i];
    }

    /**
     * Finds the key's position by a linear search that compares references, then reads getValue at
     * that position. A key that is not among the entries gives 0, not an error.
     */
    public final int valueFor(FieldKey fieldKey) {
        DurationField2[] durationFieldArr = fields().entries;
        int i = -1;
        int length = durationFieldArr.length;
        int i2 = 0;
        while (true) {
            if (i2 >= length) {
                break;
            } else if (durationFieldArr[i2] == fieldKey) {
                i = i2;
                break;
            } else {
                i2++;
            }
        }
        if (i == -1) {
            return 0;
        }
        return getValue(i);
    }

    /**
     * Two maps are equal only when they have the same size and, at every index, the same value and
     * the very same key object, so the same pairs in a different order compare unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadableFields)) {
            return false;
        }
        ReadableFields readableFields = (ReadableFields) obj;
        if (size() != readableFields.size()) {
            return false;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (getValue(i) != readableFields.getValue(i) || keyAt(i) != readableFields.keyAt(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 17;
        for (int i2 = 0; i2 < size; i2++) {
            // Each position folds in its value and then a single bit chosen by its key's bit
            // number, with factor 27. For example, one entry with value 5 and bit 2 gives
            // (17*27+5)*27+4 = 12532.
            i = (i * 27) + getValue(i2);
            i = (i * 27) + (1 << ((FieldKey) keyAt(i2)).bit);
        }
        return i;
    }

    @Override
    public final int size() {
        return fields().entries.length;
    }

    @Override
    public final String toString() {
        // Formatting is handed to the shared schema's printer, and the buffer is first sized with
        // that printer's own length estimate.
        ValuePrinter printer = (ValuePrinter) FormatUtils.getSchema().printer;
        if (printer != null) {
            StringBuffer stringBuffer = new StringBuffer(printer.estimatePrintedLength(this));
            printer.printTo(stringBuffer, this);
            return stringBuffer.toString();
        }
        Tint.report("Printing not supported");
        return null;
    }

    public AbstractEnumMap(int i) {
    }
}

package unnamed;

/**
 * type 0 is the no-op converter and has no value type. type 1 converts strings.
 */
public final class FormatConverter extends FlowFactory implements TimedRangeConverter, ValueType {
    public static final FormatConverter NO_OP = new FormatConverter((byte)0);
    public static final FormatConverter STRING = new FormatConverter((byte)1);
    public final byte type;

    @Override
    public long getTimestamp(Object obj) {

        switch (type) {
            case 1:
                String thing3 = (String) obj;
                // Strings are read as ISO timestamps.
                return TimestampParsers.ISO.parserFor(null).parse(thing3);
            default:
                // Other types use the inherited conversion.
                return super.getTimestamp(obj);
        }
    }

    public FormatConverter(byte type) {
        super((byte) 14);
        this.type = type;
    }

    @Override
    public final void parseInto(MutablePeriod period, MutablePeriod periodStr, EnumEntriesFactory f) {
        switch (type) {
            case 0:
                period.copyFrom(null);
                break;
            default:
                String periodString = (String) (Object) periodStr;
                MenuPopupBuilder p = ObfuscatedUtils.getSchema();
                int[] values = new int[period.size()];
                // Zeroes the period's values before parsing, so no earlier fields survive.
                System.arraycopy(values, 0, period.values, 0, period.values.length);
                PeriodParser parser = (PeriodParser) p.parser;
                if (parser != null) {
                    int newPos = parser.parseInto(period, periodString, 0);
                    // Parsing must consume the whole string. A negative position marks a failure,
                    // which is first passed to validate and then reported as an invalid format.
                    if (newPos < periodString.length()) {
                        if (newPos < 0) {
                            Chronology chrono = period.chronology;
                            // A new builder is made only when the period's chronology differs.
                            p = chrono != (Chronology) p.chronology ? new MenuPopupBuilder((PeriodPrinter) p.printer, parser, chrono,(byte)25) : p;
                            p.validate(periodString);
                        }
                        String thing = HashCombiner.concatQuoted('\"', "Invalid format: \"", periodString);
                        Checks.fail(thing);
                    }
                } else {
                    // A builder without a parser cannot parse.
                    BindingFailures.unsupported("Parsing not supported");
                }
                break;
        }

    }

    @Override
    public final Class valueType() {
        switch (type) {
            case 0:
                // type 0 reports no value type.
                return null;
            default:
                return String.class;
        }
    }

}

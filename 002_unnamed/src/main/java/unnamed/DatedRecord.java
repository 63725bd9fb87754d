/*
 * Final BaseRecord that passes its date, type key and values straight to the parent.
 */
package unnamed;

import java.util.Date;

public final class DatedRecord extends BaseRecord {

    public DatedRecord(Date date, String typeKey, LabeledValue2 recordValues) {
        super(date, typeKey, recordValues);
    }
}

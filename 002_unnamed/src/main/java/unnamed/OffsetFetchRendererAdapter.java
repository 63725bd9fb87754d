/*
 * Subclass of OffsetFetchRenderer that turns a nullable Integer count into the parent's int count
 * and passes the constructor's byte marker on unchanged.
 */
package unnamed;

public final class OffsetFetchRendererAdapter extends OffsetFetchRenderer {

    // a missing count is passed on as 0
    @Override
    public final void appendOffsetFetch(SqlWriter sqlWriter, Integer offset, Integer count) {
        super.appendOffsetFetch(sqlWriter, offset, count == null ? 0 : count.intValue());
    }

    public OffsetFetchRendererAdapter(byte marker) {
        super(marker);
    }
}

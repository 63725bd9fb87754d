/*
 * Returns the helper's default span size for a position, both when findViewHolder finds a holder
 * and when it throws IndexOutOfBoundsException.
 */
package unnamed;

public final class SpanLookup extends SpanSizeLookupBase {
    public final SpanIndexHelper helper;

    public SpanLookup(SpanIndexHelper helper) {
        this.helper = helper;
    }

    @Override
    public final int getSpanSize(int i) {
        SpanIndexHelper spanIndexHelper = this.helper;
        try {
            BaseViewHolder baseViewHolder = spanIndexHelper.findViewHolder(i);
            return SpanIndexHelper.getDefaultSpanSize(spanIndexHelper);
        } catch (IndexOutOfBoundsException unused) {
            return SpanIndexHelper.getDefaultSpanSize(spanIndexHelper);
        }
    }
}

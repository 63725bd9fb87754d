/*
 * Serializer for AnalyticsParameter values, built over all entries with UNKNOWN as the default
 * value. INSTANCE is the shared prebuilt one.
 */
package unnamed;

import zendesk.core.android.internal.serializer.EnumIgnoreUnknownSerializer;

public final class UnknownAwareEnumSerializer extends EnumIgnoreUnknownSerializer {
    public static final UnknownAwareEnumSerializer INSTANCE = new UnknownAwareEnumSerializer((Enum[]) AnalyticsParameter.getEntries().toArray(new AnalyticsParameter[0]), AnalyticsParameter.UNKNOWN);

    public UnknownAwareEnumSerializer(Enum[] values, Enum defaultValue) {
        super(values, defaultValue);
    }
}

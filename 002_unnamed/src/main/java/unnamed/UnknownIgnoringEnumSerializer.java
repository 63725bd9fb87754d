/*
 * A single serializer instance for UnknownAwareEnum, built from every entry in declaration order,
 * with UNKNOWN passed to the base serializer as the fallback.
 */
package unnamed;

import zendesk.core.android.internal.serializer.EnumIgnoreUnknownSerializer;

public final class UnknownIgnoringEnumSerializer extends EnumIgnoreUnknownSerializer {
    public static final UnknownIgnoringEnumSerializer INSTANCE = new UnknownIgnoringEnumSerializer((Enum[]) UnknownAwareEnum.getEntries().toArray(new UnknownAwareEnum[0]), UnknownAwareEnum.UNKNOWN);

    public UnknownIgnoringEnumSerializer(Enum[] values, Enum fallback) {
        super(values, fallback);
    }
}

/*
 * Serializable value holding one enabled flag; equality, hash and text depend on that flag alone.
 */
package unnamed;

@SerializableMarker
public final class TypingSettings {
    public static final TypingSettingsCompanion Companion = new TypingSettingsCompanion();
    public final boolean enabled;

    public TypingSettings(int presenceMask, boolean enabled) {
        // Bit 0 of presenceMask says enabled was present in the input. Mask 1 succeeds, while mask
        // 0 fails through the missing-field helper.
        if ((presenceMask & 1) != 1) {
            SerializationErrors.throwMissingFieldException(presenceMask, 1, TypingSettingsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TypingSettings)) {
            return false;
        }
        TypingSettings o = (TypingSettings) other;
        return enabled == o.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(enabled);
    }

    @Override
    public final String toString() {
        // The text uses the name TypingSettingsDto, for example TypingSettingsDto(enabled=true).
        return StringBuilderUtils.appendWithSuffix(new StringBuilder("TypingSettingsDto(enabled="), enabled, ')');
    }
}

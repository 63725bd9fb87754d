/*
 * Holds a single settings flag for a serializable model; the constructor, which takes a bit mask
 * of the fields that were present, rejects input where that flag is missing.
 */
package unnamed;

@SerializableModel
public final class AppSettingsDto {
    public static final AppSettingsDtoCompanion Companion = new AppSettingsDtoCompanion();
    public final boolean isMultiConvoEnabled;

    public AppSettingsDto(int seen1, boolean isMultiConvoEnabled) {
        // Bit 0 of seen1 marks that isMultiConvoEnabled was present: seen1 = 1 or 3 passes, seen1
        // = 0 or 2 reports a missing field.
        if (1 != (seen1 & 1)) {
            SerializationErrors.throwMissingFieldException(seen1, 1, AppSettingsDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.isMultiConvoEnabled = isMultiConvoEnabled;
    }

    @Override
    public String toString() {
        return "AppSettingsDto(isMultiConvoEnabled=" + this.isMultiConvoEnabled + ")";
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isMultiConvoEnabled);
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashCode both depend only on the flag, so two instances with the same flag
        // are equal and hash alike.
        if (this == other) {
            return true;
        } else if (!(other instanceof AppSettingsDto)) {
            return false;
        } else {
            AppSettingsDto that = (AppSettingsDto)other;
            return this.isMultiConvoEnabled == that.isMultiConvoEnabled;
        }
    }
}

/*
 * Copies a subclass's @Persistable fields to and from SharedPreferences by reflection. The
 * constructor opens the preferences once. load then sets each field that has a stored entry, and
 * save writes every field's current value in one batch of edits. Both methods get their fields
 * from persistableFields. load picks the getter from the field's declared type, and save picks the
 * putter from the value's runtime type. Booleans, ints, longs and floats keep their own type in
 * storage, and everything else is stored as a string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;

/**
 * Settings whose persistable fields live in the app's shared preferences, one file per settings
 * class, one entry per field under its name. A field with no saved entry keeps its initial value.
 */
public abstract class BaseSettings extends GenericSettings {

    /**
     * Assigned once in the constructor and never reassigned; load and save both work through it.
     */
    private final SharedPreferences preferences;

    protected BaseSettings(Context context) {
        // getClass().getName() takes the runtime subclass, so each subclass gets its own private
        // file and two instances of one subclass share that file.
        preferences = context.getApplicationContext().getSharedPreferences(getClass().getName(), Context.MODE_PRIVATE);
    }

    public void load() {
        try {
            for (Field field : persistableFields()) {
                String key = field.getName();
                // Skipping absent keys leaves the field's current value in place, so the default
                // arguments passed to the getters below are never returned.
                if (!preferences.contains(key)) {
                    continue;
                }
                Class<?> type = field.getType();
                // Primitive and boxed forms are treated alike; for a primitive field, Field.set
                // unboxes the wrapper the getter returns.
                if (type == boolean.class || type == Boolean.class) {
                    field.set(this, preferences.getBoolean(key, false));
                } else if (type == int.class || type == Integer.class) {
                    field.set(this, preferences.getInt(key, 0));
                } else if (type == long.class || type == Long.class) {
                    field.set(this, preferences.getLong(key, 0L));
                } else if (type == float.class || type == Float.class) {
                    field.set(this, preferences.getFloat(key, 0f));
                } else {
                    String value = preferences.getString(key, null);
                    // For an enum field, a stored name such as "FAST" becomes the constant through
                    // enumValue. An unknown name makes Enum.valueOf throw
                    // IllegalArgumentException, which load does not catch.
                    field.set(this, value == null || !type.isEnum() ? value : enumValue(type, value));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void save() {
        SharedPreferences.Editor editor = preferences.edit();
        try {
            for (Field field : persistableFields()) {
                String key = field.getName();
                Object value = field.get(this);
                // Removing the entry means a later load keeps the field's existing value, not
                // null: a field initialised to "on", set to null and saved reads back as "on" in a
                // new instance.
                if (value == null) {
                    editor.remove(key);
                } else if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    editor.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    editor.putLong(key, (Long) value);
                } else if (value instanceof Float) {
                    editor.putFloat(key, (Float) value);
                } else {
                    // Enums are stored by name() so that load can turn them back with
                    // Enum.valueOf; any other object is stored as its toString().
                    editor.putString(key, value instanceof Enum ? ((Enum<?>) value).name() : value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // The edits reach the preferences only here, so an exception thrown in the loop leaves the
        // stored entries unchanged.
        editor.apply();
    }

    private java.util.List<Field> persistableFields() {
        java.util.List<Field> fields = new java.util.ArrayList<>();
        // Walks from the runtime class up to but not including BaseSettings, so fields declared in
        // BaseSettings or GenericSettings are never included.
        for (Class<?> type = getClass(); type != BaseSettings.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(Persistable.class)) {
                    // Lets load and save reach private fields without IllegalAccessException.
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> type, String name) {
        // The raw Class cast lets Enum.valueOf accept a Class<?> that load has already checked
        // with isEnum.
        return Enum.valueOf((Class) type, name);
    }
}

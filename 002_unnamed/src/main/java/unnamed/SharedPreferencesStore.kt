/*
 * Key-value store backed by a private SharedPreferences file. It writes and reads String, Int,
 * Boolean, Float and Long values, and returns null when a key is absent or its type does not
 * match.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

public class SharedPreferencesStore(
  context: Context,
  name: String?
) : KeyValueStore {
  private val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

  override fun put(value: Any?, type: Class<*>, key: String) {
    preferences.edit {
      // Dispatches on the runtime type of value, not on the type argument. Null or any other type
      // writes nothing, though the empty edit is still applied.
      when (value) {
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Boolean -> putBoolean(key, value)
        is Float -> putFloat(key, value)
        is Long -> putLong(key, value)
      }
    }
  }

  override fun get(key: String, type: Class<*>): Any? {
    // Checked first so that the fallback defaults such as 0 or false are never returned for
    // missing keys.
    if(!preferences.contains(key)) {
      return null
    }

    try {
      // Int::class.java and the others are primitive classes, so a boxed class such as
      // java.lang.Integer falls through to null.
      return when (type) {
        String::class.java -> preferences.getString(key, null)
        Int::class.java -> preferences.getInt(key, 0)
        Boolean::class.java -> preferences.getBoolean(key, false)
        Float::class.java -> preferences.getFloat(key, 0f)
        Long::class.java -> preferences.getLong(key, 0L)
        else -> null
      }
    } catch (e: ClassCastException) {
      // The stored value has a different type than requested.
      return null
    }
  }

  override fun clear() {
    preferences.edit { clear() }
  }

  override fun remove(key: String) {
    preferences.edit { remove(key) }
  }
}

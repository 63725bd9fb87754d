/*
 * String-keyed HashMap whose overrides delegate straight to HashMap, except the two-argument
 * remove. That remove returns false for a null value without touching the map.
 */
package unnamed

import java.util.HashMap

class StringKeyMap : HashMap<String, Any>() {

    companion object {
        const val CREATED: String = "CREATED"
        const val UPDATED: String = "UPDATED"
    }

    override fun remove(key: String): Any? {
       return super.remove(key)
    }

    override fun containsKey(key: String): Boolean {
        return super.containsKey(key)
    }

    override fun get(key: String): Any? {
       return super.get(key)
    }

    override fun getOrDefault(key: String, defaultValue: Any?): Any? {
        return super.getOrDefault(key, defaultValue)
    }

    override fun remove(key: String, value: Any?): Boolean {
        if (value != null) {
            return super.remove(key, value)
        }
        return false;
    }
}

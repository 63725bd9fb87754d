/*
 * Adapts a PropertyBase to MutableMap: lookups and writes go through getOptAnyProperty and
 * setOptAnyProperty, while size, keys and containment read the inherited data map directly.
 * Removal and clearing are writes of null through the setter.
 */
package unnamed

/**
 * Exposes the properties of a [PropertyBase] as a [MutableMap]; reads and writes go through
 * the optional property accessors.
 */
open class PropertyMap(
  parent: PropertyBase? = null,
  name: String? = null
) : PropertyBase(parent, name), MutableMap<String, Any?> {
  /**
   * Builds a new set from data's entries, so adding to or removing from it does not change data.
   */
  override val entries: MutableSet<MutableMap.MutableEntry<String, Any?>>
    get() = data.entries.filterIsInstance<MutableMap.MutableEntry<String, Any?>>().toMutableSet()

  override val keys: MutableSet<String>
    get() = data.keys

  override val size: Int
    get() = data.size

  /**
   * The values are copied into a new list, so edits to it do not reach data.
   */
  override val values: MutableCollection<Any?>
    get() = data.values.map { it }.toMutableList()

  /**
   * Writes null for each key through the setter instead of clearing data directly.
   */
  override fun clear() {
    data.keys.forEach {
      setOptAnyProperty(it, null)
    }
  }

  override fun isEmpty(): Boolean {
    return data.isEmpty()
  }

  /**
   * Reads the old value before writing, so the caller gets the previous value back.
   */
  override fun put(key: String, value: Any?): Any? {
    return getOptAnyProperty(key).also {
      setOptAnyProperty(key, value)
    }
  }

  override fun putAll(from: Map<out String, Any?>) {
    from.forEach {
      setOptAnyProperty(it.key, it.value)
    }
  }

  /**
   * Returns the previous value, then writes null for the key.
   */
  override fun remove(key: String): Any? {
    return getOptAnyProperty(key).also {
      setOptAnyProperty(key, null)
    }
  }

  override fun containsKey(key: String): Boolean {
    return data.containsKey(key)
  }

  override fun containsValue(value: Any?): Boolean {
    return data.containsValue(value)
  }

  override operator fun get(key: String): Any? {
    return getOptAnyProperty(key)
  }
}

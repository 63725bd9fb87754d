/*
 * Exposes key and value as PropertyEntry properties, each defaulting to an empty string.
 */
package unnamed

public class KeyValueEntry : PropertyEntry() {
    public var key: String
        get() = getStringProperty("key") { "" }
        set(value) {
            setStringProperty("key", value)
        }

    public var value: Any
        get() = getAnyProperty("value") { "" }
        set(value) {
            setAnyProperty("value", value, forceChange = true)
        }
}

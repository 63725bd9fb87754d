/*
 * Wraps a Disposable as a KeyHolder whose equality and hash follow the wrapped key, with the hash
 * scaled by 31.
 */
package unnamed

class KeyWrapper2(val key: Disposable) : KeyHolder {
    override fun equals(other: Any?): Boolean {
        if (other is KeyWrapper2) {
            return key == other.key
        }
        return false
    }

    override fun hashCode(): Int {
        return key.hashCode() * 31
    }
}

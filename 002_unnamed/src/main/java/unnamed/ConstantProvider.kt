/*
 * Its a ignores the list and always returns value; equality and hashing depend on value alone.
 */
package unnamed

class ConstantProvider(val value: jo6) : ab2() {
    override fun a(list: List<jo6>): jo6 = value

    override fun equals(other: Any?): Boolean = other is ConstantProvider && other.value == this.value

    override fun hashCode(): Int = value.hashCode()
}

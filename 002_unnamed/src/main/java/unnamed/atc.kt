/*
 * Walks a tree of arrays in both directions. e keeps the chain of arrays from the root down to the
 * current leaf, and leaf slots are read by the low 5 bits of b. next and previous call c, which
 * rebuilds lower levels of e through b.
 */
package unnamed

class atc(root: Array<Any?>, i: Int, i1: Int, var d: Int) :
    x1(0.toByte(), i, i1) {
    var e: Array<Any?> = arrayOfNulls(d)
    var f = false
    init {
        e[0] = root
        // When i equals i1, the path is built for i - 1 and f is set. For example, a start of 5 of
        // 5 descends to 4.
        val i3 = if (i == i1) 1 else 0
        f = i3 != 0
        b(i - i3, 1)
    }

    override fun next(): Any? {
        if (hasNext()) {
            val current = a()
            // Reaching c sets f and leaves the path as it is, so a following previous reads the
            // same slot.
            if (++b == c) {
                f = true
                return current
            }
            c(0)
            return current
        }
        BindingFailures.throwNoSuchElement()
        return null
    }

    override fun previous(): Any? {
        if (hasPrevious()) {
            b--
            if (f) {
                f = false
                return a()
            }
            c(31)
            return a()
        }
        BindingFailures.throwNoSuchElement()
        return null
    }

    fun a(): Any? {
        // For example, b = 37 reads slot 5 of e[d - 1].
        val i = b and 0x1f
        val node = e[d - 1]
        if (node != null) {
            @Suppress("UNCHECKED_CAST")
            return (node as Array<Any?>)[i]
        }
        BindingFailures.throwNullCast("null cannot be cast to non-null type kotlin.Array<E of kotlinx.collections.immutable.implementations.immutableList.TrieIterator>")
        return null
    }

    fun b(i: Int, i2: Int) {
        // Each level takes its child from the level above, with the shift starting at (d - i2) * 5
        // and dropping by 5. For example, d = 3 and i2 = 1 use 10, then 5.
        var i3 = (d - i2) * 5
        var j = i2
        while (j < d) {
            val p = e
            val parent = p[j - 1]
            if (parent == null) {
                BindingFailures.throwNullCast("null cannot be cast to non-null type kotlin.Array<kotlin.Any?>")
                break
            }
            @Suppress("UNCHECKED_CAST")
            p[j] = (parent as Array<Any?>)[w95.s(i, i3)]
            i3 -= 5
            ++j
        }
    }

    fun c(i: Int) {
        var i2 = 0
        // If i2 stops at 10 with d = 3, then i3 is 0 and levels 1 and 2 are rebuilt.
        while (w95.s(b, i2) == i)
            i2 += 5
        if (i2 > 0) {
            val i3 = d - 1 - i2 / 5
            b(b, i3 + 1)
        }
    }
}

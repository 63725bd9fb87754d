package unnamed

class iib(val a: hib, val b: Int, val c: Int) : q12, Iterable<Any> {

    override fun equals(other: Any?): Boolean = other is iib && other.b == b
            && other.c == c
            && other.a == a

    /**
     * The hash leaves out c, which equals does check, so equal objects still hash alike.
     */
    override fun hashCode(): Int = a.hashCode() * 31 + b

    override fun iterator(): Iterator<Any> {
        if (a.h != c) jib.e()
        a.f(b)
        // entries are five ints apart; the one at offset 3 gives the end of this range
        return p85(a, b + 1, b + a.a[b * 5 + 3])
    }
}

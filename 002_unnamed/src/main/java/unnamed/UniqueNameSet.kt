/*
 * Wraps a mutable set of names, and two instances are equal and hash alike exactly when their sets
 * hold the same names.
 */
package unnamed

class UniqueNameSet {
    
    @JvmField
    val items: HashSet<String> = HashSet<String>()
    
    fun isNotInSet(name: String): Boolean = name !in items
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        
        other as UniqueNameSet
        
        return items == other.items
    }
    
    override fun hashCode(): Int = items.hashCode()
}

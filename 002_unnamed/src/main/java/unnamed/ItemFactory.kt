/*
 * Returns a new ItemScreen.Model on every call and ignores the CreationExtras; instance is a
 * shared arity-1 copy.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ItemFactory(arity: Int) : Lambda<Any>(arity), Function1<CreationExtras, Any> {
    override fun invoke(extras: CreationExtras): Any {
        return ItemScreen.Model()
    }

    companion object {
        val instance = ItemFactory(1)
    }
}

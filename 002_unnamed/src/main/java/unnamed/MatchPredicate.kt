/*
 * Answers whether the target's id equals the id of the item in its current selection. Kinds 0 and
 * 1 return false for a null target and otherwise delegate to kind 2. Kind 2 requires a non-null
 * target.
 */
package unnamed

internal class MatchPredicate(
    private val target: ActivityHolder?,
    private val kind: Byte
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0.toByte() -> {
            if(target != null) MatchPredicate(target, 2.toByte()).invoke() as Boolean else false
        }
        1.toByte() -> {
            if(target != null) MatchPredicate(target, 2.toByte()).invoke() as Boolean else false
        }
        else -> {
            val id = target!!.id
            val selected = target.selection.value
            val selectedItem = selected?.item
            val selectedId = selectedItem?.id
            id == selectedId
        }
    }
}

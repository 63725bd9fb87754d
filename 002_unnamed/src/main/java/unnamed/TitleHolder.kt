/*
 * ActivityItemData that carries only a title. As a plain class, it compares by identity.
 */
package unnamed

class TitleHolder(val title: String) : ActivityItemData

/*
 * Data class that carries one Story as an Update, with equality and hashing based on that story.
 */
package unnamed

data class UpdateResult(
    val story: Story
) : Update

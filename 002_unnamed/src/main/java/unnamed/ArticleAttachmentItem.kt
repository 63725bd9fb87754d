/*
 * Holds one attachment's title, type, id, size and content URL, with equality and hashing over all
 * five fields, so two items built from the same values compare equal and hash alike.
 */
package unnamed

class ArticleAttachmentItem
internal constructor(
    title: String,
    type: String,
    id: Long,
    size: Long,
    contentUrl: String
) {

    val title: String

    val type: String

    val id: Long

    val size: Long

    val contentUrl: String

    // Compares fields in a different order from the constructor, but covers all five, the same set
    // that hashCode uses.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ArticleAttachmentItem) return false

        if (this.id != other.id) return false

        if (this.title != other.title) return false

        if (this.type != other.type) return false

        if (this.size != other.size) return false

        if (this.contentUrl != other.contentUrl) return false

        return true
    }

    // Folds the fields in the same order as equals with the usual multiply-by-31 step, so equal
    // items always give equal hashes.
    override fun hashCode(): Int {
        var _hashCode = this.id.hashCode();
        _hashCode = _hashCode * 31 + this.title.hashCode();
        _hashCode = _hashCode * 31 + this.type.hashCode();
        _hashCode = _hashCode * 31 + this.size.hashCode();
        _hashCode = _hashCode * 31 + this.contentUrl.hashCode();
        return _hashCode;

    }

    override fun toString(): String {
        return "ArticleAttachmentItem(" + "id=" + this.id + ", " +
                "title=" + this.title + ", " + "type=" + this.type + ", " + "size=" + this.size + ", " +
                "contentUrl=" + this.contentUrl + ")"
    }

    // The vals are declared without initializers and are assigned here from the constructor
    // parameters, so each must be set exactly once in this block.
    init {
        this.id = id
        this.title = title
        this.type = type
        this.size = size
        this.contentUrl = contentUrl
    }
}

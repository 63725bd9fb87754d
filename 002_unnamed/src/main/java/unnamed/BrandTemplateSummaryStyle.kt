/*
 * A Gson-mapped style run over a span of text, giving its link type, start offset, length and an
 * optional url and Brightcove id. Equality and hashing cover all five fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import com.google.gson.annotations.Expose

class BrandTemplateSummaryStyle(

        @SerializedName("type")
        @Expose
        val type: LinkType,

        @SerializedName("start")
        @Expose
        val rangeStart: Int,

        @SerializedName("length")
        @Expose
        val rangeLength: Int,

        @SerializedName("url")
        @Expose
        val urlString: String?,

        @SerializedName("brightcove_id")
        @Expose
        val brightcoveId: String?
) {
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is BrandTemplateSummaryStyle) return false

                if (type != other.type) return false
                if (rangeStart != other.rangeStart) return false
                if (rangeLength != other.rangeLength) return false
                // Nullable strings compare with Kotlin's ==, so null equals only null.
                if (urlString != other.urlString) return false
                if (brightcoveId != other.brightcoveId) return false

                return true
        }

        override fun hashCode(): Int {
                var result = type.hashCode()
                result = 31 * result + rangeStart
                result = 31 * result + rangeLength
                // A missing url or id adds 0, so two styles that differ only by one having a null
                // url and the other an empty one can still hash differently, while two nulls hash
                // the same.
                result = 31 * result + (urlString?.hashCode() ?: 0)
                result = 31 * result + (brightcoveId?.hashCode() ?: 0)
                return result
        }

        override fun toString(): String {
                return "BrandTemplateSummaryStyle(" +
                        "type=$type, " +
                        "rangeStart=$rangeStart, " +
                        "rangeLength=$rangeLength, " +
                        "urlString=$urlString, " +
                        "brightcoveId=$brightcoveId" +
                        ")"
        }
}

/*
 * Carries prompt statistics as a string map; @Expose marks it for Gson.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromptShown(@field:Expose private val stats: Map<String, String>)

/*
 * Wraps an XmlPullParser to read float attributes from a TypedArray while gathering
 * configuration-change flags in config.
 */
package unnamed

import android.content.res.TypedArray

import org.xmlpull.v1.XmlPullParser

data class AndroidVectorParser(
    @JvmField val xmlParser: XmlPullParser,
    @JvmField var config: Int = 0,
) {
    @JvmField
    internal val pathBuffer = PathDataHolder(13, false).also { it.buffer = FloatArray(64) }

    fun readFloatAttribute(
        typedArray: TypedArray,
        name: String,
        resId: Int,
        defaultValue: Float,
    ): Float {
        // Uses the array's value only when the parser reports the named attribute, otherwise
        // defaultValue; in both cases the array's changing configurations are OR-ed into config.
        return TypedArrayUtils.hasAttribute(xmlParser, name)
            .let { if (it) typedArray.getFloat(resId, defaultValue) else defaultValue }
            .also { addConfigChanges(typedArray.changingConfigurations) }
    }

    fun addConfigChanges(changed: Int) {
        config = config or changed
    }
}

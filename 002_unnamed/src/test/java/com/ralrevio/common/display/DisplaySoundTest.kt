/*
 * Checks how display elements read from JSON become the bytes sent to the display: a sound's
 * tones, a rect's colours, a bitmap's data and a length-limited text update. Each test parses an
 * element with fromJson, either alone or through a page of a DisplayConfiguration. It then reads
 * values with Decode.uint16 at fixed offsets of binaryRepresentationForVersion, or of the update's
 * bytes.
 */
package com.ralrevio.common.display

import com.ralrevio.common.codecs.Decode
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A display sound's tones ("note duration, ...") encoded for the display, notes as their frequency. */
@RunWith(RobolectricTestRunner::class)
class DisplaySoundTest {

    /**
     * Relies on this layout: byte 0 is the element type, and bytes 1–2 hold a length equal to
     * everything after the first three bytes. Bytes 5–6 hold the tone count, and from byte 7 each
     * tone takes two uint16 values, the frequency or plain number and then the duration. Bytes 3–4
     * are not checked.
     */
    private fun tones(value: String): List<Int> {
        val bytes = DisplaySound.fromJson(JSONObject().put("key", "beep").put("value", value)).binaryRepresentationForVersion(1)
        assertEquals(DisplayElementType.WF_DISPLAY_ELEMENT_GLOBAL_SOUND.code, bytes[0].toInt())
        assertEquals(bytes.size - 3, Decode.uint16(bytes[1], bytes[2]))
        val count = Decode.uint16(bytes[5], bytes[6])
        return (0 until count * 2).map { Decode.uint16(bytes[7 + 2 * it], bytes[8 + 2 * it]) }
    }

    @Test
    fun notesBecomeTheirFrequencyAndPlainNumbersStay() {
        // Worked example: "A4 100" gives 440 and 100, "C4 50" gives 261 and 50, and "200 25" keeps
        // both numbers.
        assertEquals(listOf(440, 100, 261, 50, 200, 25), tones("A4 100, C4 50, 200 25"))
    }

    @Test
    fun oldSpaceSeparatedTonesNeedPairs() {
        assertEquals(listOf(880, 10), tones("A5 10"))
        // A note left without a duration makes the whole value yield no tones at all, not a
        // partial list.
        assertEquals(emptyList<Int>(), tones("A5 10 C4"))
    }

    @Test
    fun aConfigurationFindsItsOwnSoundsAndNoneForAnUnknownKey() {
        val config = DisplayConfiguration.fromJson(JSONObject().put("id", "c").put("sounds",
            org.json.JSONArray().put(JSONObject().put("key", "beep").put("value", "A4 100, C4 50"))))
        assertEquals("beep", config.getDisplaySound("beep").key)
        assertNull(config.getDisplaySound("nope"))
    }

    /**
     * Wraps the element, with a fixed frame, in a one-page configuration and returns it as parsed.
     * Element tests thus go through the same parsing path as a full configuration.
     */
    private fun firstElement(element: JSONObject): DisplayElement =
        DisplayConfiguration.fromJson(JSONObject().put("id", "c").put("pages", org.json.JSONArray().put(
            JSONObject().put("key", "p").put("elements", org.json.JSONArray().put(element.put("frame", org.json.JSONArray("[0,0,64,20]")))))))
            .getPage(0).elements[0]

    @Test
    fun aRectWithoutColoursIsOutlinedBlackAndLeftUnfilled() {
        val bytes = firstElement(JSONObject().put("type", "rect").put("key", "box")).binaryRepresentationForVersion(3)
        // The last two bytes hold the outline colour and then the fill colour.
        assertEquals(DisplayColor.BLACK.code, bytes[bytes.size - 2].toInt())
        assertEquals(DisplayColor.NONE.code, bytes[bytes.size - 1].toInt())
    }

    @Test
    fun aBitmapValueThatIsNotWholeBase64IsSentWithNoBytes() {
        val bytes = firstElement(JSONObject().put("type", "bitmap").put("key", "logo").put("value", "abc")).binaryRepresentationForVersion(3)
        // "abc" does not decode as whole base64, so the trailing uint16 byte count is 0.
        assertEquals(0, Decode.uint16(bytes[bytes.size - 2], bytes[bytes.size - 1]))
    }

    @Test
    fun aTextUpdateIsCutToTheWidthTheDeviceReserved() {
        val street = firstElement(JSONObject().put("type", "string").put("key", "street").put("maxLength", 10)) as DisplayElementString
        street.setValue("Mill Street North")
        // In the update, byte 1 is the update type and byte 2 the text length. "Mill Street North"
        // is cut to maxLength 10, giving "Mill Stree".
        val update = street.updateDataForProperty(DisplayUpdateType.VALUE).toByteArray()
        assertEquals(DisplayUpdateType.VALUE.code, update[1].toInt())
        assertEquals(10, update[2].toInt())
        assertEquals("Mill Stree", String(update, 3, update.size - 3))
    }
}

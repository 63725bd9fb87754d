/*
 * Parses an upgrade paths JSON with AtlasFirmwareParserImpl into an AtlasFirmwarePathMap. Updates
 * are then looked up by current firmware, a null second argument, hardware revision and model
 * number. The fixture gives firmware 1.1.10 two model 3 updates: one for revision B, with patch,
 * reset and patch actions, and one with no revision. Firmware 2.0.0 has an empty updates list.
 */
package com.velvadex.android.device.atlas.firmware

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A shoe's firmware update is found in the upgrade paths JSON by its firmware, hardware revision and model. */
class AtlasFirmwarePathMapTest {

    private val json = """
        [
          {"firmware": "1.1.10", "updates": [
            {"model": "3", "hardware_revision": "B", "forced": true, "actions": [
              {"type": "patch", "version": "1.2.4-p", "url": "https://fw/1.2.4-p.emp", "checksum": "aa"},
              {"type": "reset", "reset_after": true},
              {"type": "patch", "version": "1.3.0-p", "url": "https://fw/1.3.0-p.emp", "checksum": "bb"}]},
            {"model": "3", "actions": [{"type": "patch", "version": "1.2.4-p"}]}
          ]},
          {"firmware": "2.0.0", "updates": []}
        ]
    """.trimIndent()

    private val paths = AtlasFirmwarePathMap(AtlasFirmwareParserImpl().parseJson(json.byteInputStream()))

    @Test
    fun theExactHardwareRevisionWinsOverTheAnyRevisionUpdate() {
        val update = paths.getUpdateForFirmware("1.1.10", null, "B", 3)!!
        assertEquals(true, update.forced)
        assertEquals(AtlasFirmwareActionType.RESET, update.actions!![1].type)
        // Two patch actions and a reset yield three version strings, with 1.2.4-p appearing twice.
        assertEquals(listOf("1.2.4-p", "1.2.4-p", "1.3.0-p"), update.getVersionLevelStrings("1.1.10"))

        val anyRevision = paths.getUpdateForFirmware("1.1.10", null, "C", 3)!!
        // An update written without hardware_revision reads back as "*" and is the one chosen for
        // revision C.
        assertEquals("*", anyRevision.hardware_revision)
        assertEquals(listOf("1.2.4-p"), anyRevision.getVersionLevelStrings("1.1.10"))
    }

    @Test
    fun anotherModelOrAFirmwareWithNoUpdatesHasNoUpdate() {
        assertNull(paths.getUpdateForFirmware("1.1.10", null, "B", 4))
        assertNull(paths.getUpdateForFirmware("2.0.0", null, "B", 3))
    }
}

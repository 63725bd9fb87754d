package unnamed

import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpgradePath
import java.io.InputStream

/**
 * Reads the shoe firmware's upgrade paths from their JSON.
 */
interface AtlasFirmwareParser {

    fun parseJson(stream: InputStream): Array<AtlasFirmwareUpgradePath>
}

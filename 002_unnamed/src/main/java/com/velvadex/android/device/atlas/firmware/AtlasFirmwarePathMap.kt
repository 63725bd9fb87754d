package com.velvadex.android.device.atlas.firmware

import java.util.HashMap

/**
 * Indexes updates by source firmware, hardware revision and model so a device lookup is a few map
 * reads rather than a scan.
 */
class AtlasFirmwarePathMap(paths: Array<AtlasFirmwareUpgradePath>) {

    private val pathMap = HashMap<String, AtlasFirmwareUpdate>()

    init {
        createPathMapFromPaths(paths)
    }

    /**
     * Create a map with key: source_firmware+hardware_revision+model, for fast searching
     */
    internal fun createPathMapFromPaths(paths: Array<AtlasFirmwareUpgradePath>) {

        val upgradePaths = mutableListOf<AtlasFirmwareUpgradePath>()
        paths.forEach {
            // filter out empty paths
            if (it.updates != null && it.updates!!.isNotEmpty()) {
                upgradePaths.add(it)
            }
        }

        for (updatePath in upgradePaths) {
            if (updatePath.updates != null) {

                val updates = mutableListOf<AtlasFirmwareUpdate>()
                updatePath.updates!!.forEach {
                    // Updates without a model are skipped, since the model is part of every key.
                    if (it?.model != null) {
                        updates.add(it)
                    }
                }

                // iterate over firmware updates for this path
                for (update in updates) {
                    var hardware = update.hardware_revision
                    // A missing or empty revision is stored as "*", so it matches the wildcard
                    // keys tried later in the search; the update object itself is changed too.
                    if (hardware == null || hardware.isEmpty()) {
                        // update the hardware, because the empty map entry will be used if hardware rev is not found
                        hardware = "*"
                        update.hardware_revision = hardware
                    }
                    // Key example: firmware "1.2", no hardware revision, model "3" gives
                    // "1.2+*+3". A later update with the same key replaces an earlier one.
                    pathMap["${updatePath.firmware}+$hardware+${update.model}"] = update
                }
            }
        }
    }


    /**
     * Generates a list of strings in priority order (best match to worst match)
     * @param firmware the resolved firmware to use for the search
     * @param variant firmware variant ID
     * @param hwRev the hardware revision of the device
     * @param model the device model
     * @return the prioritized search string list
     */
    internal fun getPrioritizedSearchList(firmware: String, variant: String?, hwRev: String, model: Int): MutableList<String> {

        // create the search key list (that represents key priority order)
        val searchList = mutableListOf<String>()

        // start with the variant if it's available
        if (variant != null && variant.isNotEmpty()) {
            // start with the best case (exact match for each attribute)
            searchList.add("$firmware+$variant+$hwRev+$model")
            // Variant keys carry four parts, while map keys built above carry three, so these only
            // match if a firmware string already contains a "+".
            searchList.add("$firmware+$variant+$hwRev+*")
            searchList.add("$firmware+$variant+*+$model")
            searchList.add("$firmware+$variant+*+*")
        }

        // Without a variant the list starts here: exact hardware and model, then wildcard model,
        // then wildcard hardware, then both wildcards.
        searchList.add("$firmware+$hwRev+$model")
        searchList.add("$firmware+$hwRev+*")
        searchList.add("$firmware+*+$model")

        // wildcard match for any hardware revision and model
        searchList.add("$firmware+*+*")

        return searchList
    }

    /**
     * Get the firmware update for a firmware version
     * @param firmware the host (firmware version currently on the device)
     * @param variant optional string
     * @param model the integer representation of the model
     * @return the firmware update for the provided firmware
     */
    fun getUpdateForFirmware(firmware: String, variant: String?, hwRevision: String, model: Int): AtlasFirmwareUpdate? {
        // Returns null when no key in the list matches.
        var updateToSearch: AtlasFirmwareUpdate? = null
        val prioritizedSearchList =  getPrioritizedSearchList(firmware, variant, hwRevision, model)

        // Order matters: the first hit wins, so more specific keys must stay earlier in the list.
        for (key in prioritizedSearchList) {
            updateToSearch = pathMap[key]

            // exit upon the first match
            if (updateToSearch != null) {
                break
            }
        }

        return updateToSearch
    }
}

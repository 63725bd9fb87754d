package unnamed

/** Hears the zone edit dialog's choice: zone [index] now starts at [zoneValue] bpm. */
interface OnHrZoneEditListener {
    fun onEdit(index: Int, zoneValue: Int)
}

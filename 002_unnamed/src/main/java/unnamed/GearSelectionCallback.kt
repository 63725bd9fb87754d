package unnamed

/**
 * Handed to SelectedGearManager.setSelectedGearFromSerialNumber by whoever asks for a gear to be selected; the
 * selection task takes it but tells it nothing.
 */
interface GearSelectionCallback

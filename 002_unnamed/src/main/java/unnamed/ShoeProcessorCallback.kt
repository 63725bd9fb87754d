package unnamed

/**
 * What the shoe set-up's connection step (ShoeConnectionProcessor) tells its view model: the found
 * shoe was read (the pairing cache holds it), or the step failed and scanning starts again.
 */
interface ShoeProcessorCallback {
    fun onError()

    fun onShoeProcessed()
}

package io.uacf.studio

/**
 * Resets processors first, then producers, then monitors.
 */
internal suspend fun Studio.GraphMixer.onReset() {
    processorNodes.forEach { it.processor.reset() }
    getStudioGraph().producerAdapters.forEach { it.producer.reset() }
    getMonitorNodes().forEach { it.node.reset() }
}

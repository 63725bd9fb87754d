/*
 * Resets processors, then graph producers, then monitors, each in list order.
 */
package io.uacf.studio

internal suspend fun Studio.GraphMixer.onReset() {
    processorNodes.forEach { it.processor.reset() }
    studioGraph.producerNodes.forEach { it.producer.reset() }
    monitorNodes.forEach { it.monitor.reset() }
}

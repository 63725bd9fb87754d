/*
 * Captures every argument for one renderNode call so the call can run later as a plain function,
 * looking up the timeline node at the position that is current when it runs.
 */
package unnamed

internal class DeferredRenderAction(
  private val renderer: ChatRenderer,
  private val timeline: Timeline,
  private val position: SeekableDataSource.Position,
  private val timestamp: Long,
  private val options: TimelineAdapterOptions,
  private val index: Int,
  private val animate: Boolean,
  private val ratio: Float
) : () -> Unit {
  override fun invoke() {
    // The position is read at invoke time, not at construction; this local shadows the property,
    // so the property is passed as this.position.
    val position = position.getPosition()
    val toBeRenderedEvent = ObfuscatedUtils.findNodeWithMask(timeline, position)
    renderer.renderNode(toBeRenderedEvent, this.position, timestamp, options, index, animate, ratio, false)
  }
}

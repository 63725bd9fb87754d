/*
 * Event object that, when invoked on a RendererListener, reports the stored PlaybackEventTime
 * through both onDrmSessionAcquired overloads, the plain one first and then the one that also
 * takes the flags.
 */
package unnamed;

/** Notifies a listener that a DRM session was acquired. */
public final class DrmSessionAcquiredEvent implements ListenerSetEvent {
  public final byte flags;
  public final PlaybackEventTime session;

  public DrmSessionAcquiredEvent(PlaybackEventTime info, int i) {
    session = info;
    // Keeps only the low 8 bits, so an input of 257 is stored as 1.
    flags = (byte) i;
  }

  @Override
  public final void invoke(Object obj) {
    RendererListener rendererListener = (RendererListener) obj;
    PlaybackEventTime session = this.session;
    rendererListener.onDrmSessionAcquired(session);
    rendererListener.onDrmSessionAcquired(session, this.flags);
  }
}

/*
 * Contract for creating track outputs by id and type, setting a listener and releasing, plus one
 * shared dispatcher constant.
 */
package unnamed;

public interface SampleRenderer {
   MultiFormatDispatcher DISPATCHER = new MultiFormatDispatcher((byte) 5);

   void release();

   TrackOutput track(int trackId, int type);

   void setListener(EventListener3 eventListener);
}

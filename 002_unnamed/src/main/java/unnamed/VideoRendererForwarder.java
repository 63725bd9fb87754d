/*
 * Fans out video frame metadata and camera motion callbacks to up to two listeners of each kind:
 * one set directly and one pending listener taken from a ListenerSource. accept installs these
 * listeners from renderer messages. Each callback notifies the pending listener first and then the
 * direct one, skipping whichever is null.
 */
package unnamed;

import android.media.MediaFormat;

public final class VideoRendererForwarder implements VideoFrameMetadataListener, CameraMotionListener, IndexedConsumer {
   public VideoFrameMetadataListener videoListener;
   public CameraMotionListener cameraListener;
   public VideoFrameMetadataListener pendingVideoListener;
   public CameraMotionListener pendingCameraListener;

   @Override
   public final void onCameraMotion(float[] rotation, long timeUs) {
      // The field is copied to a local before the null check, so a reassignment between the check
      // and the call cannot cause a null dereference.
      CameraMotionListener pending = pendingCameraListener;
      if (pending != null) {
         pending.onCameraMotion(rotation, timeUs);
      }

      CameraMotionListener camera = cameraListener;
      if (camera != null) {
         camera.onCameraMotion(rotation, timeUs);
      }

   }

   @Override
   public final void accept(int messageType, Object message) {
      // Message 6 sets the video listener and 7 sets the camera listener. 10000 carries a
      // ListenerSource, and a null source clears both pending listeners. Every other type is
      // ignored.
      if (messageType != 6) {
         if (messageType != 7) {
            if (messageType != 10000) {
               return;
            }

            ListenerSource source = (ListenerSource)message;
            if (source == null) {
               pendingVideoListener = null;
               pendingCameraListener = null;
            } else {
               pendingVideoListener = source.getVideoFrameMetadataListener();
               pendingCameraListener = source.getCameraMotionListener();
            }
            return;
         }

         // A null message clears this listener.
         cameraListener = (CameraMotionListener)message;
      } else {
         videoListener = (VideoFrameMetadataListener)message;
      }

   }

   @Override
   public final void onVideoInputFormatChanged(long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat) {
      VideoFrameMetadataListener listener = pendingVideoListener;
      if (listener != null) {
         listener.onVideoInputFormatChanged(presentationTimeUs, releaseTimeNs, format, mediaFormat);
      }

      listener = videoListener;
      if (listener != null) {
         listener.onVideoInputFormatChanged(presentationTimeUs, releaseTimeNs, format, mediaFormat);
      }

   }

   @Override
   public final void onCameraMotionReset() {
      CameraMotionListener pending = pendingCameraListener;
      if (pending != null) {
         pending.onCameraMotionReset();
      }

      CameraMotionListener camera = cameraListener;
      if (camera != null) {
         camera.onCameraMotionReset();
      }

   }
}

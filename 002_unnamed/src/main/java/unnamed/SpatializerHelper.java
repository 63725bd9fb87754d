/*
 * Wraps the platform Spatializer to answer whether an audio format can be spatialized and to pass
 * on spatializer state changes. create returns null when no audio service is available. register
 * attaches a single listener on a Handler for the given Looper. unregister detaches the listener
 * and clears both fields so that register can run again. canSpatialize turns the format's channel
 * count into a channel mask, adjusting the count for some encodings, and queries the spatializer
 * with 16-bit PCM.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.Spatializer;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class SpatializerHelper {

  public final Spatializer spatializer;

  /**
   * Set once in the constructor: true when the device reports any immersive audio level other than
   * none. It is never refreshed afterwards.
   */
  public final boolean immersive;

  public SpatializerListener listener;

  public Handler handler;

  public SpatializerHelper(Spatializer spatializer) {
    this.spatializer = spatializer;
    this.immersive = spatializer.getImmersiveAudioLevel() != Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE;
  }

  public static SpatializerHelper create(Context context) {
    // getSystemService can return null, and in that case create returns null instead of throwing.
    AudioManager obj = (AudioManager) context.getSystemService("audio");
    if (obj == null) {
      return null;
    }
    return new SpatializerHelper(obj.getSpatializer());
  }

  public final boolean canSpatialize(AudioAttributesHolder audioAttributesHolder, ImageStyle format) {
    int int2;
    String str = format.sampleMimeType;
    int int1 = format.channelCount;
    // Some encodings report a channel count that differs from the layout used for the query.
    if (Objects.equals(str, "audio/eac3-joc")) {
      // An E-AC-3 JOC count of 16 is queried as 12; any other count is left unchanged.
      if (int1 == 16) {
        int1 = 12;
      }
    } else if (Objects.equals(str, "audio/iamf")) {
      // An IAMF count of -1, meaning unknown, is queried as 6 channels.
      if (int1 == -1) {
        int1 = 6;
      }
    } else if (Objects.equals(str, "audio/ac4")) {
      // AC-4 counts of 18 and 21 are both queried as 24.
      if (int1 == 18 || int1 == 21) {
        int1 = 24;
      }
    }
    int channelMask = AudioUtil.getChannelMask(int1);
    // A mask of 0 means there is no layout for this count, so the method returns false without
    // querying the spatializer.
    if (channelMask == 0) {
      return false;
    }
    AudioFormat.Builder channelMask2 = new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(channelMask);
    int2 = format.sampleRate ;
    // A sample rate of -1 is treated as unknown and is not set on the format.
    if ((-1) != int2) {
      channelMask2.setSampleRate(int2);
    }
    return this.spatializer.canBeSpatialized((AudioAttributes) audioAttributesHolder.getAttributes().audioAttributes, channelMask2.build());
  }

  public final void register(final TrackSelectionUtil trackSelectionUtil, Looper looper) {
    // Returns early if either field is already set, so a second call never adds a second listener;
    // call unregister first to switch to another looper.
    if (this.listener != null || this.handler != null) {
      return;
    }
    this.listener = new SpatializerListener(trackSelectionUtil);
    Handler handler = new Handler(looper);
    this.handler = handler;
    this.spatializer.addOnSpatializerStateChangedListener(new HandlerExecutor((byte)0, handler), this.listener);
  }

  public final boolean isAvailable() {
    return this.spatializer.isAvailable();
  }

  public final boolean isEnabled() {
    return this.spatializer.isEnabled();
  }

  public final void unregister() {
    SpatializerListener listener = this.listener;
    // Does nothing unless both the listener and the handler are set.
    if (listener == null || this.handler == null) {
      return;
    }
    this.spatializer.removeOnSpatializerStateChangedListener(listener);
    Handler handler = this.handler;
    int i = AudioUtil.TOKEN;
    // Passing null removes all pending callbacks and messages from the handler before the handler
    // is dropped.
    handler.removeCallbacksAndMessages(null);
    this.handler = null;
    this.listener = null;
  }
}

package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

/**
 * An audio format together with the channel configurations supported for it.
 */
public final class AudioProfile2 {
  public static final AudioProfile2 DEFAULT;

  static {
    AudioProfile2 profile;
    if (AudioUtil.SDK_INT >= 33) {
      ImmutableSetBuilder builder = new ImmutableSetBuilder(4);
      for (int channelCount = 1; channelCount <= 10; channelCount++) {
        builder.add(AudioUtil.getAudioTrackChannelConfig(channelCount));
      }
      profile = new AudioProfile2(/* format= */ 2, builder.build());
    } else {
      profile = new AudioProfile2(/* format= */ 2, /* maxChannelCount= */ 10);
    }
    DEFAULT = profile;
  }

  /** The audio encoding. */
  public final int format;

  /** The maximum supported number of channels. */
  public final int maxChannelCount;

  /**
   * The supported channel masks, or {@code null} if only {@link #maxChannelCount} is known.
   */
  public final ChannelMaskSet channelMasks;

  /**
   * Creates an instance using the given encoding and {@code maxChannelCount}, without channel
   * masks.
   */
  public AudioProfile2(int encoding, int maxChannelCount) {
    this.format = encoding;
    this.maxChannelCount = maxChannelCount;
    this.channelMasks = null;
  }

  /**
   * Create an instance using the given encoding and channel masks.
   *
   * <p>{@code maxChannelCount} is the highest number of bits set in any of the masks.
   */
  public AudioProfile2(int encoding, Set<Integer> channelMasks) {
    this.format = encoding;
    this.channelMasks = ChannelMaskSet.of(channelMasks);
    Iterator iterator = this.channelMasks.elementIterator();
    int maxChannelCount = 0;
    while (iterator.hasNext()) {
      maxChannelCount =
          Math.max(maxChannelCount, Integer.bitCount(((Integer) iterator.next()).intValue()));
    }
    this.maxChannelCount = maxChannelCount;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof AudioProfile2)) {
      return false;
    }
    AudioProfile2 other = (AudioProfile2) obj;
    return format == other.format
        && maxChannelCount == other.maxChannelCount
        && Objects.equals(channelMasks, other.channelMasks);
  }

  @Override
  public int hashCode() {
    int result = format;
    result = 31 * result + maxChannelCount;
    result = 31 * result + (channelMasks == null ? 0 : channelMasks.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "AudioProfile["
        + "format="
        + format
        + ", maxChannelCount="
        + maxChannelCount
        + ", channelMasks="
        + channelMasks
        + "]";
  }
}

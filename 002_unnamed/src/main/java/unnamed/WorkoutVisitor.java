/*
 * Decoder contract: decode reads bytes from an offset into a visitor, and size reports an int
 * length.
 */
package unnamed;

import com.velvadex.android.device.atlas.v2.AtlasV2WorkoutVisitor;

public interface WorkoutVisitor {
   public abstract void decode(byte[] data, int offset, AtlasV2WorkoutVisitor visitor, int elapsedTime, byte version);

   public abstract int size();
}

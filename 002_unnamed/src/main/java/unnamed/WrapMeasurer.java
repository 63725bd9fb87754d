/*
 * Decides whether a flow layout line fits the remaining space and returns a BooleanPair of flags.
 * computeRange unpacks the available size and the constraints, each a long holding one coordinate
 * in its upper 32 bits and one in its lower 32 bits. It compares the two coordinates, and when
 * neither early test settles the case it recurses once with forceVisible set.
 */
package unnamed;

public final class WrapMeasurer {
	
	public Object owner;
	
	public int baseY;
	
	public int baseX;
	
	public long origin;
	
	public WrapMeasurer(FlowLayoutOverflowState owner, long origin, int baseY, int baseX) {
		this.owner = owner;
		this.origin = origin;
		this.baseY = baseY;
		this.baseX = baseX;
	}
	
	public AwaitAllHelper tryClip(BooleanPair available, boolean leastOverflow,
			int overflowIndex, int mainSpacing, int mainSize, int layoutDirection) {
		if (available.visible) {
			FlowLayoutOverflowState flow = (FlowLayoutOverflowState) owner;
			flow.getClass();
			OverflowType overflow = OverflowType.Clip;
			return null;
		}
		else {
			return null;
		}
	}
	
	public BooleanPair computeRange(boolean isWrap, int layoutDirection,
			long availableSize, PackedOffset constraints, int lineIdx, int layoutWidth,
			int layoutHeight, boolean forceVisible, boolean skipClipped) {

		int baseY;
		int baseX;
		long origin;
		baseY = this.baseY;
		baseX = this.baseX;
		origin = this.origin;
		FlowLayoutOverflowState flowState = (FlowLayoutOverflowState) this.owner;
		
		var lineEnd = layoutWidth + layoutHeight;
		if (constraints == null) return new BooleanPair(true, true);
		long constraintsPacked = constraints.packed;
		flowState.getClass();
		OverflowType overflow = OverflowType.Clip;
		OverflowType crossOverflow = OverflowType.Clip;
		
		// Packed longs hold one coordinate in the upper 32 bits and the other in the lower 32 bits
		if (lineIdx >= Integer.MAX_VALUE || (int)(availableSize & 0xFFFFFFFFL) - (int)(constraintsPacked & 0xFFFFFFFFL) < 0) {
			return new BooleanPair(true, true);
		}
		// layoutDirection 0, or an upper coordinate that fits (available minus constraint not
		// negative), gives (false, false).
		if (layoutDirection == 0 || layoutDirection < Integer.MAX_VALUE && (int)(availableSize >> 32) - (int)(constraintsPacked >> 32) >= 0) {
			return new BooleanPair(false, false);
		}
		
		if (forceVisible) return new BooleanPair(true, true);
		else {
// Reduced space for the recursive call: origin converted by OffsetMath.toLong, packed with the
// available lower coordinate minus baseX and layoutHeight.
var requestedPackedOffset =
PackedOffset.pack(
		OffsetMath.toLong(origin),
		(((int)(availableSize & 0xFFFFFFFFL)) - baseX)
				- layoutHeight);
// The constraint's upper coordinate is reduced by baseY, and its lower coordinate is kept.
var packedOffset4 = PackedOffset.pack( (int)(constraintsPacked >> 32) - baseY, (int)(constraintsPacked & 0xFFFFFFFFL));
			// The recursion passes layoutDirection 0, so the inner call ends at one of the first
			// two tests; only its first flag is kept, as the second flag of the result.
			var lineResult =
					this.computeRange(
							isWrap, 0, requestedPackedOffset, new PackedOffset(packedOffset4), lineIdx + 1, lineEnd, 0, true, false);
			return new BooleanPair(true, lineResult.visible);
		}
		
	}
	
	public WrapMeasurer() {
	}
	
}

/*
 * Describes one adapter change as a type code (1, 2, 4 or 8, labelled add, rm, up and mv by
 * typeName), a from and to position, and an optional payload. Equality and hashing are tuned so
 * that two ops can be matched or deduplicated in hash-based collections.
 */
package unnamed;

public final class AdapterUpdateOp {
	public byte type;
	public int from;
	public int to;
	public Object payload;

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof AdapterUpdateOp)) {
			return false;
		}

		AdapterUpdateOp op = (AdapterUpdateOp) o;
		var type = this.type;
		if (type != op.type) {
			return false;
		}
		// For type 8 with adjacent positions, an op equals its mirror image, and payloads are
		// ignored: from 3, to 4 equals from 4, to 3. All other ops must match both positions and
		// the payload, and a null payload only matches null.
		if (type == 8 && Math.abs(this.to - this.from) == 1 && this.to == op.from
			&& this.from == op.to) {
			return true;
		}
		if (this.to != op.to) {
			return false;
		}
		if (this.from != op.from) {
			return false;
		}
		if (this.payload != null) {
			if (!this.payload.equals(op.payload)) {
				return false;
			}
		} else if (op.payload != null) {
			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {
		// Hashing by min and max of the positions gives mirrored type-8 ops the same hash, which
		// keeps the swap rule in equals consistent. The payload is left out, so ops that differ
		// only by payload collide but are still told apart by equals.
		int result = this.type;
		result = result * 31 + Math.min(this.from, this.to);
		result = result * 31 + Math.max(this.from, this.to);
		return result;
	}

	@Override
	public final String toString() {
		// The prefix is the identity hash, so two equal ops still print differently. The from
		// value is shown after "s:" and the to value after "c:".
		return Integer.toHexString(System.identityHashCode(this)) + "[" + typeName() + ",s:" + from + "c:"
			+ to
			+ ",p:" + payload + "]";
	}

	private String typeName() {
		switch (type) {
			case 1:
				return "add";
			case 2:
				return "rm";
			case 4:
				return "up";
			case 8:
				return "mv";
		}
		return "??";
	}
}

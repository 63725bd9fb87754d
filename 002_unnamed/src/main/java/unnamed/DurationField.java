/*
 * Abstract base for duration fields whose defaults treat values as plain millisecond counts.
 * Addition and difference go to AuthValidator helpers, the unit is 1 ms, and the type is UNKNOWN;
 * subclasses override whatever differs.
 */
package unnamed;

public abstract class DurationField implements Comparable {
	public DurationField() {
	}

	public DurationField(int i) {
	}

	public long add(long j, long j2) {
		return AuthValidator.safeAdd(j, j2);
	}

	/**
	 * The argument order is swapped here: the int amount i is added to the value j.
	 */
	public long addValue(int i, long j) {
		return AuthValidator.safeAdd(j, i);
	}

	/**
	 * Built on getDifferenceAsLong, so a subclass that overrides only that method changes this
	 * result too.
	 */
	public int getDifference(long j, long j2) {
		return AuthValidator.toIntExact(getDifferenceAsLong(j, j2));
	}

	public long getDifferenceAsLong(long j, long j2) {
		return AuthValidator.safeSubtract(j, j2);
	}

	public DurationField2 getType() {
		return DurationField2.UNKNOWN;
	}

	public long getUnitMillis() {
		return 1L;
	}

	public boolean isPrecise() {
		return false;
	}

	public boolean isSupported() {
		return true;
	}
}

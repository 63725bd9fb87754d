/*
 * A polynomial whose coefficients belong to a GaloisField, stored from the highest degree down to
 * the constant. Leading zeros are removed, so coefficients[0] decides isZero and the array length
 * fixes the degree. add combines two polynomials of the same field by XOR of aligned coefficients,
 * and toString prints each coefficient as a power of a, using the field's logTable.
 */
package unnamed;

public final class GaloisPolynomial {
	public final GaloisField galoisField;
	public final int[] coefficients;

	public GaloisPolynomial(GaloisField galoisField, int[] array) {
		super();
		if (array.length == 0) {
			MultiTypeHandler.throwIllegalArgument();
			throw null;
		}
		this.galoisField = galoisField;
		int length = array.length;
		int i = 1;
		// For example, {0,0,3,5} becomes {3,5} and {0,0} becomes {0}; when nothing is stripped,
		// the caller's array is stored as is, not copied.
		if (length > 1 && array[0] == 0) {
			// Strip leading zero coefficients
			while (i < length && array[i] == 0) {
				i++;
			}
			if (i == length) {
				this.coefficients = new int[]{0};
				return;
			}
			int newLength = length - i;
			this.coefficients = new int[newLength];
			System.arraycopy(array, i, this.coefficients, 0, newLength);
			return;
		}
		this.coefficients = array;
	}

	public final GaloisPolynomial add(GaloisPolynomial galoisPoly2) {
		GaloisField otherField = galoisPoly2.galoisField;
		GaloisField field = this.galoisField;
		if (field.equals(otherField)) {
			if (isZero()) {
				return galoisPoly2;
			}
			if (galoisPoly2.isZero()) {
				return this;
			}
			int[] coefficientsB = galoisPoly2.coefficients;
			int[] coefficients = this.coefficients;
			// After the swap, coefficientsB is the longer array: its extra high-order terms are
			// copied and the rest are XORed. For example, {1,2,3} + {5,6} gives {1,7,5}, and {4,1}
			// + {4,2} gives {0,3}, which the constructor trims to {3}.
			if (coefficients.length > coefficientsB.length) {
				int[] swap = coefficientsB;
				coefficientsB = coefficients;
				coefficients = swap;
			}
			int[] barr = new int[coefficientsB.length];
			int startAt = coefficientsB.length - coefficients.length;
			System.arraycopy(coefficientsB, 0, barr, 0, startAt);
			for (int i4 = startAt; i4 < coefficientsB.length; i4++) {
				barr[i4] = coefficients[i4 - startAt] ^ coefficientsB[i4];
			}
			return new GaloisPolynomial(field, barr);
		}
		Checks.fail("GenericGFPolys do not have same GenericGF field");
		return null;
	}

	public final int getDegree() {
		return coefficients.length - 1;
	}

	public final boolean isZero() {
		return coefficients[0] == 0;
	}

	@Override
	public final String toString() {
		if (isZero()) {
			return "0";
		}
		StringBuilder stringBuilder = new StringBuilder(getDegree() * 8);
		for (int degree = getDegree(); degree >= 0; degree--) {
			int[] coefficients = this.coefficients;
			// Coefficients run from the highest degree, so degree d sits at index length-1-d; a
			// coefficient of 1 is printed only on the constant term.
			int coefficient = coefficients[coefficients.length - 1 - degree];
			if (coefficient != 0) {
				if (coefficient < 0) {
					if (degree == getDegree()) {
						stringBuilder.append("-");
					} else {
						stringBuilder.append(" - ");
					}
					coefficient = -coefficient;
				} else if (stringBuilder.length() > 0) {
					stringBuilder.append(" + ");
				}
				if (degree == 0 || coefficient != 1) {
					GaloisField field = this.galoisField;
					if (coefficient == 0) {
						MultiTypeHandler.throwIllegalArgument();
						return null;
					}
					int alphaPower = field.logTable[coefficient];
					if (alphaPower == 0) {
						stringBuilder.append('1');
					} else if (alphaPower == 1) {
						stringBuilder.append('a');
					} else {
						stringBuilder.append("a^");
						stringBuilder.append(alphaPower);
					}
				}
				if (degree != 0) {
					if (degree == 1) {
						stringBuilder.append('x');
					} else {
						stringBuilder.append("x^");
						stringBuilder.append(degree);
					}
				}
			}
		}
		return stringBuilder.toString();
	}
}

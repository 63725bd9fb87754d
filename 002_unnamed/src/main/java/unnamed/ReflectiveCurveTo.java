/*
 * Immutable value holding two coordinate pairs as four floats, with equals, hashCode and toString
 * over all four; the constructor passes 2 to FlagsBase.
 */
package unnamed;

public final class ReflectiveCurveTo extends FlagsBase {

    public final float x1;

    public final float y1;

    public final float x2;

    public final float y2;

    public ReflectiveCurveTo(float f2, float f3, float f4, float f5) {
        super(2);
        this.x1 = f2;
        this.y1 = f3;
        this.x2 = f4;
        this.y2 = f5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReflectiveCurveTo)) {
            return false;
        }
        ReflectiveCurveTo reflectiveCurveTo = (ReflectiveCurveTo) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, so this
        // equality differs from ==.
        if (Float.compare(this.x1, reflectiveCurveTo.x1) == 0 &&
                Float.compare(this.y1, reflectiveCurveTo.y1) == 0 &&
                Float.compare(this.x2, reflectiveCurveTo.x2) == 0 &&
                Float.compare(this.y2, reflectiveCurveTo.y2) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from x1's hash times 31, folds in y1 and then x2 through combineHash with
        // multiplier 31, and finally adds y2's hash.
        return Float.hashCode(this.y2) +
                FragmentTransactions.combineHash(this.x2,
                        FragmentTransactions.combineHash(this.y1, Float.hashCode(this.x1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ReflectiveCurveTo(x1=");
        sb2.append(this.x1);
        sb2.append(", y1=");
        sb2.append(this.y1);
        sb2.append(", x2=");
        sb2.append(this.x2);
        sb2.append(", y2=");
        // Yields text such as ReflectiveCurveTo(x1=1.0, y1=2.0, x2=3.0, y2=4.0), with y2 and the
        // closing parenthesis appended by appendAndBuild.
        return StringUtils.appendAndBuild(sb2, this.y2, ')');
    }
}

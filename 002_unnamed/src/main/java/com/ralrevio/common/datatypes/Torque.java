/*
 * Holds an immutable torque in newton meters, created only through fromNewtonMeters because the
 * constructor is private. Besides storing the value, asPower combines it with an angular speed to
 * build a Power. Equality compares the exact bit pattern of the double, and hashCode folds those
 * same bits, so the two stay consistent.
 */
package com.ralrevio.common.datatypes;

import java.text.DecimalFormat;

public class Torque {

    //-----------------------------------------------------------------
    // Members
    //-----------------------------------------------------------------

    private static final DecimalFormat decimalFormat = new DecimalFormat("#.00");

    private final double newtonMeters;

    //-----------------------------------------------------------------
    // Constructor
    //-----------------------------------------------------------------
    
    private Torque(double newtonMeters) {
        super();
        this.newtonMeters = newtonMeters;
    }

    //-----------------------------------------------------------------
    // Accessors
    //-----------------------------------------------------------------

    public double asNewtonMeters() {
        return newtonMeters;
    }
    
    public Power asPower(AngularSpeed angularSpeed) {
        // Multiplies newton meters by the value from asRadiansPerSecond, e.g. 10 Nm with 5 gives
        // fromWatts(50).
        return Power.fromWatts(newtonMeters * angularSpeed.asRadiansPerSecond());
    }

    //-----------------------------------------------------------------
    // Object Overrides
    //-----------------------------------------------------------------

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;

        Torque other = (Torque) obj;
        // Comparing doubleToLongBits instead of == makes NaN equal to NaN and 0.0 unequal to -0.0,
        // matching hashCode.
        if (Double.doubleToLongBits(newtonMeters) != Double.doubleToLongBits(other.newtonMeters))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        long temp = Double.doubleToLongBits(newtonMeters);
        // Folds the high 32 bits into the low 32 so both halves of the long affect the int hash.
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    public boolean isPositive() {
        return newtonMeters > 0;
    }
    
    @Override
    public String toString() {
        // The "#.00" pattern always prints two decimals and no leading zero, e.g. 0.5 gives ".50
        // Nm" and 12.3 gives "12.30 Nm"; the separator follows the default locale.
        return decimalFormat.format(newtonMeters) + " Nm";
    }

    //-----------------------------------------------------------------
    // Factories 
    //-----------------------------------------------------------------

    public static Torque fromNewtonMeters(double newtonMeters) {
        return new Torque(newtonMeters);
    }

}

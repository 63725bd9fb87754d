package unnamed;

/**
 * Units that schema fields are measured in.
 */
public enum MeasurementUnit {
    BPM, CELSIUS, COUNT, DEGREE, DIMENSIONLESS, JOULE, KILOGRAM, METER, MILLISECOND, RPM, SECOND, TORQUE, VELOCITY, WATT
}

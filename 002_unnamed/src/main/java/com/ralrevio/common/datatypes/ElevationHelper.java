package com.ralrevio.common.datatypes;

/**
 * Helpers to calculate elevation from air pressure.
 */
public class ElevationHelper {

	/**
	 * Based on the assumption that a pressure reading of 101325 N/m^2 can be equated to an altitude of 0 meters
	 */
	public static final Pressure DEFAULT_STD_PRESSURE = Pressure.fromNewtonPerMeterSquared(101325);

	public static Distance calcElevationFromPresure(Pressure pressure) {
		return calcElevationFromPresure(pressure, DEFAULT_STD_PRESSURE);
	}

	public static Distance calcElevationFromPresure(Pressure pressure, Pressure stdPressure) {
		double pascals = pressure.asNewtonPerMeterSquared();
		// Pressure equal to stdPressure gives 0 m; 89875 Pa gives about 45100 × (1.1274^0.19022 −
		// 1), roughly 1000 m.
		double elevationMeters = 45100 * (Math.pow((stdPressure.asNewtonPerMeterSquared() / pascals), 0.19022) - 1);
		return Distance.fromMeters(elevationMeters);
	}

	public static Pressure calcStandardPressure(Pressure pressurePascals, Distance elevation) {
		// Divides out the altitude factor to give the equivalent sea-level pressure.
		double pascals = pressurePascals.asNewtonPerMeterSquared() / Math.pow(1 - (elevation.asMeters() * 0.00002217),
				5.2514);
		// Non-positive or NaN results, as at extreme elevations, fall back to the 101325 Pa
		// default.
		if (pascals > 1) {
			return Pressure.fromNewtonPerMeterSquared(pascals);
		} else {
			return DEFAULT_STD_PRESSURE;
		}
	}

}

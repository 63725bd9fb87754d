/*
 * Pressure and temperature reading, built either from given values or by decoding a flags byte
 * followed by the fields it marks present; a field whose flag is clear stays null.
 */
package com.ralrevio.connector.packets.dwe;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.connector.packets.Packet;

public class DWE_Packet extends Packet {

	private final Double	pressure;		// pascals
	private final Double	temperature;	// °C

	public DWE_Packet(long timeMs, Double pressureNpM2, Double temperatureDegC) {
		super(Type.DWE_Packet, timeMs);
		this.pressure = pressureNpM2;
		this.temperature = temperatureDegC;
	}

	public DWE_Packet(Decoder dec) {
		super(Type.DWE_Packet);
		final int flags = dec.uint8();

		// Bit 0 marks pressure and bit 1 temperature, and the fields are read in that order.
		final boolean pressurePresent = (flags & 0x01) > 0;
		final boolean temperaturePresent = (flags & 0x02) > 0;

		if (pressurePresent) {
			// The 24-bit raw value is in hundredths, so raw 101325 gives 1013.25.
			pressure = (float) dec.uint24() / 100.0;
		} else {
			pressure = null;
		}

		if (temperaturePresent) {
			// raw values above 12700 represent negative temperatures
			int tmp = dec.uint16();
			// Raw 25000 exceeds 12700 and becomes 25000 - 25600 = -600, giving -6.00; raw 2150
			// stays and gives 21.50.
			tmp = (tmp > 127 * 100) ? tmp - 256 * 100 : tmp;
			temperature = tmp / 100.0;
		} else {
			temperature = null;
		}

	}

	public Double getPressure() {
		return pressure;
	}

	public Double getTemperature() {
		return temperature;
	}

	@Override
	public String toString() {
		return "DWE_Packet [pressure=" + pressure + ", temperature=" + temperature + "]";
	}

}

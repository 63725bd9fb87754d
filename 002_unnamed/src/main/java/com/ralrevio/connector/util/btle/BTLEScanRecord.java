/*
 * Reads advertised service UUIDs from a raw BLE scan record and picks a sensor type from them. The
 * record is walked as length-prefixed structures. For each 16-bit or 128-bit service UUID list,
 * one 16-bit code is taken and mapped through BTLEService.Type.fromCode; unknown codes are logged
 * and skipped. getSensorTypeFromScanRecord then chooses among the found services by a fixed
 * priority.
 */
package com.ralrevio.connector.util.btle;

import com.ralrevio.common.codecs.Decode;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorTypes;
import com.ralrevio.connector.conn.devices.btle.BTLEService;

import java.util.Collection;
import java.util.HashSet;

public class BTLEScanRecord {

	private static final Logger log = new Logger("BTLEScanRecord");

	public static Collection<BTLEService.Type> getServicesFromScanRecord(byte[] scanRecord) {
		Collection<BTLEService.Type> result = new HashSet<BTLEService.Type>();

		// Each structure is a length byte followed by that many bytes (type plus data), so the
		// next one starts at index + length + 1. The walk ends on a length of zero, or on a byte
		// above 127, which Java reads as negative. It also ends when a structure's last byte would
		// fall past the array.
		for (int index = 0; index < scanRecord.length;) {
			int length = scanRecord[index];
			if (length <= 0)
				break;
			if (index + length >= scanRecord.length)
				break;

			int uuid = -1;
			int type = scanRecord[index + 1];
			switch (type) {
			case 0x02: // Partial list of 16-bit UUIDs
			case 0x03: // Complete list of 16-bit UUIDs
				// Only the first UUID of each list is read. Length 3 covers the type byte and the
				// two UUID bytes.
				if (length >= 3)
					uuid = Decode.uint16(scanRecord[index + 2], scanRecord[index + 3]);
				break;
			case 0x06: // Partial list of 128-bit UUIDs
			case 0x07: // Complete list of 128-bit UUIDs
				// Offsets 14 and 15 are data bytes 12 and 13 of the 128-bit UUID, and a length of
				// 15 makes both reachable.
				if (length >= 15)
					uuid = Decode.uint16(scanRecord[index + 14], scanRecord[index + 15]);
				break;
			default:
				break;
			}

			if (uuid != -1) {
				BTLEService.Type service = BTLEService.Type.fromCode(uuid);
				if (service != null)
					result.add(service);
				else
					log.v("getServicesFromScanRecord unrecognized service uuid", uuid);
			}

			index += length + 1;
		}
		return result;
	}

	public static HardwareConnectorTypes.SensorType getSensorTypeFromScanRecord(byte[] scanRecord) {
		Collection<BTLEService.Type> services = BTLEScanRecord.getServicesFromScanRecord(scanRecord);

		// Priority order decides ties: a record listing both heart rate and running speed gives
		// HEARTRATE. Returns null when no listed service matches.
		if (services.contains(BTLEService.Type.HEARTRATE))
			return HardwareConnectorTypes.SensorType.HEARTRATE;
		else if (services.contains(BTLEService.Type.CYC_SPEED_CADENCE))
			return HardwareConnectorTypes.SensorType.BIKE_SPEED_CADENCE;
		else if (services.contains(BTLEService.Type.CYC_POWER_METER))
			return HardwareConnectorTypes.SensorType.BIKE_POWER;
		else if (services.contains(BTLEService.Type.DISPLAY))
			return HardwareConnectorTypes.SensorType.DISPLAY;
		else if (services.contains(BTLEService.Type.RUN_SPEED_CADENCE))
			return HardwareConnectorTypes.SensorType.FOOTPOD;
		else
			return null;
	}

}

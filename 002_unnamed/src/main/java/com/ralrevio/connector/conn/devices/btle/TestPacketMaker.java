/*
 * Builds test packets from broadcast intents. createFilter lists five test action strings for a
 * receiver to register with. createPacketFromIntent dispatches on the intent's action to a builder
 * that reads that packet's extras. An action outside the list yields null. Every builder except
 * the RSCM one stamps its packet with the current time.
 */
package com.ralrevio.connector.conn.devices.btle;

import android.content.Intent;
import android.content.IntentFilter;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.packets.CPMMW_Packet;
import com.ralrevio.connector.packets.CSCM_Packet;
import com.ralrevio.connector.packets.HRM_Packet;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.RSCM_Packet;
import com.ralrevio.connector.packets.txmac.TXMAC_Packet;

public class TestPacketMaker {
	
	private static final Logger log = new Logger("TestPacketMaker");

	/**
	 * The action strings here must match the ones compared in createPacketFromIntent, or matching
	 * intents are received but produce null.
	 */
	public static IntentFilter createFilter() {
		IntentFilter filter = new IntentFilter();
		
		filter.addAction("BTLE_TEST_HRM_PACKET");
		filter.addAction("BTLE_TEST_CSCM_PACKET");
		filter.addAction("BTLE_TEST_CPMMW_PACKET");
		filter.addAction("BTLE_TEST_RSCM_PACKET");
		filter.addAction("BTLE_TEST_TXMAC_PACKET");
		
		return filter;
	}
	
	public static Packet createPacketFromIntent(Intent intent) {
		Packet packet = null;
		final String action = intent.getAction();
		if (action.equals("BTLE_TEST_HRM_PACKET")) {
			packet = createHrmPacket(intent);
		} else if (action.equals("BTLE_TEST_CSCM_PACKET")) {
			packet = createCscmPacket(intent);
		} else if (action.equals("BTLE_TEST_CPMMW_PACKET")) {
			packet = createCpmmwPacket(intent);
		} else if (action.equals("BTLE_TEST_RSCM_PACKET")) {
			packet = createRscmPacket(intent);
		} else if (action.equals("BTLE_TEST_TXMAC_PACKET")) {
			packet = createTxmacPacket(intent);
		}
		
		// Also logs when no action matched, in which case packet is still null.
		log.i("createPacketFromIntent", action, packet);
		return packet;
	}
	
	private static CPMMW_Packet createCpmmwPacket(Intent intent) {
		// An absent extra reads as -1, and each optional field below is applied only when its
		// value is zero or more; instantPowerWatts has no such check and is passed even as -1.
		final int instantPowerWatts = intent.getIntExtra("instantPowerWatts", -1);
		final int leftPedalPowerPercent = intent.getIntExtra("leftPedalPowerPercent", -1);
		// The scaling happens before the check below, so an absent extra becomes -32 and is still
		// skipped. For example, 5 Nm becomes 160.
		final int accumTorqueNm = intent.getIntExtra("accumTorqueNm", -1) * 32; // scaled to 1/32 Nm units

		int wheelRevs = intent.getIntExtra("wheelRevs", -1);
		int wheelRevsTime1024 = intent.getIntExtra("wheelRevsTime1024", -1);
		
		int crankRevs = intent.getIntExtra("crankRevs", -1);
		int crankRevsTime1024 = intent.getIntExtra("crankRevsTime1024", -1);

		CPMMW_Packet packet = new CPMMW_Packet(System.currentTimeMillis(), instantPowerWatts);
		if (leftPedalPowerPercent >= 0) {
			packet.setPedalPowerBalance(leftPedalPowerPercent);
		}
		if (accumTorqueNm >= 0) {
			packet.setAccumulatedTorque(accumTorqueNm);
		}
		if (crankRevs >= 0) {
			// Only crankRevs decides whether crank data is set, so a missing crankRevsTime1024 is
			// passed as -1.
			packet.setCrankRevs(crankRevs, crankRevsTime1024);
		}
		if (wheelRevs >= 0) {
			packet.setWheelRevs(wheelRevs, wheelRevsTime1024);
		}

		
		return packet;
	}

	private static CSCM_Packet createCscmPacket(Intent intent) {
		int crankRevs = intent.getIntExtra("crankRevs", -1);
		int crankRevsTime1024 = intent.getIntExtra("crankRevsTime1024", -1);
		
		// Read as an int and widened to long for the constructor's wheel count. None of these
		// values is filtered, so absent extras reach the packet as -1.
		long wheelRevs = intent.getIntExtra("wheelRevs", -1);
		int wheelRevsTime1024 = intent.getIntExtra("wheelRevsTime1024", -1);
		
		return new CSCM_Packet(System.currentTimeMillis(), crankRevs, crankRevsTime1024, wheelRevs, wheelRevsTime1024);
	}

	
	private static HRM_Packet createHrmPacket(Intent intent) {
		// A missing bpm gives 0.
		int bpm = intent.getIntExtra("bpm", 0);
		return new HRM_Packet(bpm, System.currentTimeMillis());
	}

	/**
	 * Allows the RSCM packet to have any subset of data supplied.
	 */
	private static RSCM_Packet createRscmPacket(Intent intent) {
		// Each field stays null unless its extra is present; hasExtra is what tells an absent
		// value apart from a supplied 0 or false.
		Integer instantaneousCadenceRpm = null;
		Integer totalDistanceMeters = null;
		Float instantaneousSpeedMps = null;
		Float instantaneousStrideLengthMeters = null;
		Boolean isRunning = null;

		if (intent.hasExtra("instantaneousCadenceRpm")) {
			instantaneousCadenceRpm = intent.getIntExtra("instantaneousCadenceRpm", 0);
		}
		if (intent.hasExtra("totalDistanceMeters")) {
			totalDistanceMeters = intent.getIntExtra("totalDistanceMeters", 0);
		}
		if (intent.hasExtra("instantaneousSpeedMps")) {
			instantaneousSpeedMps = intent.getFloatExtra("instantaneousSpeedMps", 0f);
		}
		if (intent.hasExtra("instantaneousStrideLengthMeters")) {
			instantaneousStrideLengthMeters = intent.getFloatExtra("instantaneousStrideLengthMeters", 0f);
		}
		if (intent.hasExtra("isRunning")) {
			isRunning = intent.getBooleanExtra("isRunning", false);
		}
		
		log.i("create_RSCM_Packet instantaneousCadenceRpm=", instantaneousCadenceRpm);
		log.i("create_RSCM_Packet totalDistanceMeters=", totalDistanceMeters);
		log.i("create_RSCM_Packet instantaneousSpeedMps=", instantaneousSpeedMps);
		log.i("create_RSCM_Packet instantaneousStrideLengthMeters=", instantaneousStrideLengthMeters);
		log.i("create_RSCM_Packet isRunning=", isRunning);
		
		return new RSCM_Packet(instantaneousCadenceRpm, totalDistanceMeters, instantaneousSpeedMps, instantaneousStrideLengthMeters, isRunning);
	}

	private static TXMAC_Packet createTxmacPacket(Intent intent) {
		// The five motion fields always have a value, defaulting to 0. Only gctMs, tapCount and
		// verticalOsc below are left null when absent.
		int maX = intent.getIntExtra("ma_x", 0);
		int maY = intent.getIntExtra("ma_y", 0);
		int maZ = intent.getIntExtra("ma_z", 0);
		int motionCount = intent.getIntExtra("motionCount", 0);
		int motionCountTime1024 = intent.getIntExtra("motionCountTime1024", 0);
		

		Integer gctMs = null;
		if (intent.hasExtra("gctMs")) {
			gctMs = intent.getIntExtra("gctMs", 0);
		}
		Integer tapCount = null;
		if (intent.hasExtra("tapCount")) {
			tapCount = intent.getIntExtra("tapCount", 0);
		}
		Integer verticalOsc = null;
		if (intent.hasExtra("verticalOsc")) {
			verticalOsc = intent.getIntExtra("verticalOsc", 0);
		}
		
		log.i("create_TXMAC_Packet ma_x=", maX);
		log.i("create_TXMAC_Packet ma_y=", maY);
		log.i("create_TXMAC_Packet ma_z=", maZ);
		log.i("create_TXMAC_Packet motionCount=", motionCount);
		log.i("create_TXMAC_Packet motionCountTime1024=", motionCountTime1024);
		log.i("create_TXMAC_Packet gctMs=", gctMs);
		log.i("create_TXMAC_Packet tapCount=", tapCount);
		log.i("create_TXMAC_Packet verticalOsc=", verticalOsc);
		
		return new TXMAC_Packet(System.currentTimeMillis(), maX, maY, maZ, motionCount, motionCountTime1024, gctMs, tapCount, verticalOsc);
	}

}

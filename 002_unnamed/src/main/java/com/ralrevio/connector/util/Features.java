/*
 * Keeps a process-wide set of switched-on feature flags and answers whether firmware check or
 * upgrade is allowed for a product type. Callers switch flags on by passing a UUID string to
 * enable, which matches it against the bit pairs stored on each Type constant. isEnabled accepts a
 * flag that is either on by default or switched on through enable. The two firmware queries first
 * apply an Android version gate, then a fixed list of product types, then a per-product flag for
 * three further types. Nothing ever removes a flag once it has been added.
 */
package com.ralrevio.connector.util;

import android.os.Build;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.conn.connections.params.ProductType;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

public class Features {
	
	/**
	 * Each constant is keyed by the two 64-bit halves of a UUID, and some constants are also on by
	 * default.
	 */
	public enum Type {

						//   mostSignificantBits   leastSignificantBits
		
		ADMIN_CONFIRMED_CONNECTION(-1103833908732997767L, -8710451073919780998L),
		
		CAPABILITY_ACTIVITY_CONTROL(3761145933074091707L, -8189751482489104807L),
		
		CAPABILITY_ACTIVITY_DOWNLOAD(-7305784984221300057L, -6277331563546454725L),

		CAPABILITY_RUN_CALIBRATION(-7255573812032485650L, -4825717056596255343L),
		
		DISABLE_GOOGLE_ANALYTICS(-5709156915969241137L, -7158794016689482770L),
		
		FIRMWARE_CHECK_BOISE(-5200240040847194946L, -7589426694826824729L, true),		// FW Check is enabled for Boise
		FIRMWARE_CHECK_ECHO(-8700678627895980936L, -8298329280379210159L, true),		// FW Check is enabled for Echo
		FIRMWARE_CHECK_POST_SDK18(-2893291087089415764L, -5417772219284120659L, true),	// FW Check is enabled for Post SDK 18
		FIRMWARE_CHECK_PRE_SDK18(-8337533708643775205L, -5718415662620916654L), 		// FW Check is enabled for Pre SDK 18
		FIRMWARE_CHECK_STAGES(5071738535393707105L, -7951345257460414717L),			    // FW Check is enabled for Stages
		
		FIRMWARE_UPGRADE_BOISE(-4973781321757408785L, -5824280677894357784L),			// FW Upgrade is enabled for Boise
		FIRMWARE_UPGRADE_ECHO(1515615806847141765L, -5075856844903900190L),				// FW Upgrade is enabled for Echo
		FIRMWARE_UPGRADE_POST_SDK18(2742998735735440036L, -7734123329851310238L),		// FW Upgrade is enabled for Post SDK 18
		FIRMWARE_UPGRADE_PRE_SDK18(-4170584839552348652L, -5897920285843409830L), 		// FW Upgrade is enabled for Pre SDK 18
		FIRMWARE_UPGRADE_STAGES(1712944628979876766L, -6696989852494188351L),			// FW Upgrade is enabled for Stages

		ENABLE_SIM_STACK(-3094825951671466142L, -4847762715712822423L);
		
		/**
		 * The values() result is cached once, so enable does not allocate a new array on every
		 * call.
		 */
		public static final Type[] VALUES = Type.values();
		private final long mostSignificantBits;
		private final long leastSignificantBits;
		private final boolean enabledByDefault;
		
		Type(long mostSignificantBits, long leastSignificantBits) {
			this.mostSignificantBits = mostSignificantBits;
			this.leastSignificantBits = leastSignificantBits;
			this.enabledByDefault = false;
		}
		Type(long mostSignificantBits, long leastSignificantBits, boolean enabledByDefault) {
			this.mostSignificantBits = mostSignificantBits;
			this.leastSignificantBits = leastSignificantBits;
			this.enabledByDefault = enabledByDefault;
		}
		
		private boolean isEnabledByDefault() {
			return enabledByDefault;
		}
		
		/**
		 * A key matches only when both halves are equal to the stored pair.
		 */
		private boolean matchesUuid(UUID uuid) {
			return uuid.getMostSignificantBits() == mostSignificantBits &&
					uuid.getLeastSignificantBits() == leastSignificantBits;
		}
	};

	private static final List<ProductType> firmwareCapableProducts = Arrays.asList(ProductType.WAHOO_BLUEHR, 
																				   ProductType.WAHOO_BLUESC, 
																				   ProductType.WAHOO_KICKR, 
																				   ProductType.WAHOO_RFLKT, 
																				   ProductType.WAHOO_RFLKT_PLUS, 
																				   ProductType.WAHOO_RPM, 
																				   ProductType.WAHOO_TICKR, 
																				   ProductType.WAHOO_TICKR_RUN, 
																				   ProductType.WAHOO_TICKR_X); 
	
	/**
	 * This set only grows for the life of the process, and adding the same type twice has no
	 * further effect.
	 */
	private static final EnumSet<Type> enabledTypes = EnumSet.noneOf(Type.class);
	
	private static final Logger log = new Logger("Features");
	
	/**
	 * Surrounding whitespace is trimmed before parsing, and only the first matching type is added.
	 * Bad UUID text, and a null argument, both fail inside the try, so they are logged and
	 * reported as false instead of being thrown.
	 */
	public static boolean enable(String keyArg) {
		try {
			UUID uuid = UUID.fromString(keyArg.trim());
			for (Type type : Type.VALUES) {
				if (type.matchesUuid(uuid)) {
					enabledTypes.add(type);
					log.i("enable", type);
					return true;
				}
			}
			
			// A well-formed UUID that matches no constant is also reported as false.
			log.e("enable unrecognized key", keyArg);
			return false;
			
		} catch (Exception e) {
			log.e("enable", e.getMessage());
			e.printStackTrace();
			return false;
		}
	}
	
	public static boolean isEnabled(Type type) {
		// A type that is on by default stays on whatever enable has done, because no code path
		// ever switches it off.
		return type.isEnabledByDefault() || enabledTypes.contains(type);
	}

	/**
	 * The Android version gate is checked first. When the version flag is off, every product type
	 * returns false, even one on the capable list. For example, on SDK 21 with only
	 * FIRMWARE_UPGRADE_POST_SDK18 enabled, a listed type returns true while the three per-product
	 * types return false. The upgrade flags have no defaults, so each one needs an explicit
	 * enable.
	 */
	public static boolean isFirmwareUpgradeEnabled(ProductType productType) {
		
		// A device counts as newer only above JELLY_BEAN_MR2 (API 18), so API 18 itself takes the
		// pre-18 flag.
		boolean isPostSdk18 = (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2);

		if (isPostSdk18 && isEnabled(Type.FIRMWARE_UPGRADE_POST_SDK18)) {
			// Is enabled
		} else if (!isPostSdk18 && isEnabled(Type.FIRMWARE_UPGRADE_PRE_SDK18)) {
			// Is enabled
		} else {
			log.i("isUpgradeEnabled upgrade not enabled for SDK", Build.VERSION.SDK_INT);
			return false;
		}
		
		// Types on the capable list need no flag of their own beyond the version gate.
		if (firmwareCapableProducts.contains(productType)) {
			log.i("isUpgradeEnabled upgrade enabled for productType", productType);
			return true;
		}
		
		if ((productType == ProductType.MAGELLAN_ECHO) && isEnabled(Type.FIRMWARE_UPGRADE_ECHO)) {
			log.i("isUpgradeEnabled upgrade enabled for productType", productType);
			return true;
		}

		if ((productType == ProductType.MAGELLAN_BOISE) && isEnabled(Type.FIRMWARE_UPGRADE_BOISE)) {
			log.i("isUpgradeEnabled upgrade enabled for productType", productType);
			return true;
		}
		
		if ((productType == ProductType.STAGES_POWER) && isEnabled(Type.FIRMWARE_UPGRADE_STAGES)) {
			log.i("isUpgradeEnabled upgrade enabled for productType", productType);
			return true;
		}
		
		log.i("isUpgradeEnabled upgrade not enabled for productType", productType);
		return false;
	}
	
	/**
	 * This mirrors isFirmwareUpgradeEnabled but uses the check flags. Because
	 * FIRMWARE_CHECK_POST_SDK18 is on by default, listed types pass on newer Android with no
	 * enable call at all. The same holds for the two per-product types whose check flag also
	 * defaults to on.
	 */
	public static boolean isFirmwareCheckEnabled(ProductType productType) {
		
		boolean isPostSdk18 = (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2);

		if (isPostSdk18 && isEnabled(Type.FIRMWARE_CHECK_POST_SDK18)) {
			// Is enabled
		} else if (!isPostSdk18 && isEnabled(Type.FIRMWARE_CHECK_PRE_SDK18)) {
			// Is enabled
		} else {
			log.i("isCheckEnabled check not enabled for SDK", Build.VERSION.SDK_INT);
			return false;
		}
		
		if (firmwareCapableProducts.contains(productType)) {
			log.i("isCheckEnabled check enabled for productType", productType);
			return true;
		}
		
		if ((productType == ProductType.MAGELLAN_ECHO) && isEnabled(Type.FIRMWARE_CHECK_ECHO)) {
			log.i("isCheckEnabled check enabled for productType", productType);
			return true;
		}

		if ((productType == ProductType.MAGELLAN_BOISE) && isEnabled(Type.FIRMWARE_CHECK_BOISE)) {
			log.i("isCheckEnabled check enabled for productType", productType);
			return true;
		}
		
		if ((productType == ProductType.STAGES_POWER) && isEnabled(Type.FIRMWARE_CHECK_STAGES)) {
			log.i("isCheckEnabled check enabled for productType", productType);
			return true;
		}
		
		log.i("isCheckEnabled check not enabled for productType", productType);
		return false;
	}
}

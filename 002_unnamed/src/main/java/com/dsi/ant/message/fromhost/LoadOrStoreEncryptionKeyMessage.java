package com.dsi.ant.message.fromhost;

/**
 * Common class for commands that load or store a key to non-volatile memory on a flash
 * device. Store is only implemented on Flash device. 
 * <p>
 * Contains enum with Load and Store values.
 */
public abstract class LoadOrStoreEncryptionKeyMessage extends AntMessageFromHost {
   /** Maximum index of persistent memory usage */
   public static final int MAX_KEY_INDEX = 4;

   public static final int OFFSET_OPERATION = 0;
   public static final int OFFSET_NVM_KEY_INDEX = 1;

   /** The non-volatile memory location containing the key to load. */
   protected int mNvmKeyIndex;
   
   public enum Operation {
      /** Load key operation */
      LOAD(0x00),
      /** Store key operation */
      STORE(0x01),
      /** Operation when data does not match any known commands. */
      UNKNOWN(0xFFFF);

      /** Cache of all permissible values. */
      private static final Operation[] allValues = values();
      /** Raw serialized value. */
      private final int rawValue;

      private Operation(int rawValue) {
         this.rawValue = rawValue;
      }

      public int getRawValue() {
         return rawValue;
      }

      /**
      * @param rawValue The raw serialized value.
      * @return True if the parameter matches this enum object.
      */
      private boolean matchesRawValue(int rawValue) {
         return rawValue==this.rawValue;
      }

      /**
      * Factory creates a command object from the converted parameter.<br>
      * Returns <code>UNKNOWN</code> if parameter does not match a value.
      * @param rawOperation The raw serialized value to convert into this representation.
      * @return The converted command.
      */
      public static Operation create(int rawOperation) {
         // Unmatched raw values map to UNKNOWN; UNKNOWN's raw value 0xFFFF can never be sent as a
         // valid operation.
         Operation cmd = UNKNOWN;

         for (int i = 0; i < allValues.length; i++) {
            if( allValues[i].matchesRawValue(rawOperation) ) {
               cmd = allValues[i];
               break;
            }
         }

          return cmd;
      }
   };

	/** Gets the non-volatile memory index containing the key to load or the location to store the key. */
	public int getNvmKeyIndex() {
		// The index is set by subclasses; this class does not check it against MAX_KEY_INDEX.
		return mNvmKeyIndex;
	}

}

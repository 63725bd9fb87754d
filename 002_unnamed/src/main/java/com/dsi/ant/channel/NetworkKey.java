/*
 * An immutable holder of an 8-byte private network key; a null key or any other length throws.
 */
package com.dsi.ant.channel;

/**
 * The 8-byte key of a private network.
 */
public final class NetworkKey
{
   public static final int LENGTH_NETWORK_KEY = 8;

   private final byte[] rawNetworkKey;

   public NetworkKey(byte[] rawNetworkKey)
   {
      if (rawNetworkKey == null || rawNetworkKey.length != LENGTH_NETWORK_KEY)
         throw new IllegalArgumentException("Network key must be " + LENGTH_NETWORK_KEY + " bytes");
      // The key is copied on the way in and again on the way out, so no caller can change the
      // stored bytes.
      this.rawNetworkKey = rawNetworkKey.clone();
   }

   public byte[] getRawNetworkKey()
   {
      return rawNetworkKey.clone();
   }
}

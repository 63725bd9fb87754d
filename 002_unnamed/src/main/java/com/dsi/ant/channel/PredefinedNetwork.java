package com.dsi.ant.channel;

/**
 * The networks whose keys the ANT radio service holds, by the raw value the service takes.
 */
public enum PredefinedNetwork
{
   INVALID(-1),
   PUBLIC(0),
   ANT_PLUS_1(1),
   ANT_FS(2);

   private final int rawValue;

   private PredefinedNetwork(int rawValue)
   {
      this.rawValue = rawValue;
   }

   public int getRawValue()
   {
      return rawValue;
   }

   public static PredefinedNetwork create(int rawValue)
   {
      for (PredefinedNetwork network : values())
      {
         if (network.rawValue == rawValue) return network;
      }
      return INVALID;
   }
}

package com.dsi.ant.message;

/**
 * The timeout of a channel's low priority search (the search that lets other channels run), sent in units of 2.5 seconds.
 */
public final class LowPrioritySearchTimeout
{
   public static final int MILLISECONDS_PER_UNIT = 2500;

   public static final LowPrioritySearchTimeout DISABLED = new LowPrioritySearchTimeout(0);
   public static final LowPrioritySearchTimeout DEFAULT = new LowPrioritySearchTimeout(4);
   public static final LowPrioritySearchTimeout MAX = new LowPrioritySearchTimeout(0xFF);

   private final int rawValue;

   private LowPrioritySearchTimeout(int rawValue)
   {
      this.rawValue = rawValue;
   }

   public int getRawValue()
   {
      return rawValue;
   }

   public int getMilliseconds()
   {
      return rawValue * MILLISECONDS_PER_UNIT;
   }

   /** The timeout nearest to milliseconds that the radio can take, between 0 and 255 units. */
   public static LowPrioritySearchTimeout create(int milliseconds)
   {
      int units = Math.round(milliseconds / (float) MILLISECONDS_PER_UNIT);
      return new LowPrioritySearchTimeout(Math.max(0, Math.min(0xFF, units)));
   }

   @Override
   public boolean equals(Object obj)
   {
      return obj instanceof LowPrioritySearchTimeout && ((LowPrioritySearchTimeout) obj).rawValue == rawValue;
   }

   @Override
   public int hashCode()
   {
      return rawValue;
   }

   @Override
   public String toString()
   {
      return getMilliseconds() + "ms";
   }
}

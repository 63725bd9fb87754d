package com.dsi.ant.message;

/**
 * The timeout of a channel's high priority search (the search that takes over the radio), sent in units of 2.5 seconds.
 */
public final class HighPrioritySearchTimeout
{
   public static final int MILLISECONDS_PER_UNIT = 2500;

   public static final HighPrioritySearchTimeout DISABLED = new HighPrioritySearchTimeout(0);
   public static final HighPrioritySearchTimeout DEFAULT = new HighPrioritySearchTimeout(10);
   public static final HighPrioritySearchTimeout MAX = new HighPrioritySearchTimeout(0xFF);

   private final int rawValue;

   private HighPrioritySearchTimeout(int rawValue)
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
   public static HighPrioritySearchTimeout create(int milliseconds)
   {
      int units = Math.round(milliseconds / (float) MILLISECONDS_PER_UNIT);
      return new HighPrioritySearchTimeout(Math.max(0, Math.min(0xFF, units)));
   }

   @Override
   public boolean equals(Object obj)
   {
      return obj instanceof HighPrioritySearchTimeout && ((HighPrioritySearchTimeout) obj).rawValue == rawValue;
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

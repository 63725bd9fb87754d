package com.dsi.ant.channel;

/**
 * The ANT radio service or its adapter does not support what was asked.
 */
public class UnsupportedFeatureException extends Exception
{
   private static final long serialVersionUID = 1L;

   public UnsupportedFeatureException(String message)
   {
      super(message);
   }
}

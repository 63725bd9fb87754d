package com.dsi.ant.message;

/**
 * Stores timestamps. See ANT Message Protocol and Usage Docs for detailed 
 * information.
 */
public class Timestamp 
{
   public static final int OFFSET_RX_TIMESTAMP = 0;
   
   /**
    * The Rx timestamp field is two bytes wide, so a parsed value always falls in 0 to 65535 when
    * the helper reads it unsigned.
    */
   public static final int SIZE_RX_TIMESTAMP = 2;
   
   public static final byte SIZE_TIMESTAMP = SIZE_RX_TIMESTAMP;
   
   private int rxTimestamp;
   
   /**
    * Gets Timestamp contents from the given byte array.
    * 
    * @param messageContent byte array containing the timestamp
    * @param startOffset offset in the byte array of where that timestamp is stored
    */
   public Timestamp(byte[] messageContent, int startOffset)
   {      
      // Reads from startOffset plus the field offset, so the caller needs at least two bytes
      // available from startOffset; a shorter array fails inside the helper.
      rxTimestamp = (int)MessageUtils.numberFromBytes(messageContent, startOffset + OFFSET_RX_TIMESTAMP, SIZE_RX_TIMESTAMP);      
   }
   
   /**
    * Creates Timestamp object with the given Rx timestamp.
    * 
    * @param rxTimestamp Rx timestamp in the message from ANT
    */
   public Timestamp(int rxTimestamp)
   {
      this.rxTimestamp = rxTimestamp;
   }
   
   /**
    * Gets Rx timestamp
    * 
    * @return Rx timestamp in the message from ANT
    */
   public int getRxTimestamp()
   {
      return rxTimestamp;
   }
   
   @Override
   public int hashCode()
   {
      int result = 217;
      // 217 plus the stored value keeps hashCode consistent with equals, which compares only
      // rxTimestamp.
      return result + rxTimestamp;
   }
   
   @Override
   public boolean equals(Object obj)
   {
      if (this == obj)
      {
         return true;
      }

      if (obj == null)
      {
         return false;
      }
      
      // The instanceof test admits subclasses, so a subclass with the same Rx value compares
      // equal.
      if (!(obj instanceof Timestamp))
      {
         return false;
      }
      
      Timestamp that = (Timestamp)obj;
     
      return that.rxTimestamp == this.rxTimestamp;
   }
   
   @Override
   public String toString()
   {
      StringBuilder result = new StringBuilder();
      
      result.append("Timestamp:");
      result.append(" Rx=" + rxTimestamp);
      
      return result.toString();
   }
}

/*
 * A message class with one repeated field, dataPointUid_, which is field number 1. A single
 * default instance, registered in the static block, backs newBuilder, parseFrom and
 * dispatchMethod. dispatchMethod answers numbered requests for an initialization flag, schema
 * info, a new instance, a builder, the default instance or a lazily created shared parser.
 */
package unnamed;

public final class DataPointUidMessage extends LiteMessage {

   public static final int DATA_POINT_UID_FIELD_NUMBER = 1;
   private static final DataPointUidMessage DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
   /**
    * The field starts as the shared empty list and is swapped for a mutable copy before the first
    * append.
    */
   private CopyableList dataPointUid_ = ArrayBackedList.EMPTY;

   static {
      DataPointUidMessage instance = new DataPointUidMessage();
      DEFAULT_INSTANCE = instance;
      LiteMessage.registerDefaultInstance(DataPointUidMessage.class, instance);
   }

   public static DataPointUidBuilder newBuilder() {
      return (DataPointUidBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static DataPointUidMessage parseFrom(byte[] data) throws MessageParseException {
      return (DataPointUidMessage)LiteMessage.parseMessage(DEFAULT_INSTANCE, data);
   }

   @Override
   public final Object dispatchMethod(int method) {
      // Ordinal 0 returns 1 and ordinal 1 returns null; ordinal 2 describes the single backing
      // field by name for the schema.
      switch(MethodOrdinals.ordinalOf(method)) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            Object[] fields = new Object[]{"dataPointUid_"};
            DataPointUidMessage instance = DEFAULT_INSTANCE;
            return new MessageSchemaInfo(instance, "", fields);
         case 3:
            return new DataPointUidMessage();
         case 4:
            DataPointUidBuilder builder = new DataPointUidBuilder(DEFAULT_INSTANCE);
            return builder;
         case 5:
            instance = DEFAULT_INSTANCE;
            return instance;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               // This is double-checked locking on the class: PARSER is volatile, so a parser
               // published by one thread is seen by the others, and at most one is created.
               synchronized(DataPointUidMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     LiteParser newParser = new LiteParser();
                     PARSER = newParser;
                     parser = newParser;
                  }
               }
            }

            return parser;
         default:
            // Any other ordinal is routed to BindingFailures.fail.
            BindingFailures.fail();
            return null;
      }
   }

   public final void addAllDataPointUid(Iterable values) {
      CopyableList list = this.dataPointUid_;
      // Copy-on-write: the list is copied only when it is not mutable, so the shared empty default
      // is left untouched.
      if (!((MutableListBase)list).isMutable) {
         this.dataPointUid_ = LiteMessage.mutableCopy(list);
      }

      ListAppender.addAll(values, this.dataPointUid_);
   }

   public final CopyableList getDataPointUidList() {
      return this.dataPointUid_;
   }
}

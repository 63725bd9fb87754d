/*
 * Protobuf-style message holding a repeated list of data points. A default instance is created and
 * registered in the static block. newBuilder and parseFrom both start from that instance, and
 * dynamicMethod serves layout, instance, builder and parser requests to the base class.
 */
package unnamed;

public final class DataPointBatch extends ProtoMessageBase {
    public static final int DATA_POINT_FIELD_NUMBER = 1;
    private static final DataPointBatch DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    /**
     * Starts as the shared empty list and is replaced with a mutable copy on the first write.
     */
    private CopyableList dataPoint_ = ProtoArrayList.EMPTY;

    static {
        DataPointBatch dataPointBatch = new DataPointBatch();
        DEFAULT_INSTANCE = dataPointBatch;
        ProtoMessageBase.registerDefaultInstance(DataPointBatch.class, dataPointBatch);
    }

    public static ConfigWrapper newBuilder() {
        return (ConfigWrapper) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static DataPointBatch parseFrom(byte[] bytes) throws InvalidProtoException {
        return (DataPointBatch) ProtoMessageBase.parsePartialFrom(DEFAULT_INSTANCE, bytes);
    }

    @Override // unnamed.ProtoMessageBase
    public final Object dynamicMethod(int i) {
        // The index chooses what is returned: 0 and 1 give fixed values, 2 the field layout, 3 a
        // new message, 4 a builder, 5 the default instance and 6 the parser.
        switch (ProtoMethodIndex.methodIndex(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"dataPoint_", DataPointType.class});
            case 3:
                return new DataPointBatch();
            case 4:
                return new ConfigWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field creates at most one parser, even
                // when threads race.
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (DataPointBatch.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new DefaultParser();
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                BindingFailures.fail();
                return null;
        }
    }

    public final void addAllDataPoint(Iterable iterable) {
        CopyableList copyableList = this.dataPoint_;
        // Copy-on-write: a list that is not mutable is copied first, so the shared empty list is
        // never changed.
        if (!((ProtoList) copyableList).mutable) {
            copyableList = ProtoMessageBase.makeMutableCopy(copyableList);
            this.dataPoint_ = copyableList;
        }
        ProtoLists.addAll(iterable, copyableList);
    }

    public final CopyableList getDataPointList() {
        return this.dataPoint_;
    }
}

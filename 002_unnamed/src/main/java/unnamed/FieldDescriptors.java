/*
 * Holds a fixed table of serializer entries and pairs, and all of them are built once when the
 * class initializes. Each one joins a getter with a decoder, and a variant byte picks the
 * behaviour of each part. Every SerializerEntry here also takes a trailing byte of 4, while a
 * SerializerPair takes only its two parts. The abstract class is never instantiated. It offers
 * these constants plus readOrFalse, which resolves a value or falls back to false.
 */
package unnamed;

public abstract class FieldDescriptors {
    /**
     * These fields are read-only after static initialization. The first reference to any of them
     * runs the static block, which builds every constant at once.
     */
    public static final SerializerEntry descriptorA;
    public static final SerializerEntry descriptorB;
    public static final SerializerEntry descriptorC;
    public static final SerializerEntry descriptorD;
    public static final SerializerEntry descriptorE;
    public static final SerializerEntry descriptorF;
    public static final SerializerEntry descriptorG;
    public static final SerializerEntry descriptorH;
    public static final SerializerEntry descriptorI;
    public static final SerializerEntry descriptorJ;
    public static final SerializerEntry descriptorK;
    public static final SerializerEntry descriptorL;
    public static final SerializerEntry descriptorM;
    public static final SerializerEntry descriptorN;
    public static final SerializerEntry descriptorO;
    /**
     * Pairs differ from entries only in lacking the trailing byte argument. Most are built from
     * fresh variant objects, but converterP uses two static mappers.
     */
    public static final SerializerPair converterP;
    public static final SerializerPair converterQ;
    public static final SerializerPair converterR;
    public static final SerializerPair converterS;
    public static final SerializerEntry descriptorT;
    public static final SerializerEntry descriptorU;
    public static final SerializerPair converterV;
    public static final SerializerPair converterW;
    public static final SerializerPair converterX;
    public static final SerializerEntry descriptorY;
    public static final SerializerEntry descriptorZ;
    public static final SerializerEntry descriptorAa;
    public static final SerializerPair converterB;
    public static final SerializerPair converterC;
    public static final SerializerPair converterD;

    static {
        new SerializerEntry(new ValueGetter((byte) 24), new TypedValueDecoder((byte) 8), (byte) 4);
        // Getters come from FieldGetter or ValueGetter, and decoders from TypedValueDecoder or
        // ClickHandlerStub. The byte given to each picks its variant, so swapping two numbers
        // changes which behaviour a constant gets without any compile error.
        descriptorA = new SerializerEntry(new FieldGetter((byte) 1), new TypedValueDecoder((byte) 20), (byte) 4);
        descriptorB = new SerializerEntry(new FieldGetter((byte) 13), new ClickHandlerStub((byte) 2), (byte) 4);
        descriptorC = new SerializerEntry(new FieldGetter((byte) 20), new ClickHandlerStub((byte) 4), (byte) 4);
        descriptorD = new SerializerEntry(new FieldGetter((byte) 22), new ClickHandlerStub((byte) 5), (byte) 4);
        descriptorE = new SerializerEntry(new ValueGetter((byte) 29), new TypedValueDecoder((byte) 17), (byte) 4);
        descriptorF = new SerializerEntry(new FieldGetter((byte) 10), new TypedValueDecoder((byte) 28), (byte) 4);
        descriptorG = new SerializerEntry(new FieldGetter((byte) 21), new ClickHandlerStub((byte) 6), (byte) 4);
        descriptorH = new SerializerEntry(new FieldGetter((byte) 23), new ClickHandlerStub((byte) 7), (byte) 4);
        descriptorI = new SerializerEntry(new FieldGetter((byte) 24), new TypedValueDecoder((byte) 7), (byte) 4);
        descriptorJ = new SerializerEntry(new ValueGetter((byte) 25), new TypedValueDecoder((byte) 9), (byte) 4);
        descriptorK = new SerializerEntry(new ValueGetter((byte) 26), new TypedValueDecoder((byte) 10), (byte) 4);
        descriptorL = new SerializerEntry(new ValueGetter((byte) 27), new TypedValueDecoder((byte) 11), (byte) 4);
        descriptorM = new SerializerEntry(new ValueGetter((byte) 28), new TypedValueDecoder((byte) 12), (byte) 4);
        descriptorN = new SerializerEntry(new FieldGetter((byte) 0), new TypedValueDecoder((byte) 13), (byte) 4);
        new SerializerEntry(new FieldGetter((byte) 2), new TypedValueDecoder((byte) 14), (byte) 4);
        descriptorO = new SerializerEntry(new FieldGetter((byte) 3), new TypedValueDecoder((byte) 15), (byte) 4);
        // This is the only constant built from existing static mappers rather than new variant
        // objects.
        converterP = new SerializerPair(DispatchFunction.alphaMapper, ValueConverter.BOOLEAN_MAPPER);
        converterQ = new SerializerPair(new FieldGetter((byte) 4), new TypedValueDecoder((byte) 16));
        converterR = new SerializerPair(new FieldGetter((byte) 5), new TypedValueDecoder((byte) 18));
        converterS = new SerializerPair(new FieldGetter((byte) 6), new TypedValueDecoder((byte) 19));
        descriptorT = new SerializerEntry(new FieldGetter((byte) 7), new TypedValueDecoder((byte) 21), (byte) 4);
        descriptorU = new SerializerEntry(new FieldGetter((byte) 8), new TypedValueDecoder((byte) 22), (byte) 4);
        converterV = new SerializerPair(new FieldGetter((byte) 9), new TypedValueDecoder((byte) 23));
        converterW = new SerializerPair(new FieldGetter((byte) 11), new TypedValueDecoder((byte) 24));
        converterX = new SerializerPair(new FieldGetter((byte) 12), new TypedValueDecoder((byte) 25));
        descriptorY = new SerializerEntry(new FieldGetter((byte) 14), new TypedValueDecoder((byte) 26), (byte) 4);
        descriptorZ = new SerializerEntry(new FieldGetter((byte) 15), new TypedValueDecoder((byte) 27), (byte) 4);
        descriptorAa = new SerializerEntry(new FieldGetter((byte) 16), new TypedValueDecoder((byte) 29), (byte) 4);
        // These last three pairs decode through ClickHandlerStub variants 0, 1 and 3, which no
        // entry above uses.
        converterB = new SerializerPair(new FieldGetter((byte) 17), new ClickHandlerStub((byte) 0));
        converterC = new SerializerPair(new FieldGetter((byte) 18), new ClickHandlerStub((byte) 1));
        converterD = new SerializerPair(new FieldGetter((byte) 19), new ClickHandlerStub((byte) 3));
    }

    /**
     * Returns Boolean.FALSE when obj is null or when the initializer resolves it to null;
     * otherwise it returns the resolved value, not obj itself. obj is reassigned inside the
     * condition, and short-circuiting means resolve runs only for non-null input. For example, a
     * null obj yields FALSE without calling resolve, while a non-null obj that resolves to "x"
     * yields "x".
     */
    public static final Object readOrFalse(Object obj, Initializer initializer, LazyValueHolder lazyValueHolder) {
        return (obj == null || (obj = initializer.resolve(lazyValueHolder, obj)) == null) ? Boolean.FALSE : obj;
    }
}

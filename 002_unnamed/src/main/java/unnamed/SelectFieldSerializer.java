/*
 * Serializer for SelectComponent under the serial name select, with five elements in index order:
 * sendFieldResponseType, _id, name, label and select. Decoding takes elements in whatever order
 * the decoder reports them and records which ones arrived in a bit mask passed to the constructor.
 * Encoding always writes all five in index order.
 */
package unnamed;

import java.util.List;

public final class SelectFieldSerializer implements ObjectSerializer {

    public static final SelectFieldSerializer INSTANCE = new SelectFieldSerializer();

    private static final ElementDescriptor descriptor;

    static {
        // The order of addElement calls fixes the indices 0 to 4 used by serialize, deserialize
        // and childSerializers.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("select", INSTANCE, 5);
        generatedDescriptor.addElement("sendFieldResponseType", false);
        generatedDescriptor.addElement("_id", false);
        generatedDescriptor.addElement("name", false);
        generatedDescriptor.addElement("label", false);
        generatedDescriptor.addElement("select", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final TypeSerializer[] childSerializers() {
        TypeSerializer selectSerializer = SelectComponent.$childSerializers[4];
        Providers providers = Providers.INSTANCE;
        // Elements 0 to 3 use Providers and element 4 uses the serializer at index 4 of
        // SelectComponent.$childSerializers, matching descriptor order.
        return new TypeSerializer[]{providers, providers, providers, providers, selectSerializer};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        int i = 0;
        boolean z = true;
        ElementDescriptor elementDescriptor = descriptor;
        StructureDecoder input = decoder.beginStructure(elementDescriptor);
        TypeSerializer[] serializers = SelectComponent.$childSerializers;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        List list = null;
        // The loop runs until decodeElementIndex reports -1. Each index sets bit 1 shifted left by
        // that index, so all five present gives 31, and only _id and label gives 2 | 8 = 10.
        while (z) {
            int index = input.decodeElementIndex(elementDescriptor);
            if (index == -1) {
                z = false;
            } else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            if (index == 4) {
                                // The earlier list is passed back, so a repeated select element is
                                // decoded with the prior list as its previous value.
                                list = (List) input.decodeSerializableElement(elementDescriptor, 4, (ObjectSerializer2) serializers[4], list);
                                i |= 16;
                            } else {
                                // Any index outside 0 to 4 goes to the unknown-index helper.
                                IntentLogger.throwUnknownIndex(index);
                                return null;
                            }
                        } else {
                            str3 = input.decodeStringElement(elementDescriptor, 3);
                            i |= 8;
                        }
                    } else {
                        str2 = input.decodeStringElement(elementDescriptor, 2);
                        i |= 4;
                    }
                } else {
                    str = input.decodeStringElement(elementDescriptor, 1);
                    i |= 2;
                }
            } else {
                str4 = input.decodeStringElement(elementDescriptor, 0);
                i |= 1;
            }
        }
        input.endStructure(elementDescriptor);
        // Element 0 is held in str4 and goes in as the first field argument; _id, name and label
        // follow from str, str2 and str3.
        return new SelectComponent(i, str4, str, str2, str3, list);
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder2 encoder, Object value) {
        SelectComponent component = (SelectComponent) value;
        ElementDescriptor elementDescriptor = descriptor;
        // There is no mask check here: every element is written, and endStructure closes what
        // beginStructure opened.
        StructureEncoder output = encoder.beginStructure(elementDescriptor);
        String sendFieldResponseType = component.sendFieldResponseType;
        ElementWriter writer = (ElementWriter) output;
        writer.encodeStringElement(elementDescriptor, 0, sendFieldResponseType);
        TypeSerializer[] serializers = SelectComponent.$childSerializers;
        writer.encodeStringElement(elementDescriptor, 1, component.id);
        writer.encodeStringElement(elementDescriptor, 2, component.name);
        writer.encodeStringElement(elementDescriptor, 3, component.label);
        writer.encodeSerializableElement(elementDescriptor, 4, (EncodingStrategy) serializers[4], component.select);
        output.endStructure(elementDescriptor);
    }

    @Override
    public final TypeSerializer[] typeParametersSerializers() {
        return DiffCalculator.NO_SERIALIZERS;
    }
}

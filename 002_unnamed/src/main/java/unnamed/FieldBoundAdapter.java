/*
 * Reads and writes a JSON object by matching its member names to reflective field bindings kept in
 * an insertion-ordered map. Subclasses supply the empty instance through createInstance and may
 * replace it after reading through finalizeInstance. read fills that instance one member at a time
 * via readField. write passes the writer and object to each binding in map order, between
 * beginObject and endObject. IllegalAccessException from either direction goes to
 * ErrorSupport.throwUnexpected and is not rethrown as a checked exception.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.LinkedHashMap;

public abstract class FieldBoundAdapter extends JsonTypeAdapter
{

    /**
     * Keyed by JSON member name, with ReflectiveField bindings as values; the iteration order of
     * this map decides the order in which write visits the bindings.
     */
    public final LinkedHashMap boundFields;

    public FieldBoundAdapter(LinkedHashMap boundFields)
    {
        this.boundFields = boundFields;
    }

    public abstract Object createInstance();

    public Object finalizeInstance(Object obj)
    {
        return obj;
    }

    @Override
    public final Object read(JsonTokenReader reader)
        throws MalformedURLException, UnknownHostException, IoFailureException
    {
        // A peeked token of 9 is consumed with nextNull, so that input returns null without
        // calling createInstance.
        if(reader.peek() == 9)
        {
            reader.nextNull();
            return null;
        }
        Object obj = createInstance();
        try
        {
            reader.beginObject();
            do
            {
                // The loop ends only when the object has no more members; endObject is reached
                // only after this break.
                if(!reader.hasNext())
                    break;
                String s = reader.nextName();
                ReflectiveField boundField = (ReflectiveField)boundFields.get(s);
                // Unknown names and bindings not marked deserialized have their values skipped, so
                // extra JSON members are tolerated and leave the instance's fields as
                // createInstance set them.
                if(boundField == null || !boundField.deserialized)
                    reader.skipValue();
                else
                    readField(obj, reader, boundField);
            } while(true);
        }
        catch(IllegalStateException illegalstateexception)
        {
            // A structural problem that the reader reports as IllegalStateException is rewrapped
            // as a JSON syntax failure.
            throw new JsonSyntaxFailure(illegalstateexception);
        }
        catch(IllegalAccessException illegalaccessexception)
        {
            IconImage accessHelper = ReflectionSupport.ACCESS_HELPER;
            ErrorSupport.throwUnexpected("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    illegalaccessexception);
            return null;
        }
        reader.endObject();
        return finalizeInstance(obj);
    }

    public void readField(Object obj, JsonTokenReader reader, ReflectiveField boundField)
        throws IllegalAccessException, MalformedURLException, UnknownHostException, IoFailureException
    {
        Field field = boundField.field;
        Object obj1 = boundField.typeAdapter.read(reader);
        // A JSON null for a primitive field is ignored, so the field keeps its existing value and
        // Field.set is never called with null.
        if(obj1 == null && boundField.isPrimitive)
            return;
        // A static final field is refused with an error naming the field, even though its value
        // has already been read from the stream.
        if(boundField.isStaticFinal)
        {
            String s = ReflectionSupport.fieldToString(field, false);
            throw new JsonIoFailure((new StringBuilder("Cannot set value of 'static final' ")).append(s).toString());
        } else
        {
            field.set(obj, obj1);
            return;
        }
    }

    @Override
    public final void write(JsonTokenWriter writer, Object obj)
        throws IOException
    {
        if(obj == null)
        {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        try
        {
            // Every binding in the map receives the writer and the object; what each one emits is
            // decided by ReflectiveField.write.
            for(ReflectiveField boundField : (Collection<ReflectiveField>)boundFields.values())
                boundField.write(writer, obj);
        }
        catch(IllegalAccessException illegalaccessexception)
        {
            IconImage accessHelper = ReflectionSupport.ACCESS_HELPER;
            ErrorSupport.throwUnexpected("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    illegalaccessexception);
            return;
        }
        writer.endObject();
    }
}

/*
 * Base class for named operators that carry an id, a display name, a parameter list and result
 * type data. isActive always returns true, and getTitle and toString both return the name.
 * Subclasses supply evaluate, which receives an error sink, an argument list and a continuation.
 */
package unnamed;

import java.util.List;

public abstract class AbstractOperator implements Identified {
    public final String id;
    public final String name;
    public final KSerializer resultSerializer;
    public final DataHolder parameters;
    public final DataHolder resultType;

    public AbstractOperator(String id, String name, List list, KSerializer resultType, KSerializer kSerializer) {
        // The getClass calls make a null id, list or kSerializer fail here with a
        // NullPointerException. Name is not checked, so getTitle and toString can return null.
        id.getClass();
        list.getClass();
        kSerializer.getClass();
        this.id = id;
        this.name = name;
        this.resultSerializer = kSerializer;
        this.parameters = new DataHolder(list);
        this.resultType = new DataHolder(resultType);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final String getTitle() {
        return this.name;
    }

    public abstract Object evaluate(ErrorSink errorSink, List list, SuspendTaskLambda continuation);

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}

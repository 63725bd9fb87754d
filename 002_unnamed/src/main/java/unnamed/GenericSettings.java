package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Settings kept as the fields of an object: those marked {@link Persistable} are saved and loaded.
 */
public abstract class GenericSettings {

    /**
     * Marks a settings field whose value is saved and loaded.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Persistable {
    }
}

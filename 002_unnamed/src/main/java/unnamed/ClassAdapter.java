/*
 * Passes the given Class straight to its superclass constructor and adds no members of its own.
 */
package unnamed;

public final class ClassAdapter extends com.google.gson.internal.bind.a {
    public ClassAdapter(Class cls) {
        super(cls);
    }
}

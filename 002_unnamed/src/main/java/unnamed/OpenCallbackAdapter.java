/*
 * Forwards each database open event to the wrapped OpenHandler, throwing NullPointerException
 * first when the database is null.
 */
package unnamed;

public final class OpenCallbackAdapter extends oca {
    public final OpenHandler callback;

    public OpenCallbackAdapter(OpenHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void onOpen(c3c database) {
        database.getClass();
        this.callback.invoke(database);
    }
}

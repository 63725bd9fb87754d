/*
 * Binds SQL arguments either to a platform SQLiteProgram (kind 0) or to a BinderDelegate (kind 1),
 * with the kind fixed by the constructor that ran. Every bind method switches on the kind and
 * forwards the same index and value. Text and blob values are null-checked first, so a null must
 * go through bindNull. close releases only the SQLiteProgram; for a delegate it does nothing.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;

public class SqlStatementBinder implements SqlBinder {
    /**
     * Typed as Closeable so one field can hold either target; kind tells which cast is valid.
     */
    public final Closeable delegate;
    public final byte kind;

    public SqlStatementBinder(BinderDelegate delegate) {
        this.kind = 1;
        this.delegate = delegate;
    }

    public SqlStatementBinder(SQLiteProgram delegate) {
        this.kind = 0;
        // A null program fails here with a NullPointerException, so kind 0 never stores a null
        // delegate.
        delegate.getClass();
        this.delegate = delegate;
    }

    private final void reset() {
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                ((SQLiteProgram) this.delegate).close();
                return;
            default:
                return;
        }
    }

    @Override
    public final void bindLong(int idx, long value) {
        switch (this.kind) {
            case 0:
                ((SQLiteProgram) this.delegate).bindLong(idx, value);
                return;
            default:
                ((BinderDelegate) this.delegate).bindLong(idx, value);
                return;
        }
    }

    @Override
    public final void bindBlob(int idx, byte[] path) {
        switch (this.kind) {
            case 0:
                path.getClass();
                ((SQLiteProgram) this.delegate).bindBlob(idx, path);
                return;
            default:
                path.getClass();
                ((BinderDelegate) this.delegate).bindBlob(idx, path);
                return;
        }
    }

    @Override
    public final void bindDouble(double value, int i) {
        switch (this.kind) {
            case 0:
                ((SQLiteProgram) this.delegate).bindDouble(i, value);
                return;
            default:
                ((BinderDelegate) this.delegate).bindDouble(value, i);
                return;
        }
    }

    @Override
    public final void bindNull(int idx) {
        switch (this.kind) {
            case 0:
                ((SQLiteProgram) this.delegate).bindNull(idx);
                return;
            default:
                ((BinderDelegate) this.delegate).bindNull(idx);
                return;
        }
    }

    @Override
    public final void bindText(int i, String value) {
        switch (this.kind) {
            case 0:
                value.getClass();
                ((SQLiteProgram) this.delegate).bindString(i, value);
                return;
            default:
                value.getClass();
                ((BinderDelegate) this.delegate).bindText(i, value);
                return;
        }
    }
}

/*
 * Calls ResourceLoader.load with a key, context, request and style captured at construction, and
 * kind decides how the request becomes a list. Kind 0 expects a single ResultItem and wraps it in
 * a one-element unmodifiable list. Any other kind treats the request as the list itself.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class RequestCallable implements Callable {
    public final byte kind;
    public final String key;
    public final Context context;
    public final Object request;
    public final int style;

    public RequestCallable(String key, Context context, Object request, int style, byte kind) {
        this.kind = kind;
        this.key = key;
        this.context = context;
        this.request = request;
        this.style = style;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        byte kind = this.kind;
        int style = this.style;
        Object request = this.request;
        Context context = this.context;
        String key = this.key;
        switch (kind) {
            case 0: {
                Object[] items = {(ResultItem) request};
                ArrayList<Object> list = new ArrayList<>(1);
                Object item = items[0];
                // A null item fails here with NullPointerException. The kind 0 branch has no
                // catch, so the exception leaves call.
                Objects.requireNonNull(item);
                list.add(item);
                return ResourceLoader.load(key, context, Collections.unmodifiableList(list), style);
            }
            default:
                try {
                    return ResourceLoader.load(key, context, (List) request, style);
                } catch (Throwable unused) {
                    // Any throwable, including a ClassCastException from the List cast, becomes
                    // FontResult(-3) instead of propagating.
                    return new FontResult(-3);
                }
        }
    }
}

/*
 * Helpers that freeze a request result's state and that wrap a value in a one-element set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public class ResultUtils2 {
    public ResultUtils2() {
    }

    public static RequestResult build(RequestResult requestResult) {
        RequestState requestState = requestResult.state;
        requestState.checkIsMutable();
        requestState.readOnly = true;
        if (requestState.size <= 0) {
            RequestState.EMPTY.getClass();
        }
        // Example: a state of size 0 is still marked read-only, but the shared RequestResult.EMPTY
        // is returned instead of the argument.
        return requestState.size > 0 ? requestResult : RequestResult.EMPTY;
    }

    public static Set singletonSet(Object obj) {
        // Collections.singleton returns an immutable one-element set; add or remove on it throws.
        Set singleton = Collections.singleton(obj);
        singleton.getClass();
        return singleton;
    }

    public ResultUtils2(int i) {
    }
}

/*
 * Adds extra headers to every outgoing OkHttp request, with values computed on each call. For each
 * name and value-function pair, the function is run to a string. Null or blank results add
 * nothing. Other results are reduced to ASCII and added to a rebuilt copy of the request, which is
 * then sent on down the chain.
 */
package unnamed;

import java.io.IOException;
import java.text.Normalizer;
import java.util.Set;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AsciiHeaderInterceptor implements Interceptor {
    /**
     * Holds kotlin Pair entries, each a header name and a function that yields that header's
     * value; they are cast when read.
     */
    public final Set headerNames;

    public AsciiHeaderInterceptor(Set headerNames) {
        // Calling getClass() on a null set throws NullPointerException, so a null argument fails
        // here rather than on the first request.
        headerNames.getClass();
        this.headerNames = headerNames;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        chain.getClass();
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        for (Pair pair : (Set<Pair>) this.headerNames) {
            String key = (String) pair.component1();
            Function1 valueFn = (Function1) pair.component2();
            String value = null;
            // The value function is wrapped in a coroutine frame and evaluated through runBlocking
            // with an empty context; its return value is used as the header text.
            ResumeOnceCoroutine frame = new ResumeOnceCoroutine(valueFn, null);
            String result = (String) ColorConverter.runBlocking(EmptyCoroutineContext.INSTANCE, frame);
            if (result != null) {
                if (!StringsKt.isBlank(result)) {
                    value = result;
                }
                if (value != null) {
                    // NFD splits accented letters into a base letter plus combining marks, so the
                    // regex below keeps the base: "é" becomes "e". Characters with no ASCII base
                    // are dropped entirely, which can leave an empty value.
                    String normalized = Normalizer.normalize(value, Normalizer.Form.NFD);
                    normalized.getClass();
                    String ascii = new Regex("[^\\p{ASCII}]").replace(normalized, "");
                    // addHeader appends, so a header with the same name that is already on the
                    // request is kept alongside the new one.
                    builder.addHeader(key, ascii);
                }
            }
        }
        return chain.proceed(builder.build());
    }
}

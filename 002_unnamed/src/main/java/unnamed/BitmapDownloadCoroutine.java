/*
 * Downloads an image and decodes it into a Bitmap inside a coroutine. The HTTP client comes from
 * the resolver's lazyState, and the URL comes from request.primaryLabel. The call goes through
 * Firebase Performance's OkHttp wrapper. Any thrown error becomes an OutcomeFailure and triggers
 * ComposeStateFactory.update on the resolver's response. The outcome is returned wrapped in
 * OutcomeValue without suspending.
 */
package unnamed;

import android.graphics.BitmapFactory;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class BitmapDownloadCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final CreativeSlotResolver resolver;
    public final HeaderLabelBehavior request;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a new instance through create, which copies resolver and request
        // and stores the scope, then runs it at once.
        return ((BitmapDownloadCoroutine) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        BitmapDownloadCoroutine bitmapDownloadCoroutine = new BitmapDownloadCoroutine(this.resolver, this.request, continuation);
        bitmapDownloadCoroutine.scope = obj;
        return bitmapDownloadCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object results) {
        Object result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value this coroutine is resumed with is a failure.
        ResultUtils.throwIfFailure(results);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CreativeSlotResolver creativeSlotResolver = this.resolver;
        HeaderLabelBehavior request = this.request;
        try {
            ResultCompanion companion = OutcomeValue.Companion;
            Response response = FirebasePerfOkHttpClient.execute(((OkHttpClient) creativeSlotResolver.lazyState.getValue()).newCall(new Request.Builder().url(request.primaryLabel).get().build()));
            try {
                ResponseBody responseBody = response.body();
                InputStream inputStream;
                // A missing body or stream yields a null bitmap rather than a failure object.
                // BitmapFactory.decodeStream also returns null for data it cannot decode.
                result = (responseBody == null || (inputStream = responseBody.byteStream()) == null) ? null : BitmapFactory.decodeStream(inputStream);
            } catch (Throwable error) {
                // Closes the response with the decode error attached, then rethrows. The outer
                // catch turns that error into a failure.
                ResourceUtils.closeFinally(response, error);
                throw error;
            }
            response.close();
        } catch (Throwable th) {
            ResultCompanion companion = OutcomeValue.Companion;
            result = new OutcomeFailure(th);
        }
        // Only a result carrying an exception updates the resolver's response state.
        if (OutcomeValue.exceptionOrNull(result) != null) {
            ComposeStateFactory.update(creativeSlotResolver.response, 16);
        }
        return new OutcomeValue(result);
    }

    public BitmapDownloadCoroutine(CreativeSlotResolver creativeSlotResolver, HeaderLabelBehavior headerLabelBehavior, Continuation2 continuation) {
        super(2, continuation);
        this.resolver = creativeSlotResolver;
        this.request = headerLabelBehavior;
    }
}

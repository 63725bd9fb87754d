/*
 * Runs each request as a coroutine on a scope built from the default dispatcher and returns it
 * wrapped as a future.
 */
package unnamed;

import android.net.Uri;
import android.view.InputEvent;

public final class UriEventHandler extends UriHandlerBase {
    public final MeasurementDataSource repository;

    public UriEventHandler(MeasurementDataSource measurementDataSource) {
        this.repository = measurementDataSource;
    }

    @Override
    public ResultFuture onUriEvent(Uri uri, InputEvent inputEvent) {
        // Null check: a null uri throws here, before any coroutine starts; the input event is
        // passed on unchecked.
        uri.getClass();
        // A new scope is created per call, and the block receives this handler, which gives it
        // access to repository.
        return AnalyticsEvents2.asListenableFuture(ComposeUtils.startCoroutine(CommonUtils.createScope(AppDispatchers.DEFAULT), null, new CoroutineResolverBlock(this, uri, inputEvent, null, (byte) 28), 3));
    }

    public ResultFuture handleRequest(DeletionRequest deletionRequest) {
        throw null;
    }

    public ResultFuture handleCallback(WebSourceRegistrationRequest webSourceRegistrationRequest) {
        throw null;
    }

    public ResultFuture handleCompletion(WebTriggerRegistrationRequest webTriggerRegistrationRequest) {
        throw null;
    }

    public ResultFuture launchDefault() {
        // Takes no input; the block receives only this handler.
        return AnalyticsEvents2.asListenableFuture(ComposeUtils.startCoroutine(CommonUtils.createScope(AppDispatchers.DEFAULT), null, new GenericProperty4((byte) 20, null, this), 3));
    }

    public ResultFuture handleUri(Uri uri) {
        uri.getClass();
        return AnalyticsEvents2.asListenableFuture(ComposeUtils.startCoroutine(CommonUtils.createScope(AppDispatchers.DEFAULT), null, new UriCoroutineBlock(this, uri, null, (byte) 28), 3));
    }
}

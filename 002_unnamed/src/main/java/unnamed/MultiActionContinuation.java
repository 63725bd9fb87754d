/*
 * Runs one of five short suspend-style bodies, chosen by kind and started through the
 * three-argument invoke. invoke builds a fresh instance for the same kind and copies the call's
 * arguments, plus this instance's payload for kinds 0, 2 and 3, into data and payload. It then
 * runs invokeSuspend with Unit.a at once and returns its result. Kinds 0 and 2 log a load error
 * and reset a view model's state. Kind 1 tags notifications against a filter, kind 3 hands a
 * GoogleMap to a callback, and any other kind sends an HTTP request and returns its status code.
 * No body returns a suspended marker, so each call completes in one pass.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.pelritor.notificationinbox.presentation.devtool.NotificationInboxDevToolViewModel;
import com.pelritor.privacy.presentation.viewmodel.DataConsentsViewModel;
import com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class MultiActionContinuation extends SuspendLambda implements Function3 {
    /**
     * Chosen at construction and copied into every instance that invoke creates, so both methods
     * run the same branch.
     */
    public final byte kind;
    /**
     * Either a view model or callback captured at construction (kinds 0, 2 and 3), or the second
     * invoke argument (kinds 1 and 4).
     */
    public Object payload;
    /**
     * The per-call value that invokeSuspend reads: the error for kinds 0 and 2, the notification
     * list for kind 1, the map for kind 3, the URL string for kind 4.
     */
    public Object data;

    /**
     * Used by kinds 1 and 4, whose payload comes from the call rather than from construction.
     */
    public MultiActionContinuation(int arity, Continuation2 cont, byte kind) {
        super(arity, cont);
        this.kind = kind;
    }

    /**
     * Used by kinds 0, 2 and 3 to carry a captured object, with the arity fixed at 3.
     */
    public MultiActionContinuation(byte kind, Continuation2 cont, Object payload) {
        super(3, cont);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                // For kinds 0, 2 and 3, only the second argument is kept; the first is ignored.
                MultiActionContinuation c = new MultiActionContinuation((byte) 0, (Continuation2) p3, (DataConsentsViewModel) payload);
                c.data = p2;
                return c.invokeSuspend(Unit.a);
            }
            case 1: {
                MultiActionContinuation c = new MultiActionContinuation(3, (Continuation2) p3, (byte) 1);
                c.data = p1;
                c.payload = p2;
                return c.invokeSuspend(Unit.a);
            }
            case 2: {
                MultiActionContinuation c = new MultiActionContinuation((byte) 2, (Continuation2) p3, (PrivacyCenterMainViewModel) payload);
                c.data = p2;
                return c.invokeSuspend(Unit.a);
            }
            case 3: {
                MultiActionContinuation c = new MultiActionContinuation((byte) 3, (Continuation2) p3, (Function1) payload);
                c.data = p2;
                return c.invokeSuspend(Unit.a);
            }
            default: {
                MultiActionContinuation c = new MultiActionContinuation(3, (Continuation2) p3, (byte) 4);
                // p1 must be a Fireable, and only its url string is kept.
                c.data = ((Fireable) p1).url;
                c.payload = (Map) p2;
                return c.invokeSuspend(Unit.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (kind) {
                case 0: {
                    CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultUtils.throwOnFailure(result);
                    Throwable error = (Throwable) data;
                    // Logs the error with a fixed tag and message before replacing the state, so
                    // the error is recorded even if the state update throws.
                    DataConsentsViewModel.getLogger((DataConsentsViewModel) payload)
                            .error("DataConsentsViewModel", "loadConsents() - Error loading consents", error);
                    StateSource state2 = DataConsentsViewModel.getState((DataConsentsViewModel) payload);
                    ConsentsLoadedState newState = new ConsentsLoadedState();
                    MutableStateHolder stateHolder = (MutableStateHolder) state2;
                    stateHolder.getClass();
                    // The holder receives a freshly constructed ConsentsLoadedState; the
                    // getClass() call before it only guards against a null holder.
                    stateHolder.set(null, newState);
                    return Unit.a;
                }
                case 1: {
                    CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultUtils.throwOnFailure(result);
                    List items = (List) data;
                    NotificationInboxFilter filter = (NotificationInboxFilter) payload;
                    DevToolLogger logger2 = NotificationInboxDevToolViewModel.Companion;
                    // now is read once, so the filter and the timestamp check below compare
                    // against the same instant.
                    long now = System.currentTimeMillis();
                    logger2.getClass();
                    items.getClass();
                    filter.getClass();
                    Iterable matching = NotificationFilterUtil.filter(items, filter, now);
                    // Ids of the items the filter keeps; any item that shares one of these ids is
                    // tagged null, even if it is a different object.
                    HashSet visibleIds = new HashSet();
                    for (Object item : (Iterable) matching) {
                        NotificationItem notification = (NotificationItem) item;
                        visibleIds.add(notification.id);
                    }
                    ArrayList tagged = new ArrayList(CollectionUtil.collectionSizeOrDefault(items, 10));
                    for (Object item : items) {
                        NotificationItem notification2 = (NotificationItem) item;
                        NotificationState state2;
                        // First match wins: visible items get no state, then delete actions, then
                        // collapsed items. Remaining undismissed items are split by timestamp, and
                        // dismissed ones are EXPIRED. With now = 1000, a timestamp of 500 gives
                        // EXPIRED, while 0 or 2000 falls outside 1..now and gives OLDER_IN_GROUP.
                        if (visibleIds.contains(notification2.id)) {
                            state2 = null;
                        } else if (notification2.action == NotificationAction.DELETE) {
                            state2 = NotificationState.PENDING_DELETE;
                        } else if (notification2.collapsed) {
                            state2 = NotificationState.COLLAPSE_SIBLING;
                        } else if (!notification2.dismissed) {
                            long createdAt = notification2.timestamp;
                            if (1 > createdAt || createdAt > now) {
                                state2 = NotificationState.OLDER_IN_GROUP;
                            } else {
                                state2 = NotificationState.EXPIRED;
                            }
                        } else {
                            state2 = NotificationState.EXPIRED;
                        }
                        tagged.add(new NotificationEntry(notification2, state2));
                    }
                    // Returns every input item, tagged and in its original order, paired with the
                    // filter that produced the tags.
                    Pair result2 = TuplesKt.to(tagged, filter);
                    return result2;
                }
                case 2: {
                    CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultUtils.throwOnFailure(result);
                    Throwable error = (Throwable) data;
                    PrivacyCenterMainViewModel.getLogger((PrivacyCenterMainViewModel) payload)
                            .error("PrivacyCenterMainVM", "loadPrivacySettings() - catch: Error loading privacy settings", error);
                    StateSource state2 = PrivacyCenterMainViewModel.getState((PrivacyCenterMainViewModel) payload);
                    PrivacySettingsState newState = new PrivacySettingsState();
                    MutableStateHolder stateHolder = (MutableStateHolder) state2;
                    stateHolder.getClass();
                    stateHolder.set(null, newState);
                    return Unit.a;
                }
                case 3: {
                    CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultUtils.throwOnFailure(result);
                    GoogleMap googleMap = (GoogleMap) data;
                    Function1 action = (Function1) payload;
                    // The callback receives the map synchronously, and its return value is
                    // discarded.
                    action.invoke(googleMap);
                    return Unit.a;
                }
                default: {
                    CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultUtils.throwOnFailure(result);
                    String url = (String) data;
                    Map headers = (Map) payload;
                    NetworkHelpers helpers = NetworkHelpers.instance;
                    helpers.getClass();
                    url.getClass();
                    URL requestUrl = new URL(url);
                    URLConnection connection = requestUrl.openConnection();
                    // The connection goes through Firebase Performance instrumentation before use;
                    // the cast to HttpURLConnection throws ClassCastException for a URL whose
                    // connection is not HTTP.
                    URLConnection restored = (URLConnection) FirebasePerfUrlConnection.instrument(connection);
                    restored.getClass();
                    HttpURLConnection httpConnection = (HttpURLConnection) restored;
                    // Connect timeout of 60 seconds.
                    httpConnection.setConnectTimeout(60000);
                    NimbusActivityTracker tracker = NimbusActivityTracker.instance;
                    String userAgent = NimbusActivityTracker.userAgent();
                    // User-Agent is set before the caller's headers, so a User-Agent entry in the
                    // map replaces it, since setRequestProperty overwrites an existing key.
                    httpConnection.setRequestProperty("User-Agent", userAgent);
                    for (Object entry : headers.entrySet()) {
                        String key = (String) ((Map.Entry) entry).getKey();
                        String value = (String) ((Map.Entry) entry).getValue();
                        httpConnection.setRequestProperty(key, value);
                    }
                    int responseCode;
                    try {
                        // getResponseCode sends the request; the finally block disconnects whether
                        // it returns or throws, and any exception still reaches the outer catch.
                        responseCode = httpConnection.getResponseCode();
                    } finally {
                        httpConnection.disconnect();
                    }
                    Integer responseCodeBoxed = Integer.valueOf(responseCode);
                    return responseCodeBoxed;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including checked ones such as MalformedURLException or
            // IOException, is rethrown unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the throwable escapes as itself; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

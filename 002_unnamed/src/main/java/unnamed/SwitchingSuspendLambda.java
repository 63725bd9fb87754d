/*
 * One suspend lambda class serves fifteen unrelated coroutine bodies, chosen by the byte id and
 * working on the single captured object. invoke calls create to get a fresh instance with the same
 * id and captured object, then runs invokeSuspend on it with Unit. invokeSuspend switches on id.
 * Its bodies read or clear key-value storage, set view-model states to loading, trim a disk cache,
 * maintain a session id, open a text classification session, notify listeners or detach a
 * lifecycle registration. Each case returns directly with its result or Unit.
 */
package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import com.pelritor.privacy.data.datasource.UacfPrivacyDataSource;
import com.pelritor.privacy.presentation.viewmodel.DataConsentsViewModel;
import com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import zendesk.analyticskit.android.internal.storage.AnalyticsStorage;
import zendesk.android.internal.frontendevents.FrontendEventsStorage;
import zendesk.android.internal.proactivemessaging.ProactiveMessagingStorage;

public final class SwitchingSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * Selects the body in invoke, create and invokeSuspend. Any value other than 0 to 13 runs the
     * last case, and create rebuilds such an instance with id 14.
     */
    public final byte id;
    /**
     * Receiver for the body. create casts it to the type its id expects, so a mismatched pairing
     * fails there with ClassCastException.
     */
    public final Object captured;

    public SwitchingSuspendLambda(byte b, Continuation2 continuation2, Object captured) {
        super(2, continuation2);
        this.id = b;
        this.captured = captured;
    }

    /**
     * Every branch does the same thing. The cast only checks that the first argument is a
     * CoroutineScope, or a FlowCollector for ids 1, 4 and 7, because create ignores it. The new
     * instance then runs its body with Unit as the resume value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.id;
        switch (b) {
            case 0:
                return ((SwitchingSuspendLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SwitchingSuspendLambda) create((FlowCollector) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SwitchingSuspendLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SwitchingSuspendLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SwitchingSuspendLambda) create((FlowCollector) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SwitchingSuspendLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((SwitchingSuspendLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((SwitchingSuspendLambda) create((FlowCollector) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((SwitchingSuspendLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((SwitchingSuspendLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((SwitchingSuspendLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((SwitchingSuspendLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((SwitchingSuspendLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((SwitchingSuspendLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SwitchingSuspendLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Builds a new instance with the same id and captured object but the given continuation; obj
     * is unused. Ids above 13 map to 14 with a ScrollStateHolder cast.
     */
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        byte b = this.id;
        Object obj2 = this.captured;
        switch (b) {
            case 0:
                return new SwitchingSuspendLambda((byte) 0, continuation2, (AnalyticsStorage) obj2);
            case 1:
                return new SwitchingSuspendLambda((byte) 1, continuation2, (DataConsentsViewModel) obj2);
            case 2:
                return new SwitchingSuspendLambda((byte) 2, continuation2, (JournalDiskCache) obj2);
            case 3:
                return new SwitchingSuspendLambda((byte) 3, continuation2, (FrontendEventsStorage) obj2);
            case 4:
                return new SwitchingSuspendLambda((byte) 4, continuation2, (CollectionSource) obj2);
            case 5:
                return new SwitchingSuspendLambda((byte) 5, continuation2, (Iterator) obj2);
            case 6:
                return new SwitchingSuspendLambda((byte) 6, continuation2, (TextClassificationHolder) obj2);
            case 7:
                return new SwitchingSuspendLambda((byte) 7, continuation2, (PrivacyCenterMainViewModel) obj2);
            case 8:
                return new SwitchingSuspendLambda((byte) 8, continuation2, (StoreHolder) obj2);
            case 9:
                return new SwitchingSuspendLambda((byte) 9, continuation2, (ProactiveMessagingStorage) obj2);
            case 10:
                return new SwitchingSuspendLambda((byte) 10, continuation2, (UacfPrivacyDataSource) obj2);
            case 11:
                return new SwitchingSuspendLambda((byte) 11, continuation2, (PreferenceCache) obj2);
            case 12:
                return new SwitchingSuspendLambda((byte) 12, continuation2, (VideoPreloadHolder) obj2);
            case 13:
                return new SwitchingSuspendLambda((byte) 13, continuation2, (LifecycleBinding) obj2);
            default:
                return new SwitchingSuspendLambda((byte) 14, continuation2, (ScrollStateHolder) obj2);
        }
    }

    /**
     * Every case first passes obj to ResultUtils.throwOnFailure before it touches the captured
     * object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.id;
        switch (b) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                AnalyticsStorage analyticsStorage = (AnalyticsStorage) this.captured;
                KeyValueStorage storage = analyticsStorage.a;
                String name = String.class.getName();
                // String.class.getName() is java.lang.String, so none of the primitive-name checks
                // match and the lookup runs with String.class.
                Object obj2 = name.equals("java.lang.Integer") ? (String) storage.get("AnalyticsStorage.KEY_ANALYTICS_EVENTS_ID", Integer.TYPE) : name.equals("java.lang.Float") ? (String) storage.get("AnalyticsStorage.KEY_ANALYTICS_EVENTS_ID", Float.TYPE) : name.equals("java.lang.Boolean") ? (String) storage.get("AnalyticsStorage.KEY_ANALYTICS_EVENTS_ID", Boolean.TYPE) : name.equals("java.lang.Long") ? (String) storage.get("AnalyticsStorage.KEY_ANALYTICS_EVENTS_ID", Long.TYPE) : (String) storage.get("AnalyticsStorage.KEY_ANALYTICS_EVENTS_ID", String.class);
                String str = (String) obj2;
                // A missing key yields an empty list. Otherwise the stored string is decoded as a
                // list of AnalyticsEvent2 values, and a decode failure is not caught here.
                List emptyList = str != null ? (List) analyticsStorage.c.decode(new ListSerializer(AnalyticsEvent2.Companion.serializer(), (byte) 0), str) : kotlin.collections.CollectionsKt.emptyList();
                return emptyList;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Sets the consents state to DataConsentsLoading through updateState, passing null
                // as its first argument.
                StateFlowImpl stateFlowImpl = DataConsentsViewModel.getState((DataConsentsViewModel) this.captured);
                DataConsentsLoading dataConsentsLoading = DataConsentsLoading.INSTANCE;
                StateFlowCore stateFlowCore = (StateFlowCore) stateFlowImpl;
                stateFlowCore.getClass();
                stateFlowCore.updateState(null, dataConsentsLoading);
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                JournalDiskCache diskCache = (JournalDiskCache) this.captured;
                // Holding the cache monitor keeps trimming and journal rewriting from interleaving
                // with other code synchronized on the cache. A cache that is uninitialized or
                // closed is left untouched.
                synchronized (diskCache) {
                    if (!diskCache.initialized || diskCache.closed) {
                        return Unit.INSTANCE;
                    }
                    try {
                        // lets javac accept the IOException handler below
                        if (false) {
                            throw (IOException) null;
                        }
                        // The try blocks are separate, so a failed trim only sets
                        // mostRecentTrimFailed and the rebuild check still runs.
                        diskCache.trimToSize();
                    } catch (IOException unused2) {
                        diskCache.mostRecentTrimFailed = true;
                    }
                    try {
                        // lets javac accept the IOException handler below
                        if (false) {
                            throw (IOException) null;
                        }
                        // The journal is rewritten only after at least 2000 operations since the
                        // last rewrite: 1999 skips it, 2000 rewrites it.
                        if (diskCache.operationsSinceRewrite >= 2000) {
                            diskCache.writeJournal();
                        }
                    } catch (IOException unused3) {
                        // On a rewrite failure the flag is set and journalWriter is replaced by an
                        // adapter over DiscardingSink, so later journal writes go there instead of
                        // the old writer.
                        diskCache.mostRecentRebuildFailed = true;
                        diskCache.journalWriter = new BufferedSinkAdapter(new DiscardingSink());
                    }
                }
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                FrontendEventsStorage frontendEventsStorage = (FrontendEventsStorage) this.captured;
                // Session id rule: the stored suid is reused while it was last touched within
                // 1,800,000 ms (30 minutes), and its timestamp is refreshed on every call.
                String str2 = (String) frontendEventsStorage.a.get("suid", String.class);
                KeyValueStorage storage2 = frontendEventsStorage.a;
                Long l = (Long) storage2.get("suid_timestamp", Long.TYPE);
                // A missing timestamp reads as 0, so an existing suid without one is treated as
                // expired and replaced.
                long longValue = l != null ? l.longValue() : 0L;
                if (str2 == null) {
                    str2 = UUID.randomUUID().toString();
                    str2.getClass();
                    // put takes the value, then the type, then the key. Both suid and its
                    // timestamp are written, so the next call sees a fresh session.
                    storage2.put(str2, String.class, "suid");
                    storage2.put(System.currentTimeMillis(), Long.TYPE, "suid_timestamp");
                } else if (System.currentTimeMillis() - longValue > 1800000) {
                    str2 = UUID.randomUUID().toString();
                    str2.getClass();
                    storage2.put(str2, String.class, "suid");
                    storage2.put(System.currentTimeMillis(), Long.TYPE, "suid_timestamp");
                } else {
                    storage2.put(System.currentTimeMillis(), Long.TYPE, "suid_timestamp");
                }
                return str2;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Id 4 has no body beyond the failure check.
                return Unit.INSTANCE;
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Calls initialize on each remaining ServiceProvider. The iterator is the same
                // object in every instance create builds, so a second run finds it exhausted and
                // initializes nothing.
                Iterator it = (Iterator) this.captured;
                while (it.hasNext()) {
                    ((ServiceProvider) it.next()).initialize();
                }
                break;
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                TextClassificationHolder holder = (TextClassificationHolder) this.captured;
                Context context = holder.context;
                TextWidgetType widgetType = holder.widgetType;
                TextClassificationManager textClassificationManager = (TextClassificationManager) context.getSystemService(TextClassificationManager.class);
                // Ordinal 0 maps to the widget name edittext and 1 to textview. Any other ordinal
                // goes to ByteDispatcher.throwUnreachable, and the null return after it is reached
                // only if that call returns.
                int ordinal = widgetType.ordinal();
                String widgetName;
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        widgetName = "textview";
                    } else {
                        ByteDispatcher.throwUnreachable();
                        return null;
                    }
                } else {
                    widgetName = "edittext";
                }
                // The session is built from the app package name and the widget name, cached in
                // holder.classifier and also returned to the caller.
                TextClassifier session = textClassificationManager.createTextClassificationSession(new TextClassificationContext.Builder(context.getPackageName(), widgetName).build());
                holder.classifier = session;
                return session;
            case 7:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                PrivacyCenterMainViewModel privacyCenterMainViewModel = (PrivacyCenterMainViewModel) this.captured;
                // Logs first, then sets the main screen state to PrivacySettingsLoading in the
                // same way id 1 sets its loading state.
                PrivacyCenterMainViewModel.getLogger(privacyCenterMainViewModel).debug("PrivacyCenterMainVM", "loadPrivacySettings() - onStart: Setting state to Loading");
                StateFlowImpl stateFlowImpl2 = PrivacyCenterMainViewModel.getState(privacyCenterMainViewModel);
                PrivacySettingsLoading privacySettingsLoading = PrivacySettingsLoading.INSTANCE;
                StateFlowCore stateFlowCore2 = (StateFlowCore) stateFlowImpl2;
                stateFlowCore2.getClass();
                stateFlowCore2.updateState(null, privacySettingsLoading);
                return Unit.INSTANCE;
            case 8:
                // Casts the holder's storage to KeyValueStorage and calls clear on it; the cast
                // throws if storage is some other type.
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ((KeyValueStorage) ((StoreHolder) this.captured).storage).clear();
                return Unit.INSTANCE;
            case 9:
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                KeyValueStorage storage3 = ((ProactiveMessagingStorage) this.captured).a;
                String name2 = CampaignIdList.class.getName();
                // As in id 0, the class name matches none of the primitive names, so the lookup
                // uses CampaignIdList.class.
                Object obj3 = name2.equals("java.lang.Integer") ? (CampaignIdList) storage3.get("ProactiveMessagingStorage.KEY_SEND_ONCE_CAMPAIGN_IDS", Integer.TYPE) : name2.equals("java.lang.Float") ? (CampaignIdList) storage3.get("ProactiveMessagingStorage.KEY_SEND_ONCE_CAMPAIGN_IDS", Float.TYPE) : name2.equals("java.lang.Boolean") ? (CampaignIdList) storage3.get("ProactiveMessagingStorage.KEY_SEND_ONCE_CAMPAIGN_IDS", Boolean.TYPE) : name2.equals("java.lang.Long") ? (CampaignIdList) storage3.get("ProactiveMessagingStorage.KEY_SEND_ONCE_CAMPAIGN_IDS", Long.TYPE) : (CampaignIdList) storage3.get("ProactiveMessagingStorage.KEY_SEND_ONCE_CAMPAIGN_IDS", CampaignIdList.class);
                CampaignIdList campaignIdList = (CampaignIdList) obj3;
                // Returns the stored ids only when an entry was found and its ids are a List; a
                // missing entry or any other ids type gives an empty list.
                if (campaignIdList != null && (campaignIdList.ids instanceof List)) {
                    return campaignIdList.ids;
                }
                return kotlin.collections.CollectionsKt.emptyList();
            case 10:
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Passes a BindingFailures built with byte 6 to c on the data source's consentSdk
                // and returns whatever c returns.
                return ((io.uacf.consentservices.sdk.a) ((UacfPrivacyDataSource) this.captured).consentSdk).c(new BindingFailures((byte) 6));
            case 11:
                CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ((KeyValueStorage) ((PreferenceCache) this.captured).storage).clear();
                return Unit.INSTANCE;
            case 12:
                CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                VideoPreloadHolder videoPreloadHolder = (VideoPreloadHolder) this.captured;
                // Each listener gets the current state. updatePending is cleared only after all
                // listeners are notified, so a throwing listener leaves it true.
                Iterator listenerIterator = videoPreloadHolder.listeners.iterator();
                while (listenerIterator.hasNext()) {
                    ((PreloadListener) listenerIterator.next()).onStateChanged(videoPreloadHolder.state);
                }
                videoPreloadHolder.updatePending = false;
                return Unit.INSTANCE;
            case 13:
                CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                LifecycleBinding lifecycleBinding = (LifecycleBinding) this.captured;
                LifecycleRegistration registration = lifecycleBinding.registration;
                // When a registration exists, its job is cancelled, and its observer (when set)
                // and the registration itself are removed from the lifecycle. registration is then
                // set to null, so a repeat run does nothing.
                if (registration != null) {
                    ObservableLifecycle lifecycle = registration.lifecycle;
                    registration.job.cancel(null);
                    LifecycleCallback callback = registration.observer;
                    if (callback != null) {
                        lifecycle.removeObserver(callback);
                    }
                    lifecycle.removeObserver(registration);
                }
                lifecycleBinding.registration = null;
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ScrollStateHolder scrollStateHolder = (ScrollStateHolder) this.captured;
                int i2 = ShareMapComposablesKt.classInitTrigger;
                // Last case: sets the scroll state holder's value to TRUE and, like id 5, breaks
                // out to the shared Unit return below.
                scrollStateHolder.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}

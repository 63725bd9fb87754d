/*
 * Holds one of several unrelated behaviours in a single class, chosen by the kind byte each
 * constructor sets, with primary, secondary and flag reinterpreted per kind. Kind 0 builds a
 * default-network monitor that registerNetworkCallback attaches once listeners exist; kinds 2 and
 * 3 own an audio receiver that unregisterReceiver detaches; kind 6 builds object factories for
 * reflective instantiation in newObjectFactory; kind 11 tracks requests for removeAndClear; kind
 * 12 describes a selection handle; kind 13 drives selection updates through readFromStream.
 * startSession runs Branch session initialization, reading its uri, callback and auto-init flag
 * from secondary, primary and flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import io.branch.referral.Branch;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method casts primary or secondary to the type its own kind stores, so calling a method
 * meant for a different kind fails with a ClassCastException.
 */
public final class NetworkConnectivityChecker {
    // selects which of the merged behaviours this instance carries
    public final byte kind;
    /**
     * First slot, whose meaning depends on kind: a Context, a map of instance creators, a channel,
     * a selection snapshot, a request set, a network monitor, a callback or a packed range.
     */
    public Object primary;
    /**
     * Second slot, also per kind: a logger, an audio receiver, a filter list, a launched job, a
     * Frame, a Uri, a pointer batch or a listener set.
     */
    public Object secondary;
    /**
     * Per-kind boolean: permission granted, receiver or callback registered, unsafe allocation
     * allowed, saveable, start handle, paused, range unchanged, or auto-initialization.
     */
    public boolean flag;

    /**
     * Kind 1: keeps the context and logger, and records in flag whether the network-state
     * permission is held; when it is not, a notice is logged once, here.
     */
    public NetworkConnectivityChecker(final Context context, final SdkLogger logger) {
        this.kind = 1;
        boolean hasPermission = true;
        this.primary = context;
        this.secondary = logger;
        // checkCallingOrSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held;
        // any other value clears the flag.
        if (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") != 0) {
            hasPermission = false;
        }
        this.flag = hasPermission;
        if (!hasPermission) {
            logger.log("No ACCESS_NETWORK_STATE permission, offline mode is not supported. To enable, add <uses-permission android:name=\"android.permission.ACCESS_NETWORK_STATE\" /> to your AndroidManifest.xml. Learn more at https://www.docs.developers.amplitude.com/data/sdks/android-kotlin/#offline-mode");
        }
    }

    /**
     * Kind 9: pairs a pointer change map with the event batch whose pointers containsTimestamp
     * scans.
     */
    public NetworkConnectivityChecker(final PointerChangeMap changes, final PointerEventBatch event) {
        this.kind = 9;
        this.primary = changes;
        this.secondary = event;
    }

    /**
     * Sets only kind; primary and secondary stay null and flag stays false, so any method that
     * reads them sees those defaults until they are assigned.
     */
    public NetworkConnectivityChecker(final byte kind, final boolean isUnregistered) {
        this.kind = kind;
    }

    /**
     * Kind 3: the same as the kind 2 constructor, but wires a BecomingNoisyListener and tags the
     * receiver with 1 instead of 0.
     */
    public NetworkConnectivityChecker(
            final Context context,
            final Handler handler,
            final BecomingNoisyListener noisyListener) {

        this.kind = 3;
        // The application context is kept instead of the given one, so the receiver registration
        // is not tied to an activity's lifetime.
        this.primary =
                context.getApplicationContext();
        this.secondary =
                new NoisyAudioReceiver(this, handler, noisyListener, (byte) 1);
    }

    /**
     * Kind 2: stores the application context and a receiver built around this instance and the
     * handler; flag starts false, so unregisterReceiver does nothing until flag is set.
     */
    public NetworkConnectivityChecker(
            final Context context,
            final Handler handler,
            final NoisyAudioListener noisyListener) {

        this.kind = 2;
        this.primary =
                context.getApplicationContext();
        this.secondary =
                new NoisyAudioReceiver(this, handler, noisyListener, (byte) 0);
    }

    /**
     * Kind 6: instance creators go in primary, reflection filters in secondary, and useUnsafe in
     * flag, which newObjectFactory consults as its last fallback.
     */
    public NetworkConnectivityChecker(final List filters, final boolean useUnsafe, final Map instanceCreators) {
        this.kind = 6;
        this.primary = instanceCreators;
        this.flag = useUnsafe;
        this.secondary = filters;
    }

    /**
     * Kind 0: builds the connectivity monitor graph; the listener set starts empty, which keeps
     * registerNetworkCallback from registering anything yet.
     */
    @java.lang.SuppressWarnings("this-escape")
    public NetworkConnectivityChecker(final Context context) {
        this.kind = 0;
        secondary = new HashSet<>();
        ConnectivityManagerProvider connectivityManagerProvider =
                new ConnectivityManagerProvider(context);
        ConnectivityManagerSupplier connectivityManagerSupplier =
                new ConnectivityManagerSupplier(
                        connectivityManagerProvider);
        // The notifier receives this before the constructor finishes, which is why the this-escape
        // warning is suppressed.
        ListenerNotifier listenerNotifier =
                new ListenerNotifier(this);
        NetworkCallbackMonitor networkCallbackMonitor =
                new NetworkCallbackMonitor();

        // The monitor's callback is a variant-4 receiver bound back to the monitor; its supplier
        // and listener are set before primary exposes the monitor.
        networkCallbackMonitor.networkCallback =
                new ConnectivityCheckReceiver(
                        (byte) 4,
                        networkCallbackMonitor);
        networkCallbackMonitor.managerSupplier =
                connectivityManagerSupplier;
        networkCallbackMonitor.listener =
                listenerNotifier;

        primary = networkCallbackMonitor;
    }

    /**
     * Kind 10: opens a channel in primary and launches a coroutine in secondary that runs block
     * with the back callback; cancel tears both down, and flag keeps saveable.
     */
    public NetworkConnectivityChecker(final LaunchScope scope, final boolean saveable, Function2 block, PredictiveBackCallback predictiveBackCallback) {
        kind = 10;
        this.flag = saveable;
        this.primary = GattUuids.channel(-2, 4, OverflowPolicy.SUSPEND);
        this.secondary = CoroutineLaunchers.launch(scope, null, null, new SuspendTaskLambda(predictiveBackCallback, block, this, null, (byte) 13), 3);
    }

    /**
     * Kind 12: one selection handle; flag marks the start handle, and crossState and toString read
     * the Frame in secondary.
     */
    public NetworkConnectivityChecker(final boolean isStartHandle, final SelectionSnapshot previousSelection, final Frame info) {
        this.kind = 12;
        this.flag = isStartHandle;
        this.primary = previousSelection;
        this.secondary = info;
    }

    /**
     * Kind 13: flag starts true, so unregisterNetworkCallback restores the range in primary until
     * readFromStream sees a different range and clears the flag; primary is not set here.
     */
    public NetworkConnectivityChecker(AndroidContentReceiver receiver) {
        this.kind = 13;
        this.secondary = receiver;
        this.flag = true;
    }

    /**
     * Kind-only constructor: kind 11 gets two request sets; every other value gets a click
     * handler, a default banner state and flag true.
     */
    public NetworkConnectivityChecker(final byte kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                // The WeakHashMap-backed set holds its requests weakly, so entries vanish once
                // they are unreachable elsewhere; the HashSet in secondary holds strong
                // references.
                primary =
                        Collections.newSetFromMap(
                                new WeakHashMap<>());
                secondary =
                        new HashSet<>();
                return;
            default:
                primary =
                        new ClickHandler(
                                (byte) 5);
                secondary = new ConnectionBannerState(
                        NetworkWorkManager.DEFAULT, 0, 0, 0);

                this.flag = true;
                return;
        }
    }

    /**
     * Returns an explanation when rawType is an interface or an abstract class, and null for a
     * concrete class, in which case callers move on to other failure messages.
     */
    public static String unsupportedTypeMessage(final Class<?> rawType) {
        String s = null;
        // Interfaces also carry the ABSTRACT modifier, so the interface test must come first to
        // get the interface-specific message.
        if (Modifier.isInterface(rawType.getModifiers())) {
            s = "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + rawType.getName();
        } else if (Modifier.isAbstract(rawType.getModifiers())) {
            s = "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " + rawType.getName() + "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#r8-abstract-class";
        }
        return s;
    }

    /**
     * Lazily created process-wide instance; volatile makes the fully built object visible to
     * threads that skip the lock.
     */
    public static volatile NetworkConnectivityChecker instance;

    /**
     * Double-checked locking: the unsynchronized read is the fast path, and the second check
     * inside the lock stops two racing threads from each building an instance.
     */
    public static NetworkConnectivityChecker getInstance(final Context context) {
        if (instance == null) {
            synchronized (
                    NetworkConnectivityChecker.class
            ) {
                if (instance
                        == null) {
                    // Built from the application context, so the singleton does not keep whatever
                    // activity first called this.
                    instance =
                            new NetworkConnectivityChecker(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Kind 9: scans the batch's pointers in order for the first whose id equals pointerId and
     * returns its activeHover; no match, or an empty list, gives false. Example: ids [3, 7] and
     * pointerId 7 return the second sample's activeHover.
     */
    public boolean containsTimestamp(final long pointerId) {
        ArrayList arrayList =
                (ArrayList) ((PointerEventBatch) secondary).pointers;
        PointerSample match;

        int size = arrayList.size();
        match = null;

        for (int i = 0; i < size; i++) {
            PointerSample candidate = (PointerSample) arrayList.get(i);
            if (Validators.areLongsEqual(candidate.id, pointerId)) {
                match = candidate;
                break;
            }
        }
        if (match != null) {
            return match.activeHover;
        }
        return false;
    }

    /**
     * Kind 10: closes or cancels the channel with an onBack cancellation first, then cancels the
     * launched job.
     */
    public void cancel() {
        ((CoroutineHolder) primary).closeOrCancel(true, new CancellationException("onBack cancelled"));
        ((ThrowableHandlerScope) secondary).cancel(null);
    }

    /**
     * Kind 11: removes the request from both sets and clears it only if either set held it;
     * returns true for null or a found request, and false when neither set had it.
     */
    public boolean removeAndClear(final Request2 request2) {
        boolean b;
        if (request2 == null) {
            b = true;
        } else {
            // Both removals run before the test, so the request leaves both sets even when the
            // first set already held it.
            final boolean remove = ((Set) this.primary).remove(request2);
            final boolean remove2 = ((HashSet) this.secondary).remove(request2);
            boolean b2 = true;
            if (!remove2 && !remove) {
                b2 = false;
            }
            boolean b3 = b2;
            if (b2) {
                request2.clear();
                b3 = b2;
            }
            b = b3;
        }
        return b;
    }

    /**
     * Kind 6: picks an ObjectFactory for the type, trying in order registered creators, enum
     * collections, a no-argument constructor, default collection and map implementations, then
     * unsafe allocation. Failures come back as StringFailureHandler factories carrying the
     * message; nothing is thrown here.
     */
    public ObjectFactory newObjectFactory(final TypeToken typeToken, final boolean useUnsafe) {
        final Type type = typeToken.getType();
        final Class rawType = typeToken.getRawType();

        // first try an instance creator
        final Object defaultCreator = ((Map) this.primary).get(type);
        if (defaultCreator != null) {
            Hypothetical.fail();
            return null;
        }
        // Next try raw type match for instance creators
        final Object rawTypeCreator = ((Map) this.primary).get(rawType);
        if (rawTypeCreator != null) {
            Hypothetical.fail();
            return null;
        }
        ObjectFactory objectFactory = null;
        EnumCollectionFactory enumCollectionFactory;
        // EnumSet subclasses and exactly EnumMap get an enum-aware factory (variants 1 and 0)
        // built from the full generic type, which carries the enum element or key class.
        if (EnumSet.class.isAssignableFrom(rawType)) {
            enumCollectionFactory = new EnumCollectionFactory(type, (byte) 1);
        } else {
            enumCollectionFactory = (rawType == EnumMap.class) ? new EnumCollectionFactory(type, (byte) 0) : null;
        }
        if (enumCollectionFactory != null) {
            return enumCollectionFactory;
        }
        // The filter list in secondary is applied before any reflective constructor access.
        ContentRenderer2.applyFilters((List) this.secondary);
        ObjectFactory defaultConstructorFactory = null;
        // Abstract classes, and with them interfaces, skip the constructor lookup entirely.
        if (!Modifier.isAbstract(rawType.getModifiers())) {
            Constructor constructor;
            try {
                // Only a declared zero-argument constructor qualifies; NoSuchMethodException just
                // means falling through to the collection and map defaults.
                constructor = rawType.getDeclaredConstructor((Class[]) new Class[0]);
            } catch (NoSuchMethodException ex2) {
                constructor = null;
            }
            if (constructor != null) {
                final ReflectionAccessor accessor = ConstructorSupport.ACCESSOR;
                String failureMessage;
                try {
                    // If setAccessible throws, the message is returned as a failing factory
                    // instead of trying later fallbacks, so a class with an inaccessible no-arg
                    // constructor never reaches the unsafe path.
                    constructor.setAccessible(true);
                    failureMessage = null;
                } catch (Exception ex) {
                    failureMessage = "Failed making constructor '" + ConstructorSupport.constructorToString(constructor) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + ex.getMessage() + ConstructorSupport.inaccessibleSuffix(ex);
                }
                if (failureMessage != null) {
                    defaultConstructorFactory = new StringFailureHandler(failureMessage, (byte) 1);
                } else {
                    defaultConstructorFactory = new TaggedDelegate2((byte) 16, constructor);
                }
            }
        }
        if (defaultConstructorFactory != null) {
            return defaultConstructorFactory;
        }
        // Abstract collection types map to the first listed concrete type assignable to them.
        // Example: rawType List is assignable from ArrayList, so variant 3 is chosen; SortedSet
        // fails ArrayList and LinkedHashSet and gets the TreeSet variant 5.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (rawType.isAssignableFrom(ArrayList.class)) {
                objectFactory = new ObjectConstructorFactory((byte) 3);
            } else if (rawType.isAssignableFrom(LinkedHashSet.class)) {
                objectFactory = new ObjectConstructorFactory((byte) 4);
            } else if (rawType.isAssignableFrom(TreeSet.class)) {
                objectFactory = new ObjectConstructorFactory((byte) 5);
            } else if (rawType.isAssignableFrom(ArrayDeque.class)) {
                objectFactory = new ObjectConstructorFactory((byte) 6);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            // the ordered string map only fits when the key type is String or unknown
            boolean useOrderedStringMap = false;
            if (rawType.isAssignableFrom(OrderedStringMap.class)) {
                useOrderedStringMap = true;
                // A raw, unparameterized Map type keeps the ordered string map; a parameterized
                // one keeps it only when its first type argument resolves to String. Example:
                // Map<Integer, V> falls through and, since Map is assignable from LinkedHashMap,
                // gets variant 29.
                if (type instanceof ParameterizedType) {
                    final Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                    if (actualTypeArguments.length == 0 || RetryLogger.rawType(actualTypeArguments[0]) != String.class) {
                        useOrderedStringMap = false;
                    }
                }
            }
            if (useOrderedStringMap) {
                objectFactory = new ComposeErrors((byte) 28);
            } else if (rawType.isAssignableFrom(LinkedHashMap.class)) {
                objectFactory = new ComposeErrors((byte) 29);
            } else if (rawType.isAssignableFrom(TreeMap.class)) {
                objectFactory = new ObjectConstructorFactory((byte) 0);
            } else if (rawType.isAssignableFrom(ConcurrentHashMap.class)) {
                objectFactory = new ObjectConstructorFactory((byte) 1);
            } else if (rawType.isAssignableFrom(ConcurrentSkipListMap.class)) {
                objectFactory = new ObjectConstructorFactory((byte) 2);
            }
        }
        if (objectFactory != null) {
            return objectFactory;
        }
        // When nothing has matched, interfaces and abstract classes get their explanatory message
        // before the unsafe option is considered.
        final String unsupportedTypeMessage = unsupportedTypeMessage(rawType);
        if (unsupportedTypeMessage != null) {
            return new StringFailureHandler(unsupportedTypeMessage, (byte) 2);
        }
        // The call-site useUnsafe gates this last fallback first; the instance flag then chooses
        // between allocating through TaggedDelegate2 variant 17 and a message listing the
        // alternatives.
        if (!useUnsafe) {
            final String s = "Unable to create instance of " + rawType + "; Register an InstanceCreator or a TypeAdapter for this type.";
            return new StringFailureHandler(s, (byte) 3);
        }
        ObjectFactory unsafeFactory;
        String s2;
        if (this.flag) {
            unsafeFactory = new TaggedDelegate2((byte) 17, rawType);
        } else {
            s2 = "Unable to create instance of " + rawType + "; usage of JDK Unsafe " + "is disabled. Registering an InstanceCreator " + "or a TypeAdapter for this type, adding a no-args " + "constructor, or enabling usage of JDK Unsafe " + "may fix this problem.";
            // A class that declares no constructors at all gets an extra hint about keeping the
            // no-args constructor in the R8 configuration.
            if (rawType.getDeclaredConstructors().length == 0) {
                s2 += " Or adjust your R8 configuration to keep " + "the no-args constructor of the class.";
            }
            unsafeFactory = new StringFailureHandler(s2, (byte) 4);
        }
        return unsafeFactory;
    }

    /**
     * Kind 12: compares the frame's start and end offsets. Example: start 5, end 2 gives CROSSED;
     * start 2, end 5 gives NOT_CROSSED; equal offsets give COLLAPSED.
     */
    public SelectionCrossState crossState() {
        final Frame frame = (Frame) this.secondary;
        if (frame.start < frame.end) {
            return SelectionCrossState.NOT_CROSSED;
        }
        if (frame.start > frame.end) {
            return SelectionCrossState.CROSSED;
        }
        return SelectionCrossState.COLLAPSED;
    }

    /**
     * Starts or defers Branch session initialization. It picks an open or install request, queues
     * it according to the current init state, attaches wait locks, and starts referrer and
     * advertising-id fetches before processing the queue.
     */
    public void startSession() {
        Logger3.verbose("Beginning session initialization");
        Logger3.verbose("Session uri is " + ((Uri) this.secondary));
        Logger3.verbose("Callback is " + ((BranchCallback) this.primary));
        Logger3.verbose("Is auto init " + this.flag);
        Logger3.verbose("Will ignore intent " + null);
        Logger3.verbose("Is reinitializing " + false);

        // While the static deferral switch is on, this builder is cached on the Branch instance
        // for a later plugin signal, and nothing else runs.
        if (Branch.r) {
            Logger3.verbose("Session init is deferred until signaled by plugin.");
            Branch.e().k = this;

            final String builderText = String.valueOf(Branch.e().k);
            final String uriText = String.valueOf((Uri) Branch.e().k.secondary);
            final String callbackText = String.valueOf((BranchCallback) Branch.e().k.primary);
            final boolean autoInitialization = Branch.e().k.flag;
            Logger3.verbose("Session initialization deferred until plugin invokes notifyNativeToInit()\nCaching Session Builder " + builderText + "\nuri: " + uriText + "\ncallback: " + callbackText + "\nisReInitializing: false\ndelay: 0\nisAutoInitialization: " + autoInitialization + "\nignoreIntent: null");
            return;
        }

        Branch branch;
        // With no Branch instance there is nothing to queue on, so the method logs and returns.
        if ((branch = Branch.e()) == null) {
            Log.i("BranchSDK", "Branch is not setup properly, make sure to call getAutoInstance in your application class or declare BranchApp in your manifest.");
            return;
        }
        Activity activity = branch.d();

        final Intent intent = (activity != null) ? activity.getIntent() : null;
        // The activity's referrer is stored only when an activity, its intent and a referrer all
        // exist.
        if (activity != null && intent != null && activity.getReferrer() != null) {
            ConnectionChecker.getInstance(activity).setString("bnc_initial_referrer", activity.getReferrer().toString());

        }
        final Uri uri = (Uri) this.secondary;
        if (uri != null) {
            branch.i(activity, uri);
        }
        Logger3.verbose("isInstantDeepLinkPossible " + branch.h);
        // In the instant deep-link case, the callback fires at once with the current data and the
        // event is recorded in instrumentation. Then primary is nulled, so the request built below
        // carries no callback and the caller is not notified twice.
        if (branch.h) {
            branch.h = false;
            final BranchCallback instantCallback = (BranchCallback) this.primary;
            if (instantCallback != null) {
                instantCallback.onInitFinished(branch.f(), null);
            }
            Branch.e().e.putInstrumentationData("instant_dl_session", "true");

            branch.a();
            this.primary = null;
        }
        final BranchCallback branchCallback = (BranchCallback) this.primary;
        final boolean flag = this.flag;
        // A stored bundle token, meaning anything other than the no-value placeholder, selects an
        // open request that posts both stored tokens; without one, an install request with an
        // empty JSON body is built.
        final boolean hasBundleToken = !Branch.e().b.getRandomizedBundleToken().equals("bnc_no_value");
        final Context initContext = branch.d;
        InitRequest sessionInitializer;
        if (hasBundleToken) {
            sessionInitializer = new OpenRequest(initContext, 4, flag);
            final ConnectionChecker prefs = sessionInitializer.prefs;
            sessionInitializer.callback = branchCallback;
            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("randomized_device_token", prefs.getRandomizedDeviceToken());
                jsonObject.put("randomized_bundle_token", prefs.getRandomizedBundleToken());
                sessionInitializer.setPost(jsonObject);
            } catch (JSONException ex) {
                TextJoinHelper.logException(ex, new StringBuilder("Caught JSONException "));
            }
        } else {
            sessionInitializer = new InstallRequest(initContext, 3, flag);
            sessionInitializer.callback = branchCallback;
            try {
                sessionInitializer.setPost(new JSONObject());
            } catch (JSONException ex2) {
                TextJoinHelper.logException(ex2, new StringBuilder("Caught JSONException "));
            }
        }
        Logger3.debug("Creating " + sessionInitializer + " from init on thread " + Thread.currentThread().getName());
        Logger3.verbose("initializeSession " + sessionInitializer + " delay " + 0);
        // Queueing proceeds only with a real branch key; a missing or placeholder key goes to the
        // final else branch.
        if (branch.b.getString("bnc_branch_key") != null && !branch.b.getString("bnc_branch_key").equalsIgnoreCase("bnc_no_value")) {
            if (CacheRequestExecutor.testModeEnabled) {
                Logger3.warning("Warning: You are using your test app's Branch Key. Remember to change it to live Branch Key during deployment.");
            }
            Intent activityIntent;
            if (branch.d() != null) {
                activityIntent = branch.d().getIntent();
            } else {
                activityIntent = null;
            }
            // A session is forced when the intent carries branch_force_new_session set to true, or
            // a branch string extra not yet marked branch_used; with no intent it is not forced.
            boolean notForced = true;
            if (activityIntent != null) {
                notForced = !activityIntent.getBooleanExtra("branch_force_new_session", false);
            }
            boolean forceBranchSession;
            if (notForced) {
                if (activityIntent != null) {
                    final boolean hasBranchLink = activityIntent.getStringExtra("branch") != null;
                    final boolean branchUsed = activityIntent.getBooleanExtra("branch_used", false);
                    if (hasBranchLink && !branchUsed) {
                        forceBranchSession = true;
                    } else {
                        forceBranchSession = false;
                    }
                } else {
                    forceBranchSession = false;
                }
            } else {
                forceBranchSession = true;
            }
            // State codes: 1 is INITIALISED, 2 is INITIALISING and 3 is UNINITIALISED; any other
            // value logs as null.
            final int initState = branch.m;
            String initStateName;
            if (initState != 1) {
                if (initState != 2) {
                    if (initState != 3) {
                        initStateName = "null";
                    } else {
                        initStateName = "UNINITIALISED";
                    }
                } else {
                    initStateName = "INITIALISING";
                }
            } else {
                initStateName = "INITIALISED";
            }
            Logger3.verbose("Intent: " + activityIntent + " forceBranchSession: " + forceBranchSession + " initState: " + initStateName);
            // A new init is queued only when the state is uninitialised or the session is forced;
            // otherwise the callback gets error -118 and nothing is queued.
            if (initState == 3 || forceBranchSession) {
                if (forceBranchSession && activityIntent != null) {
                    // The force extra is removed so that the same intent does not force another
                    // session later.
                    activityIntent.removeExtra("branch_force_new_session");
                }
                Logger3.verbose("registerAppInit " + sessionInitializer);
                // Setting INITIALISING before queueing means a second unforced call takes the -118
                // branch.
                branch.m = 2;
                final RequestQueue requestQueue = branch.e;
                InitRequest existingRequest;
                // The queue scan holds RequestQueue.LOCK and stops at the first pending init
                // request.
                synchronized (RequestQueue.LOCK) {
                    existingRequest = null;
                    final Iterator iterator = ((List) requestQueue.queue).iterator();
                    while (iterator.hasNext()) {
                        final ServerRequest next = (ServerRequest) iterator.next();
                        if (next instanceof InitRequest) {
                            final InitRequest candidate = (InitRequest) next;
                            if (candidate.pending) {
                                existingRequest = candidate;
                                break;
                            }
                        }
                    }
                }
                Logger3.verbose("Ordering init calls");
                branch.e.printQueue();
                // An unforced call reuses the pending init request and hands it the new callback,
                // instead of queueing a duplicate. Otherwise the new request goes to index 0, or
                // to index 1 when a network request is in progress, so it lands right behind that
                // request.
                if (existingRequest != null && !forceBranchSession) {
                    Logger3.verbose("Retrieved " + existingRequest + " with callback " + existingRequest.callback + " in queue currently");
                    existingRequest.callback = sessionInitializer.callback;
                    Logger3.verbose(existingRequest + " now has callback " + sessionInitializer.callback);
                } else {
                    Logger3.verbose("Moving " + sessionInitializer + "  to front of the queue or behind network-in-progress request");
                    final RequestQueue orderingQueue = branch.e;
                    if (!orderingQueue.networkInProgress) {
                        orderingQueue.insert(sessionInitializer, 0);
                    } else {
                        orderingQueue.insert(sessionInitializer, 1);
                    }
                }
                Logger3.verbose("Finished ordering init calls");
                branch.e.printQueue();
                final Context context = branch.d;
                final TextLayoutBuilder textLayoutBuilder = branch.c;
                final RequestQueue initQueue = branch.e;
                final WaitLock installReferrerLock = WaitLock.INSTALL_REFERRER_FETCH_WAIT_LOCK;
                Logger3.verbose("initTasks " + sessionInitializer + " ignoreWaitLocks " + false);
                // Every request waits on the GAID lock; the intent-pending lock is added unless
                // branch.l is 2.
                if (branch.l != 2) {
                    Logger3.verbose("Adding INTENT_PENDING_WAIT_LOCK");
                    final WaitLock intentPendingLock = WaitLock.INTENT_PENDING_WAIT_LOCK;
                    sessionInitializer.locks.add(intentPendingLock);
                }
                final WaitLock gaidFetchLock = WaitLock.GAID_FETCH_WAIT_LOCK;
                sessionInitializer.locks.add(gaidFetchLock);
                // Install requests also wait on the install-referrer lock. The finally block
                // removes that lock once the fetch call returns or throws, then asks the queue to
                // continue.
                if (sessionInitializer instanceof InstallRequest) {
                    sessionInitializer.locks.add(installReferrerLock);
                    final Object deviceInfo = textLayoutBuilder.deviceInfo;
                    try {
                        final ReferrerCallback referrerCallback = new ReferrerCallback((byte) 1, context);
                        ArraysUtil.fetchReferrers(new ReferrerFetchCoroutine(context, null), referrerCallback);
                    } catch (Exception ex3) {

                        Logger3.error("Caught Exception " + ex3.getMessage());
                    } finally {
                        sessionInitializer.locks.remove(installReferrerLock);
                        initQueue.processNext("onInstallReferrersFinished");
                    }
                }

                final RingBuffer2 adIdProvider = (RingBuffer2) textLayoutBuilder.deviceInfo;
                final ModifierBuilder modifierBuilder = new ModifierBuilder(branch);
                // The advertising id is fetched on the IO dispatcher through one of three
                // providers chosen by device. Where the needed client class is missing,
                // modifierBuilder.onFinished is called directly, so the same completion hook still
                // runs.
                if (Build.MANUFACTURER.equalsIgnoreCase("amazon")) {
                    Logger3.verbose("setFireAdId");
                    final AdIdCallback adIdCallback = new AdIdCallback(adIdProvider, modifierBuilder);
                    final CoroutineDispatcher4 dispatcher = Dispatchers2.IO;
                    CoroutineLaunchers.launchWithCallback(new AdvertisingIdCoroutine(context, null, (byte) 0), dispatcher, adIdCallback);
                } else if (RingBuffer2.isHuaweiDevice(context)) {
                    if (SpacingModifiers.isClassAvailable("com.huawei.hms.ads.identifier.AdvertisingIdClient")) {
                        final HuaweiAdIdCallback huaweiAdIdCallback = new HuaweiAdIdCallback(adIdProvider, modifierBuilder);
                        final CoroutineDispatcher4 dispatcher = Dispatchers2.IO;
                        CoroutineLaunchers.launchWithCallback(new AdvertisingIdFetcher(context, null), dispatcher, huaweiAdIdCallback);
                    } else {
                        modifierBuilder.onFinished();
                        Logger3.verbose("Huawei advertising service not found. If not expected, import com.huawei.hms.ads.identifier.AdvertisingIdClient into your gradle dependencies");
                    }
                } else if (SpacingModifiers.isClassAvailable("com.google.android.gms.ads.identifier.AdvertisingIdClient")) {
                    final AdvertisingIdContinuation advertisingIdContinuation = new AdvertisingIdContinuation(adIdProvider, modifierBuilder);
                    final CoroutineDispatcher4 dispatcher = Dispatchers2.IO;
                    CoroutineLaunchers.launchWithCallback(new AdvertisingIdCoroutine(context, null, (byte) 1), dispatcher, advertisingIdContinuation);
                } else {
                    modifierBuilder.onFinished();
                    Logger3.verbose("Play Store advertising service not found. If not expected, import com.google.android.gms.ads.identifier.AdvertisingIdClient into your gradle dependencies");
                }
                // The queue is processed only after the locks and fetches are in place.
                branch.e.processNext("registerAppInit");
            } else {
                BranchCallback callback;
                if ((callback = sessionInitializer.callback) != null) {
                    callback.onInitFinished(null, new InitError("Warning.", -118));
                }
            }
        } else {
            // With a missing or placeholder key, the state becomes UNINITIALISED (3) and the
            // callback gets error -114.
            branch.m = 3;
            BranchCallback callback2;
            if ((callback2 = sessionInitializer.callback) != null) {
                callback2.onInitFinished(null, new InitError("Trouble initializing Branch.", -114));
            }
            Logger3.warning("Warning: Please enter your branch_key in your project's manifest");
        }
    }

    /**
     * Kind 0: registers for default-network changes only when not yet registered and at least one
     * listener exists. The active network is sampled first, so isConnected is set before any
     * callback arrives.
     */
    public void registerNetworkCallback() {
        if (!this.flag && !((HashSet) this.secondary).isEmpty()) {
            final NetworkCallbackMonitor networkCallbackMonitor =
                    (NetworkCallbackMonitor) this.primary;
            final ConnectivityManagerSupplier supplier =
                    (ConnectivityManagerSupplier) networkCallbackMonitor.managerSupplier;
            networkCallbackMonitor.isConnected =
                    ((ConnectivityManager) supplier.get()).getActiveNetwork() != null;
            boolean flag = true;
            try {
                ((ConnectivityManager) supplier.get()).registerDefaultNetworkCallback((ConnectivityCheckReceiver) networkCallbackMonitor.networkCallback);
            } catch (final RuntimeException ex) {
                // Registration can throw at runtime; the warning is logged only if the tag allows
                // level 5 (WARN), and flag stays false, so a later call tries again.
                if (Log.isLoggable("ConnectivityMonitor", 5)) {
                    Log.w("ConnectivityMonitor", "Failed to register callback", ex);
                }
                flag = false;
            }
            this.flag = flag;
        }
    }

    /**
     * Kind 13: while flag is set, hands the range in primary back to the receiver to restore the
     * selection.
     */
    public void unregisterNetworkCallback() {
        if (this.flag) {
            ((AndroidContentReceiver) this.secondary).restoreSelection((PackedRange) this.primary);
        }
    }

    /**
     * Unregisters the receiver only when flag shows it is registered, then clears flag so a
     * repeated call does nothing; both switch arms behave the same.
     */
    public void unregisterReceiver() {
        switch (kind) {
            default: {

                NoisyAudioReceiver noisyAudioReceiver = (NoisyAudioReceiver) secondary;
                Context context = (Context) primary;
                if (this.flag) {
                    context.unregisterReceiver(noisyAudioReceiver);
                    this.flag = false;
                }
                break;

            }
            case 2: {
                NoisyAudioReceiver noisyAudioReceiver = (NoisyAudioReceiver) secondary;
                Context context = (Context) primary;
                if (this.flag) {
                    context.unregisterReceiver(noisyAudioReceiver);
                    this.flag = false;
                }
                break;
            }
        }
    }

    /**
     * Kind 13: asks the receiver for an updated packed range at position for the given handle and
     * clears flag once the range differs from primary. It then marks the selection as a cursor
     * when the range is collapsed, and as a range selection otherwise.
     */
    public long readFromStream(TextResult textResult, long position, boolean startHandle, ValueConverter2 valueConverter2) {
        AndroidContentReceiver androidContentReceiver = (AndroidContentReceiver) secondary;
        long v = androidContentReceiver.updateSelection(textResult, position, startHandle, false, valueConverter2, false, null);
        if (!PackedRange.sameAs(v, (PackedRange) primary)) {
            flag = false;
        }
        androidContentReceiver.setSelectionKind(PackedRange.isCollapsed(v) ? SelectionKind.Cursor : SelectionKind.Selection);

        return v;
    }

    @Override
    public String toString() {
        // Kind 6 prints the creator map, kind 11 the request count and paused flag, and kind 12
        // the handle, crossing state and frame; every other kind uses Object.toString.
        int i = this.kind;
        switch (i) {
            case 6:
                return ((Map) this.primary).toString();
            case 11:
                return Strings.finish(new StringBuilder().append(super.toString()).append("{numRequests=")
                        .append(((Set) primary).size()).append(", isPaused="), this.flag, "}");
            case 12:
                return "SingleSelectionLayout(isStartHandle=" + this.flag + ", crossed=" + crossState() + ", info=\n\t" + ((Frame) this.secondary) + ")";
            default:
                return super.toString();
        }
    }
}

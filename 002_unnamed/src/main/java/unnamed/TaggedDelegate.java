/*
 * One class implements many unrelated callback and adapter interfaces, and each method treats the
 * untyped delegate as whatever type its interface needs, then forwards to it. The type byte is
 * fixed at construction. It picks what the type-only constructor builds and which branch
 * createLoader and timerEventTriggered take. Other methods ignore type and rely on the caller
 * having stored a matching delegate; a mismatched one throws ClassCastException at the cast. Task
 * callbacks count a latch down, list callbacks pass positions to an adapter, and device calls
 * forward unchanged.
 */
package unnamed;

import com.ua.dalnelia.DeviceConnection;


import com.ua.logging.tags.UaLogTags;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.util.Log;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.milenex.android2.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function1;

public final class TaggedDelegate implements ItemStateListener, EndIconDelegate, Dimensional, ListUpdateListener, TimerListener, OnSuccessListener, OnFailureListener, OnCanceledListener, Resettable,
        FloatAnimationRunner, ResponseCallback, QueryItemVisitor, InstanceFactory, DeviceConnection, ActivityCallback, SettingsBase {
    /**
     * Fallback message info source used when the descriptor-based factory cannot be obtained
     * reflectively.
     */
    public static final GeneratedInfoSource DEFAULT_INSTANCE = new GeneratedInfoSource((byte) 1);
    /**
     * Chosen once in a constructor and read by the type-only constructor, createLoader and
     * timerEventTriggered.
     */
    public final byte type;
    /**
     * Untyped target of every forwarding method; its real class depends on the constructor and
     * type, and the (byte, boolean) constructor leaves it null.
     */
    public Object delegate;

    /**
     * Stores only the type; the flag argument is not kept and delegate stays null.
     */
    public TaggedDelegate(byte type, boolean flag) {
        this.type = type;
    }

    public TaggedDelegate(byte type, Object delegate) {
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * Fixes type 21 and wraps the view in a compat helper held as delegate.
     */
    public TaggedDelegate(TextView view) {
        this.type = 21;
        this.delegate = new TextViewCompatHelper(view);
    }

    /**
     * Builds a delegate for types 3, 8, 10, 12, 15, 25 and 28; every other type, 0 included, takes
     * the default branch and gets a composite message info source.
     */
    public TaggedDelegate(byte type) {
        this.type = type;
        switch (type) {
            case 3:
                delegate = LazyDelegates.lazyOf(ValueInitializers.DEFAULT);
                return;
            case 8:
                delegate = new CopyOnWriteArrayList<>();
                return;
            case 10:
                delegate = new EntryStore();
                return;
            case 12:
                // A count of one means the first success, failure or cancel callback releases any
                // thread waiting on the latch.
                delegate = new CountDownLatch(1);
                return;
            case 15:
                delegate = new EmptySlotMarker((byte) 26);
                return;
            case 25:
                // The native strategy is chosen only if platform support reports supported when
                // this object is constructed.
                delegate = PlatformSupport.INSTANCE.supported ? new NativeStrategy() : new FallbackStrategy();
                return;
            case 28:
                delegate = new LruBuffer(5, 1.0F, false, (byte) 0);
                return;
            default:
                {
                    // Combines the generated message info source with the descriptor-based one when it is available.
                    ProtoRuntime runtime = ProtoRuntime.INSTANCE;
                    MessageInfoSource descriptorSource;
                    try {
                        // Finds the descriptor factory class by name and calls its static
                        // getInstance; any Exception, including a missing class, falls back to
                        // DEFAULT_INSTANCE.
                        descriptorSource = (MessageInfoSource) Class.forName("androidx.health.platform.client.proto.DescriptorMessageInfoFactory")
                                .getDeclaredMethod("getInstance", null).invoke(null, null);
                    } catch (Exception e) {
                        descriptorSource = TaggedDelegate.DEFAULT_INSTANCE;
                    }
                    // The generated source comes first and the descriptor-based or fallback source
                    // second.
                    MessageInfoSource[] sources = {GeneratedInfoSource.SHARED, descriptorSource};
                    CompositeInfoSource composite = new CompositeInfoSource();
                    composite.sources = sources;
                    Charset charset = ProtoCharsets.DEFAULT_CHARSET;
                    delegate = composite;
                    return;
                }
        }
    }

    /**
     * Requires delegate to be a LazyValue and casts its value to Logger8; the argument is not
     * used.
     */
    public Logger8 resolveValue(NetworkStateHolder state) {
        return (Logger8) ((LazyValue) this.delegate).getValue();
    }

    /**
     * Type 5 treats delegate as an AssetManager and also passes this object; every other type
     * expects an EmptySlotMarker, which construction with type 15 supplies.
     */
    @Override
    public Layer createLoader(Constraints constraints) {
        switch (this.type) {
            case 5:
                return new AssetModelLoader((AssetManager) this.delegate, this, (byte) 0);
            default:
                return new ByteTypeModelLoader((byte) 1, (EmptySlotMarker) this.delegate);
        }
    }

    @Override
    public void throwIfFailed() {
        try {
            // Surfaces the loader's error first, then throws any pending error stored on the
            // period.
            LoadingPeriod period = (LoadingPeriod) this.delegate;
            period.loader.checkError();
            PendingLoadException exoPlaybackException = period.pendingError;
            if (exoPlaybackException != null) {
                throw exoPlaybackException;
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original Throwable unwrapped, checked or not, so the outer
            // throw is never reached.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Device methods pass their arguments unchanged to the DeviceConnection held as delegate.
     */
    @Override
    public byte readByte(int definitionTitle) {
        return ((DeviceConnection) this.delegate).readByte(definitionTitle);
    }

    @Override
    public boolean isFlagSet(int timeInMs) {
        return ((DeviceConnection) this.delegate).isFlagSet(timeInMs);
    }

    @Override
    public void reset() {
        ((DeviceConnection) this.delegate).reset();
    }

    @Override
    public Object newInstance() {
        // Delegate must be a no-arg Constructor; each reflective failure goes to a helper with the
        // constructor's description, and null is returned only if that helper returns.
        Constructor<?> constructor = (Constructor) this.delegate;
        try {
            return constructor.newInstance(new Object[0]);
        } catch (InstantiationException e) {
            Failures.throwJoined("Failed to invoke constructor '", ReflectionNames.describeConstructor(constructor), "' with no args", e);
            return null;
        } catch (InvocationTargetException e2) {
            // Passes the target exception's cause rather than the wrapper, so the report carries
            // what the constructor itself threw.
            Checks.failWithCause("Failed to invoke constructor '" + ReflectionNames.describeConstructor(constructor) + "' with no args", e2.getCause());
            return null;
        } catch (IllegalAccessException e3) {
            IconImage iconImage = ReflectionNames.DEFAULT_ACCESS;
            Checks.failWithCause("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
            return null;
        }
    }

    @Override
    public void setChecked(MenuModel menuChannel, boolean pendingActivityEnter) {
        // A submenu closes its whole root menu first; the presenter's callback then receives the
        // same arguments if one is set.
        if (menuChannel instanceof SubMenuModel) {
            ((SubMenuModel) menuChannel).parentMenu.getRootMenu().close(false);
        }
        ItemStateListener callback = ((OverflowMenuPresenter) this.delegate).callback;
        if (callback != null) {
            callback.setChecked(menuChannel, pendingActivityEnter);
        }
    }

    @Override
    public boolean isEnabledAt(int definitionTitle) {
        return ((DeviceConnection) this.delegate).isEnabledAt(definitionTitle);
    }

    @Override
    public void release() {
        ((DeviceConnection) this.delegate).release();
    }

    @Override
    public void onResult3(Object onResult) {
        ActivityResultData activityResult = (ActivityResultData) onResult;
        FragmentManager fragmentManagerImpl = (FragmentManager) this.delegate;
        LaunchedFragmentRecord requestedFragment = (LaunchedFragmentRecord) fragmentManagerImpl.G.pollLast();
        // A null launch record stops here with a warning, so no fragment receives the result.
        if (requestedFragment == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = requestedFragment.who;
        int requestCode = requestedFragment.requestCode;
        // An unknown who also stops with a warning; otherwise the fragment gets the stored request
        // code plus the result's code and data.
        Fragment fragment = fragmentManagerImpl.c.c(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onActivityResult(requestCode, activityResult.resultCode, activityResult.data);
    }

    @Override
    public boolean isConnected() {
        return ((DeviceConnection) this.delegate).isConnected();
    }

    @Override
    public Context getContext() {
        return ((androidx.appcompat.app.AppCompatDelegateImpl) this.delegate).z();
    }

    @Override
    public void onStatsFailed(Exception deviceStat) {
        // Logs the error with tags, then reports it to the listener with all three stats null.
        Logger3.logErrorWithTags(Arrays.asList(UaLogTags.BLUETOOTH, UaLogTags.SYNC, UaLogTags.ATLAS), "ha3", deviceStat, "Error Fetching Atlas Device Stats");
        ((DeviceStatsListener) this.delegate).onDeviceStatsFetched(null, null, null, deviceStat);
    }

    @Override
    public void appendQueryItem(SqlWriter state, Object a) {
        QueryExpression item = (QueryExpression) a;
        // Subqueries are written as identifiers unless kind is 7, which demands an alias and
        // fails. With multiple sources a plain name gets an alias; otherwise the name is written
        // as is.
        boolean z = item instanceof SubQuery;
        QueryCompiler compiler = (QueryCompiler) this.delegate;
        if (z) {
            if (item.kind() == 7) {
                ((SubQuery) item).getQuery();
                Checks.failWithMessage("query in 'from' expression must have an alias");
                return;
            }
            ((SqlWriter) compiler.builder).appendIdentifier(item.getName(), false);
        } else if (compiler.multiple) {
            AliasRegistry context = (AliasRegistry) compiler.context;
            String dirPath = item.getName();
            // Quotes are stripped for the alias lookup and the recorded name, but the raw name is
            // written, e.g. "t" is written quoted while t is recorded.
            String it = dirPath.replaceAll("\"", "");
            String it2 = context.aliasFor(it);
            state.append(dirPath);
            state.appendIdentifier(it2, true);
            // Records the unquoted name as used so the alias registry can track it.
            context.usedNames.add(it);
        } else {
            state.append(item.getName());
        }
    }

    @Override
    public Object animateFloat(AnimationTarget animatable, Float f, Float f2, Function1 function1, AnimationContinuation continuation) {
        Object animateValueSuspend = ResultUtils.animateValueSuspend(animatable, f.floatValue(), BundleFactory.createState(0.0f, f2.floatValue(), 28), (DecaySpec) this.delegate, function1, continuation);
        // The suspension marker passes through untouched; any other outcome is cast to
        // AnimationOutcome before returning.
        if (animateValueSuspend == SuspendMarker.COROUTINE_SUSPENDED) {
            return animateValueSuspend;
        }
        return (AnimationOutcome) animateValueSuspend;
    }

    @Override
    public boolean isReady() {
        return ((DeviceConnection) this.delegate).isReady();
    }

    @Override
    public boolean openConnection(String definitionName, String definitionUri, int definitionTitle, EntryOptions dialogOptions, boolean z) {
        return ((DeviceConnection) this.delegate).openConnection(definitionName, definitionUri, definitionTitle, dialogOptions, z);
    }

    /**
     * Cancel, failure and success all count the latch down, so a waiter is released on whichever
     * outcome arrives first.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public void onChanged(int position, int size, Object appId) {
        ((NotifyingAdapter) this.delegate).notifyItemRangeChanged(position, size, appId);
    }

    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public void onInserted(int position, int size) {
        ((NotifyingAdapter) this.delegate).notifyItemRangeInserted(position, size);
    }

    /**
     * Forwards its two ints to notifyItemMoved in the same order; the other list callbacks pass
     * position and count straight through.
     */
    @Override
    public void onMoved(int position, int size) {
        ((NotifyingAdapter) this.delegate).notifyItemMoved(position, size);
    }

    @Override
    public void onRemoved(int position, int size) {
        ((NotifyingAdapter) this.delegate).notifyItemRangeRemoved(position, size);
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public boolean isEndIconChecked() {
        androidx.appcompat.app.AppCompatDelegateImpl impl = (androidx.appcompat.app.AppCompatDelegateImpl) this.delegate;
        impl.C();
        ActionBarCompat actionBarCompat = impl.o;
        // True only when an action bar exists and bit 4 of its display options is set.
        return (actionBarCompat == null || (actionBarCompat.getDisplayOptions() & 4) == 0) ? false : true;
    }

    @Override
    public boolean isChecked(MenuModel menuChannel) {
        OverflowMenuPresenter weakDelegate = (OverflowMenuPresenter) this.delegate;
        // Returns false for the presenter's own menu. For a submenu it stores the item id as the
        // open submenu before asking the callback, and returns false if no callback is set.
        if (menuChannel != weakDelegate.menu) {
            weakDelegate.openSubMenuId = ((SubMenuModel) menuChannel).item.itemId;
            ItemStateListener callback = weakDelegate.callback;
            if (callback != null) {
                return callback.isChecked(menuChannel);
            }
            return false;
        }
        return false;
    }

    @Override
    public void onResponse(BleResponse r) {
        ArrayList arrayList;
        int i = r.status;
        // A nonzero status fails through onStatsFailed with the status in the message, skipping
        // any parsing.
        if (i != 0) {
            String it = HashCombiner.withPrefix(i, "Error Fetching Atlas Device Stats with status: ");
            onStatsFailed(new Exception(it));
            return;
        }
        Object variant = TrackerVariant.VARIANT_1;
        byte[] bytes = (byte[]) r.payload;
        // Needs at least 96 bytes, split into three 32-byte records at offsets 0, 32 and 64; bytes
        // past 96 are ignored, and shorter or null payloads leave the list null.
        if (bytes != null && bytes.length >= 96) {
            byte[] bArr = new byte[32];
            byte[] bArr2 = new byte[32];
            byte[] bArr3 = new byte[32];
            System.arraycopy(bytes, 0, bArr, 0, 32);
            System.arraycopy(bytes, 32, bArr2, 0, 32);
            System.arraycopy(bytes, 64, bArr3, 0, 32);
            arrayList = new ArrayList(3);
            arrayList.add(TrackerVariant.parseDeviceStats(bArr));
            arrayList.add(TrackerVariant.parseDeviceStats(bArr2));
            arrayList.add(TrackerVariant.parseDeviceStats(bArr3));
        } else {
            arrayList = null;
        }
        // Success needs all three parsed stats; otherwise the list, possibly null, is put into the
        // failure message.
        if (arrayList != null && arrayList.size() >= 3) {
            ((DeviceStatsListener) this.delegate).onDeviceStatsFetched((DeviceStats) arrayList.get(0), (DeviceStats) arrayList.get(1), (DeviceStats) arrayList.get(2), null);
            return;
        }
        String it2 = "Error Fetching Atlas Device Stats. Response invalid: " + arrayList;
        onStatsFailed(new Exception(it2));
    }

    @Override
    public void attachContext(Context context) {
        ((DeviceConnection) this.delegate).attachContext(context);
    }

    @Override
    public void setEndIcon(Drawable iconDrawable, int size) {
        androidx.appcompat.app.AppCompatDelegateImpl impl = (androidx.appcompat.app.AppCompatDelegateImpl) this.delegate;
        impl.C();
        ActionBarCompat actionBarCompat = impl.o;
        if (actionBarCompat != null) {
            // Icon and description are set only when an action bar exists; otherwise the call has
            // no effect.
            actionBarCompat.setUpIndicator(iconDrawable);
            actionBarCompat.setUpDescription(size);
        }
    }

    @Override
    public void timerEventTriggered() {
        // Type 6 ends a file transfer; every other type times out a firmware completion step.
        switch (this.type) {
            case 6:
                FileTransferOperation transfer = (FileTransferOperation) this.delegate;
                transfer.timer.cancel();
                ReassemblyBuffer reassemblyBuffer = transfer.buffer;
                // When byteCount differs from startOffset, the transfer is failed as timed out
                // instead of being assembled.
                if (reassemblyBuffer.byteCount != reassemblyBuffer.startOffset) {
                    transfer.fail(new WorkoutException("file transfer timed out"));
                } else {
                    Logger3.logDebug("cg0".concat("- onComplete"));
                    SparseArray assembledDataMap = reassemblyBuffer.chunks;
                    int partsReceived = reassemblyBuffer.byteCount;
                    int totalParts = reassemblyBuffer.startOffset;
                    byte[] totalSize = null;
                    // Chunks are concatenated in ascending SparseArray key order into a buffer of
                    // startOffset bytes, e.g. chunks of 3 and 2 bytes fill a 5-byte array.
                    if (partsReceived == totalParts) {
                        ByteBuffer allocate = ByteBuffer.allocate(totalParts);
                        for (int i = 0; i < assembledDataMap.size(); i++) {
                            allocate.put((byte[]) assembledDataMap.valueAt(i));
                        }
                        totalSize = allocate.array();
                    }
                    transfer.complete(totalSize, null);
                    // After reporting completion, queues a notification request built for the file
                    // characteristic with false, 30000L and the transfer's device.
                    NotificationRequest a = NotificationRequest.create(AtlasCharacteristic.ATLAS_V2_FILE_NOTIFICATION.uuid, false, 30000L, transfer.device);
                    transfer.connection.enqueue(a);
                }
                return;
            default:
                FirmwareCompletionStep firmwareCompletionStep = (FirmwareCompletionStep) this.delegate;
                PacketTimer timeoutTimer = firmwareCompletionStep.timer;
                // Creates the timer if absent so that cancel has an object, then fails the step
                // with code -11.
                if (timeoutTimer == null) {
                    timeoutTimer = new PacketTimer();
                    firmwareCompletionStep.timer = timeoutTimer;
                }
                timeoutTimer.cancel();
                firmwareCompletionStep.fail(-11, " Completion Updates timed out");
                return;
        }
    }

    @Override
    public Drawable getEndIcon() {
        androidx.appcompat.app.AppCompatDelegateImpl impl = (androidx.appcompat.app.AppCompatDelegateImpl) this.delegate;
        // Reads the theme's homeAsUpIndicator drawable from a one-entry attribute array and
        // recycles the array after taking index 0.
        int[] fragmentViewPool = {R.attr.homeAsUpIndicator};
        StyledAttrArray a = StyledAttrArray.obtain(impl.z(), null, fragmentViewPool);
        Drawable x = a.getDrawable(0);
        a.recycle();
        return x;
    }

    @Override
    public AssetDataFetcher openFont(AssetManager manager, String str) {
        // Ignores type and delegate and opens the given path with the manager passed in.
        return new AssetPathFetcher(manager, str, (byte) 0);
    }

    @Override
    public void setEndIconMode(int size) {
        androidx.appcompat.app.AppCompatDelegateImpl impl = (androidx.appcompat.app.AppCompatDelegateImpl) this.delegate;
        impl.C();
        ActionBarCompat actionBarCompat = impl.o;
        if (actionBarCompat != null) {
            // Only the description changes here; the indicator drawable is left as it is.
            actionBarCompat.setUpDescription(size);
        }
    }

    /**
     * Writes into the Parcel held as delegate; encodeTextUnit builds on this and encodeFloat.
     */
    public void encodeByte(byte value) {
        ((Parcel) this.delegate).writeByte(value);
    }

    public void encodeFloat(float value) {
        ((Parcel) this.delegate).writeFloat(value);
    }

    // Writes the unit type tag (0, 1 or 2) and, unless the type is unset, the value itself.
    public void encodeTextUnit(long value) {
        // Raw type 0 gets tag 0 and no float. The first constant maps to tag 1 and the second to
        // tag 2. Any other nonzero type writes tag 0 followed by the float.
        long unitType = TextUnits.rawType(value);
        boolean unspecified = TextUnitTypes.isSame(unitType, 0L);
        int i = 0;
        if (!unspecified) {
            if (TextUnitTypes.isSame(unitType, 4294967296L)) {
                i = 1;
            } else if (TextUnitTypes.isSame(unitType, 8589934592L)) {
                i = 2;
            }
        }
        encodeByte((byte) i);
        // The raw type is read again, and the float follows only when it is nonzero, so an unset
        // value takes a single byte.
        if (!TextUnitTypes.isSame(TextUnits.rawType(value), 0L)) {
            encodeFloat(TextUnits.value(value));
        }
    }

    /**
     * Casting through the type parameter lets a checked Throwable escape undeclared; the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

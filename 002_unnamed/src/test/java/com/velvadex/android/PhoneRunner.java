package com.velvadex.android;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric, starting the app's process as a device does: the manifest's content providers (FirebaseInitProvider, which
 * starts the default FirebaseApp that the app's injected analytics need) are created before the Application's onCreate.
 * Robolectric's environment has that mode but no setting for it; this runner turns it on for its own tests only (the
 * sandbox is shared with other test classes). Each test's app starts with a new process's lifecycle (its first foreground
 * comes when its launcher starts) and no WorkManager yet, however many apps ran before it in the same JVM, on a phone
 * on Wi-Fi (PhoneDevice), and its process's timer thread ends with it (TestApplication.endProcess). An exception that
 * the app leaves uncaught on its main thread, which closes the app on a device, fails the test.
 */
public class PhoneRunner extends RobolectricTestRunner {
    private Sandbox sandbox;
    private Thread mainThread;
    private final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    public PhoneRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        this.sandbox = sandbox;
        FirebaseStart.handleUncaughtExceptions();
        crashes.clear();
        mainThread = Thread.currentThread();
        mainThread.setUncaughtExceptionHandler((thread, e) -> {
            crashes.add(e);
            thread.getThreadGroup().uncaughtException(thread, e);
        });
        // The local web API is up before the app is made, so the web clients that its graph sets up point at it.
        sandbox.getRobolectricClassLoader().loadClass("phoneserver.PhoneServer").getMethod("startForApp").invoke(null);
        startProcessLifecycle(sandbox.getRobolectricClassLoader());
        startWorkManager(sandbox.getRobolectricClassLoader());
        startConsents(sandbox.getRobolectricClassLoader());
        startRoutineDetailsCache(sandbox.getRobolectricClassLoader());
        installContentProviders(true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        sandbox.getRobolectricClassLoader().loadClass("com.velvadex.android.PhoneDevice").getMethod("start").invoke(null);
    }

    @Override
    protected void finallyAfterTest(FrameworkMethod method) {
        try {
            sandbox.getRobolectricClassLoader().loadClass("com.velvadex.android.TestApplication").getMethod("endProcess").invoke(null);
            installContentProviders(false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.finallyAfterTest(method);
        try {
            releaseComposeDispatcher(sandbox.getRobolectricClassLoader());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        mainThread.setUncaughtExceptionHandler(null);
        if (!crashes.isEmpty()) {
            AssertionError crash = new AssertionError("The app crashed: uncaught exception in " + mainThread.getName(), crashes.get(0));
            crashes.stream().skip(1).forEach(crash::addSuppressed);
            throw crash;
        }
    }

    /**
     * Compose's main-thread dispatcher is a static of the sandbox: when a test ends with its dispatch message still in the
     * main looper, the looper's reset drops the message while the dispatcher goes on waiting for it, and no later app's
     * Compose work (recomposition, effects) would run again. It is told that no message is pending, as in a new process;
     * the work it holds runs with the next one that it posts.
     */
    private static void releaseComposeDispatcher(ClassLoader loader) throws ReflectiveOperationException {
        Field delegate = loader.loadClass("androidx.compose.ui.platform.AndroidUiDispatcher").getDeclaredField("Main$delegate");
        delegate.setAccessible(true);
        Object main = delegate.get(null);
        Class<?> lazy = loader.loadClass("kotlin.Lazy");
        if (!(Boolean) lazy.getMethod("isInitialized").invoke(main)) {
            return;
        }
        Object context = lazy.getMethod("getValue").invoke(main);
        Class<?> interceptor = loader.loadClass("kotlin.coroutines.ContinuationInterceptor");
        Object dispatcher = loader.loadClass("kotlin.coroutines.CoroutineContext").getMethod("get", loader.loadClass("kotlin.coroutines.CoroutineContext$Key"))
                .invoke(context, interceptor.getField("Key").get(null));
        Field lock = dispatcher.getClass().getDeclaredField("lock");
        lock.setAccessible(true);
        synchronized (lock.get(dispatcher)) {
            setField(dispatcher, "scheduledTrampolineDispatch", false);
            setField(dispatcher, "scheduledFrameDispatch", false);
        }
    }

    /**
     * A new process's lifecycle has not started yet. androidx's ProcessLifecycleOwner is a static of the sandbox, which
     * would keep the started count and state of an earlier test's activities (its new app's observer would be told of the
     * foreground at once, while the app is made, and never when its launcher starts) and the earlier apps' observers;
     * androidx.startup, which attaches it to the app, runs the manifest's initializers once a process.
     */
    private static void startProcessLifecycle(ClassLoader loader) throws ReflectiveOperationException {
        Field startup = loader.loadClass("androidx.startup.AppInitializer").getDeclaredField("sInstance");
        startup.setAccessible(true);
        startup.set(null, null);
        Field dispatcher = loader.loadClass("androidx.lifecycle.LifecycleDispatcher").getDeclaredField("initialized");
        dispatcher.setAccessible(true);
        ((AtomicBoolean) dispatcher.get(null)).set(false);
        Object owner = loader.loadClass("androidx.lifecycle.ProcessLifecycleOwner").getMethod("get").invoke(null);
        setField(owner, "startedCounter", 0);
        setField(owner, "resumedCounter", 0);
        setField(owner, "pauseSent", true);
        setField(owner, "stopSent", true);
        setField(owner, "registry", loader.loadClass("androidx.lifecycle.LifecycleRegistry")
                .getConstructor(loader.loadClass("androidx.lifecycle.LifecycleOwner")).newInstance(owner));
    }

    /**
     * A new process has no WorkManager yet. Its instance (or a test's, WorkManagerTestInitHelper's delegate) is a static of
     * the sandbox: an earlier test's would take this app's work and run it with that app's workers, or never.
     */
    private static void startWorkManager(ClassLoader loader) throws ReflectiveOperationException {
        for (String instance : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = loader.loadClass("androidx.work.impl.WorkManagerImpl").getDeclaredField(instance);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * A new process's user has not skipped the consents: DataPrivacyConsentsStorage keeps the skip for the running app in a
     * static of the sandbox, and an earlier test's skip would keep this app from ever checking the user's consents.
     */
    private static void startConsents(ClassLoader loader) throws ReflectiveOperationException {
        Object storage = loader.loadClass("com.velvadex.android.dataprivacy.DataPrivacyConsentsStorage").getMethod("getInstance").invoke(null);
        setField(storage, "userSkippedConsents", false);
    }

    /**
     * A new process has a new RoutineDetailsCache. Its routine holder (a LiveData) is a static of the sandbox: an earlier
     * test's post to it that the looper's reset dropped stays pending, and none of its later posts (the exercises an app
     * adds to a routine) would ever arrive.
     */
    private static void startRoutineDetailsCache(ClassLoader loader) throws ReflectiveOperationException {
        Field holder = loader.loadClass("io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsCache").getDeclaredField("fitnessSessionTemplateBuilder");
        holder.setAccessible(true);
        holder.set(null, loader.loadClass("unnamed.DefaultWrapper").getConstructor().newInstance());
    }

    private static void setField(Object owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    private void installContentProviders(boolean install) throws ReflectiveOperationException {
        TestEnvironment environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, install);
    }
}

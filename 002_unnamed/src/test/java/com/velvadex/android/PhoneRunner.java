package com.velvadex.android;

import java.lang.reflect.Method;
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
 * sandbox is shared with other test classes).
 */
public class PhoneRunner extends RobolectricTestRunner {
    private Sandbox sandbox;

    public PhoneRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        this.sandbox = sandbox;
        FirebaseStart.handleUncaughtExceptions();
        // The local web API is up before the app is made, so the web clients that its graph sets up point at it.
        sandbox.getRobolectricClassLoader().loadClass("phoneserver.PhoneServer").getMethod("startForApp").invoke(null);
        installContentProviders(true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void finallyAfterTest(FrameworkMethod method) {
        try {
            installContentProviders(false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.finallyAfterTest(method);
    }

    private void installContentProviders(boolean install) throws ReflectiveOperationException {
        TestEnvironment environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, install);
    }
}

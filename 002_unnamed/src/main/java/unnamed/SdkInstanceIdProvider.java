/*
 * Provides a per-app instance ID stored in shared preferences. It also declares a component
 * definition that requires SdkContext and Context and uses RegistrarLambda mode 7 as its factory.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

public final class SdkInstanceIdProvider {
    public static final ComponentDefinition2 instanceIdComponent;

    static {
        ComponentBuilder builder = ComponentDefinition2.builderForClass(SdkInstanceIdProvider.class);
        builder.add(ComponentDependency.required(SdkContext.class));
        builder.add(ComponentDependency.required(Context.class));
        builder.factory = new RegistrarLambda((byte) 7);
        instanceIdComponent = builder.build();
    }

    public final Context context;

    public SdkInstanceIdProvider(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two first calls cannot each generate and store a different UUID. The
     * first call writes a random UUID with apply, and later calls read it back.
     */
    public final synchronized String getOrCreateInstanceId() {
        String string = this.context.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", null);
        if (string != null) {
            return string;
        }
        String uuid = UUID.randomUUID().toString();
        this.context.getSharedPreferences("com.google.mlkit.internal", 0).edit().putString("ml_sdk_instance_id", uuid).apply();
        return uuid;
    }
}

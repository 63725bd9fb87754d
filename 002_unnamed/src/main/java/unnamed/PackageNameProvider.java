/*
 * Provider whose get depends on kind. With kind 0, value is read as a Provider of Context and the
 * context's package name is returned, failing through BindingFailures if it is null. Any other
 * kind returns value unchanged.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class PackageNameProvider implements Provider {
    public final byte kind;
    public final Object value;

    public PackageNameProvider(byte kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                String packageName = ((Context) ((Provider) this.value).get()).getPackageName();
                if (packageName == null) {
                    BindingFailures.throwNullPointer("Cannot return null from a non-@Nullable @Provides method");
                }
                return packageName;
            }
            default:
                return this.value;
        }
    }
}

/*
 * Forwards system configuration, memory and window focus callbacks to a ComponentHost.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.view.ViewTreeObserver;

public final class WindowCallbacks implements ComponentCallbacks2, ViewTreeObserver.OnWindowFocusChangeListener {
    public final ComponentHost owner;

    public WindowCallbacks(ComponentHost componentHost) {
        this.owner = componentHost;
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        this.owner.applyConfiguration(configuration);
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
        ComponentHost componentHost = this.owner;
        // Clears the memory cache entries without locking, then empties the image cache store
        // while holding the imageCache monitor, which excludes other code synchronized on that
        // object.
        componentHost.memoryCache.entries.clear();
        ImageLoaderCompose imageLoaderCompose = componentHost.imageCache;
        synchronized (imageLoaderCompose) {
            imageLoaderCompose.store.clearAll();
        }
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int i) {
        // Every trim level gets the same full clear as onLowMemory; the level argument is ignored.
        ComponentHost componentHost = this.owner;
        componentHost.memoryCache.entries.clear();
        ImageLoaderCompose imageLoaderCompose = componentHost.imageCache;
        synchronized (imageLoaderCompose) {
            imageLoaderCompose.store.clearAll();
        }
    }

    @Override // android.view.ViewTreeObserver.OnWindowFocusChangeListener
    public final void onWindowFocusChanged(boolean z) {
        // Each focus change is written, boxed, to the focused state of windowState.
        this.owner.windowState.focused.setValue(Boolean.valueOf(z));
    }
}

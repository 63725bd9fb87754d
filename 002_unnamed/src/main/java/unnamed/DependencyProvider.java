/*
 * A javax.inject Provider that uses its byte variant to pick which dependency get returns. Variant
 * 0 builds a new MediaFileResolver from the module's context. Variants 1 to 3 take the media data
 * source, the view model and the ImageLoader2 from the module's providers, and any other variant
 * takes Resources. Each result passes through SharedUtils.requireNonNullReturn before it is
 * returned.
 */
package unnamed;

import android.content.res.Resources;

import javax.inject.Provider;

import zendesk.classic.messaging.MediaInMemoryDataSource;
import zendesk.classic.messaging.MessagingViewModel;
import zendesk.core.MediaFileResolver;
import zendesk.core.MediaFileResolver_Factory;

public final class DependencyProvider implements Provider {
    public final byte variant;
    /**
     * Precondition: this must really be a MessagingViewModelProvider, because every branch of get
     * casts it to that type and another type throws ClassCastException.
     */
    public final SignInMethodChooserModule module;

    public DependencyProvider(SignInMethodChooserModule signInMethodChooserModule, byte b) {
        this.variant = b;
        this.module = signInMethodChooserModule;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.variant) {
            case 0:
                // Unlike the other cases, this branch builds a new resolver on each call rather
                // than asking a provider.
                MediaFileResolver mediaFileResolver = MediaFileResolver_Factory.newInstance(((MessagingViewModelProvider) this.module).context);
                SharedUtils.requireNonNullReturn(mediaFileResolver);
                return mediaFileResolver;
            case 1:
                MediaInMemoryDataSource mediaInMemoryDataSource = (MediaInMemoryDataSource) ((MessagingViewModelProvider) this.module).mediaDataSourceProvider.get();
                SharedUtils.requireNonNullReturn(mediaInMemoryDataSource);
                return mediaInMemoryDataSource;
            case 2:
                MessagingViewModel messagingViewModel = (MessagingViewModel) ((MessagingViewModelProvider) this.module).viewModelProvider.get();
                SharedUtils.requireNonNullReturn(messagingViewModel);
                return messagingViewModel;
            case 3:
                ImageLoader2 imageLoader2 = (ImageLoader2) ((MessagingViewModelProvider) this.module).serializerProvider.get();
                SharedUtils.requireNonNullReturn(imageLoader2);
                return imageLoader2;
            default:
                Resources resources = (Resources) ((MessagingViewModelProvider) this.module).conversationLogProvider.get();
                SharedUtils.requireNonNullReturn(resources);
                return resources;
        }
    }
}

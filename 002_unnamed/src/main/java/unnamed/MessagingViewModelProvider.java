/*
 * Builds the provider graph for a messaging view model from a Context, a List and a
 * MessagingModule, each wrapped as an InstanceFactory. Each provider is assembled in the
 * constructor from ones created before it, ending in viewModelProvider. That provider chains the
 * view model factory, the model factory, a conversation log and an event serializer with a
 * timestamp factory, each wrapped in ScopedProvider.scoped.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import zendesk.classic.messaging.MediaInMemoryDataSource_Factory;
import zendesk.classic.messaging.MessagingConversationLog_Factory;
import zendesk.classic.messaging.MessagingEventSerializer_Factory;
import zendesk.classic.messaging.MessagingModel_Factory;
import zendesk.classic.messaging.MessagingViewModel_Factory;
import zendesk.classic.messaging.TimestampFactory_Factory;

public final class MessagingViewModelProvider implements MessagingProvider {
    public final Context context;
    public final MessagingModule delegate;
    public final Provider2 serializerProvider;
    public final Provider2 conversationLogProvider;
    public final InstanceFactory listFactory;
    public final InstanceFactory delegateFactory;
    public final Provider2 viewModelProvider;
    public final Provider2 mediaDataSourceProvider;
    public final InstanceFactory contextFactory;

    public MessagingViewModelProvider(Context context, List list, MessagingModule module) {
        this.delegate = module;

        this.context = context;
        // contextFactory is created first because both single-scoped providers below, and the
        // serializer and timestamp factories, take it.
        this.contextFactory = InstanceFactory.create(context);

        this.serializerProvider = ScopedProvider.singleScoped(ComposerSetters.providerOf(
                new zendesk.classic.messaging.c(this.contextFactory, (byte) 2)));

        this.conversationLogProvider = ScopedProvider.singleScoped(ComposerSetters.providerOf(
                new zendesk.classic.messaging.b(this.contextFactory, (byte) 1)));

        // listFactory and delegateFactory must exist before viewModelProvider, which passes them
        // to the model factory next to conversationLogProvider.
        this.listFactory = InstanceFactory.create(list);
        this.delegateFactory = InstanceFactory.create(module);

        this.viewModelProvider = ScopedProvider.scoped(MessagingViewModel_Factory.create(
                ScopedProvider.scoped(MessagingModel_Factory.create(
                        this.conversationLogProvider,
                        this.listFactory,
                        this.delegateFactory,
                        ScopedProvider.scoped(MessagingConversationLog_Factory.create(
                                ScopedProvider.scoped(MessagingEventSerializer_Factory.create(
                                        this.contextFactory,
                                        TimestampFactory_Factory.create(
                                                this.contextFactory))))))
                )));

        // The media data source provider takes no inputs and does not depend on the rest of the
        // graph.
        this.mediaDataSourceProvider = ScopedProvider.scoped(
                MediaInMemoryDataSource_Factory.create());
    }
}

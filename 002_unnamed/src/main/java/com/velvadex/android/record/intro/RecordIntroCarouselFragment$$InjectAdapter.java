/*
 * Lets Dagger create and fill a RecordIntroCarouselFragment. attach resolves bindings for its two
 * injected fields and for BaseFragment's members, and getDependencies reports them. get or
 * injectMembers then fills a fragment from those bindings. attach must run before get or
 * injectMembers, because the binding fields stay null until then.
 */
package com.velvadex.android.record.intro;

import com.velvadex.android.common.ImageCache;
import com.velvadex.android.config.BaseFragment;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binder for the @Inject dependencies in the RecordIntroCarouselFragment
 *
 */
public final class RecordIntroCarouselFragment$$InjectAdapter extends Binding<RecordIntroCarouselFragment> {
    private Binding<WhatsNewHelper> whatsNewHelper;
    private Binding<ImageCache> imageCache;
    private Binding<BaseFragment> supertype;

    public RecordIntroCarouselFragment$$InjectAdapter() {
        // The second key, prefixed "members/", is the one used for field injection alone. false
        // marks the binding as not a singleton, so each get returns a new fragment.
        super("com.velvadex.android.record.intro.RecordIntroCarouselFragment", "members/com.velvadex.android.record.intro.RecordIntroCarouselFragment", false, RecordIntroCarouselFragment.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        whatsNewHelper = (Binding<WhatsNewHelper>) linker.requestBinding("com.velvadex.android.record.intro.WhatsNewHelper", RecordIntroCarouselFragment.class, getClass().getClassLoader());
        imageCache = (Binding<ImageCache>) linker.requestBinding("com.velvadex.android.common.ImageCache", RecordIntroCarouselFragment.class, getClass().getClassLoader());
        // This is requested by its members key, so it fills BaseFragment's own injected fields on
        // an existing object rather than building a new instance.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", RecordIntroCarouselFragment.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three bindings go into the members set and none into the get set, since the fragment
        // is built with no constructor arguments.
        injectMembersBindings.add(whatsNewHelper);
        injectMembersBindings.add(imageCache);
        injectMembersBindings.add(supertype);
    }

    @Override
    public RecordIntroCarouselFragment get() {
        RecordIntroCarouselFragment result = new RecordIntroCarouselFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(RecordIntroCarouselFragment object) {
        object.whatsNewHelper = whatsNewHelper.get();
        object.imageCache = imageCache.get();
        // Superclass fields are filled after this class's own two fields.
        supertype.injectMembers(object);
    }

}

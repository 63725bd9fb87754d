/*
 * Dagger binding that builds and fills CheckPremiumStatusProcess objects. The linker first calls
 * attach to resolve the three dependency bindings by their class-name keys. getDependencies then
 * reports them, and get or injectMembers copies their values into the target's package-visible
 * fields. attach must run before get or injectMembers, because the binding fields stay null until
 * then.
 */
package com.velvadex.android.auth.login;

import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.google.GoogleConfig;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for {@link CheckPremiumStatusProcess}.
 */
public final class CheckPremiumStatusProcess$$InjectAdapter extends Binding<CheckPremiumStatusProcess>
        implements Provider<CheckPremiumStatusProcess>, MembersInjector<CheckPremiumStatusProcess> {
    private Binding<PremiumManager> premiumManager;
    private Binding<UserManager> userManager;
    private Binding<GoogleConfig> googleConfig;

    public CheckPremiumStatusProcess$$InjectAdapter() {
        // The false flag marks the binding as not a singleton, so each get call builds a fresh
        // object.
        super("com.velvadex.android.auth.login.CheckPremiumStatusProcess", "members/com.velvadex.android.auth.login.CheckPremiumStatusProcess", false, CheckPremiumStatusProcess.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        premiumManager = (Binding<PremiumManager>) linker.requestBinding("com.velvadex.android.premium.PremiumManager", CheckPremiumStatusProcess.class, getClass().getClassLoader());
        userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", CheckPremiumStatusProcess.class, getClass().getClassLoader());
        googleConfig = (Binding<GoogleConfig>) linker.requestBinding("com.velvadex.android.premium.google.GoogleConfig", CheckPremiumStatusProcess.class, getClass().getClassLoader());
    }

    /**
     * Used internally gather dependencies for this instance.
     * After dependencies are gathered, you can then request an instance of
     * {@link CheckPremiumStatusProcess} with {@link #get()}.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three go into the members set rather than the get set, because they are injected
        // into fields instead of being passed to a constructor.
        injectMembersBindings.add(premiumManager);
        injectMembersBindings.add(userManager);
        injectMembersBindings.add(googleConfig);
    }

    @Override
    public CheckPremiumStatusProcess get() {
        CheckPremiumStatusProcess result = new CheckPremiumStatusProcess();
        // The no-argument constructor leaves the object without dependencies until this call fills
        // them.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CheckPremiumStatusProcess object) {
        // Each value is taken from its binding at the moment of injection.
        object.premiumManager = premiumManager.get();
        object.userManager = userManager.get();
        object.googleConfig = googleConfig.get();
    }
}

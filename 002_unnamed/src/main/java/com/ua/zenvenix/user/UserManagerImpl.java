package com.ua.zenvenix.user;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.SaveCallback;
import com.ua.zenvenix.autocomplete.Autocomplete;
import com.ua.zenvenix.internal.LinkEntityRef;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import unnamed.ActivityStoryMapper;
import unnamed.ActivityStoryObserver;
import unnamed.ActivityTypeException;
import unnamed.AuthenticationProvider;
import unnamed.AutoCompleteType;
import unnamed.AutocompleteCallback;
import unnamed.AutocompleteTable;
import unnamed.CachePolicy;
import unnamed.CallbackResourceHandler;
import unnamed.Cancelable;
import unnamed.ProfilePhotoManager;
import unnamed.ResourceRepository;
import unnamed.ResourceDiskCache;
import unnamed.ResourceStore;
import unnamed.TosFetchCallback;

/**
 * The SDK's user manager: reads users through the repository, restores the signed-in user from the
 * saved id and href on a background thread (UserInitTask), and keeps the friend autocomplete cache.
 */
public class UserManagerImpl extends ResourceRepository<User> {

    final AuthenticationProvider authManager;
    final ProfilePhotoManager profilePhotoManager;
    final SharedPreferences sharedPrefs;
    final EnumSet<AutoCompleteType> enabledFeatures;
    private final AutocompleteCache autocompleteCache;
    private final CountDownLatch initLatch = new CountDownLatch(1);

    volatile EntityRef<User> currentUserRef;
    volatile User currentUser;
    private volatile ActivityTypeException error;

    public UserManagerImpl(ActivityStoryMapper cacheSettings, ResourceStore memCache, ResourceDiskCache<User> diskCache,
                           ActivityStoryObserver<User> remoteStore, ExecutorService executor, AuthenticationProvider authManager,
                           ProfilePhotoManager profilePhotoManager, SharedPreferences sharedPrefs,
                           AutocompleteTable autocompleteTable, EnumSet<AutoCompleteType> enabledFeatures) {
        super(cacheSettings, memCache, diskCache, remoteStore, executor);
        this.authManager = authManager;
        this.profilePhotoManager = profilePhotoManager;
        this.sharedPrefs = sharedPrefs;
        this.enabledFeatures = enabledFeatures;
        this.autocompleteCache = new AutocompleteCache(autocompleteTable);
    }

    /**
     * Starts restoring the signed-in user from the saved id and href on a background thread; the
     * current user's getters wait for it.
     */
    public void initialize() {
        executor.execute(new UserInitTask(this));
    }

    static CountDownLatch getInitLatch(UserManagerImpl userManager) {
        return userManager.initLatch;
    }

    static AutocompleteCache getAutocompleteCache(UserManagerImpl userManager) {
        return userManager.autocompleteCache;
    }

    /**
     * The signed-in user once the restore has ended; null when none is signed in or it could not be loaded.
     */
    public User getCurrentUser() {
        awaitInit();
        return currentUser;
    }

    /**
     * The signed-in user as far as the restore has loaded it, without waiting for it; null before.
     */
    public User getCurrentUserAsync() {
        return currentUser;
    }

    /**
     * Whether a user is signed in: the restore found one.
     */
    public boolean isUserLoggedIn() {
        return getCurrentUser() != null;
    }

    public EntityRef<User> getCurrentUserRef() {
        awaitInit();
        return currentUserRef;
    }

    /**
     * Forgets the signed-in user and its saved id and href.
     */
    public void logout() {
        handleNotAuthenticated();
        sharedPrefs.edit().remove("mmdk_user_id").remove("mmdk_user_href").apply();
    }

    /**
     * A read of "self" (CurrentUserRef) makes the user read the current user and saves its id and
     * href, which UserInitTask restores at the next start.
     */
    @Override
    public User getResource(Reference ref, CachePolicy policy, boolean cacheResult) throws ActivityTypeException {
        User user = super.getResource(ref, policy, cacheResult);
        if (ref instanceof CurrentUserRef && user != null && user.getRef() != null) {
            currentUserRef = user.getRef();
            currentUser = user;
            sharedPrefs.edit().putString("mmdk_user_id", currentUserRef.getId()).putString("mmdk_user_href", currentUserRef.getHref()).apply();
        }
        return user;
    }

    public User getUser(EntityRef<User> ref, CachePolicy policy, boolean cacheResult) throws ActivityTypeException {
        return getResource(ref, policy, cacheResult);
    }

    public boolean isAuthenticated() {
        return authManager.isAuthenticated();
    }

    public User newUser() {
        return new UserImpl();
    }

    public User fetchUser(EntityRef<User> ref) throws ActivityTypeException {
        return getResource(ref);
    }

    public User fetchUser(EntityRef<User> ref, CachePolicy policy) throws ActivityTypeException {
        return getResource(ref, policy, true);
    }

    public User fetchUser(EntityRef<User> ref, CachePolicy policy, boolean cacheResult) throws ActivityTypeException {
        return getResource(ref, policy, cacheResult);
    }

    public Cancelable fetchUser(EntityRef<User> ref, CachePolicy policy, TosFetchCallback<User> callback) {
        return getAsync(ref, policy, callback);
    }

    /**
     * Saves the user; when it is the signed-in user, the saved one becomes the current user.
     */
    public User updateUser(User user) throws ActivityTypeException {
        User saved = save(user);
        EntityRef<User> ref = currentUserRef;
        if (saved != null && ref != null && saved.getId() != null && saved.getId().equals(ref.getId())) {
            currentUser = saved;
        }
        return saved;
    }

    /** Saves the user off the main thread; the callback hears it on the main thread. */
    public Cancelable updateUser(User user, SaveCallback<User> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Future<?> future = executor.submit(() -> {
            User saved = null;
            ActivityTypeException error = null;
            try {
                saved = updateUser(user);
            } catch (ActivityTypeException e) {
                error = e;
            }
            if (callback != null) {
                final User result = saved;
                final ActivityTypeException failure = error;
                main.post(() -> callback.onSaved(result, failure));
            }
        });
        return () -> future.cancel(true);
    }

    /**
     * Loads a page of users off the calling thread and hands it to the callback.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Cancelable fetchUserList(EntityListRef<User> ref, TosFetchCallback<EntityList<User>> callback) {
        Future<?> future = executor.submit(new FetchEntityListTask(this, ref, new CallbackResourceHandler(callback)));
        return () -> future.cancel(true);
    }

    /**
     * Tells the callback, off the calling thread, whether cached autocomplete entries of the type exist.
     */
    public void isAutocompleteFiltered(Autocomplete.Type type, AutocompleteCallback callback) {
        executor.execute(new AutocompleteFilterTask(this, type, callback));
    }

    Boolean isAutocompleteFiltered(Autocomplete.Type type) throws ActivityTypeException {
        if (!enabledFeatures.contains(AutoCompleteType.USER_AUTO_COMPLETE)) {
            throw new ActivityTypeException("User autocomplete is not enabled");
        }
        return autocompleteCache.hasEntries(type);
    }

    /**
     * Fetches again, off the calling thread, the users that the type's cached entries point at.
     */
    void fetchAutocomplete(Autocomplete.Type type) {
        List<EntityRef<User>> refs = new ArrayList<>();
        for (Autocomplete autocomplete : autocompleteCache.entries(type)) {
            if (autocomplete.getEntityHref() != null) {
                refs.add(new LinkEntityRef<User>(autocomplete.getEntityHref()));
            }
        }
        executor.execute(new FetchUserRefsTask(this, refs));
    }

    /**
     * Signed out: there is no current user.
     */
    void handleNotAuthenticated() {
        currentUser = null;
        currentUserRef = null;
    }

    void setError(ActivityTypeException error) {
        this.error = error;
    }

    /**
     * What stopped the last restore of the current user, or null.
     */
    public ActivityTypeException getError() {
        return error;
    }

    private void awaitInit() {
        try {
            initLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The autocomplete entries kept in the AutocompleteTable, per type.
     */
    static final class AutocompleteCache {
        private final AutocompleteTable table;

        AutocompleteCache(AutocompleteTable table) {
            this.table = table;
        }

        /**
         * Reads the type's entries from the table again.
         */
        void refresh(Autocomplete.Type type) {
            table.loadMatching(type.getFilter());
        }

        boolean hasEntries(Autocomplete.Type type) {
            return table.hasEntries(type.getFilter());
        }

        List<Autocomplete> entries(Autocomplete.Type type) {
            return table.loadMatching(type.getFilter());
        }
    }
}

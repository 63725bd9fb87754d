/*
 * Supplies the feature set through FeatureProvider by loading a feature entity list with the
 * ResourceRepository it extends. The mapper, stores, request and executor go straight to that
 * base.
 */
package com.ua.zenvenix.internal.feature;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import unnamed.ActivityStoryMapper;
import unnamed.ActivityTypeException;
import unnamed.FeatureProvider;
import unnamed.FeatureRequest;
import unnamed.ResourceRepository;
import unnamed.ResourceDiskCache;
import unnamed.ResourceStore;
import unnamed.UserManager2;

public class FeatureManager extends ResourceRepository implements FeatureProvider {

    private UserManager2 userManager;

    public FeatureManager(ActivityStoryMapper mapper,
                          ResourceStore localStore,
                          ResourceDiskCache<Feature> remoteStore,
                          FeatureRequest request,
                          ExecutorService executorService,
                          UserManager2 userManager) {
        super(mapper, localStore, remoteStore, request, executorService);
        // A null user manager fails here with NullPointerException instead of failing later.
        this.userManager = Objects.requireNonNull(userManager);
    }

    /**
     * Asks the server which features are on for the signed-in user.
     */
    @SuppressWarnings("unchecked")
    @Override
    public FeatureSet getFeatures() throws ActivityTypeException {
        // The cast selects the String constructor, so the ref has a null href. Whatever
        // getEntityList returns is wrapped in a FeatureSet, and its ActivityTypeException passes
        // through to the caller.
        return new FeatureSet(getEntityList(new FeatureListRef((String) null)));
    }

}

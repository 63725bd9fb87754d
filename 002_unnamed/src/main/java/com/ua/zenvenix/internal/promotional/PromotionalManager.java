/*
 * Repository for promotional preferences whose one added operation, createPreference, builds a
 * marketing opt-in preference for a user and passes it to the inherited create. Every constructor
 * collaborator (mapper, store, cache, observer, executor) goes straight to ResourceRepository.
 */
package com.ua.zenvenix.internal.promotional;

import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.user.UserImpl;

import java.util.concurrent.ExecutorService;

import unnamed.ActivityStoryMapper;
import unnamed.ActivityTypeException;
import unnamed.ActivityStoryObserver;
import unnamed.Manageable;
import unnamed.ResourceRepository;
import unnamed.ResourceDiskCache;
import unnamed.ResourceStore;
import unnamed.SdkInitializer;

public class PromotionalManager extends ResourceRepository<Promotional> implements Manageable
{
    public PromotionalManager(ActivityStoryMapper mapper, ResourceStore resourceStore, ResourceDiskCache<Promotional> api, ActivityStoryObserver<Promotional> activityStoryObserver, ExecutorService executorService)
    {
        super(mapper, resourceStore, api, activityStoryObserver, executorService);
    }

    private static final String PREFERENCE_TYPE = "ua-marketing-opt-in";

    private static final String USER_KEY = "user";


    /**
     * The user, region and privacy standard are checked for null first. The user must be a
     * UserImpl whose ref is a LinkEntityRef, otherwise the casts throw ClassCastException. The
     * preference type is always the fixed opt-in value, and both dates are left null.
     */
    public final Promotional createPreference(String regionIsoCode, boolean choice, String privacyStandard, User user) throws ActivityTypeException
    {
        SdkInitializer.checkNotNull(user, "User must not be null!");
        SdkInitializer.checkNotNull(regionIsoCode, "Locale region must not be null!");
        SdkInitializer.checkNotNull(privacyStandard, "Privacy standard must not be null!");

        PromotionalImpl preference = new PromotionalImpl();

        UserImpl userImpl = (UserImpl) user;

        // The user is attached as a link under the "user" key, built from the href of the user's
        // ref.
        preference.setLink(USER_KEY, new Link(((LinkEntityRef) userImpl.getRef()).getHref(), ((LinkEntityRef) userImpl.getRef()).getHref()));
        preference.regionIsoCode = regionIsoCode;
        preference.choice = choice;
        preference.privacyStandard = privacyStandard;
        preference.preferenceType = PREFERENCE_TYPE;

        return create(preference);
    }

}

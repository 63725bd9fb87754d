/*
 * A profile-photo manager built on ResourceRepository. Fetching is delegated to the base
 * getResource. createPhoto builds a photo locally, without a fetch, by putting the user's id and a
 * size name into the builder's URL template to produce the large, medium and small image URLs.
 */
package unnamed;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.user.profilephoto.UserProfilePhoto;
import com.ua.zenvenix.user.profilephoto.UserProfilePhotoImpl;
import com.ua.zenvenix.user.profilephoto.UserProfilePhotoRef;

import java.util.Locale;
import java.util.concurrent.ExecutorService;

/**
 * Implementation of {@link ProfilePhotoManager} and
 * all operations that deal with
 * user profile photo objects
 */
public class UserProfilePhotoManagerImpl extends ResourceRepository<UserProfilePhoto> implements ProfilePhotoManager
{

	/**
	 * Supplies the format template each time a URL is built. It must take the id first and the
	 * size name second.
	 */
	private BaseUrlBuilder urlFetcher;

	public UserProfilePhotoManagerImpl(ActivityStoryMapper serializer,
	                                   ResourceStore service,
	                                   ResourceDiskCache<UserProfilePhoto> ref,
	                                   ActivityStoryObserver<UserProfilePhoto> v,
	                                   ExecutorService c, BaseUrlBuilder urlBuilder)
	{
		super(serializer, service, ref, v, c);
		urlFetcher = urlBuilder;
	}

	/**
	 * The photo at the ref (/v7.2/user_profile_photo/{user id}/), read through the network store.
	 */
	@Override
	public UserProfilePhoto fetchUserProfilePhoto(UserProfilePhotoRef ref) throws ActivityTypeException
	{
		return getResource(ref);
	}

	public final UserProfilePhotoImpl createPhoto(EntityRef user)
	{
		try
		{
			if (user == null)
			{
				// A null user raises ActivityTypeException, which rethrow lets escape even though
				// this method declares no throws.
				throw new ActivityTypeException("ref can't be null");
			}
			UserProfilePhotoImpl photo = new UserProfilePhotoImpl();
			photo.setRef(user);
			// Locale.US keeps the formatting fixed regardless of the device locale. For example, a
			// template with two %s slots gets the id and then "large".
			String large = String.format(Locale.US, urlFetcher.getUrlTemplate(), user.getId(), "large");
			photo.setLargeImage(large);
			String medium = String.format(Locale.US, urlFetcher.getUrlTemplate(), user.getId(), "medium");
			photo.setMediumImage(medium);
			String small = String.format(Locale.US, urlFetcher.getUrlTemplate(), user.getId(), "small");
			photo.setSmallImage(small);

			return photo;
		}
		catch (Throwable ex)
		{
			throw rethrow(ex);
		}
	}

	/**
	 * Throws the given throwable unchanged, so checked exceptions pass through undeclared. It
	 * never returns.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T)thrown;
	}

}

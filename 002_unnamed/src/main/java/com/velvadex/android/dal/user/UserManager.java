package com.velvadex.android.dal.user;

import com.velvadex.android.config.AppConfig;
import com.velvadex.android.dal.ResponseCallback;
import com.velvadex.android.dal.Retriever;

import javax.inject.Inject;

@Deprecated
public class UserManager {

	@Inject
	AppConfig appConfig;

	/********************************************************************************************
	 * Premium Data
	 ********************************************************************************************/
	protected PremiumDataRetriever getPremiumDataRetriever() {
		return new PremiumDataRetriever();
	}
	/**
	 * Only the premium data cache is cleared; user, stats and summary caches are left alone.
	 */
	public void clearUserData() {
		PremiumDataRetriever retriever = getPremiumDataRetriever();
		retriever.clearCacheValue();
	}

	/********************************************************************************************
	 * User Profile
	 ********************************************************************************************/
	protected UserRetriever getUserRetriever() {
		return new UserRetriever();
	}

	// User Stats
	protected UserStatsRetriever getUserStatsRetriever() {
		return new UserStatsRetriever();
	}

	// User Summary
	protected UserSummaryRetriever getUserSummaryRetriever() {
		return new UserSummaryRetriever();
	}

	/**
	 * Starts retrieving the user summary, using the cached value when available.
	 * 
	 * @param userId
	 *            the userId of the user to obtain.
	 * @param callback
	 *            the callback to use with the result
	 * @return the running retriever.
	 */
	public Retriever<?, ?, ?> getUserSummary(Long userId, UserSummaryCallback callback) {
		return getUserSummary(userId, false, callback);
	}

	/**
	 * Starts retrieving the user summary, optionally forcing a refresh from the server.
	 * 
	 * @param userId
	 *            the userId of the user to obtain.
	 * @param callback
	 *            the callback to use with the result
	 * @return the running retriever.
	 */
	public Retriever<?, ?, ?> getUserSummary(Long userId, boolean forceRefresh, UserSummaryCallback callback) {
		UserSummaryRetriever userSummaryRetriever = getUserSummaryRetriever();
		userSummaryRetriever.setCallback(callback);
		userSummaryRetriever.setForceRefresh(forceRefresh);
		// The retriever runs asynchronously, so the returned instance is still working when this
		// method returns.
		userSummaryRetriever.execute(new Long[] { userId });

		return userSummaryRetriever;
	}
	
	/**
	 * Gets a user summary object from cache if available.
	 * 
	 * @param userId
	 *            the userId of the user to obtain.
	 * @return user User Summary object associated with userId passed.
	 */
	public UserSummary getUserSummaryCached(Long userId) {
		// Reads the cache only and starts no request; may return null when nothing is cached for
		// this id.
		UserSummaryRetriever userSummaryRetriever = getUserSummaryRetriever();
		UserSummary userSummary = userSummaryRetriever.getCacheValue(userId);
		
		return userSummary;
	}

	/**
	 * Starts retrieving the user stats, always refreshing them.
	 * 
	 * @param userId
	 *            the userId of the user to obtain.
	 * @param callback
	 *            the callback to use with the result
	 * @return the running retriever.
	 */
	public Retriever<?, ?, ?> getUserStats(Long userId, UserStatsCallback callback) {
		// Stats are never served from cache here: force refresh is always set, unlike
		// getUserSummary.
		UserStatsRetriever userStatsRetriever = getUserStatsRetriever();
		userStatsRetriever.setCallback(callback);
		userStatsRetriever.setForceRefresh(true);
		userStatsRetriever.execute(new Long[] { userId });

		return userStatsRetriever;
	}

	/**
	 * Starts retrieving the user, always refreshing it from the server.
	 * 
	 * @param userId
	 *            the userId of the user to obtain.
	 * @param callback
	 *            the callback to use with the result
	 * @return the running retriever.
	 */
	public Retriever<?, ?, ?> getUser(Long userId, UserCallback callback) {
		// Force refresh is always set, so a cached user is still replaced by the server copy when
		// the call succeeds.
		UserRetriever userRetriever = getUserRetriever();
		userRetriever.setCallback(callback);
		userRetriever.setForceRefresh(true);
		userRetriever.execute(new Long[] { userId });
		
		return userRetriever;
	}

	/**
	 * Starts updating the social tokens for the given remote type.
	 * 
	 * @param callback
	 *            the callback to use with the result
	 * @return the running retriever.
	 */
	public Retriever<?, ?, ?> updateSocialTokens(String remoteType, String oauthToken, String oauthTokenSecret, SocialTokensCallback callback) {

		SocialTokensRetriever socialTokenRetriever = getSocialTokensRetriever(remoteType, oauthToken, oauthTokenSecret);
		socialTokenRetriever.setCallback(callback);
		socialTokenRetriever.execute(new Void[] {});

		return socialTokenRetriever;
	}
	
	protected SocialTokensRetriever getSocialTokensRetriever(String remoteType, String oauthToken, String oauthTokenSecret){
		return new SocialTokensRetriever(appConfig,remoteType, oauthToken, oauthTokenSecret);
	}

	public interface UserCallback extends ResponseCallback<User> {
	}

	public interface UserStatsCallback extends ResponseCallback<UserStats> {
	}

	public interface UserSummaryCallback extends ResponseCallback<UserSummary> {
	}

	public interface SocialTokensCallback extends ResponseCallback<Boolean> {
	}

}

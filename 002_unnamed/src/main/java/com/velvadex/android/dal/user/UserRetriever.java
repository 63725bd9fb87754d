/*
 * Fetches the signed-in user's profile for the Retriever framework. retrieveData consults a cache
 * hook and calls the get_user endpoint only on a miss or a forced refresh, then stores a
 * successful result through updateCache. Here the cache hooks return null and do nothing, so each
 * run reaches the server unless a subclass overrides them. The userId serves only as the cache key
 * and is not part of the request URL.
 */
package com.velvadex.android.dal.user;

import com.velvadex.android.api.MMFAPI;
import com.velvadex.android.api.MMFAPIParameters;
import com.velvadex.android.dal.Retriever;
import com.velvadex.android.dal.ServerRequest;
import com.velvadex.android.dal.api3.Response31;

import java.io.InputStream;

public class UserRetriever extends Retriever<Long, User, UserManager.UserCallback> {

	private String authToken;
	private String authSecret;

	/**
	 * Only a non-null token switches the request to these credentials; the secret is passed along
	 * as given.
	 */
	public void setAuthOverride(String authToken, String authSecret) {
		this.authToken = authToken;
		this.authSecret = authSecret;
	}
	
	@Override
	protected User retrieveData(Long userId) {
		
		User user = getCacheValue(userId);
		
		if (user == null || getForceRefresh()) {
			
			// if user is cached, we still want to update by pulling it from API
			UserWrapper userWrapper = retrieveDataFromServer();

			// When the server call yields nothing usable, the cached value, possibly null, is
			// returned unchanged.
			if (userWrapper != null && userWrapper.getData() != null) {
				user = userWrapper.getData();
				updateCache(user);
			}
		}

		return user;
	}

	protected User getCacheValue(Long key) {
		return null;
	}
	
	protected void updateCache(User value) {
		return;
	}
	
	protected static class UserServerRequest extends ServerRequest<UserWrapper> {

		@Override
		public UserWrapper parseResponse(InputStream inputStream) {
			return UserWrapper.parseData(inputStream);
		}

	}

	protected UserWrapper retrieveDataFromServer() {

		Integer statusCode = null;

		String url = MMFAPI.composeUrl3("users/", "get_user",
				new MMFAPIParameters("json").getParameters());

		UserServerRequest request = new UserServerRequest();

		if (authToken != null) {
			request.setAuthOverride(authToken, authSecret);
		}

		statusCode = request.doGetRequest(url);

		// The HTTP status is recorded before the body is checked, so callers can still read it
		// when the result is null.
		setStatus(statusCode);

		UserWrapper responseData = request.getHttpResponse();

		// A result status in the body overrides the HTTP code; for example, HTTP 200 with result
		// status -1 discards the response. Non-200 responses are returned without this check.
		if (responseData != null && statusCode == 200) {

			Integer resultStatus = statusCode;
			if (responseData.getResultStatus() != null) {
				resultStatus = responseData.getResultStatus();
			}
			if (resultStatus < 0) {
				responseData = null;
			}
		}

		return responseData;
	}

	public static class UserWrapper extends Response31<User> {

		public static UserWrapper parseData(InputStream inputStream){
			return Response31.fromJson(inputStream, UserWrapper.class);
		}

	}
}

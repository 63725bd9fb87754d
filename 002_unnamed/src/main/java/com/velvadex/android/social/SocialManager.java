/*
 * Application-wide entry point that routes login, publish-permission, token-removal and invite
 * requests to a per-network helper, chosen by a SocialNetwork switch. Facebook calls go to the
 * injected FacebookManager, and contact invites go to ContactManager. A caller first calls
 * registerActivityForSocial with its HostActivity, then passes the returned registration into
 * login or ensurePublishToken. A network with no case in a switch does nothing, and its handler is
 * not called. The nested interfaces are the callback shapes for these calls, and SocialLoginInfo
 * carries the logged-in user's profile and token across Parcel and Serializable boundaries.
 */
package com.velvadex.android.social;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.dal.ResponseCallback;
import com.velvadex.android.social.facebook.FacebookManager;
import com.velvadex.core.di.scope.ForApplication;
import unnamed.ActivityTypeException;

import java.io.Serializable;

import javax.inject.Inject;

@ForApplication
public class SocialManager {
	@Inject
	FacebookManager facebookManager;
	@Inject
	ContactManager contactManager;
	
	/**
	 * Both managers are filled by field injection after this constructor runs, so they are still
	 * null inside it.
	 */
	@Inject
	public SocialManager() {}
	
	/**
	 * The registration only wraps Facebook's per-activity registration, and it must be obtained
	 * before login or ensurePublishToken, which read it back.
	 */
	public SocialActivityRegistration registerActivityForSocial(HostActivity activity) {
		SocialActivityRegistration registration = new SocialActivityRegistration();
		registration.facebookActivityRegistration = facebookManager.registerActivityForSocial(activity);
		return registration;
	}
	
	/**
	 * Only FACEBOOK has a case, so for any other network this returns without calling
	 * responseHandler.
	 */
	public void login(SocialNetwork socialNetwork, SocialActivityRegistration activityRegistration, SocialLoginHandler responseHandler) throws ActivityTypeException {
		switch (socialNetwork) {
		case FACEBOOK:
			facebookManager.login(activityRegistration.facebookActivityRegistration, responseHandler);
			break;
		}
	}
	
	/**
	 * Any network other than FACEBOOK falls out of the switch and reports false.
	 */
	public boolean hasPublishToken(SocialNetwork socialNetwork) {
		switch (socialNetwork) {
		case FACEBOOK:
			return facebookManager.hasPublishToken();
		}
		return false;
	}
	
	/**
	 * As with login, only FACEBOOK is routed, using the registration captured for the activity.
	 */
	public void ensurePublishToken(SocialNetwork socialNetwork, SocialActivityRegistration activityRegistration, SocialEnsurePublishHandler responseHandler) {
		switch (socialNetwork) {
		case FACEBOOK:
			facebookManager.ensurePublishToken(activityRegistration.facebookActivityRegistration, responseHandler);
			break;
		}
	}
	
	/**
	 * The publish login whose screen answers the given fragment (its onActivityResult), as
	 * Twitter's does. This manager holds Facebook's login alone, which answers through a handler
	 * (the form above), so like login's other networks these are ignored.
	 */
	public void ensurePublishToken(SocialNetwork socialNetwork, Fragment fragment) {
	}

	/**
	 * Clears the tokens of one network; only Facebook keeps tokens here.
	 */
	public void removeTokens(SocialNetwork socialNetwork, SocialRemoveTokensHandler responseHandler) {
		// For networks other than FACEBOOK, responseHandler is never called.
		switch (socialNetwork) {
		case FACEBOOK:
			facebookManager.removeTokens(responseHandler);
			break;
		}
	}

	/**
	 * Calls only Facebook, because it is the only network that keeps tokens in this manager.
	 */
	public void removeAllTokens(SocialRemoveTokensHandler responseHandler) {
		facebookManager.removeTokens(responseHandler);
	}
	
	public void sendInvite(Context context, SocialNetwork socialNetwork, boolean showSocialIntentInvite, SocialInviteResponseHandler socialInviteResponseHandler) {
		// Only CONTACTS is routed; showSocialIntentInvite is passed through to ContactManager
		// unchanged.
		switch(socialNetwork) {
			case CONTACTS:
				contactManager.sendInvite(context, showSocialIntentInvite, socialInviteResponseHandler);
				
		}
	}

	
	// ************************************
	// Register Activity State
	// ************************************
	
	public class SocialActivityRegistration {
		/**
		 * Private, but the enclosing manager reads and writes it directly, which keeps the
		 * Facebook registration opaque to callers.
		 */
		private FacebookManager.FacebookActivityRegistration facebookActivityRegistration;
	}

	// ************************************
	// Callback Interfaces
	// ************************************

	public interface SocialLoginHandler {
		void onSuccess(SocialLoginInfo socialLoginInfo);
		void onFailed(String error);
		void onCancelled();
	}

	public interface SocialEnsurePublishHandler {
		void onSuccess();
		void onFailed(String error);
		void onRetry();
	}
	
	public interface SocialRemoveTokensHandler {
		void onSuccess();
		void onFailed(String error);
	}
	
	/**
	 * Extends SocialInviteManager's handler, so the same object can be handed straight to
	 * ContactManager.sendInvite.
	 */
	public interface SocialInviteResponseHandler extends SocialInviteManager.SocialInviteResponseHandler {
		void onSuccess();
		void onFailure(String error);
	}

	/**
	 * Adds start and finish notifications on top of the success, failure and retry callbacks of
	 * SocialEnsurePublishHandler.
	 */
	public interface VerboseSocialEnsurePublishHandler extends SocialEnsurePublishHandler {
		void onStart();
		void onFinish();
	}

	/**
	 * A ResponseCallback whose result is a Boolean.
	 */
	public interface ShareWorkoutCallback extends ResponseCallback<Boolean> {}
	
	public interface SocialShareWorkoutHandler {
		void onSuccess();
		void onFailed(String error);
		void onRetry(String error);
	}

	public interface SocialShareMessageHandler {
		void onSuccess();
		void onFailure(String error);
	}
	
	// ************************************
	// Social Info
	// ************************************

	public static class SocialLoginInfo implements Parcelable, Serializable {
		/**
		 * socialNetwork must be set before writeToParcel, because that method calls a method on it
		 * without a null check.
		 */
		private SocialNetwork socialNetwork;
		private String 			name;
		private String 			firstName;
		private String 			lastName;
		private String 			gender;
		private String 			birthday;
		private String 			email;
		private String 			uid;
		private String 			accessToken;

		public SocialLoginInfo() {}
		
		/**
		 * The reads must match writeToParcel's order exactly: network, firstName, lastName, name,
		 * email, gender, uid, birthday, accessToken. Parcel strings have no names, so swapping two
		 * reads would silently swap the values. SocialNetwork.valueOf throws
		 * IllegalArgumentException if the first string is not a constant name.
		 */
		protected SocialLoginInfo(Parcel in) {
			socialNetwork = SocialNetwork.valueOf(in.readString());
			firstName = in.readString();
			lastName = in.readString();
			name = in.readString();
			email = in.readString();
			gender = in.readString();
			uid = in.readString();
			birthday = in.readString();
			accessToken = in.readString();
		}
		
		public String getAccessToken() {
			return accessToken;
		}
		public String getBirthday() {
			return birthday;
		}
		public String getEmail() {
			return email;
		}
		public String getFirstName() {
			return firstName;
		}
		public String getGender() {
			return gender;
		}
		public String getLastName() {
			return lastName;
		}
		public String getName() {
			return name;
		}
		public SocialNetwork getSocialNetwork() {
			return socialNetwork;
		}
		public String getUid() {
			return uid;
		}
		public void setAccessToken(String accessToken) {
			this.accessToken = accessToken;
		}
		public void setBirthday(String birthday) {
			this.birthday = birthday;
		}
		public void setEmail(String email) {
			this.email = email;
		}
		public void setFirstName(String firstName) {
			this.firstName = firstName;
		}
		public void setGender(String gender) {
			this.gender = gender;
		}
		public void setLastName(String lastName) {
			this.lastName = lastName;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setSocialNetwork(SocialNetwork socialNetwork) {
			this.socialNetwork = socialNetwork;
		}
		public void setUid(String uid) {
			this.uid = uid;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Writes the network first, then the same field order that the Parcel constructor
			// reads back.
			dest.writeString(socialNetwork.getFieldDescription());
			dest.writeString(firstName);
			dest.writeString(lastName);
			dest.writeString(name);
			dest.writeString(email);
			dest.writeString(gender);
			dest.writeString(uid);
			dest.writeString(birthday);
			dest.writeString(accessToken);
		}

		/**
		 * Android uses this CREATOR to rebuild instances and arrays when unparceling; newArray
		 * only allocates a slot array of the given size, filled with nulls.
		 */
		public static final Parcelable.Creator<SocialLoginInfo> CREATOR = new Parcelable.Creator<SocialLoginInfo>() {
			public SocialLoginInfo createFromParcel(Parcel in) {
				return new SocialLoginInfo(in);
			}

			public SocialLoginInfo[] newArray(int size) {
				return new SocialLoginInfo[size];
			}
		};
	}
}

/*
 * Carries a user, that user's profile photo reference and a local photo file between Android
 * components by flattening them into a Parcel and rebuilding them through CREATOR.
 */
package com.velvadex.android.activity.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.user.User;
import com.ua.zenvenix.user.profilephoto.UserProfilePhotoRef;

import java.io.File;

public class PersonalizedUserModel implements Parcelable {
	private User user;
	private UserProfilePhotoRef userProfilePhotoRef;
	private File photoFile;

	public PersonalizedUserModel(){
	}

	/**
	 * Reads the values in exactly the order writeToParcel writes them (user, photo reference,
	 * file); changing one order without the other assigns values to the wrong fields or fails the
	 * read.
	 */
	public PersonalizedUserModel(Parcel p) {
		user = p.readParcelable(User.class.getClassLoader());
		userProfilePhotoRef = p.readParcelable(UserProfilePhotoRef.class.getClassLoader());
		photoFile = (File)p.readSerializable();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	public File getPhotoFile() {
		return photoFile;
	}

	public void setPhotoFile(File photoFile) {
		this.photoFile = photoFile;
	}


	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeParcelable(user, flags);
		parcel.writeParcelable(userProfilePhotoRef, flags);
		// File goes in as a Serializable rather than a Parcelable, which is why the reading
		// constructor uses readSerializable and a cast.
		parcel.writeSerializable(photoFile);
	}

	public static final Creator<PersonalizedUserModel> CREATOR
			= new Creator<PersonalizedUserModel>() {
		public PersonalizedUserModel createFromParcel(Parcel in) {
			return new PersonalizedUserModel(in);
		}

		public PersonalizedUserModel[] newArray(int size) {
			return new PersonalizedUserModel[size];
		}
	};

}

/*
 * Gson-mapped model of one activity feed entry: who acted, when, the feed text and the workout
 * subject. Each field is tied to a JSON name through @SerializedName, and the entry and its nested
 * types are all Serializable.
 */
package com.velvadex.android.dal.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class ActivityFeed implements Serializable
{
	private static final long serialVersionUID = 1L;

	@SerializedName("actor")
	public Actor actor;
	
	@SerializedName("date")
	public Date date;
	
	@SerializedName("text")
	public String feedText;
	
	@SerializedName("subject")
	public FeedSubject subject;
	
	public class FeedSubject implements Serializable
	{	

		private static final long serialVersionUID = 1L;

		@SerializedName("name")
		public String workoutName;
		
		@SerializedName("id")
		public String id;
	}
	public class Actor implements Serializable
	{	

		private static final long serialVersionUID = 1L;

		@SerializedName("first_name")
		public String fname;
		
		@SerializedName("last_name")
		public String lname;
		
		/**
		 * The JSON "id" lands in a long, so it must be numeric, unlike the String id of
		 * FeedSubject.
		 */
		@SerializedName("id")
		public long user;
	}
}

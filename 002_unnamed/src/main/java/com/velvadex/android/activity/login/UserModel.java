package com.velvadex.android.activity.login;

import java.io.Serializable;
import java.util.Date;

import com.ua.zenvenix.user.Gender;

/*
 * This class is just a data model for the information we collect from the user
 */
public class UserModel implements Serializable {
	/**
	 * Keep fixed so serialized instances stay readable after field changes.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Strings start empty and both gender flags false, so neither gender is chosen; birthdate and
	 * consentLocationISO start null.
	 */
	public UserModel(){
		this.fName = "";
		this.lName = "";
		this.email = "";
		this.password = "";
		this.female = false;
		this.male = false;
	}

	public String fName;
	public String lName;
	public String email;
	public boolean male;
	public boolean female;
	public Gender gender;
	public Date birthdate;
	public String password;
	public String consentLocationISO;
}

/*
 * Gson transfer object for a premium status response: JSON keys such as days_remaining and
 * oauth_key map onto the fields through @SerializedName, and getOauthKey flattens the oauth list
 * into one string.
 */
package com.velvadex.android.dal.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PremiumStatusTO {
	@SerializedName("days_remaining")
	private Long daysLeft;

	@SerializedName("oauth_key")
	private List<String> oauthValues;

	@SerializedName("premium_sponsor_id")
	private String premiumSponsorId;
	
	@SerializedName("is_ad_free")
	private Boolean adFree; // premium app which has no ads

	public Long getDaysLeft() {
		return daysLeft;
	}

	public void setDaysLeft(Long daysLeft) {
		this.daysLeft = daysLeft;
	}

	public List<String> getOauthValues() {
		return oauthValues;
	}

	public void setOauthValues(List<String> oauthValues) {
		this.oauthValues = oauthValues;
	}

	public String getPremiumSponsorId() {
		return premiumSponsorId;
	}

	public void setPremiumSponsorId(String sponsorId) {
		this.premiumSponsorId = sponsorId;
	}

	public String getOauthKey() {
		String answer = null;
		// A null or empty list gives null rather than an empty string.
		if (oauthValues != null && oauthValues.size() != 0) {
			StringBuilder stringBuilder = new StringBuilder();
			for(String oauthValue : oauthValues){
				// Each value is followed by a semicolon, so ["a", "b"] becomes "a;b;" with a
				// trailing separator.
				stringBuilder.append(oauthValue).append(";");
			}
			answer = stringBuilder.toString();
		}
		return answer;
	}

	public Boolean getAdFree() {
		return adFree;
	}

	public void setAdFree(Boolean adFree) {
		this.adFree = adFree;
	}
}

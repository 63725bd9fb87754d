package com.velvadex.android.dal.settings.ads.triton;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One ad spot parsed from the JSON response by Gson. It holds the ad's metadata, its Bindings and
 * its ConfirmationURL.
 */
public class Spot implements Serializable {
	/**
	 * Fixed so that serialized instances stay readable after the class changes. The Bindings field
	 * must also be Serializable, or serializing a Spot fails with NotSerializableException.
	 */
	private static final long serialVersionUID = 1L;

	@SerializedName("AdFormatReturned")
	private String adFormatReturned;
	
	/**
	 * Integer rather than int, so a missing JSON value stays null instead of becoming 0. Callers
	 * must null-check before unboxing.
	 */
	@SerializedName("AdID")
	private Integer adId;
	
	/**
	 * Parsed as a nested object. This is null when the response has no "Bindings" key.
	 */
	@SerializedName("Bindings")
	private Bindings bindings;
	
	/**
	 * Boxed for the same reason as adId. A missing duration is null, not zero.
	 */
	@SerializedName("ReturnedAdDuration")
	private Integer returnedAdDuration;
	
	@SerializedName("CategoryReturned")
	private String categoryReturned;
	
	@SerializedName("ConfirmationURL")
	private String confirmationUrl;
	
	@SerializedName("Generator")
	private String generator;
	
	@SerializedName("Language")
	private String language;
	
	@SerializedName("Title")
	private String title;

	@SerializedName("Version")
	private String version;
	
	/**
	 * Gson uses this no-argument constructor when it creates instances. Any field initializers
	 * added later will run before the JSON values are applied.
	 */
	public Spot() {
		super();
	}

	/**
	 * @return the adFormatReturned
	 */
	public String getAdFormatReturned() {
		return adFormatReturned;
	}

	/**
	 * @param adFormatReturned the adFormatReturned to set
	 */
	public void setAdFormatReturned(String adFormatReturned) {
		this.adFormatReturned = adFormatReturned;
	}

	/**
	 * @return the adId
	 */
	public Integer getAdId() {
		return adId;
	}

	/**
	 * @param adId the adId to set
	 */
	public void setAdId(Integer adId) {
		this.adId = adId;
	}

	/**
	 * @return the returnedAdDuration
	 */
	public Integer getReturnedAdDuration() {
		return returnedAdDuration;
	}

	/**
	 * @param returnedAdDuration the returnedAdDuration to set
	 */
	public void setReturnedAdDuration(Integer returnedAdDuration) {
		this.returnedAdDuration = returnedAdDuration;
	}

	/**
	 * @return the categoryReturned
	 */
	public String getCategoryReturned() {
		return categoryReturned;
	}

	/**
	 * @param categoryReturned the categoryReturned to set
	 */
	public void setCategoryReturned(String categoryReturned) {
		this.categoryReturned = categoryReturned;
	}

	/**
	 * @return the confirmationUrl
	 */
	public String getConfirmationUrl() {
		return confirmationUrl;
	}

	/**
	 * @param confirmationUrl the confirmationUrl to set
	 */
	public void setConfirmationUrl(String confirmationUrl) {
		this.confirmationUrl = confirmationUrl;
	}

	/**
	 * @return the generator
	 */
	public String getGenerator() {
		return generator;
	}

	/**
	 * @param generator the generator to set
	 */
	public void setGenerator(String generator) {
		this.generator = generator;
	}

	/**
	 * @return the language
	 */
	public String getLanguage() {
		return language;
	}

	/**
	 * @param language the language to set
	 */
	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param version the version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * @return the bindings
	 */
	public Bindings getBindings() {
		return bindings;
	}

	/**
	 * @param bindings the bindings to set
	 */
	public void setBindings(Bindings bindings) {
		this.bindings = bindings;
	}
	
	/**
	 * This includes the nested Bindings through its own toString, or "null" when bindings is
	 * unset.
	 */
	@Override
	public String toString() {
		return "Spot [adFormatReturned=" + adFormatReturned + ", adId="
				+ adId + ", bindings=" + bindings + ", returnedAdDuration="
				+ returnedAdDuration + ", categoryReturned=" + categoryReturned
				+ ", confirmationUrl=" + confirmationUrl + ", generator="
				+ generator + ", language=" + language + ", title=" + title
				+ ", version=" + version + "]";
	}
	
}

package com.velvadex.android.dal.settings.ads.triton;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Spot ad binding resource locator
 *
 */
public class Bindings implements Serializable {
	/**
	 * Fixed so that serialized instances stay readable after the class changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Gson fills these fields by the JSON keys in the annotations. Fields can be renamed freely,
	 * but the keys must match the response exactly or the field stays null.
	 */
	@SerializedName("AdBannerBinding")
	private String adBannerBinding;
	
	@SerializedName("AdBannerHREFBinding")
	private String adBannerHrefBinding;
	
	@SerializedName("AdBinding_128")
	private String adBinding128;
	
	@SerializedName("AdBinding_192")
	private String adBinding192;
	
	@SerializedName("AdBinding_32")
	private String adBinding32;
	
	@SerializedName("AdBinding_64")
	private String adBinding64;
	
	
	public Bindings() {
		super();
	}

	
	/**
	 * @return the adBannerBinding
	 */
	public String getAdBannerBinding() {
		return adBannerBinding;
	}

	/**
	 * @param adBannerBinding the adBannerBinding to set
	 */
	public void setAdBannerBinding(String adBannerBinding) {
		this.adBannerBinding = adBannerBinding;
	}

	/**
	 * @return the adBannerHrefBinding
	 */
	public String getAdBannerHrefBinding() {
		return adBannerHrefBinding;
	}

	/**
	 * @param adBannerHrefBinding the adBannerHrefBinding to set
	 */
	public void setAdBannerHrefBinding(String adBannerHrefBinding) {
		this.adBannerHrefBinding = adBannerHrefBinding;
	}

	/**
	 * @return the adBinding128
	 */
	public String getAdBinding128() {
		return adBinding128;
	}

	/**
	 * @param adBinding128 the adBinding128 to set
	 */
	public void setAdBinding128(String adBinding128) {
		this.adBinding128 = adBinding128;
	}

	/**
	 * @return the adBinding192
	 */
	public String getAdBinding192() {
		return adBinding192;
	}

	/**
	 * @param adBinding192 the adBinding192 to set
	 */
	public void setAdBinding192(String adBinding192) {
		this.adBinding192 = adBinding192;
	}

	/**
	 * @return the adBinding32
	 */
	public String getAdBinding32() {
		return adBinding32;
	}

	/**
	 * @param adBinding32 the adBinding32 to set
	 */
	public void setAdBinding32(String adBinding32) {
		this.adBinding32 = adBinding32;
	}

	/**
	 * @return the adBinding64
	 */
	public String getAdBinding64() {
		return adBinding64;
	}

	/**
	 * @param adBinding64 the adBinding64 to set
	 */
	public void setAdBinding64(String adBinding64) {
		this.adBinding64 = adBinding64;
	}

	/**
	 * Returns the first non-null binding, checked in the order 32, 64, 128, 192, so the
	 * lowest-numbered one always wins. The banner and banner HREF bindings are never considered.
	 * Returns null only when all four numbered bindings are null. An empty string counts as set
	 * and is returned.
	 */
	public String getOptimalBinding(){
		if ( adBinding32 != null ){
			return adBinding32;
		} else if ( adBinding64 != null ){
			return adBinding64;
		} else if ( adBinding128 != null ){
			return adBinding128;
		} else if ( adBinding192 != null ){
			return adBinding192;
		} else {
			return null;
		}
	}
	
	@Override
	public String toString() {
		return "Bindings [adBannerBinding=" + adBannerBinding
				+ ", adBannerHrefBinding=" + adBannerHrefBinding
				+ ", adBinding128=" + adBinding128 + ", adBinding192="
				+ adBinding192 + ", adBinding32=" + adBinding32
				+ ", adBinding64=" + adBinding64 + "]";
	}
	
}

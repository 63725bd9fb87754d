package com.syrodex.sdk.vast;

import com.syrodex.sdk.vast.elements.Impression;
import com.syrodex.sdk.vast.elements.InLine;
import com.syrodex.sdk.vast.elements.TrackingEvents;
import com.syrodex.sdk.vast.elements.VideoClicks;
import com.syrodex.util.RFMLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is holder for all the VAST XML information parsed out by {@link VASTXMLHandler} utility.
 *
 */
public class VASTXMLInfo implements Serializable {
	private final String tag = "VASTXMLInfo";
	private List<Impression> impressions;
	private List<VideoClicks> videoClicks;
	private List<TrackingEvents> trackingEvents;
	private InLine inLine;
	/**
	 * Only set from outside through the public setters; zero until then.
	 */
	private int adHeight;
	private int adWidth;
	private int wrapperRedirectCount;

	/**
	 * Lists start empty and are only appended to, so getters never return null.
	 */
	public VASTXMLInfo() {
		impressions = new ArrayList<Impression>();
		videoClicks = new ArrayList<VideoClicks>();
		trackingEvents = new ArrayList<TrackingEvents>();
	}

	/**
	 * wrapper redirect count.
	 */
	void setWrapperRedirectCount(int wrapperRedirectCount) {
		this.wrapperRedirectCount = wrapperRedirectCount;
	}

	/**
	 * inline ad element
	 */
	void setInLine(InLine inline) {
		this.inLine = inline;
	}

	/**
	 * Propagate tracking events element(s) to utility.
	 */
	void addTrackingEvents(TrackingEvents trackingEvents) {
		// Add TrackingEvents only if its non-null
		if(trackingEvents != null) {
			this.trackingEvents.add(trackingEvents);
		} else if(RFMLog.canLogVerbose()) {
			RFMLog.v(tag, "adRequestStatus", "linearTrackingEvents cannot be null");
		}
	}

	/**
	 * Propagate video clicks element(s) to utility.
	 */
	void addVideoClicks(VideoClicks linearVideoClicks) {
		// Add Video clicks only if its non-null
		if(linearVideoClicks != null) {
			this.videoClicks.add(linearVideoClicks);
		}else if(RFMLog.canLogVerbose()) {
			RFMLog.v(tag, "adRequestStatus", "LinearVideoClick cannot be null");
		}
	}

	/**
	 * Propagate impression element(s) to utility.
	 */
	void addImpressions(List<Impression> impressions) {
		// Add Impressions only if its non-null
		if(impressions != null) {
			this.impressions.addAll(impressions);
		}else if(RFMLog.canLogVerbose()) {
			RFMLog.v(tag, "adRequestStatus", "impressionTrackers cannot be null");
		}
	}

	/**
	 * Returns the height of the video ad.
	 */
	public int getAdHeight() {
		return adHeight;
	}

	/**
	 * Returns the width of the video ad.
	 */
	public int getAdWidth() {
		return adWidth;
	}

	/**
	 * Returns a list containing the impression elements parsed in
	 * the VAST xml.
	 */
	public List<Impression> getImpressions() {
		// Returns the live list, not a copy; changes made by callers show up here.
		return this.impressions;
	}

	/**
	 * Returns inline ad element.
	 */
	public InLine getInLine() {
		return inLine;
	}

	/**
	 * Returns a list of events tracking elements.
	 */
	public List<TrackingEvents> getTrackingEvents() {
		return this.trackingEvents;
	}

	/**
	 * Returns a list of linear video click tracking
	 * elements.
	 */
	public List<VideoClicks> getVideoClicks() {
		return this.videoClicks;
	}

	/**
	 * Returns the wrapper redirect count.
	 */
	public int getWrapperRedirectCount() {
		return this.wrapperRedirectCount;
	}

	/**
	 * Sets the height of the video ad.
	 * @param height The height of the video ad in pixels.
	 */
	public void setAdHeight(int height) {
		this.adHeight = height;
	}

	/**
	 * Sets the width of the video ad.
	 * @param width The width of the video ad in pixels.
	 */
	public void setAdWidth(int width) {
		this.adWidth = width;
	}

}

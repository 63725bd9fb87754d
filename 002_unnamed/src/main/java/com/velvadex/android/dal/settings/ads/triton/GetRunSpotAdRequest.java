/*
 * Asks the spot ad service for an ad for one station and parses the JSON reply into a
 * RunSpotResult. The injection adapter fills adDebugSettingManager. Callers set the station,
 * optional zip code and DMA, and the callback before execution. onExecute builds the query, sends
 * an unauthenticated GET and keeps the status and parsed result in fields. onPostExecute then
 * hands them to the callback.
 */
package com.velvadex.android.dal.settings.ads.triton;

import com.google.gson.Gson;
import com.velvadex.android.ads.AdDebugSettingManager;
import com.velvadex.android.api.MMFAPI;
import com.velvadex.android.dal.GsonFactory;
import com.velvadex.android.dal.Request;
import com.velvadex.android.dal.ResponseCallback;
import com.velvadex.android.dal.ServerRequest;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.inject.Inject;

/**
 * Requests an audio spot ad for the given station, optionally narrowed by
 * zip code and DMA. The response holds the ad bindings to fetch.
 *
 */
public class GetRunSpotAdRequest extends Request<Void, Void, Void> {

	public interface GetRunSpotAdRequestCallback extends ResponseCallback<RunSpotResult> {}
	
	private static final String GETRUNSPOTAD_URL = "http://runspot4.tritondigital.com/RunSpotV4.svc/GetRunSpotAd";

	@Inject
	AdDebugSettingManager adDebugSettingManager;
	
	private String stationId;
	private String dmaId;
	private String zipCode;
	private GetRunSpotAdRequestCallback callback;
	private int httpStatus;
	private RunSpotResult result;
	
	@Inject
	public GetRunSpotAdRequest() {
	}
	
	public void setStationId(String stationId) {
		this.stationId = stationId;
	}
	
	public void setDmaId(String dmaId) {
		this.dmaId = dmaId;
	}
	
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
	
	public void setCallback(GetRunSpotAdRequestCallback callback) {
		this.callback = callback;
	}
	
	@Override
	protected Void onExecute(Void... params) {
		// The test id overwrites the dmaId field itself, so any value from setDmaId is lost for
		// this instance.
		if ( adDebugSettingManager.isUsingAudioTestAds() ){
			dmaId = adDebugSettingManager.getTestAudioAdId();
		}
		
		// The four required pairs come first, joined by '&'. MediaFormat, AdCategory and
		// AdLevelPlacement are fixed at "1".
		StringBuilder url = new StringBuilder(GETRUNSPOTAD_URL)
								.append("?");
		
		MMFAPI.appendEncoded(url, "StationID", stationId);
		url.append("&");
		MMFAPI.appendEncoded(url, "MediaFormat", "1");
		url.append("&");
		MMFAPI.appendEncoded(url, "AdCategory", "1");
		url.append("&");
		MMFAPI.appendEncoded(url, "AdLevelPlacement", "1");
		
		// Each optional pair gets its own leading '&', so no trailing separator is left. A null
		// value drops the pair, but an empty string still adds it.
		if ( zipCode != null ) {
			url.append("&");
			MMFAPI.appendEncoded(url, "ZipCode", zipCode);
		}

		if ( dmaId != null ) {
			url.append("&");
			MMFAPI.appendEncoded(url, "DMA", dmaId);
		}
		
		GetRunSpotAdServerRequest req = new GetRunSpotAdServerRequest();
		httpStatus = req.doGetRequestNoAuth(url.toString(), false);
		// On any other status, result stays null and onPostExecute reports only the status code.
		if ( httpStatus == 200 ) {
			result = req.getHttpResponse();
		}
		
		return null;
	}
	
	@Override
	protected void onPostExecute(Void arg) {
		if ( httpStatus == 200 ) {
			callback.onDataReceived(result);
		} else {
			callback.onDataError(httpStatus);
		}
	}

	protected class GetRunSpotAdServerRequest extends ServerRequest<RunSpotResult> {

		@Override
		public RunSpotResult parseResponse(InputStream is) {
			Gson gson = GsonFactory.getInstance();
			RunSpotResult response = gson.fromJson(new BufferedReader(new InputStreamReader(is)), RunSpotResult.class);
			return response;
		}
	}
	
}

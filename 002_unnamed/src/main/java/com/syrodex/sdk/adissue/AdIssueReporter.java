/*
 * Uploads an ad issue report in the background while a progress dialog shows its status.
 * sendReport stores the data, derives autoReported from the event and starts a ReportUploadTask.
 * The task's constructor notifies the listener and builds the dialog, onPreExecute shows it, and
 * doInBackground runs sendReportToServer. That method posts the issue JSON and, only if the server
 * answers with status "success", posts any snapshot files under the tracker ID. onPostExecute
 * reads the status, updates the dialog and calls uploadDataEnded with "no errors" or the server's
 * msg. Snapshot paths come from AdIssueUtil, so its setImageCacheDir must have been called first.
 */
package com.syrodex.sdk.adissue;

import android.content.Context;
import android.os.AsyncTask;

import com.syrodex.network.RFMUrlConnection;
import com.syrodex.util.RFMLog;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

/**
 * 
 * AdIssueReporter sends ad quality report to the server. 
 * 
 *
 */
public class AdIssueReporter {
	
	private Context context = null;
	private AdIssueData adIssueData;
	private AdIssueReportListener reportListener;
	private String logTag = "AdIssueReporter";
	private final String eventUrl = "http://reports.example:8080/eventserver/save/event";
	private final String snapshotUrl = "http://reports.example:8080/eventserver/save/snapshot";
	/**
	 * True only when the event's eventSubTyp is exactly "auto reported".
	 */
	private boolean autoReported;
	
	public AdIssueReporter(Context ctx, AdIssueReportListener listener){
		this.context = ctx;
		this.reportListener = listener;
	}

	/**
	 * The task's constructor calls reportListener.uploadDataStarted synchronously before execute,
	 * so the listener must be set.
	 */
	public void sendReport(AdIssueData data){
		this.adIssueData = data;
		this.autoReported = isAutoReported();
		ReportUploadTask dataUploadTask = new ReportUploadTask();
		dataUploadTask.execute();
	}
	
	/*
	 * Sends report to server in two steps:
	 * Step 1 sends the report 
	 * Step 2 sends the snapshots
	 */
	private JSONObject sendReportToServer(){
		// These path getters sit outside the try; if imageCacheDir is unset the exception reaches
		// doInBackground, which keeps its empty JSONObject, so status reads "" and the report
		// fails with msg "".
		File bannerSnapshotFile 	= new File(AdIssueUtil.getBannerSnapshotPath()); 
		File interstitialSnapFile 	= new File(AdIssueUtil.getInterstitialSnapshotPath());
		File fullscreenSnapFile 	= new File(AdIssueUtil.getFullscreenSnapshotPath());
		JSONObject jsonResponse 	= null;
		String response		= "";
		try{
			//Step 1, Send the report to server first.
			RFMUrlConnection connection = new RFMUrlConnection(RFMUrlConnection.getUserAgent());
			String jsonString = connection.postDataToServer(eventUrl, adIssueData.getAdIssue());
			jsonResponse = new JSONObject(jsonString);
			// A missing status gives "" from getJsonString, which also counts as failure; the
			// server response is returned so its msg reaches the listener and no snapshots are
			// sent.
			if(getJsonString(jsonResponse, "status").trim().equalsIgnoreCase("success") != true){
				return jsonResponse;
			}
			if (RFMLog.canLogVerbose()) {
				RFMLog.v(logTag, "adReporting", "Successfully posted ad issues to server"); 
			}
			//Step 2, If report send successfully, send the snapshots.
			String urlString = snapshotUrl +"?trackingId="+adIssueData.getTrackerId();
			MultipartUtility multi = new MultipartUtility(urlString, "UTF-8",RFMUrlConnection.getUserAgent());
			 
	        // Each existing snapshot is added under the same "file" field; missing ones are
	        // skipped, so zero to three files may be sent.
	        if (bannerSnapshotFile.exists()){
	         	multi.addFilePart("file", bannerSnapshotFile);
			}
	         	
	        if (interstitialSnapFile.exists()){
	        	multi.addFilePart("file", interstitialSnapFile);
	         }
	        if (fullscreenSnapFile.exists()){
	        	multi.addFilePart("file", fullscreenSnapFile);
	         }
		
			// Joins what finish returns with no separator and parses the result as the final JSON
			// response.
			response = MultipartUtility.concatStringsWSep(multi.finish(), "");
			if (RFMLog.canLogVerbose()) {
				RFMLog.v(logTag, "imageupload", "Response for image upload "+response); 
			}
			jsonResponse = new JSONObject(response);
		}catch(IOException ioe){
			// Any failure yields null, which onPostExecute turns into a failed report with an
			// empty msg.
			jsonResponse = null;
			if (RFMLog.canLogVerbose()) {
				ioe.printStackTrace();
			}
			if(RFMLog.canLogErr()){
				RFMLog.e(logTag, "error","Error during image upload "+response); 
			}
		}
		catch(Exception e){
			jsonResponse = null;
			if (RFMLog.canLogVerbose()) {
				e.printStackTrace();
			}
			if(RFMLog.canLogErr()){
				RFMLog.e(logTag, "error","Error during image upload "+response); 
			}
		}
		return jsonResponse;
	}
	
	/**
	 * Returns "" for a null object or a missing or unreadable field, so callers can compare
	 * without null checks.
	 */
	private String getJsonString(JSONObject jObj, String field){
		String string = "";
		if (jObj != null){
			try {
				string = jObj.getString(field);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return string;
	}
	private boolean isAutoReported(){
		boolean flag = false;
		//If event subtype is send set auto reported flag to true
		if (adIssueData.getEvent().has("eventSubTyp")) {
			try{
				// A value that is not a String throws on the cast and is treated as not auto
				// reported.
				String eventSubType = (String) adIssueData.getEvent().get("eventSubTyp");
				if(eventSubType.equals("auto reported")){
					flag = true;
				}
			}catch (Exception e) {
				flag = false;
			}
		}
		return flag;
	}
	
	private class ReportUploadTask extends AsyncTask<String, Void, JSONObject>{
		
		private AdIssueReportProgressDialog dialog ;
		
		/**
		 * Runs on the caller's thread at construction time, before execute, so the listener hears
		 * about the start before the dialog is shown.
		 */
		public ReportUploadTask(){
			reportListener.uploadDataStarted();
			dialog = new AdIssueReportProgressDialog(context, 5);
		}
		
		@Override
		protected void onPreExecute() {
			dialog.setTitleText("Reporting Creative");
			dialog.show();
		}
		
		@Override
		protected JSONObject doInBackground(String... params) {
			// Kept as an empty object if sendReportToServer throws, which reads as a failure with
			// msg "".
			JSONObject jObject = new JSONObject();
			try {
				jObject = sendReportToServer();
			}catch (Exception e) {
				e.printStackTrace();
			}
			return jObject;
		}
		
		@Override
		protected void onPostExecute(JSONObject result) {
				//If the dialog is still shown, show the status as per.
			String status = getJsonString(result, "status");
			boolean isSuccess = false;
			if (status.equalsIgnoreCase("success")){
				isSuccess = true;
			}
			// The dialog is updated only while still showing; it becomes cancellable so the user
			// can dismiss the final state, with distinct alert types for success and failure.
			if (this.dialog.isShowing()){
				this.dialog.setCancelable(true);
				this.dialog.setCanceledOnTouchOutside(true);
				if (isSuccess){
					this.dialog.setTitleText("Report Sent").changeAlertType(2);
				}else{
					this.dialog.setTitleText("Report Failed").changeAlertType(1);
				}
			}
				//If server return success, send statue to calling class. 
			if (isSuccess){
				AdIssueReporter.this.reportListener.uploadDataEnded(isSuccess, "no errors");
			}else{
				String msg = getJsonString(result, "msg");
				AdIssueReporter.this.reportListener.uploadDataEnded(isSuccess,msg);
			}
			
		}
	}
	
	/**
	 * Same flow as ReportUploadTask: notify the listener, show the dialog, upload, then report the
	 * status.
	 */
	private class AdIssueReporterTask extends AsyncTask<String, Void, JSONObject> {
		
		private AdIssueReportProgressDialog dialog ;
		
		public AdIssueReporterTask(){
			reportListener.uploadDataStarted();
			dialog = new AdIssueReportProgressDialog(context, 5);
		}
		
		@Override
		protected void onPreExecute() {
			dialog.setTitleText("Reporting Creative");
			dialog.show();
		}

		@Override
		protected JSONObject doInBackground(String... arg0) {
			JSONObject jObject = new JSONObject();
			try {
				jObject = sendReportToServer();
			}
			catch(Exception e){
				e.printStackTrace();
			}

			return jObject;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			boolean isSuccess = false;
			if (getJsonString(result, "status").equalsIgnoreCase("success")){
				isSuccess = true;
			}
			if (this.dialog.isShowing()){
				this.dialog.setCancelable(true);
				this.dialog.setCanceledOnTouchOutside(true);
				if (isSuccess){
					this.dialog.setTitleText("Report Sent").changeAlertType(2);
				}else{
					this.dialog.setTitleText("Report Failed").changeAlertType(1);
				}
			}
				//If server return success, send statue to calling class. 
			if (isSuccess){
				AdIssueReporter.this.reportListener.uploadDataEnded(isSuccess, "no errors");
			}else{
				String msg = getJsonString(result, "msg");
				AdIssueReporter.this.reportListener.uploadDataEnded(isSuccess,msg);
			}
			
		}
	}
}

/*
 * Tracks the photo URIs for a screen: onCreate must run first to restore or create the Model, then
 * the add-photos sheet's listener writes the taken or chosen photo URI into that Model. Camera
 * permission results come back through onRequestPermissionsResult, which either shows the denial
 * rationale or asks the open dialog to start camera capture. The Model is Parcelable so it can sit
 * in a saved-state Bundle under the key "model" and be read back by onCreate. Dependencies arrive
 * by field injection after the empty constructor runs.
 */
package com.velvadex.android.ui.controller;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.record.finish.PhotoComposerStatHelper;
import com.velvadex.android.record.finish.dialog.AddPhotosDialog;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.ui.widget.BottomSheetAttachmentDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.PhotoListener;
import com.velvadex.android.common.BaseController;
import unnamed.HeartRateZonesManager;
import unnamed.ActivityTypeException;

public class EditPhotoController extends BaseController
{
	@Inject
	Context context;
	@Inject
	ImageCache imageCache;
	@Inject
	HeartRateZonesManager heartRateZonesManager;
	@Inject
	DistanceFormat distanceFormat;
	@Inject
	DurationFormat durationFormat;
	@Inject
	CaloriesFormat caloriesFormat;
	@Inject
	PaceSpeedFormat paceSpeedFormat;
	@Inject
	CadenceFormat cadenceFormat;
	@Inject
	AnalyticsManager analyticsManager;
	@Inject
	PermissionsManager permissionsManager;
	@Inject
	ActivityTypeManagerHelper activityTypeManagerHelper;
	@Inject
	RecordSettingsStorage recordSettingsStorage;
	@Inject
	PhotoComposerStatHelper editPhotoControllerStatHelper;

	/**
	 * Null until onCreate runs, so getPhotoUriString and both listener callbacks need onCreate to
	 * have been called first.
	 */
	private Model model;
	private BottomSheetAttachmentDialog attachmentDialog;
	private AddPhotosDialog attachmentAddDialog;
	/**
	 * Replaced on each showAddPhotosDialogAttachmentSheet call; may be null, which the listener
	 * checks before running it.
	 */
	private Runnable launchPhotoPickerAction;

	@Inject
	public EditPhotoController()
	{
	}

	/**
	 * Returns the URI last passed to onPhotoTaken, or null if none arrived since the Model was
	 * made or restored.
	 */
	public String getPhotoUriString()
	{
		return model.newAttachmentUri;
	}

	/**
	 * Returns this so creation can be chained; a null Bundle or one without "model" yields an
	 * empty Model with photosLoaded false.
	 */
	public EditPhotoController onCreate(Bundle savedInstanceState)
	{
		if(savedInstanceState != null && savedInstanceState.containsKey("model"))
		{
			model = savedInstanceState.getParcelable("model");
		}
		else
		{
			model = new EditPhotoController.Model();
		}
		return this;
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults)
	{
		// Any denied permission ends here, so the request code is never looked at; the cast
		// requires the injected Context to be a HostActivity.
		if(!permissionsManager.areResultsGranted(grantResults))
		{
			permissionsManager.showCameraAndStorageDeniedRationaleIfNecessary((HostActivity) context);
			return;
		}

		switch(requestCode)
		{
			// Request codes 1 and 3 take the same path. Capture is started once, on the first
			// dialog that exists, and a missing dialog is logged instead of thrown. Other codes do
			// nothing.
			case 1:
			case 3:
				if(attachmentAddDialog != null)
				{
					attachmentAddDialog.startCameraCaptureIntentForResult();
				}
				else if(attachmentDialog != null)
				{
					attachmentDialog.startCameraCaptureIntentForResult();
				}
				else
				{
					MmfLogger.error("Attachment Dialog was null, which should never happen: ", new ActivityTypeException());
				}
		}
	}

	/**
	 * Each call builds a fresh dialog and replaces the stored action, so the permission and
	 * listener paths act only on the latest sheet.
	 */
	public void showAddPhotosDialogAttachmentSheet(Runnable launchPhotoPickerAction)
	{
		this.launchPhotoPickerAction = launchPhotoPickerAction;
		attachmentAddDialog = new AddPhotosDialog();
		attachmentAddDialog.setAttachmentListener(new MyAttachmentAddPhotosDialogListener());
		attachmentAddDialog.show(((HostActivity) context).getSupportFragmentManager(), "AddDialog");
	}

	/**
	 * Class representing the data for the view
	 */
	public static class Model implements Parcelable
	{
		List<String> photoCellUris = new ArrayList<>();
		String heroImageUri;
		String newAttachmentUri;
		String photoToReplaceUri;
		boolean photosLoaded;

		public Model()
		{
		}

		/**
		 * Reads in exactly the order writeToParcel writes; changing one side alone shifts every
		 * later value.
		 */
		public Model(Parcel parcel)
		{
			photoCellUris = parcel.createStringArrayList();
			heroImageUri = parcel.readString();
			newAttachmentUri = parcel.readString();
			photoToReplaceUri = parcel.readString();
			// The boolean travels as one byte, 1 or 0, and any nonzero byte reads back as true.
			photosLoaded = parcel.readByte() != 0;
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			dest.writeStringList(photoCellUris);
			dest.writeString(heroImageUri);
			dest.writeString(newAttachmentUri);
			dest.writeString(photoToReplaceUri);
			dest.writeByte((byte) (photosLoaded ? 1 : 0));
		}

		/**
		 * Bundle.getParcelable in onCreate needs this public static CREATOR to rebuild the Model.
		 */
		public static final Creator<Model> CREATOR = new Creator<Model>()
		{
			@Override
			public Model createFromParcel(Parcel in)
			{
				return new Model(in);
			}

			@Override
			public Model[] newArray(int size)
			{
				return new Model[size];
			}
		};
	}

	public class MyAttachmentAddPhotosDialogListener implements PhotoListener
	{
		private MyAttachmentAddPhotosDialogListener()
		{
		}

		@Override
		public void onPhotoTaken(String photoFileUri)
		{
			model.newAttachmentUri = (photoFileUri);
		}

		@Override
		public void onSelectPhotoRequested(Uri photoUriFromFile)
		{
			// A null Uri clears any earlier value; the URI is stored before the picker action
			// runs.
			EditPhotoController.this.model.photoToReplaceUri = photoUriFromFile != null
					? photoUriFromFile.toString() : null;
			if (launchPhotoPickerAction != null) launchPhotoPickerAction.run();
		}
	};
}

/*
 * Packs many unrelated deferred actions into one Runnable class. The constructor stores a type
 * code and an untyped target, and run switches on the code, casts the target to the class that
 * branch expects and calls into it. A target of the wrong class for its code fails with
 * ClassCastException only when run executes, not at construction. Codes 0 to 28 each have their
 * own branch, and every other byte value falls to the photo picker branch.
 */
package unnamed;

import android.app.ActivityManager;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.brightcove.player.network.DownloadManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.timepicker.ClockFaceView;
import com.velvadex.android.activity.login.view.ForgotPasswordFragment;
import com.velvadex.android.activity.profile.ProfileFragment;
import com.velvadex.android.analytics.EcommManager;
import com.velvadex.android.dataprivacy.ExistingUserConsentNavigationController;
import com.velvadex.android.notification.NotificationActionImmediateService;
import com.velvadex.android.premium.PremiumProductButtonsController;
import com.velvadex.android.record.finish.fragment.RecordSaveFragment;
import com.velvadex.android.sensor.HwSensorManager;
import com.velvadex.android.ui.widget.LikeSwitch;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Map;

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;
import zendesk.ui.android.conversation.receipt.MessageReceiptView;

// Runs one of several small tasks on the target, chosen by the type given at construction.
public final class DispatchRunnable3 implements Runnable {

	/**
	 * Selects the branch in run; values outside 0 to 28, including negative bytes, reach the
	 * default branch.
	 */
	public final byte type;
	/**
	 * The object the chosen branch casts and acts on; its class must match what that branch of run
	 * expects.
	 */
	public final Object target;

	public DispatchRunnable3(byte type, Object target) {
		this.type = type;
		this.target = target;
	}

	public DispatchRunnable3(byte type, Handler.Callback callback, Object target) {
		this.type = type;
		this.target = target;
	}

	/**
	 * Loads emoji font data for the loader target and reports the outcome to the loader's callback
	 * while holding the loader's lock, then calls cleanUp after both success and failure.
	 */
	private final void buildEmojiTypeface() {
		FontMetadataLoader loader = (FontMetadataLoader) this.target;
		synchronized (loader.lock) {
			// With no callback set, the method returns before fetching any font data.
			if (loader.callback == null) {
				return;
			}
		}
		try {
			FontFileInfo fontInfo = loader.retrieveFontInfo();
			int resultCode = fontInfo.resultCode;
			if (resultCode == 2) {
				synchronized (loader.lock) {
				}
			}
			// Any non-zero result code, 2 included, becomes an exception that the outer catch
			// passes to onFailed.
			if (resultCode != 0) {
				throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
			}
			LifecycleBinder loadTask;
			// The two trace sections are nested and each is closed in a finally block, so every
			// beginSection is matched by endSection even when building the typeface or reading the
			// metadata throws.
			try {
				Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
				Typeface typeface = TypefaceBuilder.build(loader.context, new FontFileInfo[]{fontInfo}, 0);
				MappedByteBuffer mappedByteBuffer = MappedFileUtils.mapUriToBuffer(loader.context, fontInfo.uri);
				// Both the mapped font file and the typeface are needed; either one being null is
				// reported as a failure.
				if (mappedByteBuffer == null || typeface == null) {
					throw new RuntimeException("Unable to open file.");
				}
				try {
					Trace.beginSection("EmojiCompat.MetadataRepo.create");
					loadTask = new LifecycleBinder(typeface, ComposerSetters.readMetadataBox(mappedByteBuffer));
				} finally {
					Trace.endSection();
				}
			} finally {
				Trace.endSection();
			}
			// The callback is read again under the lock instead of reusing the first check, and a
			// null value at this point drops the result.
			synchronized (loader.lock) {
				EffectRunner loaderCallback = loader.callback;
				if (loaderCallback != null) {
					loaderCallback.onLoaded(loadTask);
				}
			}
			loader.cleanUp();
		} catch (Throwable throwable) {
			synchronized (loader.lock) {
				EffectRunner effectRunner = loader.callback;
				if (effectRunner != null) {
					effectRunner.onFailed(throwable);
				}
			}
			loader.cleanUp();
		}
	}

	@Override
	public final void run() {
		byte type = this.type;
		// Only branch 11 uses this; it becomes 1 when the process counts as in the foreground.
		int isForeground = 0;
		switch (type) {
		case 0:
			{
				androidx.fragment.app.g controller = (androidx.fragment.app.g) this.target;
				if (androidx.fragment.app.y.N(2)) {
					Log.v("FragmentManager", "Transition for all operations has completed");
				}
				// Each transition info's operation is told its effect is complete, with the
				// controller passed along.
				for (TransitionInfo info : (ArrayList<TransitionInfo>) controller.c) {
					info.operation.completeEffect(controller);
				}
				return;
			}
		case 1:
			((StateRefresher) this.target).refresh(false);
			return;
		case 2:
			DownloadManager.f((DownloadManager) this.target);
			return;
		case 3:
			{
				DnGrid grid = (DnGrid) this.target;
				// The current popup visibility goes to updatePopupState before the field is
				// updated, so that call still sees the previous popupShowing value.
				boolean popupShowing = grid.autoCompleteTextView.isPopupShowing();
				grid.updatePopupState(popupShowing);
				grid.popupShowing = popupShowing;
				return;
			}
		case 4:
			EcommManager.reportEvent((Map) this.target);
			return;
		case 5:
			ExistingUserConsentNavigationController.trackAgeGateFromController((ExistingUserConsentNavigationController) this.target);
			return;
		case 6:
			{
				// Delivers the message to its target and marks it processed in a finally block, so
				// the processed flag is set even when handleMessage throws; a PlaybackError is
				// logged and then passed to propagate.
				PendingMessage message = (PendingMessage) this.target;
				try {
					if (false) {
						throw (PlaybackError) null;
					}
					synchronized (message) {
					}
					try {
						message.target.handleMessage(message.type, message.payload);
					} finally {
						message.markAsProcessed(true);
					}
				} catch (PlaybackError error) {
					ResultUtils.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error);
					IntentLogger.propagate(error);
				}
				return;
			}
		case 7:
			{
				// Same delivery as code 6, for a PendingPlayerMessage, with a PlayerError logged
				// through DiffCalculator.
				PendingPlayerMessage message = (PendingPlayerMessage) this.target;
				try {
					if (false) {
						throw (PlayerError) null;
					}
					synchronized (message) {
					}
					try {
						message.target.handleMessage(message.type, message.payload);
					} finally {
						message.markAsProcessed(true);
					}
				} catch (PlayerError error) {
					DiffCalculator.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error);
					IntentLogger.propagate(error);
				}
				return;
			}
		case 8:
			buildEmojiTypeface();
			return;
		case 9:
			ForgotPasswordFragment.checkKeyboardState((ForgotPasswordFragment) this.target);
			return;
		case 10:
			for (BackStackChangeListener listener : (ArrayList<BackStackChangeListener>) ((androidx.fragment.app.y) this.target).o) {
				listener.onBackStackChangeCancelled();
			}
			return;
		case 11:
			{
				ForegroundCallbackProxy proxy = (ForegroundCallbackProxy) this.target;
				try {
					ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
					ActivityManager.getMyMemoryState(processInfo);
					int importance = processInfo.importance;
					// 100, 125 and 200 are the platform's foreground, foreground service and
					// visible importance levels; any other importance leaves the flag at 0.
					if (importance == 100 || importance == 125 || importance == 200) {
						isForeground = 1;
					}
					// The flag goes out as a one-way binder call with code 1: interface token
					// first, then the 0 or 1 value, with no reply parcel, and the parcel is
					// recycled in finally.
					Parcel parcel = Parcel.obtain();
					try {
						parcel.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.IGetIsInForegroundCallback");
						parcel.writeInt(isForeground);
						proxy.remote.transact(1, parcel, null, 1);
					} finally {
						parcel.recycle();
					}
				} catch (RemoteException exception) {
					// A failed remote call is only logged; nothing is retried or rethrown.
					Log.e("ne5", "HealthDataSdkService#getIsInForeground failed: " + exception.getMessage());
				}
				return;
			}
		case 12:
			((PendingWorkRunner) this.target).runPendingWork();
			return;
		case 13:
			((DeferredTask) this.target).execute();
			return;
		case 14:
			HwSensorManager.triggerRetryConnection((HwSensorManager) this.target);
			return;
		case 15:
			((StartableTask) this.target).start();
			return;
		case 16:
			LikeSwitch.applyPendingState((LikeSwitch) this.target);
			return;
		case 17:
			{
				MaterialButton button = (MaterialButton) this.target;
				int iconGravity = MaterialButton.ICON_GRAVITY_START;
				button.f();
				return;
			}
		case 18:
			{
				// Only a RefreshableState is refreshed; any other state is left untouched.
				HolderState state = ((StateHolder) this.target).state;
				if (state instanceof RefreshableState) {
					((RefreshableState) state).refresh();
				}
				return;
			}
		case 19:
			MessageLogView.f((MessageLogView) this.target);
			return;
		case 20:
			{
				View view = (ImageView) this.target;
				int receiptState = MessageReceiptView.e;
				// Fades the view in to full opacity over 200 ms after a 100 ms delay, at a
				// constant rate.
				view.animate().alpha(1.0F).setStartDelay(100L).setDuration(200L).setInterpolator(new LinearInterpolator()).start();
				return;
			}
		case 21:
			((CacheStore) this.target).flush();
			return;
		case 22:
			NotificationActionImmediateService.cancelCountdownCallback((NotificationActionImmediateService) this.target);
			return;
		case 23:
			DelayedAction.Runner.run((DelayedAction) this.target);
			return;
		case 24:
			((PendingCounter) this.target).pendingCount--;
			return;
		case 25:
			PremiumProductButtonsController.callSmoothScrollPricingPaneLambda((PremiumProductButtonsController) this.target);
			return;
		case 26:
			{
				ProcessLifecycleTracker tracker = (ProcessLifecycleTracker) this.target;
				LifecycleRegistry registry = tracker.registry;
				// ON_PAUSE is sent when resumedCount is 0, and ON_STOP only when startedCount is 0
				// and a pause has been sent, so here stop never comes before pause; for example
				// resumedCount 0 with startedCount 1 sends only ON_PAUSE.
				if (tracker.resumedCount == 0) {
					tracker.pauseSent = true;
					registry.handleLifecycleEvent(Event.ON_PAUSE);
				}
				if (tracker.startedCount == 0 && tracker.pauseSent) {
					registry.handleLifecycleEvent(Event.ON_STOP);
					tracker.stopSent = true;
				}
				return;
			}
		case 27:
			ProfileFragment.openProfileEdit((ProfileFragment) this.target);
			return;
		case 28:
			((ClockFaceView) this.target).g();
			return;
		// Any code not matched above runs the photo picker launch for a RecordSaveFragment target.
		default:
			RecordSaveFragment.AddPhotoClickListener.launchPhotoPickerFromClick((RecordSaveFragment) this.target);
			return;
		}
	}
}

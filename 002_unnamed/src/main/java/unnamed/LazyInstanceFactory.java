/*
 * Packs many small deferred computations into one Function0. The variant byte chosen at
 * construction picks a branch in invoke, and the stored target is cast to the type that branch
 * expects. Most branches call a static helper on the target's class to build a lazily needed
 * object such as a mapper, adapter, view model factory, scope or system service; others run an
 * action and return Unit. A mismatched variant and target fails with a ClassCastException when
 * invoke runs, not when the instance is built.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeLeaderboardFragment;
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeParticipantFragment;
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeSelectFriendsFragment;
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengesFragment;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.device.heartrate.HrConnectFragment;
import com.velvadex.android.activity.friend.FriendSearchFragment;
import com.velvadex.android.activity.friend.FriendServerSearchFragment;
import com.velvadex.android.activity.goals.GoalHelper;
import com.velvadex.android.activity.goals.GoalsFragment;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.common.FusedLocationDeviceManager;
import com.velvadex.android.common.ImeBottomSpacer;
import com.velvadex.android.formcoaching.FormCoachingPreferences;
import com.velvadex.android.gymworkouts.GymWorkoutManager;
import com.velvadex.android.map.plugin.google.GoogleMapLiveTrackingPlugin;
import com.velvadex.android.permissions.healthconnect.HealthConnectPermissionRationaleActivity;
import com.velvadex.android.premium.google.GoogleBillingHelper;
import com.velvadex.android.record.GpsStatusController;
import com.velvadex.android.record.finish.GoogleAdsManager;
import com.velvadex.android.voice.FormCoachingOverlayController;

import io.uacf.fitnesssession.internal.persistence.FitnessSessionActivityDatabase_Impl;
import io.uacf.fitnesssession.internal.persistence.FitnessSessionDatabase_Impl;
import io.uacf.fitnesssession.internal.persistence.FitnessSessionTemplateDatabase_Impl;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideArticleViewerBottomSheetFragment;

public final class LazyInstanceFactory implements Function0 {
    /**
     * Selects the branch in invoke; values 0 to 28 have their own cases and every other value
     * takes the input-method branch.
     */
    public final byte variant;
    /**
     * Untyped so one class can serve every branch; each branch casts it to its own expected type.
     */
    public final Object target;

    public LazyInstanceFactory(byte variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte variant = this.variant;
        Object obj = this.target;
        switch (variant) {
            // Cases 0 to 2 read a static field of the database implementation, then wrap that
            // database in a new mapper.
            case 0:
                FitnessSessionActivityDatabase_Impl fitnessSessionActivityDatabase_Impl = (FitnessSessionActivityDatabase_Impl) obj;
                int i = FitnessSessionActivityDatabase_Impl.classInitMarker;
                return new VoiceSettingsMapper(fitnessSessionActivityDatabase_Impl);
            case 1:
                FitnessSessionDatabase_Impl fitnessSessionDatabase_Impl = (FitnessSessionDatabase_Impl) obj;
                int i2 = FitnessSessionDatabase_Impl.classInitMarker;
                return new AudioSettingsMapper(fitnessSessionDatabase_Impl);
            case 2:
                FitnessSessionTemplateDatabase_Impl fitnessSessionTemplateDatabase_Impl = (FitnessSessionTemplateDatabase_Impl) obj;
                int i3 = FitnessSessionTemplateDatabase_Impl.classInitMarker;
                return new ProfileMapper(fitnessSessionTemplateDatabase_Impl);
            case 3:
                return FormCoachingOverlayController.createScope((FormCoachingOverlayController) obj);
            case 4:
                return FormCoachingPreferences.getSharedPreferences2((FormCoachingPreferences) obj);
            case 5:
                ListController listController = (ListController) obj;
                // Validation first runs over every field, collecting the ones whose current text
                // passes.
                ArrayList fields = listController.fields;
                ArrayList validFields = new ArrayList<>();
                for (Object next : fields) {
                    if (((ListItem2) next).isValid(((ListItem2) next).textState.current(), false)) {
                        validFields.add(next);
                    }
                }
                // The valid subset contains every field only when all fields pass; for example,
                // with three fields and one failing the subset has two and this is false. An empty
                // field list also counts as all valid and still triggers the callback.
                if (validFields.containsAll(fields)) {
                    // On success the callback receives a new list of the current values, and then
                    // every field loses focus.
                    listController.options.onAllValid.invoke(CollectionsKt.toList(listController.values));
                    for (ListItem2 field : (ArrayList<ListItem2>) fields) {
                        field.clearFocus();
                    }
                } else if (listController.options.behavior.skipFocusOnError) {
                    // With skipFocusOnError set, a failed validation leaves focus where it is.
                    return Unit.INSTANCE;
                } else {
                    // Move focus to the first field that does not validate.
                    for (Object next2 : fields) {
                        if (!((ListItem2) next2).isValid(((ListItem2) next2).textState.current(), false)) {
                            ListController.focusField((ListItem2) next2);
                            return Unit.INSTANCE;
                        }
                    }
                    // Reached only if this second pass finds no failing field although the first
                    // pass did.
                    CollectionErrors.throwNoSuchElement("Collection contains no element matching the predicate.");
                    return null;
                }
                return Unit.INSTANCE;
            case 6:
                ((PendingAction) obj).invoke();
                return Unit.INSTANCE;
            case 7:
                // Builds a database open helper whose file location depends on the name and the
                // no-backup flag.
                DatabaseOpenHelperConfig config = (DatabaseOpenHelperConfig) obj;
                String str = config.name;
                // A null name or a cleared flag passes the name unchanged; otherwise the name is
                // resolved under the no-backup files directory, so a name of sessions.db becomes
                // that directory's absolute path followed by sessions.db. requireNonNull throws if
                // the directory is null.
                FrameworkOpenHelper helper = (str == null || !config.useNoBackupDirectory) ? new FrameworkOpenHelper(config.context, str, new DatabaseReferenceHolder((byte) 0), config.callback, config.allowDataLossOnRecovery) : new FrameworkOpenHelper(config.context, new File((File) Objects.requireNonNull(config.context.getNoBackupFilesDir()), str).getAbsolutePath(), new DatabaseReferenceHolder((byte) 0), config.callback, config.allowDataLossOnRecovery);
                // Write-ahead logging is set on the new helper before it is returned to the
                // caller.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                return helper;
            case 8:
                return FriendChallengeLeaderboardFragment.createLeaderboardAdapter((FriendChallengeLeaderboardFragment) obj);
            case 9:
                return FriendChallengeParticipantFragment.createParticipantAdapter((FriendChallengeParticipantFragment) obj);
            case 10:
                return FriendChallengeSelectFriendsFragment.createAdapter((FriendChallengeSelectFriendsFragment) obj);
            case 11:
                return FriendChallengesFragment.onCreateChallengeClicked((FriendChallengesFragment) obj);
            case 12:
                return FriendSearchFragment.createSearchView((FriendSearchFragment) obj);
            case 13:
                return FriendServerSearchFragment.createSearchView((FriendServerSearchFragment) obj);
            case 14:
                return FusedLocationDeviceManager.createLazyInstance((FusedLocationDeviceManager) obj);
            case 15:
                return GoalHelper.createLazyInstance((GoalHelper) obj);
            case 16:
                return GoalsFragment.goalsViewModelFactory((GoalsFragment) obj);
            case 17:
                return GoogleAdsManager.createLazyInstance((GoogleAdsManager) obj);
            case 18:
                return GoogleBillingHelper.createBillingScope((GoogleBillingHelper) obj);
            case 19:
                return GoogleMapLiveTrackingPlugin.loadMarkerBitmap((GoogleMapLiveTrackingPlugin) obj);
            case 20:
                return GpsStatusController.createLazyInstance((GpsStatusController) obj);
            case 21:
                return GuideArticleViewerBottomSheetFragment.y((GuideArticleViewerBottomSheetFragment) obj);
            case 22:
                return GymWorkoutManager.resetFitnessSession((GymWorkoutManager) obj);
            case 23:
                return HealthConnectPermissionRationaleActivity.createLazyInstance((HealthConnectPermissionRationaleActivity) obj);
            case 24:
                return HrConnectFragment.createConnectionButtonRunnable((HrConnectFragment) obj);
            case 25:
                ((ActionWrapper) obj).handler.action.invoke();
                return Unit.INSTANCE;
            case 26:
                return ImeBottomSpacer.getRootInsets((View) obj);
            case 27:
                return InboxBellMenu.createLazyInstance((HostActivity) obj);
            case 28:
                // Derives the value from the scope's coroutine context rather than from the scope
                // itself.
                return CoroutineContexts.fromContext(((CoroutineScope) obj).getCoroutineContext());
            default:
                // Default branch: the target is a request handle whose own target must be a View,
                // and the input method manager comes from that view's context.
                Object systemService = ((View) ((RequestHandle) obj).target).getContext().getSystemService("input_method");
                // A null service throws here instead of being returned to the caller.
                Objects.requireNonNull(systemService);
                return (InputMethodManager) systemService;
        }
    }
}

/*
 * Routes observed values to one of twenty-four branches through a single Observer class, chosen by
 * the kind byte fixed at construction. onChanged casts the held target and the incoming value to
 * the types its branch expects and passes both on. Most branches call static handlers on
 * fragments, activities and controllers, while a few call the target directly. Kinds 0 to 22 have
 * their own cases and any other value takes the default branch. A kind paired with the wrong
 * target or value type therefore fails with ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.velvadex.android.activity.dataprivacy.ExistingUserTosFragment;
import com.velvadex.android.activity.dataprivacy.ExistingUserTosViewModel;
import com.velvadex.android.activity.device.connection.ConnectionFragment;
import com.velvadex.android.activity.device.connection.ConnectionRepository;
import com.velvadex.android.activity.device.connectiondetails.ConnectionDetailsFragment;
import com.velvadex.android.activity.livetracking.LiveTrackingFragment;
import com.velvadex.android.activity.onboarding.AtlasOnboardingActivityViewModel;
import com.velvadex.android.activity.onboarding.AtlasOnboardingCoachingFragment;
import com.velvadex.android.activity.settings.workoutsettings.WorkoutSettingsFragment;
import com.velvadex.android.activity.settings.workoutsettings.WorkoutSettingsUiObject;
import com.velvadex.android.activity.settings.workoutsettings.voicefeedback.UserSettings;
import com.velvadex.android.activity.settings.workoutsettings.voicefeedback.VoiceFeedbackFragment;
import com.velvadex.android.activity.trainingplan.edit.TrainingPlanCustomActivityFragment;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl;
import com.velvadex.android.device.calibration.ShoeCalibrationActivity;
import com.velvadex.android.device.oobe.scanning.fragment.ShoeOobeActivateFragment;
import com.velvadex.android.device.oobe.scanning.fragment.ShoeOobeSetupFragment;
import com.velvadex.android.device.settings.naming.ShoeNicknameFragment;
import com.velvadex.android.device.shoehome.list.ShoeHomeActivity;
import com.velvadex.android.device.shoehome.troubleshooting.ShoeTroubleshootingFragment;
import com.velvadex.android.record.intro.WhatsNewCarouselFragment;
import com.velvadex.android.record.intro.WhatsNewList;
import com.velvadex.android.stats.record.RecordStatsController;
import com.ua.qualevel.control.shoehome.AtlasShoeData;
import com.ua.dalnelia.Device;

import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineInfoFragment;
import io.uacf.thumbprint.ui.internal.photo.PhotoFlowNavigatorActivity;
import io.uacf.thumbprint.ui.internal.photo.PhotoSourceChooserActivity;

import java.util.List;

import zendesk.classic.messaging.ui.InputBox;

public final class RequestWrapper implements Observer {
    /**
     * Fixed per instance. It decides both the target type and the value type that onChanged
     * expects.
     */
    public final byte kind;
    public final Object target;

    public RequestWrapper(byte b, Object obj) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                AtlasOnboardingCoachingFragment.onCoachingViewModelChanged((AtlasOnboardingCoachingFragment) this.target, (AtlasOnboardingActivityViewModel.OnboardingCoachingViewModel) obj);
                return;
            case 1:
                // Kinds 1, 11, 13 and 19 all observe a ConnectionState, and each delivers it to a
                // different owner.
                AtlasShoeManagerImpl.handleConnectionStateEvent((AtlasShoeManagerImpl) this.target, (ConnectionState) obj);
                return;
            case 2:
                ConnectionDetailsFragment.onDeleteResult((ConnectionDetailsFragment) this.target, (Boolean) obj);
                return;
            case 3:
                ConnectionFragment.onConnectionsLoaded((ConnectionFragment) this.target, (ConnectionRepository.ConnectionsData) obj);
                return;
            case 4:
                ExistingUserTosFragment.renderState((ExistingUserTosFragment) this.target, (ExistingUserTosViewModel.Data) obj);
                return;
            case 5:
                ((ProducerScopeImpl) ((ProducerScope) this.target)).send(obj);
                return;
            case 6:
                ((ScrollStateHolder) this.target).setValue(obj);
                return;
            case 7:
                LiveTrackingFragment.onLiveTrackingListChanged((LiveTrackingFragment) this.target, (List) obj);
                return;
            case 8:
                ((InputBox) this.target).setAttachmentsCount((Integer) obj);
                return;
            case 9:
                PhotoFlowNavigatorActivity.handleNavigationState((PhotoFlowNavigatorActivity) this.target, (PhotoPermissionAction) obj);
                return;
            case 10:
                PhotoSourceChooserActivity.handleChooserEvent((PhotoSourceChooserActivity) this.target, (PhotoPickerAction) obj);
                return;
            case 11:
                RecordStatsController.onAtlasConnectionStateChanged((RecordStatsController) this.target, (ConnectionState) obj);
                return;
            case 12:
                // The outcome does not depend on the Boolean: the options menu is invalidated
                // whenever the host context is a BaseActivity.
                RoutineInfoFragment routineInfoFragment = (RoutineInfoFragment) this.target;
                Boolean bool = (Boolean) obj;
                RoutineInfoFragment.Companion companion = RoutineInfoFragment.Companion;
                InvalidateOptionsMenuInvoker invalidateOptionsMenuInvoker;
                Context context = routineInfoFragment.getContext();
                // A null context, or one that is not a BaseActivity, fails the instanceof test, so
                // the branch returns without doing anything.
                if (context instanceof BaseActivity) {
                    invalidateOptionsMenuInvoker = (BaseActivity) context;
                } else {
                    invalidateOptionsMenuInvoker = null;
                }
                if (invalidateOptionsMenuInvoker != null) {
                    invalidateOptionsMenuInvoker.invalidateOptionsMenu();
                    return;
                }
                return;
            case 13:
                ShoeCalibrationActivity.onConnectionStateChanged((ShoeCalibrationActivity) this.target, (ConnectionState) obj);
                return;
            case 14:
                ShoeHomeActivity.onShoeListChanged((ShoeHomeActivity) this.target, (List) obj);
                return;
            case 15:
                ShoeNicknameFragment.handleShoeDataLoaded((ShoeNicknameFragment) this.target, (AtlasShoeData) obj);
                return;
            case 16:
                ShoeOobeActivateFragment.handleBluetoothStateChanged((ShoeOobeActivateFragment) this.target, (Integer) obj);
                return;
            case 17:
                ShoeOobeSetupFragment.onShoeFound((ShoeOobeSetupFragment) this.target, (Device) obj);
                return;
            case 18:
                // Unlike kind 17, this branch casts the target to BackPressHandler, not
                // ShoeOobeSetupFragment, before passing it to the static handler.
                ShoeOobeSetupFragment.onBluetoothStateChanged((BackPressHandler) this.target, (Integer) obj);
                return;
            case 19:
                ShoeTroubleshootingFragment.handleConnectionStateChange((ShoeTroubleshootingFragment) this.target, (ConnectionState) obj);
                return;
            case 20:
                TrainingPlanCustomActivityFragment.setActivityTypeText((TrainingPlanCustomActivityFragment) this.target, (String) obj);
                return;
            case 21:
                VoiceFeedbackFragment.onUserSettingsChanged((VoiceFeedbackFragment) this.target, (UserSettings) obj);
                return;
            case 22:
                WhatsNewCarouselFragment.onWhatsNewListChanged((WhatsNewCarouselFragment) this.target, (WhatsNewList) obj);
                return;
            // Handles kind 23 and every value outside 0 to 22.
            default:
                WorkoutSettingsFragment.onUiObjectChanged((WorkoutSettingsFragment) this.target, (WorkoutSettingsUiObject) obj);
                return;
        }
    }
}

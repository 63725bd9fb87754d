/*
 * Step run before a firmware update that hooks into the device's workout downloader. perform
 * stores the FotaManager first. If the connection is not an AtlasConnection, or it has no
 * WorkoutDownloader feature, the step logs the reason and finishes at once. Otherwise it registers
 * a callback and leaves the step open.
 */
package unnamed;

import com.ua.dalnelia.DeviceConnection;


import com.ua.logging.tags.UaLogTags;
import java.util.Arrays;
import java.util.concurrent.Executor;

public final class PreFotaStep extends ScheduledTimer {

    public static final int ORDER = 0;
    public FotaManager connection;
    public WorkoutDownloader feature;

    @Override
    public final void perform(FotaManager connection, FirmwareImage firmwareImage, Executor executor) {
        this.connection = connection;
        DeviceConnection deviceConnection = connection.deviceConnection;
        if (!(deviceConnection instanceof AtlasConnection)) {
            Logger3.log(Arrays.asList(new UaLogTags[]{UaLogTags.ATLAS, UaLogTags.FIRMWARE, UaLogTags.CONNECTION}), "md9", "connection was not AtlasConnection");
            connection.finishStep(this);
        } else {
            WorkoutDownloader workoutDownloader = (WorkoutDownloader) ((DeviceFeatureLookup) ((AtlasConnection) deviceConnection)).getFeature(WorkoutDownloader.class);
            this.feature = workoutDownloader;
            if (workoutDownloader == null) {
                Logger3.log(Arrays.asList(new UaLogTags[]{UaLogTags.ATLAS, UaLogTags.FIRMWARE, UaLogTags.BLUETOOTH}), "md9", "workout feature was null");
                connection.finishStep(this);
            } else {
                // The step is not finished on this path; the callback built with tag 15 and this
                // step is registered on the downloader.
                StepCallback listener = new StepCallback((byte)15, this);
                ((AtlasV2WorkoutReader)workoutDownloader).registerCallback(listener);
            }
        }
    }

    @Override
    public final String getName() {
        return "Pre-Fota Step";
    }
}

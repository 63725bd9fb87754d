/*
 * Sets up sampling by drawing two random bucket values, one for traces and one for fragments, each
 * checked to lie between zero inclusive and one exclusive. It then creates a "Trace" sender and a
 * "Network" sender that share one destination, one compat helper and the Config instance. SDK
 * initialization runs last, after both senders exist.
 */
package unnamed;

import android.content.Context;

import java.util.Random;

public final class SamplingConfig {

    public final float traceBucket;
    public final float fragmentBucket;

    public final Config config;
    public SamplingSender traceSender = null;
    public SamplingSender networkSender = null;

    public SamplingConfig(Context context, Recycler destination) {
        CompatHelper compatHelper = new CompatHelper((byte) 22);
        float traceBucketId = new Random().nextFloat();
        float fragmentSamplingBucketId = new Random().nextFloat();
        Config instance = Config.getInstance();

        if (!(traceBucketId >= 0.0f && traceBucketId < 1.0f)) {
            Checks.throwIllegalArgument("Sampling bucket ID should be in range [0.0f, 1.0f).");
            throw null;
        }
        if (!(fragmentSamplingBucketId >= 0.0f && fragmentSamplingBucketId < 1.0f)) {
            Checks.throwIllegalArgument("Fragment sampling bucket ID should be in range [0.0f, 1.0f).");
            throw null;
        }

        traceBucket = traceBucketId;
        fragmentBucket = fragmentSamplingBucketId;

        this.config = instance;

        traceSender = new SamplingSender(destination, compatHelper, this.config, "Trace");
        networkSender = new SamplingSender(destination, compatHelper, this.config, "Network");

        SdkInitializer.initialize(context);
    }

    /**
     * Only the first record is inspected. The batch counts as valid when the list is not empty,
     * that record has at least one item, and its category is GAUGES_AND_SYSTEM_EVENTS. The size
     * test comes first, so an empty list returns false without calling get(0).
     */
    public static boolean isValidGaugeBatch(GaugeList gaugeList) {
        return gaugeList.size() > 0 &&
                ((PerfRecord) gaugeList.get(0)).getItemCount() > 0 &&
                ((PerfRecord) gaugeList.get(0)).getCategory() == EventCategory.GAUGES_AND_SYSTEM_EVENTS;
    }
}

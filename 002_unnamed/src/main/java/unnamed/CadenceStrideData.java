/*
 * Carries two metrics, cadence and stride length, each as a MetricAnalysis plus a MetricProgress,
 * so both metrics share the same two types. Gson fills the private fields by reflection through
 * their keys. The final getters and setters only read and write the fields, with no checks or
 * copying, and a setter accepts null just as a missing key leaves null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A holder for cadence and stride-length analysis and progress, mapped by the SerializedName names. Any
 * field may be null when the key is absent.
 */
public class CadenceStrideData {
    /**
     * Key strings must match the JSON exactly; renaming the Java field leaves the mapping
     * unchanged.
     */
    @SerializedName("cadence_analysis")
    private MetricAnalysis cadenceAnalysis;

    @SerializedName("cadence_progress")
    private MetricProgress cadenceProgress;

    @SerializedName("stride_length_analysis")
    private MetricAnalysis strideLengthAnalysis;

    @SerializedName("stride_length_progress")
    private MetricProgress strideLengthProgress;

    public final MetricAnalysis getCadenceAnalysis() {
        return this.cadenceAnalysis;
    }

    public final MetricProgress getCadenceProgress() {
        return this.cadenceProgress;
    }

    public final MetricAnalysis getStrideLengthAnalysis() {
        return this.strideLengthAnalysis;
    }

    public final MetricProgress getStrideLengthProgress() {
        return this.strideLengthProgress;
    }

    public final void setCadenceAnalysis(MetricAnalysis analysis) {
        this.cadenceAnalysis = analysis;
    }

    public final void setCadenceProgress(MetricProgress progress) {
        this.cadenceProgress = progress;
    }

    public final void setStrideLengthAnalysis(MetricAnalysis analysis) {
        this.strideLengthAnalysis = analysis;
    }

    public final void setStrideLengthProgress(MetricProgress progress) {
        this.strideLengthProgress = progress;
    }
}

/*
 * Holds integer elevation and location priorities under their snake_case serialized names.
 */
package unnamed;

public class PriorityConfig extends DataSourceHolder {
    @SerializedName("elevation_priority")
    public int elevationPriority;
    @SerializedName("location_priority")
    public int locationPriority;
}

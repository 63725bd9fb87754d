/*
 * A task factory that also creates a MeasuredLayer from three inputs.
 */
package unnamed;

public interface TimedTaskFactory extends TaskFactory {
    MeasuredLayer createSource(SizedContentFactory sizedContentFactory, DecoderOps decoderOps, long j);
}

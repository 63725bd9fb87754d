/*
 * Records a job id the first time it is set; later calls with the same id do nothing, and a
 * different id is reported as a failure.
 */
package unnamed;

public abstract class JobIdHolder {
    public int jobId;
    public boolean jobIdSet;

    public final void setJobId(int i) {
        if (!this.jobIdSet) {
            this.jobIdSet = true;
            this.jobId = i;
        } else if (this.jobId != i) {
            StringBuilder builder = HashCombiner.startBuilder(i, "Given job ID ", " is different than previous ");
            Failures.failWith(this.jobId, builder);
        }
    }
}

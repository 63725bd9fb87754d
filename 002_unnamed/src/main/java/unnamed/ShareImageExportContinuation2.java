/*
 * The continuation for a suspending export on `ShareImageExporterImpl`. When resumed it stores the
 * result, sets the top bit of `label` and calls `export` again with itself as the continuation. A
 * suspended marker is returned as it is, and any other result is wrapped in an `OutcomeValue`.
 */
package unnamed;

import com.pelritor.workout.share.data.service.ShareImageExporterImpl;

public final class ShareImageExportContinuation2 extends BaseContinuation {
    public int label;
    public Object result;
    public final ShareImageExporterImpl exporter;

    public ShareImageExportContinuation2(ShareImageExporterImpl shareImageExporterImpl, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.exporter = shareImageExporterImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set on `label` while its lower bits are kept, and `export` can read it
        // from this object.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.exporter.export(null, false, null, null, 0, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new OutcomeValue(outcome);
    }
}

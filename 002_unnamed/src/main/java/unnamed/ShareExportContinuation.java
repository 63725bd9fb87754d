/*
 * Holds the suspended state of ShareImageExporterImpl.drawBackgroundImage between resumptions:
 * result keeps the value it was resumed with, while canvas and label carry state across
 * suspension.
 */
package unnamed;

import android.graphics.Canvas;

import com.pelritor.workout.share.data.service.ShareImageExporterImpl;

public final class ShareExportContinuation extends ContinuationImpl {
   public Canvas canvas;
   public Object result;
   public int label;
   public final ShareImageExporterImpl this$0;

   public ShareExportContinuation(ShareImageExporterImpl exporter, ContinuationImpl completion) {
      super(completion);
      this.this$0 = exporter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this call as a resumption with this object, so
      // drawBackgroundImage continues from its stored state.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.drawBackgroundImage(null, null, this);
   }
}

/*
 * Output buffer that returns itself to the free pool of its owning decoder when released.
 */
package unnamed;

public final class ReleaseLockTask extends OffsetSubtitle {

   public final TaggedCallback owner;

   public ReleaseLockTask(TaggedCallback owner) {
      super((byte)2);
      this.owner = owner;
   }

   @Override
   public final void release() {
      DecoderBase decoderBase = (DecoderBase)this.owner.target;
      // Under the decoder lock, the buffer is cleared and pushed onto outputBuffers, and a waiting
      // thread is notified only when input is queued and a free buffer exists.
      synchronized (decoderBase.lock) {
         this.flags = 0;
         this.subtitle = null;
         decoderBase.outputBuffers[decoderBase.freeOutputCount++] = this;
         boolean queueEmpty = decoderBase.inputQueue.isEmpty();
         if(!queueEmpty) {
            int freeCount = decoderBase.freeOutputCount;
            if(freeCount > 0) {
               decoderBase.lock.notify();
            }
         }
      }
   }
}

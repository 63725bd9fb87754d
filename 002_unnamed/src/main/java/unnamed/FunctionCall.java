/*
 * Immutable record of one call: a receiver string, optional dispatch and extension receivers, a
 * call site, the called function, its type arguments and the argument list. toString prints only
 * the receiver, the function's title and the arguments.
 */
package unnamed;

import java.util.List;

public final class FunctionCall {
   public final String receiver;
   public final DispatchReceiver dispatchReceiver;
   public final KSerializer extensionReceiver;
   public final CallSite callSite;
   public final BridgeFunction function;
   public final FutureListener typeArgs;
   public final List args;

   /**
    * Only mask bits 2, 4, 8 and 0x20 are read; for example, a mask of 0x0A stores null for
    * dispatchReceiver and callSite but keeps extensionReceiver and typeArgs. receiver, function
    * and args are always stored as passed.
    */
   public FunctionCall(String receiver, DispatchReceiver dispatchReceiver, KSerializer extensionReceiver, CallSite callSite, BridgeFunction function, FutureListener typeArgs, List args, int defaultsMask) {
      // Bits set in defaultsMask replace the matching optional arguments with null
      DispatchReceiver dispatchReceiverValue = (defaultsMask & 2) != 0 ? null : dispatchReceiver;
      KSerializer extensionReceiverValue = (defaultsMask & 4) != 0 ? null : extensionReceiver;
      CallSite callSiteValue = (defaultsMask & 8) != 0 ? null : callSite;
      FutureListener typeArgsValue = (defaultsMask & 0x20) != 0 ? null : typeArgs;
      this.receiver = receiver;
      this.dispatchReceiver = dispatchReceiverValue;
      this.extensionReceiver = extensionReceiverValue;
      this.callSite = callSiteValue;
      this.function = function;
      this.typeArgs = typeArgsValue;
      this.args = args;
   }

   @Override
   public final String toString() {
      // The title is read before anything is appended, so a null function fails here.
      String title = this.function.getTitle();
      StringBuilder builder = new StringBuilder();
      builder.append("Call(receiver=");
      builder.append(this.receiver);
      builder.append(", function=");
      builder.append(title);
      builder.append(", args=");
      builder.append(this.args);
      builder.append(')');
      return builder.toString();
   }

}

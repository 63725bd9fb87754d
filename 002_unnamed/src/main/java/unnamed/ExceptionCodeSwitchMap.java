/*
 * Maps SdkException.Code ordinals to switch case numbers: NOT_CONNECTED gets 1, and all other
 * codes stay 0.
 */
package unnamed;

abstract class ExceptionCodeSwitchMap {
   static final int[] $SwitchMap$com$ua$sdk$UaException$Code = new int[SdkException.Code.values().length];

   static {
      try {
         $SwitchMap$com$ua$sdk$UaException$Code[SdkException.Code.NOT_CONNECTED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
   }
}

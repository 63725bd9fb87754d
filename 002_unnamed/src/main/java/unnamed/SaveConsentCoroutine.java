/*
 * Two-variant coroutine body that saves a user's consents through the privacy data source's
 * identity SDK. Both variants build a profile from the user's id and a reflectively read domain,
 * attach the metadata via addAccountLink, call updateConsents and then getLatestConsent. Variant 0
 * then checks the status returned by the consent SDK's d method and returns Unit or null. Variant
 * 1 returns getLatestConsent's result. Neither branch returns the suspended marker, so each
 * finishes in a single invokeSuspend call.
 */
package unnamed;

import com.pelritor.privacy.data.datasource.UacfPrivacyDataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveConsentCoroutine extends SuspendLambda implements Function2 {
   public final byte caseId;
   public final UacfPrivacyDataSource dataSource;
   public final Object metadata;
   public final UacfUser consent;

   /**
    * Arity 2 matches invoke's scope and continuation arguments. caseId picks the variant and is
    * carried into every copy.
    */
   public SaveConsentCoroutine(UacfPrivacyDataSource dataSource, Object metadata, UacfUser consent, Continuation2 continuation, byte caseId) {
      super(2, continuation);
      this.caseId = caseId;
      this.dataSource = dataSource;
      this.metadata = metadata;
      this.consent = consent;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 continuation) {
      switch(this.caseId) {
      case 0:
         UacfUser consent = this.consent;
         return (new SaveConsentCoroutine(this.dataSource, this.metadata, consent, continuation, (byte)0));
      default:
         UacfUser otherConsent = this.consent;
         return (new SaveConsentCoroutine(this.dataSource, this.metadata, otherConsent, continuation, (byte)1));
      }
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      byte caseId = this.caseId;
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Continuation2 completion = (Continuation2)continuation;
      switch(caseId) {
      case 0:
         // Both variants run a new copy instead of this instance, starting it with Unit as the
         // resumed value.
         return ((SaveConsentCoroutine)this.create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
      default:
         return ((SaveConsentCoroutine)this.create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      byte caseId = this.caseId;
      Object metadata = this.metadata;
      UacfUser consent = this.consent;
      UacfPrivacyDataSource dataSource = this.dataSource;
      Object outcome = null;
      switch(caseId) {
      case 0: {
         UserIdentitySdk identitySdk = dataSource.identitySdk;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         // The incoming result goes through ResultUtils.throwIfFailure before any profile work is
         // done.
         ResultUtils.throwIfFailure(result);
         UserAccountProfile profile = new UserAccountProfile();
         profile.setUserId(consent.getUserId());

         Object domain;
         try {
            ResultCompanion companion = OutcomeValue.Companion;
            // getDomain is called by reflection. Any throwable, including a missing method, is
            // captured as a ResultFailure instead of escaping, and the domain then becomes null.
            Object domainValue = UacfUser.class.getMethod("getDomain").invoke(consent);
            if(domainValue != null) {
               domain = domainValue.toString();
            } else {
               domain = null;
            }
         } catch (Throwable e) {
            ResultCompanion companion = OutcomeValue.Companion;
            domain = new ResultFailure(e);
         }

         profile.setDomain((String)(domain instanceof ResultFailure ? null : domain));
         UacfPrivacyDataSource.addAccountLink(profile, metadata);
         ((UserIdentityApi)identitySdk).updateConsents(profile);
         ((UserIdentityApi)identitySdk).getLatestConsent();

         Object status;
         try {
            // A failure from the consent SDK's d call is captured in the same way, not thrown.
            status = ((io.uacf.consentservices.sdk.a)dataSource.consentSdk).d();
         } catch (Throwable e) {
            ResultCompanion companion = OutcomeValue.Companion;
            status = new ResultFailure(e);
         }

         // A failed status call gives a null level, which matches neither missing value and so
         // still returns Unit.
         ConsentLevel level = (ConsentLevel)(status instanceof ResultFailure ? null : status);
         if(level != ConsentLevel.MISSING_REQUIRED && level != ConsentLevel.MISSING_TOS) {
            outcome = Unit.INSTANCE;
         } else {
            // Only the two missing levels log a warning, and the coroutine then returns null
            // instead of Unit.
            IntentLogger.warn(level, "Consent save did not take effect: post-save status=");
         }

         return outcome;
      }
      default: {
         UserIdentitySdk identitySdk = dataSource.identitySdk;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultUtils.throwIfFailure(result);
         UserAccountProfile profile = new UserAccountProfile();
         profile.setUserId(consent.getUserId());

         Object domain;
         try {
            ResultCompanion companion = OutcomeValue.Companion;
            Object domainValue = UacfUser.class.getMethod("getDomain").invoke(consent);
            if(domainValue != null) {
               domain = domainValue.toString();
            } else {
               domain = null;
            }
         } catch (Throwable e) {
            ResultCompanion companion = OutcomeValue.Companion;
            domain = new ResultFailure(e);
         }

         // outcome is still null at this point, so a failed domain read sets a null domain, just
         // as in variant 0.
         profile.setDomain((String)(!(domain instanceof ResultFailure) ? domain : outcome));
         UacfPrivacyDataSource.addAccountLink(profile, metadata);
         ((UserIdentityApi)identitySdk).updateConsents(profile);
         return ((UserIdentityApi)identitySdk).getLatestConsent();
      }
      }
   }
}

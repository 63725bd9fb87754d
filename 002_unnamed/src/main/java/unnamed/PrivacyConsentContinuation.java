/*
 * Suspension frame for the data source's updateCountryRegion2 coroutine; its fields keep that
 * coroutine's locals across suspension points.
 */
package unnamed;

import com.pelritor.privacy.data.datasource.UacfPrivacyDataSource;

import io.uacf.consentservices.sdk.UacfConsentStatus;

import java.util.Set;

public final class PrivacyConsentContinuation extends CoroutineFrame {
    public UacfConsentStatus oldStatus;
    public String consentKey;
    public CountryRegion collector;
    public int index;
    public int size;
    public UacfConsentStatus status;
    public int step;
    public Object result;
    public int resultState;
    public Set types;
    public final UacfPrivacyDataSource dataSource;

    public PrivacyConsentContinuation(UacfPrivacyDataSource jsonDeserializer2, CoroutineFrame valueProvider) {
        super(valueProvider);
        this.dataSource = jsonDeserializer2;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // On resumption the result is stored and the sign bit of resultState is set to flag a
        // resumed call. updateCountryRegion2 is then re-entered with this frame.
        this.resultState |= Integer.MIN_VALUE;
        return this.dataSource.updateCountryRegion2(null, this);
    }
}

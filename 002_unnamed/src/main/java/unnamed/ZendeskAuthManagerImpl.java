/*
 * Makes two token requests through Retrofit. fetchBearerToken sends the user's display name and
 * primary email to get an opaque token, and exchangeMessagingJwt trades that opaque token for a
 * messaging token. Each call builds a service for its own URL, sends the identity SDK's current
 * user token as a Bearer header, and runs synchronously with execute() on the calling thread.
 */
package unnamed;

import com.ua.zenvenix.user.UserImpl;
import com.ua.jalriro.api.zendeskAuth.ZendeskAuthService;

import io.uacf.identity.sdk.UacfIdentitySdkManager;
import io.uacf.identity.sdk.model.UacfUser;

import retrofit2.Response;

public class ZendeskAuthManagerImpl implements ZendeskAuthManager {
    private RetrofitClient retrofitClient;
    private ServerApiUrlBuilder serverApiUrlBuilder;

    public ZendeskAuthManagerImpl(RetrofitClient retrofitClient, ServerApiUrlBuilder serverApiUrlBuilder) {
        this.retrofitClient = retrofitClient;
        this.serverApiUrlBuilder = serverApiUrlBuilder;
    }

    @Override // unnamed.ZendeskAuthManager
    public final Response<ZendeskMessagingToken> exchangeMessagingJwt(ZendeskOpaqueToken tokenExchangeRequest) {
        // Any failure, including the checked IOException from execute(), is rethrown unchanged
        // through sneakyThrow.
        try {
            String zendeskMessagingAuthUrl = this.serverApiUrlBuilder.getZendeskMessagingAuthUrl();
            return this.retrofitClient.createRetrofit(zendeskMessagingAuthUrl).create(ZendeskAuthService.class).exchangeOpaqueToken("Bearer " + UacfIdentitySdkManager.INSTANCE.getTokenIdentitySdk().getCurrentUserToken(), tokenExchangeRequest).execute();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.ZendeskAuthManager
    public final Response<ZendeskOpaqueToken> fetchBearerToken(UacfUser accountUser, UserManager2 userManager) {
        try {
            String zendeskAuthUrl = this.serverApiUrlBuilder.getZendeskAuthUrl();
            ZendeskAuthService zendeskAuthService = this.retrofitClient.createRetrofit(zendeskAuthUrl).create(ZendeskAuthService.class);
            String authorization = "Bearer " + UacfIdentitySdkManager.INSTANCE.getTokenIdentitySdk().getCurrentUserToken();
            // The name comes from the profile's full name. If the profile or the full name is null
            // or empty, it falls back to the current user's first and last names joined by a
            // space, so "A" and "B" give "A B".
            String status = accountUser.getUserProfile() == null ? null : accountUser.getUserProfile().getFullName();
            if (status == null || status.isEmpty()) {
                status = ((UserImpl) userManager.getCurrentUser()).getFirstName() + " " + ((UserImpl) userManager.getCurrentUser()).getLastName();
            }
            return zendeskAuthService.getOpaqueToken(authorization, new ZendeskTokenRequest(status, accountUser.getPrimaryEmail())).execute();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

package unnamed;

import com.ua.zenvenix.user.UserImpl;
import com.ua.zenvenix.user.UserManagerImpl;
import com.ua.jalriro.api.zendeskAuth.ZendeskAuthService;

import retrofit2.Response;

/**
 * Gets opaque tokens from the auth service, sending the identity SDK access token as a Bearer
 * header.
 */
public class ZendeskAuthClient implements ZendeskTokenSource {
    private RetrofitClient retrofitClient;
    private ServerApiUrlBuilder serverApiUrlBuilder;

    public ZendeskAuthClient(RetrofitClient retrofitClient, ServerApiUrlBuilder serverApiUrlBuilder) {
        this.retrofitClient = retrofitClient;
        this.serverApiUrlBuilder = serverApiUrlBuilder;
    }

    @Override // unnamed.ZendeskTokenSource
    public final Response exchangeOpaqueToken2(TokenExchangeRequest tokenExchangeRequest) {
        try {
            String zendeskMessagingAuthUrl = this.serverApiUrlBuilder.getZendeskMessagingAuthUrl();
            // execute runs the call synchronously on the calling thread; an error HTTP status
            // comes back as a Response, not an exception.
            return this.retrofitClient.createRetrofit(zendeskMessagingAuthUrl).create(ZendeskAuthService.class).exchangeOpaqueToken("Bearer " + ((IdentitySdk) IdentitySdkManager.GetTokenIdentitySdk()).getAccessToken(), tokenExchangeRequest).execute();
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.ZendeskTokenSource
    public final Response fetchOpaqueToken(AccountUser accountUser, UserManager2 userManager2) {
        try {
            String zendeskAuthUrl = this.serverApiUrlBuilder.getZendeskAuthUrl();
            ZendeskAuthService zendeskAuthService = this.retrofitClient.createRetrofit(zendeskAuthUrl).create(ZendeskAuthService.class);
            String authorization = TextJoinHelper.concat("Bearer ", ((IdentitySdk) IdentitySdkManager.GetTokenIdentitySdk()).getAccessToken());
            String status = accountUser.getUserProfile().getStatus();
            // A null or empty profile status is replaced by the current user's first and last name
            // joined by one space; the casts require the impl types.
            if (status == null || status.isEmpty()) {
                UserManagerImpl userManagerImpl = (UserManagerImpl) userManager2;
                status = ((UserImpl) userManagerImpl.getCurrentUser()).getFirstName() + " " + ((UserImpl) userManagerImpl.getCurrentUser()).getLastName();
            }
            return zendeskAuthService.getOpaqueToken(authorization, new OpaqueTokenRequest(status, accountUser.getPrimaryEmail())).execute();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

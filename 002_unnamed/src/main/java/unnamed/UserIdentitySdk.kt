package unnamed

import io.uacf.identity.sdk.model.UacfUser

/** The signed-in user as the identity service last returned it, and the update of an account link. */
interface UserIdentitySdk {
    fun getCachedUser(): UacfUser?

    fun updateAccountLink(user: UacfUser, link: Any)
}

/*
 * Serves as a UserManager2 for tests that only need to know who is signed in. The signed-in user
 * comes from the lambda passed in, which is called again on every query, so a test can change its
 * answer later. getCurrentUser and getCurrentUserAsync both return that value, and isAuthenticated
 * is true exactly when it is non-null. newUser builds a fresh UserImpl.
 */
package com.ua.zenvenix.user

import com.ua.zenvenix.EntityList
import com.ua.zenvenix.EntityListRef
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.SaveCallback
import unnamed.CachePolicy
import unnamed.TosFetchCallback
import unnamed.UserManager2

/**
 * For tests of classes that only read who is signed in: a user manager with no user store.
 */
class SignedInUserManager(private val user: () -> User?) : UserManager2 {
    override fun getCurrentUser() = user()
    override fun getCurrentUserAsync() = user()
    override fun isAuthenticated() = user() != null
    override fun newUser(): User = UserImpl()
    /**
     * Every fetch, create and update throws UnsupportedOperationException, so a test that reaches
     * the user store fails at once instead of getting a user.
     */
    override fun fetch(ref: EntityListRef<User>?): EntityList<User> = throw UnsupportedOperationException()
    override fun fetchUser(ref: EntityRef<User>?): User = throw UnsupportedOperationException()
    override fun fetchUser(ref: EntityRef<User>?, policy: CachePolicy?): User = throw UnsupportedOperationException()
    override fun fetchUser(ref: EntityRef<User>?, policy: CachePolicy?, cacheResult: Boolean): User = throw UnsupportedOperationException()
    override fun fetchUser(ref: EntityRef<User>?, policy: CachePolicy?, callback: TosFetchCallback<User>?) = throw UnsupportedOperationException()
    override fun createUser(email: String?, password: String?, user: User?): User = throw UnsupportedOperationException()
    override fun updateUser(user: User?): User = throw UnsupportedOperationException()
    override fun updateUser(user: User?, callback: SaveCallback<User>?) = throw UnsupportedOperationException()
}

/*
 * Enumerates the sign-up methods, and email is the only constant defined.
 */
package com.velvadex.android.activity.login.view

enum class SignUpMethod {
    EMAIL
}

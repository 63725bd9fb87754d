/*
 * Declares an empty final class that has no fields or methods.
 */
package com.velvadex.android.activity.login;

public final class q {
}

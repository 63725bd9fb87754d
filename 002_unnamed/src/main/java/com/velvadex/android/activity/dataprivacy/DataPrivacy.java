/*
 * Declares an empty final class with no fields or methods.
 */
package com.velvadex.android.activity.dataprivacy;

public final class DataPrivacy {
}

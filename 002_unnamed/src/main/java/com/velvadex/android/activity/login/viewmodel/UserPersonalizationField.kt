/*
 * Names two user personalization fields: height and weight.
 */
package com.velvadex.android.activity.login.viewmodel

enum class UserPersonalizationField {
    HEIGHT,
    WEIGHT,
}

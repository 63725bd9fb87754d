package com.velvadex.android.activity.onboarding

/**
 * The host of an onboarding screen: it hears the answers given (the user type, the coaching
 * frequency), a question skipped, and the end of the onboarding.
 */
interface OnboardingListener {
    fun onOnboardingSkipped(question: String)

    fun onOnboardingComplete()

    fun setUserType(userType: String?)

    fun setCoachingFrequencyPref(frequencyPref: String)
}

/*
 * Checks how resolveDestination maps a package or component name to a destination name and
 * category. Known needles are matched in list order and regardless of case. Null or blank input
 * gives OTHER_REFERRAL, and any other name becomes its own referral destination.
 */
package com.pelritor.workout.share

import com.pelritor.workout.share.domain.usecase.ResolveShareDestinationUseCase_Factory
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.ShareDestination

class ResolveShareDestinationUseCaseTest {

    private val resolve = ResolveShareDestinationUseCase_Factory.create().get()!!

    @Test
    fun knownPackagesResolveByFirstMatchingNeedle() {
        assertEquals(ShareDestination("x", "social"), resolve.resolveDestination("com.twitter.android"))
        // The uppercase component name still matches gmail, so matching does not depend on case.
        assertEquals(ShareDestination("gmail", "email"), resolve.resolveDestination("COM.GOOGLE.ANDROID.GM/.ComposeActivity"))
        // "com.facebook.orca" holds both "orca" and "facebook": messenger stands first in the list.
        assertEquals(ShareDestination("messenger", "social"), resolve.resolveDestination("com.facebook.orca"))
    }

    @Test
    fun blankAndUnknownInputFallBack() {
        assertEquals(ShareDestination.OTHER_REFERRAL, resolve.resolveDestination(null))
        assertEquals(ShareDestination.OTHER_REFERRAL, resolve.resolveDestination("  "))
        // Unknown input is lowercased, with each dot and slash turned into an underscore, so "/."
        // becomes "__"; the category is referral.
        assertEquals(ShareDestination("org_foo_app__share", "referral"), resolve.resolveDestination("org.foo.app/.Share"))
    }

}

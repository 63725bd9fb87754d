package com.velvadex.android.activity.notifications.bridge

import javax.inject.Inject
import unnamed.ChallengeIdResolver

/** The app's side of the inbox's challenge id port. */
class ChallengeIdResolverImpl @Inject constructor() : ChallengeIdResolver

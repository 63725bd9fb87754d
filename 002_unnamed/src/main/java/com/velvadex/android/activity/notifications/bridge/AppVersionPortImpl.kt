package com.velvadex.android.activity.notifications.bridge

import javax.inject.Inject
import unnamed.AppVersion

/** The app's side of the inbox's app version port. */
class AppVersionPortImpl @Inject constructor() : AppVersion

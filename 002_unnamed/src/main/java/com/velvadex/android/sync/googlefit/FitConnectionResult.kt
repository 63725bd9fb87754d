package com.velvadex.android.sync.googlefit

import com.google.android.gms.common.ConnectionResult

/** A failed Google Fit connection, published by GoogleFitManager so that a screen can try to resolve it. */
class FitConnectionResult(val connectionResult: ConnectionResult)

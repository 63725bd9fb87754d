/*
 * Bundles what a routine detail module needs: whether the routine is deleted, whether it belongs
 * to the current user, that user's id, the fitness session and its SDK service.
 */
package com.velvadex.android.workout.adapter

import unnamed.FitnessSessionServiceSdk
import io.uacf.fitnesssession.sdk.model.fitnessSession.UacfFitnessSession

data class WorkoutDetailRoutineModel(val isRoutineDeleted: Boolean,
                                     val isCurrentUser: Boolean,
                                     val userId: String,
                                     val uacfFitnessSession: UacfFitnessSession,
                                     val fitnessSessionServiceSdk: FitnessSessionServiceSdk)

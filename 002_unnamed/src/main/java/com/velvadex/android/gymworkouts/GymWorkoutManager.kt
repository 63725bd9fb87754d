/*
 * Keeps a current fitness session and template builder, and runs background tasks against the
 * fitness session SDK to save sessions, delete them, or change their privacy. Each public action
 * builds a BaseWorkTask subclass from the injected SDK and dispatcher provider and calls
 * execute(). The task's doWork makes the SDK calls, and its onSuccess or onError reports back and
 * calls clear(). App privacy levels are mapped by the companion function to the SDK's PrivacyLevel
 * and stored on sessions as toString() text. The injected lateinit fields must be set before any
 * public method runs, because every one of those methods reads them.
 */
package com.velvadex.android.gymworkouts

import com.velvadex.android.common.MmfLogger
import com.ua.zenvenix.privacy.Privacy
import io.uacf.fitnesssession.sdk.model.fitnessSession.UacfFitnessSession
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.BaseWorkTask
import unnamed.CachePolicy
import unnamed.DispatcherProvider
import unnamed.FitnessSessionServiceSdk
import unnamed.FitnessSessionTemplateBuilder
import unnamed.PrivacyLevel

@Singleton
@Suppress("TooManyFunctions")
class GymWorkoutManager
    @Inject
    constructor() {
        @Inject
        internal lateinit var dispatcherProvider: DispatcherProvider

        @Inject
        internal lateinit var fitnessSessionServiceSdk: FitnessSessionServiceSdk

        // Read only by isRoutinePrivacyMoreRestrictiveThanPostPrivacy; while null, the ?. calls
        // there yield null, which changes the result for a PUBLIC post.
        var fitnessSessionTemplateBuilder: FitnessSessionTemplateBuilder? = null
        // Set by callers; when null, saveFitnessSession only runs its callback, and
        // deleteFitnessSession sets it back to null once its task finishes.
        var fitnessSession: UacfFitnessSession? = null

        @Inject
        lateinit var gymWorkoutsFormatter: GymWorkoutsFormatter

        companion object {
            /**
             * Levels other than the three listed map to PRIVATE instead of failing.
             */
            fun convertPrivacyToFitnessSessionPrivacy(privacyLevel: Privacy.PrivacyLevel): PrivacyLevel =
                when (privacyLevel) {
                    Privacy.PrivacyLevel.PUBLIC -> PrivacyLevel.PUBLIC
                    Privacy.PrivacyLevel.PRIVATE -> PrivacyLevel.PRIVATE
                    Privacy.PrivacyLevel.FRIENDS -> PrivacyLevel.FRIENDS
                    else -> {
                        PrivacyLevel.PRIVATE
                    }
                }
        }

        class SaveFitnessSessionTask(
            private val fitnessSession: UacfFitnessSession,
            private val privacyLevel: Privacy.PrivacyLevel,
            private val fitnessSessionServiceSdk: FitnessSessionServiceSdk,
            private val callback: () -> Unit,
            dispatcherProvider: DispatcherProvider,
        ) : BaseWorkTask<Void, Void>(dispatcherProvider) {
            override suspend fun doWork(param: Void?): Void? {
                val adjustedPrivacyLevel = convertPrivacyToFitnessSessionPrivacy(privacyLevel)

                // The session object is changed in place before it is sent, so when it came from
                // the manager's fitnessSession field, that field shows the new privacy as well.
                fitnessSession.privacyLevel = adjustedPrivacyLevel.toString()
                fitnessSessionServiceSdk.updateSession(fitnessSession)
                return null
            }

            /**
             * The callback runs here as well as in onSuccess, so callers get one completion call
             * whether or not the update worked.
             */
            override fun onError(e: Exception) {
                MmfLogger.error(
                    GymWorkoutManager::class.java,
                    "Error saving fitness session",
                    e,
                )
                callback()
                clear()
            }

            override fun onSuccess(param: Void?) {
                callback()
                clear()
            }
        }

        class DeleteFitnessSessionTask(
            private val contextIds: List<String>,
            private val fitnessSessionServiceSdk: FitnessSessionServiceSdk,
            dispatcherProvider: DispatcherProvider,
            private val callback: () -> Unit,
        ) : BaseWorkTask<Void, Void>(dispatcherProvider) {
            /**
             * Each id is looked up from cache first; ids with no session are skipped. Each session
             * found is deleted.
             */
            override suspend fun doWork(param: Void?): Void? {
                // Ids are handled in order; deletion uses the id of the session found, not the
                // context id, and an exception from any SDK call stops the loop and leaves later
                // ids untouched.
                contextIds.forEach { contextId ->
                    fitnessSessionServiceSdk.getSessionWithSegments(
                        contextId,
                        CachePolicy.CACHE_THEN_NETWORK,
                    )?.let { fitnessSession ->
                        fitnessSessionServiceSdk.deleteSession(
                            fitnessSession.id,
                            CachePolicy.NETWORK_AND_CACHE,
                        )
                    }
                }
                return null
            }

            override fun onError(e: Exception) {
                MmfLogger.error(
                    GymWorkoutManager::class.java,
                    "Error deleting fitness session",
                    e,
                )
                callback()
                clear()
            }

            override fun onSuccess(param: Void?) {
                callback()
                clear()
            }
        }

        // Unlike the save and delete tasks, this one takes no callback, so callers get no
        // completion signal.
        class UpdateFitnessSessionPrivacyTask(
            private val contextIds: List<String>,
            private val privacy: Privacy.PrivacyLevel,
            private val fitnessSessionServiceSdk: FitnessSessionServiceSdk,
            dispatcherProvider: DispatcherProvider,
        ) : BaseWorkTask<Void, Void>(dispatcherProvider) {
            override fun onSuccess(param: Void?) {
                clear()
            }

            override suspend fun doWork(param: Void?): Void? {
                // Context ids with no session are skipped silently, and every session found gets
                // the same mapped privacy text.
                contextIds.forEach { contextId ->
                    fitnessSessionServiceSdk
                        .getSessionWithSegments(
                            contextId,
                            CachePolicy.CACHE_THEN_NETWORK,
                        )?.let { session ->
                            session.privacyLevel = convertPrivacyToFitnessSessionPrivacy(privacy).toString()
                            fitnessSessionServiceSdk.updateSession(session)
                        }
                }
                return null
            }

            override fun onError(e: Exception) {
                MmfLogger.error(
                    GymWorkoutManager::class.java,
                    "Error updating fitness session privacy",
                    e,
                )
                clear()
            }
        }

        // True when the post would be shared more widely than the template builder's level.
        // Examples: post PUBLIC with template FRIENDS gives true; post FRIENDS with template
        // PRIVATE gives true; post FRIENDS with template PUBLIC gives false; a PRIVATE post always
        // gives false. With a null builder, a PUBLIC post gives true and a FRIENDS post gives
        // false.
        @Suppress("ComplexMethod")
        fun isRoutinePrivacyMoreRestrictiveThanPostPrivacy(workoutPostPrivacyLevel: Privacy.PrivacyLevel): Boolean =
            (
                workoutPostPrivacyLevel == Privacy.PrivacyLevel.PUBLIC &&
                    fitnessSessionTemplateBuilder?.getPrivacyLevel() != PrivacyLevel.PUBLIC
            ) ||
                (
                    workoutPostPrivacyLevel == Privacy.PrivacyLevel.FRIENDS &&
                        fitnessSessionTemplateBuilder?.getPrivacyLevel() ==
                        PrivacyLevel.PRIVATE
                )

        // With no current session, the callback runs at once on the calling thread; otherwise it
        // runs when the save task finishes.
        fun saveFitnessSession(
            privacyLevel: Privacy.PrivacyLevel,
            callback: () -> Unit,
        ) {
            fitnessSession?.let { session ->
                SaveFitnessSessionTask(
                    session,
                    privacyLevel,
                    fitnessSessionServiceSdk,
                    callback,
                    dispatcherProvider,
                ).execute()
            }
                ?: callback()
        }

        // Takes context ids, not session ids; session ids come from the lookups in
        // DeleteFitnessSessionTask.
        fun deleteFitnessSession(contextId: List<String>) {
            DeleteFitnessSessionTask(
                contextId,
                fitnessSessionServiceSdk,
                dispatcherProvider,
            ) {
                // Runs after both success and error, so fitnessSession is cleared even when
                // deletion failed.
                fitnessSession = null
            }.execute()
        }

        // Starts the task and returns without waiting; failures are only logged.
        fun updateFitnessSessionPrivacy(
            contextIds: List<String>,
            privacy: Privacy.PrivacyLevel,
        ) {
            UpdateFitnessSessionPrivacyTask(
                contextIds,
                privacy,
                fitnessSessionServiceSdk,
                dispatcherProvider,
            ).execute()
        }
    }

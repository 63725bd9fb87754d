/*
 * Supplies Dagger bindings for the UI layer, and every provider reads from
 * SdkHolder.uacfGymWorkoutsUiSdkInitParams. Host callbacks, services and preferences pass straight
 * through, while the formatters are built from the host context plus the user's display
 * measurement system. Screen configs come from the params' configs map, keyed by
 * GymWorkoutsLauncher.ScreenType, with a built-in default when a screen has no entry. Several
 * providers take a nested piece from the same WORKOUT_TABS or ROUTINE_DETAILS entry, so each
 * nested binding matches its parent config whenever the host supplied one. The init params must be
 * available in SdkHolder before the first injection.
 */
package io.uacf.gymworkouts.ui.common

import dagger.Module
import dagger.Provides
import io.uacf.gymworkouts.ui.config.screen.ActivitySearchConfig
import io.uacf.gymworkouts.ui.config.screen.FeedbackPromptConfig
import io.uacf.gymworkouts.ui.config.screen.GymWorkoutsConfig
import io.uacf.gymworkouts.ui.config.screen.PlansRoutineDetailsConfig
import io.uacf.gymworkouts.ui.config.screen.PrivacyDialogConfig
import io.uacf.gymworkouts.ui.config.screen.RecommendedRoutinesConfig
import io.uacf.gymworkouts.ui.config.screen.RoutineDetailsConfig
import io.uacf.gymworkouts.ui.config.screen.RoutinesConfig
import io.uacf.gymworkouts.ui.config.screen.VideoPlayerConfig
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.internal.util.WeightFormat
import javax.inject.Singleton
import unnamed.AnalyticsBridge
import unnamed.GymWorkoutsCaloriesFormat
import unnamed.GymWorkoutsDistanceFormat
import unnamed.DurationFormat2
import unnamed.FitnessSessionServiceSdk
import unnamed.GymWorkoutsFormatter2
import unnamed.GymWorkoutsLauncher
import unnamed.PaceSpeedFormat2
import unnamed.R
import unnamed.RecentSearchCache
import unnamed.GymWorkoutsRolloutManager
import unnamed.SdkHolder
import unnamed.UserProvider

@Module
class SdkModule {

	/**
	 * These pass-through providers are unscoped, so each injection reads the field from SdkHolder
	 * again instead of keeping an earlier result.
	 */
	@Provides
	fun provideClientEvents(): AnalyticsBridge = SdkHolder.uacfGymWorkoutsUiSdkInitParams.uacfClientEventsCallback

	/**
	 * The return type is inferred from the params field, so changing that field's type changes the
	 * key this binding is injected under.
	 */
	@Provides
	fun provideUiSdkCallback() = SdkHolder.uacfGymWorkoutsUiSdkInitParams.uacfGymWorkoutsUiSdkCallback

	@Provides
	fun provideUserPrefs() = SdkHolder.uacfGymWorkoutsUiSdkInitParams.gymWorkoutsCurrentUserPreferences

	@Provides
	fun provideFitnessSessionSdk(): FitnessSessionServiceSdk = SdkHolder.uacfGymWorkoutsUiSdkInitParams.fitnessSessionServiceSdk

	@Provides
	fun provideUserProvider(): UserProvider = SdkHolder.uacfGymWorkoutsUiSdkInitParams.userProvider

	@Provides
	fun provideRolloutManager(): GymWorkoutsRolloutManager = SdkHolder.uacfGymWorkoutsUiSdkInitParams.gymWorkoutsRolloutManager

	@Provides
	@Singleton
	fun provideGymWorkoutsFormatter(weightFormat: WeightFormat,
	                                durationFormat: DurationFormat2,
	                                distanceFormat: GymWorkoutsDistanceFormat,
	                                paceSpeedFormat: PaceSpeedFormat2): GymWorkoutsFormatter2 =
		GymWorkoutsFormatter2(SdkHolder.uacfGymWorkoutsUiSdkInitParams.context,
			weightFormat,
			durationFormat,
			distanceFormat,
			paceSpeedFormat,
			SdkHolder.uacfGymWorkoutsUiSdkInitParams.gymWorkoutsCurrentUserPreferences.getDisplayMeasurementSystem())

	/**
	 * Like the other formats, it is built from the context and a snapshot of the measurement
	 * system, which it keeps for as long as the scoped instance lives.
	 */
	@Provides
	@Singleton
	fun provideWeightFormat(): WeightFormat = WeightFormat(SdkHolder.uacfGymWorkoutsUiSdkInitParams.context,
		SdkHolder.uacfGymWorkoutsUiSdkInitParams.gymWorkoutsCurrentUserPreferences.getDisplayMeasurementSystem())

	@Provides
	@Singleton
	fun provideDurationFormat(): DurationFormat2 = DurationFormat2(SdkHolder.uacfGymWorkoutsUiSdkInitParams.context,
		SdkHolder.uacfGymWorkoutsUiSdkInitParams.gymWorkoutsCurrentUserPreferences.getDisplayMeasurementSystem())

	@Provides
	@Singleton
	fun provideDistanceFormat(): GymWorkoutsDistanceFormat = GymWorkoutsDistanceFormat(SdkHolder.uacfGymWorkoutsUiSdkInitParams.context,
		SdkHolder.uacfGymWorkoutsUiSdkInitParams.gymWorkoutsCurrentUserPreferences.getDisplayMeasurementSystem())

	@Provides
	@Singleton
	fun providePaceSpeedFormat(): PaceSpeedFormat2 = PaceSpeedFormat2(SdkHolder.uacfGymWorkoutsUiSdkInitParams.context,
		SdkHolder.uacfGymWorkoutsUiSdkInitParams.gymWorkoutsCurrentUserPreferences.getDisplayMeasurementSystem())

	@Provides
	@Singleton
	fun provideCaloriesFormat(): GymWorkoutsCaloriesFormat = GymWorkoutsCaloriesFormat(SdkHolder.uacfGymWorkoutsUiSdkInitParams.context,
		SdkHolder.uacfGymWorkoutsUiSdkInitParams.gymWorkoutsCurrentUserPreferences.getDisplayMeasurementSystem())

	@Provides
	fun provideActivitySearchConfig(): ActivitySearchConfig {
		val configs = SdkHolder.uacfGymWorkoutsUiSdkInitParams.configs
		// A key mapped to null passes containsKey and then throws at the !!, and an entry of any
		// type other than ActivitySearchConfig fails the cast.
		return if (configs.containsKey(GymWorkoutsLauncher.ScreenType.ACTIVITY_SELECTION)) {
			configs[GymWorkoutsLauncher.ScreenType.ACTIVITY_SELECTION]!! as ActivitySearchConfig
		} else {
			// Arguments follow the constructor's order, so the first two are searchMargin and
			// searchHeight, and showActivityDivider is passed explicitly as false instead of
			// through its default.
			ActivitySearchConfig(16,
				48,
				R.color.ua_grey_background,
				false,
				R.layout.mfp_exercises_header_item,
				R.layout.exercises_row_item,
				false,
				R.drawable.icon_close_mfp,
				R.drawable.icon_search_mfp)
		}
	}

	/**
	 * Routines have no ScreenType key of their own; hosts set them through the routinesConfig of
	 * the GymWorkoutsConfig under WORKOUT_TABS.
	 */
	@Provides
	fun provideRoutinesConfig(): RoutinesConfig {
		val configs = SdkHolder.uacfGymWorkoutsUiSdkInitParams.configs
		return if (configs.containsKey(GymWorkoutsLauncher.ScreenType.WORKOUT_TABS)) {
			(configs[GymWorkoutsLauncher.ScreenType.WORKOUT_TABS]!! as GymWorkoutsConfig).routinesConfig
		} else {
			// This fallback is built like the RoutinesConfig inside provideGymWorkoutsConfig's
			// default, and it uses the same createDefault call as provideFeedbackConfig's
			// fallback.
			RoutinesConfig(FeedbackPromptConfig.createDefault(), true)
		}
	}

	@Provides
	fun provideRecommendedRoutinesConfig(): RecommendedRoutinesConfig {
		val configs = SdkHolder.uacfGymWorkoutsUiSdkInitParams.configs
		return if (configs.containsKey(GymWorkoutsLauncher.ScreenType.WORKOUT_TABS)) {
			(configs[GymWorkoutsLauncher.ScreenType.WORKOUT_TABS]!! as GymWorkoutsConfig).recommendedRoutinesConfig
		} else {
			// This fallback has the same drawable and string as the RecommendedRoutinesConfig
			// inside provideGymWorkoutsConfig's default.
			RecommendedRoutinesConfig(
				R.drawable.brand_routines_button_round_mfp,
				"https://feedback.example/form"
			)
		}
	}

	/**
	 * The provider follows two levels, from the WORKOUT_TABS config through routinesConfig to its
	 * feedbackPromptConfig. A host-supplied prompt injected on its own is therefore the same
	 * object the injected RoutinesConfig holds.
	 */
	@Provides
	fun provideFeedbackConfig(): FeedbackPromptConfig {
		val configs = SdkHolder.uacfGymWorkoutsUiSdkInitParams.configs
		return if (configs.containsKey(GymWorkoutsLauncher.ScreenType.WORKOUT_TABS)) {
			(configs[GymWorkoutsLauncher.ScreenType.WORKOUT_TABS]!! as GymWorkoutsConfig).routinesConfig.feedbackPromptConfig
		} else {
			FeedbackPromptConfig.createDefault()
		}
	}

	@Provides
	fun provideGymWorkoutsConfig(): GymWorkoutsConfig {
		val configs = SdkHolder.uacfGymWorkoutsUiSdkInitParams.configs
		return if (configs.containsKey(GymWorkoutsLauncher.ScreenType.WORKOUT_TABS)) {
			configs[GymWorkoutsLauncher.ScreenType.WORKOUT_TABS]!! as GymWorkoutsConfig
		} else {
			// With no WORKOUT_TABS entry, the parent is assembled from the same defaults the three
			// providers above use on their own.
			GymWorkoutsConfig(RoutinesConfig(FeedbackPromptConfig.createDefault(), true),
				RecommendedRoutinesConfig(R.drawable.brand_routines_button_round_mfp,
					"https://feedback.example/form"))
		}
	}

	@Provides
	@Singleton
	fun providePlansRoutineDetailsConfig(): PlansRoutineDetailsConfig {
		val configs = SdkHolder.uacfGymWorkoutsUiSdkInitParams.configs
		return if (configs.containsKey(GymWorkoutsLauncher.ScreenType.PLANS_ROUTINE_DETAILS)) {
			configs[GymWorkoutsLauncher.ScreenType.PLANS_ROUTINE_DETAILS]!! as PlansRoutineDetailsConfig
		} else {
			// The no-argument constructor relies entirely on PlansRoutineDetailsConfig's own
			// defaults.
			PlansRoutineDetailsConfig()
		}
	}

	@Provides
	fun provideRoutineDetailsConfig(): RoutineDetailsConfig {
		val configs = SdkHolder.uacfGymWorkoutsUiSdkInitParams.configs
		return if (configs.containsKey(GymWorkoutsLauncher.ScreenType.ROUTINE_DETAILS)) {
			configs[GymWorkoutsLauncher.ScreenType.ROUTINE_DETAILS]!! as RoutineDetailsConfig
		} else {
			// The last argument, PrivacyDialogConfig.createDefault(), matches
			// providePrivacyDialogConfig's fallback, so both bindings agree when ROUTINE_DETAILS
			// is absent.
			RoutineDetailsConfig(R.id.routine_details,
				R.drawable.mfp_close,
				null,
				false,
				R.drawable.ic_more_horiz_black_24dp,
				null,
				true,
				true,
				true,
				PrivacyDialogConfig.createDefault())
		}
	}

	/**
	 * Like the feedback prompt, the privacy dialog has no key of its own and is read from the
	 * RoutineDetailsConfig under ROUTINE_DETAILS.
	 */
	@Provides
	fun providePrivacyDialogConfig(): PrivacyDialogConfig {
		val configs = SdkHolder.uacfGymWorkoutsUiSdkInitParams.configs
		return if (configs.containsKey(GymWorkoutsLauncher.ScreenType.ROUTINE_DETAILS)) {
			(configs[GymWorkoutsLauncher.ScreenType.ROUTINE_DETAILS]!! as RoutineDetailsConfig).privacyDialogConfig
		} else {
			PrivacyDialogConfig.createDefault()
		}
	}

	@Provides
	fun provideVideoPlayerConfig(): VideoPlayerConfig {
		val configs = SdkHolder.uacfGymWorkoutsUiSdkInitParams.configs
		return if (configs.containsKey(GymWorkoutsLauncher.ScreenType.VIDEO_PLAYER)) {
			configs[GymWorkoutsLauncher.ScreenType.VIDEO_PLAYER]!! as VideoPlayerConfig
		} else {
			VideoPlayerConfig(R.drawable.video_loading_indicator_mfp)
		}
	}

	/**
	 * The return type is RecentSearchCache, built on the host context, and the Singleton scope
	 * gives every injection point one shared cache.
	 */
	@Provides
	@Singleton
	fun provideActivitySearchHelper() = RecentSearchCache(SdkHolder.uacfGymWorkoutsUiSdkInitParams.context)

	/**
	 * The style provider passes through unscoped, so it is read from the init params on each
	 * injection.
	 */
	@Provides
	fun provideStyleProvider(): UacfStyleProvider = SdkHolder.uacfGymWorkoutsUiSdkInitParams.styleProvider

}

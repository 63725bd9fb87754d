/*
 * Decides, per app flavor, how the training-plan landing groups the plan offerings the server
 * sends. Each enum entry carries copy, artwork and a list of carousel specs. compose first turns
 * the server's categories into plain carousels. It then redistributes their offerings into the
 * flavor's specs in slug order, sending sponsored and unmatched offerings only to specs that
 * accept them. When no known plan gets placed, the server layout comes back unchanged; callers
 * pick the entry with forFlavor and then call compose.
 */
package com.velvadex.android.config

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.velvadex.android.R
import unnamed.TrainingPlanCategories
import unnamed.TrainingPlanOffering

/** Carousels shared by the walk and fitness flavors. */
internal val RUNNING_PLANS_CAROUSELS = listOf(
    TrainingPlanCarouselSpec(
        R.string.tp_carousel_create_your_own,
        listOf("CUSTOM"),
    ),
    TrainingPlanCarouselSpec(
        R.string.tp_carousel_running_plans,
        listOf(
            "RUN_LOSE_WEIGHT",
            "LEARN_RUNNING_BASICS",
            "COMPLETE_5K",
            "COMPLETE_10K",
            "HALF_MARATHON_TRAINING",
            "MARATHON_COACHING",
            "CUSTOM_DISTANCE",
        ),
        acceptsSponsored = true,
        acceptsUnknown = true,
    ),
)

/**
 * Per-flavor structure and copy for the training-plan landing.
 * [SERVER] renders the server's categories as they are; every other flavor composes its
 * [carousels] from the server's offerings.
 */
enum class TrainingPlanFlavorLayout(
    @param:StringRes val headerDescriptionRes: Int,
    private val carousels: List<TrainingPlanCarouselSpec>,
    @param:DrawableRes val customPlanHeroRes: Int?,
    val defaultActivityTypeId: String?,
    val hidesAddAPlan: Boolean,
) {
    // With no carousels of its own, this entry makes compose return the server layout at once, so
    // its hero and default activity stay null.
    SERVER(
        headerDescriptionRes = R.string.training_plan_empty_header_sub_text,
        carousels = emptyList(),
        customPlanHeroRes = null,
        defaultActivityTypeId = null,
        hidesAddAPlan = false,
    ),
    RUN(
        headerDescriptionRes = R.string.training_plan_empty_header_sub_text,
        carousels = listOf(
            TrainingPlanCarouselSpec(
                R.string.tp_carousel_featured,
                listOf("RUN_LOSE_WEIGHT", "LEARN_RUNNING_BASICS"),
                acceptsUnknown = true,
            ),
            TrainingPlanCarouselSpec(
                R.string.tp_carousel_race_plans,
                listOf(
                    "COMPLETE_5K",
                    "COMPLETE_10K",
                    "HALF_MARATHON_TRAINING",
                    "MARATHON_COACHING",
                ),
                acceptsSponsored = true,
            ),
            TrainingPlanCarouselSpec(
                R.string.tp_carousel_create_your_own,
                listOf("CUSTOM_DISTANCE", "CUSTOM"),
            ),
        ),
        customPlanHeroRes = null,
        defaultActivityTypeId = "16",
        hidesAddAPlan = false,
    ),
    WALK(
        headerDescriptionRes = R.string.training_plan_empty_header_sub_text_walk,
        carousels = RUNNING_PLANS_CAROUSELS,
        customPlanHeroRes = R.drawable.tp_custom_plan_hero_walk,
        defaultActivityTypeId = "9",
        hidesAddAPlan = false,
    ),
    FITNESS(
        headerDescriptionRes = R.string.training_plan_empty_header_sub_text_fitness,
        carousels = RUNNING_PLANS_CAROUSELS,
        customPlanHeroRes = R.drawable.tp_custom_plan_hero_fitness,
        defaultActivityTypeId = "12",
        hidesAddAPlan = false,
    ),
    RIDE(
        headerDescriptionRes = R.string.training_plan_empty_header_sub_text_ride,
        carousels = listOf(
            TrainingPlanCarouselSpec(
                R.string.tp_carousel_create_your_own,
                listOf("CUSTOM"),
            ),
        ),
        customPlanHeroRes = R.drawable.tp_custom_plan_hero_ride,
        defaultActivityTypeId = "36",
        hidesAddAPlan = true,
    ),
    ;

    /**
     * The layout to actually render: this flavor's carousels filled from the server's offerings,
     * or the raw server layout when nothing could be placed in them.
     */
    fun compose(categories: TrainingPlanCategories?): ComposedTrainingPlanLayout {
        // Built for every flavor, since it is both the result for SERVER and the fallback for the
        // others.
        val server = ComposedTrainingPlanLayout(SERVER, serverCarousels(categories))
        if (this == SERVER) return server
        // Offerings are flattened in server category order, so when the same slug appears in
        // several categories, the first one found is kept.
        val offerings = server.carousels
            .flatMap { it.offerings }
            .dedupedBySlug()

        // Sponsored offerings skip slug matching entirely and go whole into each spec that accepts
        // them.
        val (sponsored, regular) = offerings.partition(TrainingPlanOffering::isSponsored)
        // Each spec keeps only the regular offerings whose slug it lists, ordered by the spec's
        // list. In RUN, a server order of COMPLETE_10K, COMPLETE_5K comes out as COMPLETE_5K,
        // COMPLETE_10K under race plans.
        val bySpec = carousels.map { spec ->
            spec to regular
                .filter { it.slug in spec.slugs }
                .sortedWith(compareBy { spec.slugs.indexOf(it.slug) })
        }
        val claimed = bySpec.flatMap { (_, offerings) -> offerings.map { it.slug } }.toSet()
        // Offerings with a null or blank slug never match a spec, so they always land here.
        val unknown = regular.filter { it.slug !in claimed }

        // A spec left with no offerings produces no carousel. In RUN, with only RUN_LOSE_WEIGHT
        // and one sponsored plan, the create-your-own carousel is dropped and two carousels
        // remain.
        val built = bySpec.mapNotNull { (spec, base) ->
            val own = buildList {
                if (spec.acceptsSponsored) addAll(sponsored)
                addAll(base)
                // Unknown offerings are appended after the listed ones, and are copied into every
                // spec that accepts them.
                if (spec.acceptsUnknown) addAll(unknown)
            }
            own.takeIf { it.isNotEmpty() }?.let {
                TrainingPlanCarousel(titleRes = spec.titleRes, serverTitle = null, offerings = it)
            }
        }
        // Fall back to the server layout when no spec claimed an offering and no sponsored
        // offering has a carousel that takes it.
        val nothingToCompose =
            claimed.isEmpty() &&
                (sponsored.isEmpty() || carousels.none(TrainingPlanCarouselSpec::acceptsSponsored))
        // An unknown-only feed still falls back, even where a spec would show it. For example,
        // WALK receiving just an unlisted slug renders the server layout.
        return if (built.isNotEmpty() && !nothingToCompose) {
            ComposedTrainingPlanLayout(this, built)
        } else {
            server
        }
    }

    // Null categories, null offerings and categories left empty are dropped, and each remaining
    // carousel keeps the server's title rather than a string resource.
    private fun serverCarousels(categories: TrainingPlanCategories?): List<TrainingPlanCarousel> =
        categories?.categories.orEmpty().mapNotNull { category ->
            category?.offerings.orEmpty().filterNotNull()
                .takeIf { it.isNotEmpty() }
                ?.let { TrainingPlanCarousel(titleRes = null, serverTitle = category?.title, offerings = it) }
        }

    private fun List<TrainingPlanOffering>.dedupedBySlug(): List<TrainingPlanOffering> {
        val seen = HashSet<String>()
        return filter { offering ->
            val slug = offering.slug
            // add returns false for a slug already seen, so only the first of each slug survives,
            // while every null or blank slug is kept.
            slug.isNullOrBlank() || seen.add(slug)
        }
    }

    companion object {
        fun forFlavor(appType: AppConfig.AppType): TrainingPlanFlavorLayout = when (appType) {
            // HIKE shares the RUN layout, including its default activity type.
            AppConfig.AppType.RUN, AppConfig.AppType.HIKE -> RUN
            AppConfig.AppType.WALK -> WALK
            AppConfig.AppType.FITNESS -> FITNESS
            AppConfig.AppType.RIDE -> RIDE
        }
    }
}

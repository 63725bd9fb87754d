package unnamed

/**
 * Page of branded fitness session template collections with the token of the next page.
 */
data class BrandFitnessSessionTemplateCollectionArrayContainer(
    @JsonName("branded_fitness_session_template_collections") @Exposed val collections: List<BrandFitnessSessionTemplateCollection>,
    @JsonName("next_token") @Exposed val nextToken: String?
)

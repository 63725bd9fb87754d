package unnamed

/**
 * Dashboard event that carries a selected CountryRegion value.
 */
data class OnCountryRegionSelected(val countryRegion: CountryRegion) : DashboardEvent()

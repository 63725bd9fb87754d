/*
 * Runs the brand routines fetch block in the background, clears loading whatever the outcome, then
 * publishes either the fetched collection or the error cause to the view model.
 */
package unnamed

import com.fennora.identity.sdk.model.UacfAppId

suspend fun BrandRoutinesViewModel.runFetchBrandRoutines(
    appId: UacfAppId?,
    filterTheme: String?
) {
    val block = FetchBrandRoutinesBlock(this, appId, filterTheme)
    val result = executeInBackground { block() }
    setLoading(false)
    if (result is Result2.Success) {
        brandTemplatesCollection.value = result.value
    } else if (result is Result2.Error) {
        errors.value = result.cause
    }
}

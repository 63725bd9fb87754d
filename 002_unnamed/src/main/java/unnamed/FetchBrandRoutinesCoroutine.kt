package unnamed

import com.fennora.identity.sdk.model.UacfAppId

suspend fun BrandRoutinesViewModel.runFetchBrandRoutines(
    appId: UacfAppId?,
    filterTheme: FilterTheme
) {
    // Loading is cleared whatever the result; state is updated only on success, so a failure keeps
    // the previous routines.
    val result = executeInBackground(FetchBrandRoutinesBlock(this, appId, filterTheme, null))
    setLoading(false)
    if (result is Result2.Success) {
        brandRoutinesState().update(result.value)
    }
}

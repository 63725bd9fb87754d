package unnamed

import com.fennora.identity.sdk.model.UacfAppId
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplateCollection

internal class FetchBrandRoutinesBlock(
    val viewModel: BrandRoutinesViewModel,
    val appId: UacfAppId?,
    val filterTheme: String?,
) : () -> List<UacfBrandFitnessSessionTemplateCollection> {

    /**
     * Blocks on the web API, so it runs off the main thread (executeInBackground).
     */
    override fun invoke(): List<UacfBrandFitnessSessionTemplateCollection> {
        return viewModel.fitnessSessionSdk
            .getTemplateCollections(appId, filterTheme)
    }
}

package unnamed

internal class FetchBrandRoutinesBlock(
    val viewModel: BrandRoutinesViewModel,
    val appId: AppId,
    val filterTheme: ObjectReference,
    completion: ContinuationHandle<in FetchBrandRoutinesBlock>?,
) : SuspendLambdaBase(1, completion), (Any?) -> Any? {

    /**
     * Each start gets a fresh copy holding the same captured values, so runs do not share
     * continuation state.
     */
    override fun create(completion: ContinuationHandle<*>): ContinuationHandle<*> {
        @Suppress("UNCHECKED_CAST")
        return FetchBrandRoutinesBlock(
            viewModel,
            appId,
            filterTheme,
            completion as ContinuationHandle<in FetchBrandRoutinesBlock>
        )
    }

    override fun invoke(p: Any?): Any? {
        return (create(p as ContinuationHandle<*>) as FetchBrandRoutinesBlock).invokeSuspend(Unit)
    }

    /**
     * The incoming result is ignored. filterTheme.element must hold a String here, or the cast
     * throws.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return (viewModel.fitnessSessionSdk as FitnessSessionSdkImpl)
            .getTemplateCollections(appId, filterTheme.element as String)
    }
}

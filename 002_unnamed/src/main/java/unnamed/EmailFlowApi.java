package unnamed;

/**
 * The thumbprint UI SDK's entry as the app holds it; EmailFlowSdk implements it.
 */
public interface EmailFlowApi {
}

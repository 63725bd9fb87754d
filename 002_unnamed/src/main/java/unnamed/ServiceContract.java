package unnamed;

/**
 * The internal token credentials' manager, as the SDK client hands it out.
 */
public interface ServiceContract {
}

package unnamed;

public interface ValueProvider {
   PhotoVariant provide();
}

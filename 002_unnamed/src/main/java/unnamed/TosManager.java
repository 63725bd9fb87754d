package unnamed;

public interface TosManager {
}

package unnamed;

public interface TrainingOfferingManager {
}

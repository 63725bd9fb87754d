package unnamed;

public class TrainingOfferingManagerImpl implements TrainingOfferingManager {
    private final RetrofitClient retrofitClient;
    private final UrlBuilderProvider urlBuilderProvider;

    public TrainingOfferingManagerImpl(RetrofitClient retrofitClient, UrlBuilderProvider urlBuilderProvider) {
        this.retrofitClient = retrofitClient;
        this.urlBuilderProvider = urlBuilderProvider;
    }
}

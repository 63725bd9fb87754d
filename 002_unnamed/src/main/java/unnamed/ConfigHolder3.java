package unnamed;

public class ConfigHolder3 {

    public ConfigHolder3() {
    }

    /**
     * The int argument is ignored. Both constructors do the same thing.
     */
    public ConfigHolder3(int value) {
    }

}

package unnamed;

import com.ua.zenvenix.Operator;

/**
 * Maps an operator as the API writes it back to the Operator.
 */
public final class OperatorMapper {

    private OperatorMapper() {
    }

    /**
     * The operator whose API name is this, or null when none has it.
     */
    public static Operator convert(String value) {
        for (Operator operator : Operator.values()) {
            if (operator.toString().equals(value)) {
                return operator;
            }
        }
        return null;
    }
}

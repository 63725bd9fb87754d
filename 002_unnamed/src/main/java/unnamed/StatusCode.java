package unnamed;

/**
 * Serialized as the lowercase names given in JsonName.
 */
public enum StatusCode {
    @JsonName("success") SUCCESS,
    @JsonName("error") ERROR
}

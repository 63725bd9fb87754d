package unnamed;

/**
 * Read-only holder of key metadata. It has no setters, so fields are filled only through the JSON
 * field mapping.
 */
public class SecretKeyInfo {

    @JsonField
    @JsonName("algorithm")
    private String algorithm;

    @JsonField
    @JsonName("digest")
    private String digest;

    /**
     * A boxed Long lets an absent expiration stay null instead of 0.
     */
    @JsonField
    @JsonName("expiration")
    private Long expiration;

    @JsonField
    @JsonName("id")
    private String id;

    @JsonField
    @JsonName("salt")
    private String salt;

    /**
     * Any of the three JSON names fills secretId.
     */
    @JsonField
    @JsonName(alternate = {"secret_id", "secretId"}, value = "secretID")
    private String secretId;


    public final String getAlgorithm() {
        return algorithm;
    }

    public final String getDigest() {
        return digest;
    }

    public final Long getExpiration() {
        return expiration;
    }

    public final String getId() {
        return id;
    }

    public final String getSalt() {
        return salt;
    }

    public final String getSecretId() {
        return secretId;
    }
}

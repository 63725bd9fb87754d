/*
 * Gson model for secret-key metadata. Each field is exposed and bound to a JSON name, and the
 * read-only getters return what Gson filled in, or null for keys absent from the JSON.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecretKeyInfo {

    @Expose
    @SerializedName("algorithm")
    private String algorithm;

    @Expose
    @SerializedName("digest")
    private String digest;

    /**
     * This is a boxed Long, so a missing expiration stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("expiration")
    private Long expiration;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("salt")
    private String salt;

    /**
     * Deserialisation accepts secretID, secret_id or secretId; serialisation writes secretID.
     */
    @Expose
    @SerializedName(alternate = {"secret_id", "secretId"}, value = "secretID")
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

package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Serialized as the lowercase names given in SerializedName.
 */
public enum StatusCode {
    @SerializedName("success") SUCCESS,
    @SerializedName("error") ERROR
}

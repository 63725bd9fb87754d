/*
 * Holds a gear model that Gson reads from the web API by filling the package-private fields
 * through their SerializedName keys, and carries it across Android Parcels. The Parcel constructor
 * reads the fields in the exact order writeToParcel writes them, after the BaseEntity part, so the
 * two must change together. getRef turns the entity's self link into a LinkEntityRef, and CREATOR
 * is what Android uses to rebuild instances from a Parcel.
 */
package com.ua.zenvenix.gear;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;

/**
 * A gear model (a shoe) as the web API gives it: model name, number and colour, colorway, style id and image.
 */
public class GearImpl extends BaseEntity implements Gear {

    @SerializedName("model_name")
    String modelName;

    @SerializedName("model_number")
    String modelNumber;

    @SerializedName("model_color")
    String modelColor;

    @SerializedName("colorway")
    String colorway;

    @SerializedName("style_id")
    String styleId;

    @SerializedName("image_url")
    String imageUrl;

    @SerializedName("product_name")
    String productName;

    /**
     * No-argument constructor, which Gson uses before setting the fields from JSON.
     */
    public GearImpl() {
    }

    protected GearImpl(Parcel in) {
        super(in);
        modelName = in.readString();
        modelNumber = in.readString();
        modelColor = in.readString();
        colorway = in.readString();
        styleId = in.readString();
        imageUrl = in.readString();
        productName = in.readString();
    }

    @Override
    public EntityRef<Gear> getRef() {
        // A missing self link gives a null ref, so callers must check before using it.
        Link link = getLink("self");
        return link == null ? null : new LinkEntityRef<>(link.getId(), link.getHref());
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public String getModelColor() {
        return modelColor;
    }

    public String getColorway() {
        return colorway;
    }

    public String getStyleId() {
        return styleId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** The product's display name (the shoe home's title). */
    public String getProductName() {
        return productName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base entity's data goes first, matching the super(in) call at the start of the
        // Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(modelName);
        dest.writeString(modelNumber);
        dest.writeString(modelColor);
        dest.writeString(colorway);
        dest.writeString(styleId);
        dest.writeString(imageUrl);
        dest.writeString(productName);
    }

    public static final Creator<GearImpl> CREATOR = new Creator<GearImpl>() {
        @Override
        public GearImpl createFromParcel(Parcel in) {
            return new GearImpl(in);
        }

        @Override
        public GearImpl[] newArray(int size) {
            return new GearImpl[size];
        }
    };
}

/*
 * Holds product data decoded by Gson from JSON whose keys, such as previewImageURL and storeURL,
 * differ from the field names, and carries it across Android components as a Parcelable. Nested
 * rating and price range values go through writeValue, so each is flattened by its own Parcelable
 * code, while the image URL list travels as a plain list.
 */
package com.ua.zenvenix.activitystory.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductImpl implements Product {
    @SerializedName("previewImageURL")
    String previewImageUrl;
    @SerializedName("rating")
    Rating rating;
    @SerializedName("storeURL")
    String storeUrl;
    @SerializedName("priceRange")
    PriceRange priceRange;

    @SerializedName("category")
    String category;
    @SerializedName("name")
    String name;
    @SerializedName("shortName")
    String shortName;
    @SerializedName("imageURLs")
    List<String> imageUrls;
    @SerializedName("styleCode")
    String styleCode;
    @SerializedName("colorCount")
    Integer colorCount;

    public ProductImpl() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in exactly the order the private Parcel constructor reads them.
        // writeValue stores colorCount with a type tag, so a null count survives the round trip.
        dest.writeValue(colorCount);
        dest.writeString(name);
        dest.writeString(shortName);
        dest.writeString(styleCode);
        dest.writeString(category);
        dest.writeString(storeUrl);
        dest.writeString(previewImageUrl);
        dest.writeValue(rating);
        dest.writeValue(priceRange);
        dest.writeList(imageUrls);
    }


    public static final Parcelable.Creator<ProductImpl> CREATOR=new Parcelable.Creator<ProductImpl>() {
        @Override
        public ProductImpl createFromParcel(Parcel in) {
            return new ProductImpl(in);
        }


        @Override
        public ProductImpl[] newArray(int size) {
            return new ProductImpl[size];
        }
    };


    private ProductImpl(Parcel in) {
        colorCount = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        shortName = in.readString();
        styleCode = in.readString();
        category = in.readString();
        storeUrl = in.readString();
        previewImageUrl=in.readString();
        rating=(Rating)in.readValue(Rating.class.getClassLoader());
        priceRange = (PriceRange) in.readValue(PriceRange.class.getClassLoader());

        // Rebuilds the strings that writeList stored as an ArrayList, or null if the list was null
        // when written.
        imageUrls = in.readArrayList(String.class.getClassLoader());
    }


}

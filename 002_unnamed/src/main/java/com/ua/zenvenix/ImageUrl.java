package com.ua.zenvenix;

import com.google.gson.annotations.SerializedName;

/**
 * The sized forms of a user's profile photo as the API sends them: a medium one, and a template
 * asked for any width and height ({width} and {height} stand in it for the numbers).
 */
public class ImageUrl {
    @SerializedName("medium")
    String medium;

    @SerializedName("custom")
    String custom;

    public ImageUrl(String medium, String custom) {
        this.medium = medium;
        this.custom = custom;
    }

    public String getMedium() {
        return medium;
    }

    /** The template itself, with its {width} and {height} marks. */
    public String getCustomTemplate() {
        return custom;
    }

    /** Null when no template was sent. */
    public String getCustom(int width, int height) {
        return custom == null ? null
                : custom.replace("{width}", String.valueOf(width)).replace("{height}", String.valueOf(height));
    }
}

package com.ua.zenvenix.activitystory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The templates an activity story is shown with. A template names parts of the story's JSON in
 * braces, such as "{actor.title}"; the args map each such name to its value in the story.
 */
public class ActivityStoryTemplateImpl implements ActivityStoryTemplate {

    private static final Pattern ARG = Pattern.compile("\\{([^{}]+)\\}");

    @SerializedName("title")
    String titleTemplate;

    @SerializedName("subtitle")
    String subtitleTemplate;

    @SerializedName("message")
    String messageTemplate;

    transient HashMap<String, String> mTitleArgs;

    transient HashMap<String, String> mSubtitleArgs;

    transient HashMap<String, String> mMessageArgs;

    public ActivityStoryTemplateImpl() {
    }

    private ActivityStoryTemplateImpl(Parcel in) {
        titleTemplate = in.readString();
        subtitleTemplate = in.readString();
        messageTemplate = in.readString();
        mTitleArgs = in.readHashMap(ActivityStoryTemplateImpl.class.getClassLoader());
        mMessageArgs = in.readHashMap(ActivityStoryTemplateImpl.class.getClassLoader());
    }

    /**
     * Looks up each braced name of the template as a dotted path in the story JSON. A name whose
     * path is missing, or ends on something other than a plain value, is left out.
     */
    public static HashMap<String, String> buildArgs(JsonObject story, String template) {
        HashMap<String, String> args = new HashMap<>();
        if (template == null) {
            return args;
        }
        Matcher matcher = ARG.matcher(template);
        while (matcher.find()) {
            String name = matcher.group(1);
            JsonElement element = story;
            for (String part : name.split("\\.")) {
                element = element != null && element.isJsonObject() ? element.getAsJsonObject().get(part) : null;
            }
            if (element != null && element.isJsonPrimitive()) {
                args.put(name, element.getAsString());
            }
        }
        return args;
    }

    public final String getTitleTemplate() {
        return titleTemplate;
    }

    public final String getSubtitleTemplate() {
        return subtitleTemplate;
    }

    public final String getMessageTemplate() {
        return messageTemplate;
    }

    /** The title with each braced name replaced by its argument; names without one stay as written. */
    public final String getTitle() {
        return fill(titleTemplate, mTitleArgs);
    }

    public final String getMessage() {
        return fill(messageTemplate, mMessageArgs);
    }

    private static String fill(String template, HashMap<String, String> args) {
        if (template == null) {
            return null;
        }
        Matcher matcher = ARG.matcher(template);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String value = args == null ? null : args.get(matcher.group(1));
            matcher.appendReplacement(out, Matcher.quoteReplacement(value != null ? value : matcher.group()));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(titleTemplate);
        dest.writeString(subtitleTemplate);
        dest.writeString(messageTemplate);
        dest.writeMap(mTitleArgs);
        dest.writeMap(mMessageArgs);
    }

    public static final Parcelable.Creator<ActivityStoryTemplateImpl> CREATOR = new Parcelable.Creator<ActivityStoryTemplateImpl>() {
        @Override
        public ActivityStoryTemplateImpl createFromParcel(Parcel in) {
            return new ActivityStoryTemplateImpl(in);
        }

        @Override
        public ActivityStoryTemplateImpl[] newArray(int size) {
            return new ActivityStoryTemplateImpl[size];
        }
    };
}

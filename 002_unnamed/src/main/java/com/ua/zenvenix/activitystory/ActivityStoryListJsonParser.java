package com.ua.zenvenix.activitystory;

import com.google.gson.Gson;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import java.io.OutputStreamWriter;

import unnamed.JsonBodyWriter;

/**
 * Writes an activity story for the story store's creates, saves and patches; a story set to send
 * only its attachments is written with the attachments Gson.
 */
public class ActivityStoryListJsonParser extends JsonBodyWriter<ActivityStory> {

    public ActivityStoryListJsonParser() {
        super(ApiGsonFactory.createGson(false));
    }

    @Override
    public void writeJson(ActivityStory story, Gson gson, OutputStreamWriter writer) {
        boolean onlyAttachments = story instanceof ActivityStoryImpl && ((ActivityStoryImpl) story).isOnlySendAttachments();
        (onlyAttachments ? ApiGsonFactory.createGson(true) : gson).toJson(story, ActivityStory.class, writer);
    }
}

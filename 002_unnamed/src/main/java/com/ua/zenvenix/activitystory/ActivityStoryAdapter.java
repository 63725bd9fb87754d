/*
 * Turns activity story JSON into ActivityStoryImpl objects and writes them back by runtime class.
 * Reading runs Gson's reflective parse first, then fills in what reflection leaves out: the
 * transient place, taken from the first entry of _embedded.place, and the template's title,
 * subtitle and message argument lists, each built from the whole story object. Parse failures are
 * logged rather than thrown, and give a null place or a blank story.
 */
package com.ua.zenvenix.activitystory;

import com.ua.zenvenix.place.Place;
import com.ua.zenvenix.place.PlaceImpl;

import java.lang.reflect.Type;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonDeserializationContext;
import unnamed.Logger;
import com.google.gson.JsonDeserializer;

/**
 * A Gson type adapter for a activity story.
 * 
 */
public class ActivityStoryAdapter implements JsonSerializer, JsonDeserializer {

        
    /**
     * Parses the embedded place from an activity story.
     * @param json the embedded json, may be null
     * @param context the deserialization context
     * @return the place, or null if there is none or it can not be parsed
     */
    @SuppressWarnings("unchecked")
    public static final Place parsePlace(final JsonElement json, final JsonDeserializationContext context) {
        Place place = null;
        
        try {        
            if(json != null) {
                JsonObject obj = json.getAsJsonObject();
                JsonElement postPlaceElement = obj.get("place");
                
                // Only a non-empty place array yields a place, and only its first element is read;
                // for "place": [] the result stays null.
                if(postPlaceElement != null && postPlaceElement.getAsJsonArray().size() > 0) {
                    JsonElement postPlaceArrayElement = postPlaceElement.getAsJsonArray().get(0);
                    place = (Place) context.deserialize(postPlaceArrayElement, PlaceImpl.class);
                }
            }
            
        } catch(JsonParseException e) {
            // A bad place is logged and dropped so the rest of the story still parses.
            Logger.error("Unable to parse embedded Place="+json, e);
        }
        
        return place;
    }
    
    @Override
    public final Object deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
            {
    
        ActivityStory activityStory;
        
        try {
            // Deserializing as the concrete class keeps Gson from calling this adapter again.
            activityStory = (ActivityStory) context.deserialize(json, ActivityStoryImpl.class);
            
            ActivityStoryImpl activityStoryImpl = ((ActivityStoryImpl) activityStory);
            
            //grab the embedded place
            JsonElement embeddedElement = json.getAsJsonObject().get("_embedded");
            // place is transient, so the reflective parse above never sets it; a story without
            // _embedded passes null here and gets a null place.
            activityStoryImpl.place = ActivityStoryAdapter.parsePlace(embeddedElement, context);
            
            //build the template arguments from the story json
            ActivityStoryTemplateImpl template = activityStoryImpl.getTemplate(); 
            // Stories whose JSON has no template skip argument building.
            if(template != null) {
                JsonObject obj = json.getAsJsonObject();
                template.mTitleArgs = ActivityStoryTemplateImpl.buildArgs(obj, template.getTitleTemplate());
                template.mSubtitleArgs = ActivityStoryTemplateImpl.buildArgs(obj, template.getSubtitleTemplate());
                template.mMessageArgs = ActivityStoryTemplateImpl.buildArgs(obj, template.getMessageTemplate());
            } 
        } catch(JsonParseException e) {
            Logger.error("Unable to parse ActivityStory="+json, e);
            // On a JsonParseException the caller gets an empty ActivityStoryImpl instead of an
            // exception or null.
            activityStory = new ActivityStoryImpl();
        }
        
        return activityStory;
    }
    
    @Override
    public final JsonElement serialize(final Object src, final Type typeOfSrc,
            final JsonSerializationContext context) {
        ActivityStory story = (ActivityStory) src;
        Class<?> clazz = story.getClass();
        return context.serialize(story, clazz);
    }
    
}

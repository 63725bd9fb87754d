package com.ua.zenvenix.activitystory;

import com.ua.zenvenix.place.Place;
import com.ua.zenvenix.place.PlaceImpl;

import java.lang.reflect.Type;

import unnamed.JsonElement;
import unnamed.JsonObject;
import unnamed.JsonParseException;
import unnamed.JsonSerializationContext;
import unnamed.JsonSerializer;
import unnamed.DeserializationContext;
import unnamed.Logger;
import unnamed.ValueDeserializer;
import unnamed.WrappedAdapter;

/**
 * A Gson type adapter for a activity story.
 * 
 */
public class ActivityStoryAdapter implements JsonSerializer, ValueDeserializer {

        
    /**
     * Parses the embedded place from an activity story.
     * @param json the embedded json, may be null
     * @param context the deserialization context
     * @return the place, or null if there is none or it can not be parsed
     */
    @SuppressWarnings("unchecked")
    public static final Place parsePlace(final JsonElement json, final DeserializationContext context) {
        // Returns null when the embedded JSON is null or has no "place" member. A parse failure is
        // logged and also gives null, so a bad place does not fail the story.
        Place place = null;
        
        try {        
            if(json != null) {
                JsonObject obj = json.getAsJsonObject();
                JsonElement postPlaceElement = obj.get("place");
                
                if(postPlaceElement != null) {
                    // Only the first entry of the "place" array is parsed.
                    JsonElement postPlaceArrayElement = (JsonElement) postPlaceElement.getAsJsonArray().elements.get(0);
                    place = (Place) ((WrappedAdapter) context).fromJson(postPlaceArrayElement, PlaceImpl.class);
                }
            }
            
        } catch(JsonParseException e) {
            Logger.error("Unable to parse embedded Place="+json, e);
        }
        
        return place;
    }
    
    @Override
    public final Object deserialize(final JsonElement json, final Type typeOfT, final DeserializationContext context)
            {
    
        // If parsing fails, the error is logged and an empty ActivityStoryImpl is returned instead
        // of passing the exception on.
        ActivityStory activityStory;
        
        try {
            activityStory = (ActivityStory) ((WrappedAdapter) context).fromJson(json, ActivityStoryImpl.class);
            
            ActivityStoryImpl activityStoryImpl = ((ActivityStoryImpl) activityStory);
            
            //grab the embedded place
            JsonElement embeddedElement = json.getAsJsonObject().get("_embedded");
            // place is transient, and Gson skips transient fields, so it is filled in here from
            // "_embedded".
            activityStoryImpl.place = ActivityStoryAdapter.parsePlace(embeddedElement, context);
            
            //build the template arguments from the story json
            ActivityStoryTemplateImpl template = activityStoryImpl.getTemplate(); 
            // The arguments are built after the template is parsed, because buildArgs needs both
            // the raw story JSON and each template string.
            if(template != null) {
                JsonObject obj = json.getAsJsonObject();
                template.mTitleArgs = ActivityStoryTemplateImpl.buildArgs(obj, template.getTitleTemplate());
                template.mSubtitleArgs = ActivityStoryTemplateImpl.buildArgs(obj, template.getSubtitleTemplate());
                template.mMessageArgs = ActivityStoryTemplateImpl.buildArgs(obj, template.getMessageTemplate());
            } 
        } catch(JsonParseException e) {
            Logger.error("Unable to parse ActivityStory="+json, e);
            activityStory = new ActivityStoryImpl();
        }
        
        return activityStory;
    }
    
    @Override
    public final JsonElement serialize(final Object src, final Type typeOfSrc,
            final JsonSerializationContext context) {
        // Serializes by the runtime class of the story, not the declared ActivityStory interface.
        ActivityStory story = (ActivityStory) src;
        Class<?> clazz = story.getClass();
        return ((WrappedAdapter) context).toJsonElement(clazz, story);
    }
    
}

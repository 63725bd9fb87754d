package com.ua.zenvenix.activitystory;

import com.ua.zenvenix.internal.LinkEntityRef;

import unnamed.Checks;
import unnamed.StringFormatter;
import unnamed.UrlTemplate;

/**
 * An immutable activity story reference.
 * 
 */
public class ActivityStoryRef extends LinkEntityRef<ActivityStory> {

    /** The default flags */
    public static final int DEFAULT_FLAGS = 0;
    
    /**
     * Private constructor that takes the id and path from the builder.
     * 
     * @param builder
     *        the builder that contains all of the necessary data to construct the class.
     */
    private ActivityStoryRef(final ActivityStoryRefBuilder builder) {
        // The id comes from the builder. The href is the builder's URL, which is null when the id
        // is empty.
        super(builder.id, builder.getUrl());
    }
    
    /**
     * <p>
     * A builder for generating an {@link ActivityStoryRef}.
     * <p>
     * It is strongly recommended that this class be used to generate entity references.
     * 
     */
    public static class ActivityStoryRefBuilder extends UrlTemplate {
        
        /** The id of the activity story contained within the ref */
        protected String id;
        
        /** It is strongly encouraged that this path always be relative */
        private static final String PATH = "/activity_story/%s/";
        
        /**
         * Default constructor
         */
        public ActivityStoryRefBuilder() {
            // PATH is passed to UrlTemplate, but getUrl below builds the path itself.
            super(PATH);
        }
        
        /**
         * Sets the id of the ActivityStory contained within the ref
         */
        public final void setId(final String id) {
            this.id = id;
        }

        /**
         * Returns null for a null or empty id rather than a path with an empty segment. For
         * example, id "abc" gives "/activity_story/abc/".
         */
        @Override
        public final String getUrl() {
            if (id == null || id.isEmpty()) {
                return null;
            }
            
            return StringFormatter.concat("/activity_story/", this.id, "/");
        }
        
        /**
         * Builds the {@link ActivityStoryRef} object.
         * 
         * @return ActivityStoryRef, or null if no id is set
         */
        public final ActivityStoryRef build() {
            // Only a null id is rejected here. An empty id still builds, with a null href from
            // getUrl. The return null only matters if Checks.fail returns.
            if (id == null) {
                Checks.fail("Id must be set to build gear reference");
                return null;
            }
            return new ActivityStoryRef(this);
        }
        
    }
    
}

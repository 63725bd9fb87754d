package com.ua.zenvenix.activitystory.fitnesssession;

import com.google.gson.annotations.SerializedName;

/**
 * The fitness session (gym workout) that a story's workout was done from, as the story's object carries it: the id of
 * the session's own id and the id of the session template it follows.
 */
public class FitnessSessionImpl {

    @SerializedName("id")
    String id;

    @SerializedName("template_id")
    String templateId;

    public FitnessSessionImpl() {
    }

    public FitnessSessionImpl(String templateId) {
        this.templateId = templateId;
    }

    public String getId() {
        return id;
    }

    public String getTemplateId() {
        return templateId;
    }
}

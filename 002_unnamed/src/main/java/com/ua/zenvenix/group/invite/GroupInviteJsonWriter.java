package com.ua.zenvenix.group.invite;

import com.google.gson.Gson;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import java.io.OutputStreamWriter;

import unnamed.JsonBodyWriter;

/**
 * Writes an invite, or a batch of them (GroupInviteBatch's group_invites), with its own fields.
 */
public class GroupInviteJsonWriter extends JsonBodyWriter<GroupInvite> {

    public GroupInviteJsonWriter() {
        super(ApiGsonFactory.createGroupGson());
    }

    @Override
    public void writeJson(GroupInvite model, Gson gson, OutputStreamWriter writer) {
        gson.toJson(model, model.getClass(), writer);
    }
}

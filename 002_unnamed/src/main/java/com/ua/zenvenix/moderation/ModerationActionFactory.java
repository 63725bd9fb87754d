/*
 * Builds a moderation action that points at a linked resource, then has the injected manager
 * create it through its ResourceRepository side.
 */
package com.ua.zenvenix.moderation;

import com.ua.zenvenix.internal.LinkEntityRef;

import unnamed.ActivityTypeException;
import unnamed.ModerationActionManager;
import unnamed.ModerationManager;
import unnamed.ResourceRepository;

public class ModerationActionFactory implements ModerationManager {
    private final ModerationActionManager actionManager;

    public ModerationActionFactory(ModerationActionManager actionManager) {
        this.actionManager = actionManager;
    }

    @Override
    public final ModerationAction createModerationAction(LinkEntityRef linkEntityRef) throws ActivityTypeException {
        // The manager is used through its ResourceRepository type, and whatever its create returns
        // is cast to ModerationAction.
        ResourceRepository repository = this.actionManager;
        ModerationActionImpl moderationActionImpl = new ModerationActionImpl();
        // Every action built here carries this same fixed action type href; only resourceHref
        // changes from call to call.
        moderationActionImpl.actionHref = "/v7.2/moderation_action_type/1/";
        // A null linkEntityRef fails here with NullPointerException, before create is reached.
        moderationActionImpl.resourceHref = linkEntityRef.getHref();
        return (ModerationAction) repository.create(moderationActionImpl);
    }
}

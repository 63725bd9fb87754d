/*
 * Stand-in for the Zendesk SDK's callback (com.zendesk.service.ZendeskCallback), which no registry here serves: the help
 * centre's providers (zendesk.support.RequestProvider, UploadProvider) answer through it.
 */
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse errorResponse);
}

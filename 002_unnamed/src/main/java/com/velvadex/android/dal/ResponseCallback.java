package com.velvadex.android.dal;

/**
 * The callback of a request that answers with data of type T. Its users extend it under their own
 * names (SocialManager.ShareWorkoutCallback, SocialTokensRequest.SocialTokensCallback ...); none of
 * the built ones calls a member of it.
 */
public interface ResponseCallback<T>
{
}

/*
 * Declares four operations on an activity story (delete, like, remove like and report), each
 * taking the story and a continuation and returning an Object result.
 */
package unnamed;

import com.ua.zenvenix.activitystory.ActivityStory;

public interface ActivityStoryActions {
    Object delete_gIAlu_s(ActivityStory activityStory, Continuation2 continuation);

    Object like_gIAlu_s(ActivityStory activityStory, Continuation2 continuation);

    Object removeLike_gIAlu_s(ActivityStory activityStory, Continuation2 continuation);

    Object report_gIAlu_s(ActivityStory activityStory, Continuation2 continuation);
}

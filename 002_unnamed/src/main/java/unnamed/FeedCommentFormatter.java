/*
 * Contract for building a story's comment preview, hint and post labels, and a comment list.
 */
package unnamed;

import com.ua.zenvenix.activitystory.ActivityStory;

import java.util.List;

public interface FeedCommentFormatter {
    CommentPreview preview(ActivityStory activityStory);

    String getAddCommentHint();

    String getPostCommentLabel();

    List allComments(List list);
}

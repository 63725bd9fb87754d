package com.ua.zenvenix.activitystory;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.Source;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.place.Place;

import java.util.Date;

import unnamed.ActivityStoryVerb;
import unnamed.EngagementType;
import com.google.gson.annotations.SerializedName;

/**
 * An implementation of the ActivityStory interface.
 * 
 */
public class ActivityStoryImpl extends BaseEntity implements ActivityStory {
    /**
     * An id of the activity story.
     */
    String id;
    
    /**
     * The actor that caused this activity story.
     */
    ActivityStoryActor actor;
    
    /**
     * The verb that given actor is taking on the object.
     */
    ActivityStoryVerb verb;
    
    /**
     * The object that the actor is doing to verb. It can
     * be a workout, a route, a user, etc.
     */
    ActivityStoryObject object;
    
    /**
     * The source of the activity story.
     */
    Source source;
    
    /**
     * Used for generating the strings that will be displayed for
     * this activity story.
     */
    ActivityStoryTemplateImpl template;
    
    /**
     * The target of this activity story.
     */
    ActivityStoryTarget target;
    
    /**
     * The checkin of this activity story. 
     */
    String checkin;
    
    /**
     * ReplySummary of the comments for this activity story.
     */
    @SerializedName(value="comments")
    ActivityStoryReplySummaryImpl commentSummary;
    
    /**
     * ReplySummary of the likes for this activity story.
     */
    @SerializedName(value="likes")
    ActivityStoryReplySummaryImpl likeSummary;
    
    /**
     * RepostSummary for this activity story.
     */
    @SerializedName(value="reposts")
    ActivityStoryRepostSummaryImpl repostSummary;
    
    /**
     * Attachments for the activity story.
     */
    Attachments attachments;
    
    /**
     * Social settings for this activity story.
     * 
     */
    @SerializedName(value="sharing")
    SocialSettings sharingSettngs;

    /**
     * The published time of this activity story.
     */
    @SerializedName(value="published")
    Date publishedTime;
    
    /**
     * Place that is embedded
     */
    transient Place place;
    
    /**
     * If only the attachments should be sent
     */
    transient boolean onlySendAttachments;
    
    /**
     * For gson.
     */
    public ActivityStoryImpl() {
        
    }
    
    /**
     * Constructor from parcel.
     * @param in the parcel
     */
    private ActivityStoryImpl(final Parcel in) {
        // The read order must match writeToParcel field for field.
        super(in);
        id = in.readString();
        actor = (ActivityStoryActor)in.readParcelable(ActivityStoryActor.class.getClassLoader());

        // -1 stands for a null verb. Any other value is an ActivityStoryVerb ordinal, so reordering
        // that enum changes what existing parcels decode to.
        int ord = in.readInt();
        this.verb = (ord == -1) ? null : ActivityStoryVerb.values()[ord];
        object = (ActivityStoryObject)in.readParcelable(ActivityStoryObject.class.getClassLoader());

        // -1 stands for a null published time, so null is written as -1 and read back as null.
        long time = in.readLong();
        this.publishedTime = (time != -1) ? new Date(time) : null;
        
        template = in.readParcelable(ActivityStoryTemplate.class.getClassLoader());
        
        target = in.readParcelable(ActivityStoryTarget.class.getClassLoader());
        
        commentSummary = in.readParcelable(ActivityStoryReplySummaryImpl.class.getClassLoader());
        likeSummary = in.readParcelable(ActivityStoryReplySummaryImpl.class.getClassLoader());
        repostSummary = in.readParcelable(ActivityStoryReplySummaryImpl.class.getClassLoader());
        attachments = (Attachments)in.readParcelable(Attachments.class.getClassLoader());
        sharingSettngs = (SocialSettings)in.readParcelable(SocialSettings.class.getClassLoader());
        source = (Source)in.readParcelable(Source.class.getClassLoader());
        
        checkin = in.readString();
        
        // place is not handled by Gson, but it is still carried through the parcel. writeValue
        // allows it to be null.
        place = (Place)in.readValue(Place.class.getClassLoader());
    }


    public final String getId() {
        return id;
    }


    /**
     * Not cached: each call builds a new ref from the "self" link, or returns null if there is
     * none.
     */
    @Override
    public final EntityRef getRef() {
        Link link = getLink("self");
        if (link == null) {
            return null;
        }
        return new LinkEntityRef(link.getId(), link.getHref());
    }


    /**
     * Requires a self link, because the id for the likes list comes from the self ref.
     */
    public final ActivityStoryListRef getLikesListRef() {        
        ActivityStoryListRef.ActivityStoryListRefBuilder builder = new ActivityStoryListRef.ActivityStoryListRefBuilder(); 
        builder.setId(((LinkEntityRef)getRef()).getId());
        builder.setEngagementType(EngagementType.LIKES);
        
        return builder.build();
    }



    public final ActivityStoryActor getActor() {
        return actor;
    }
    
    
    /**
     * Sets the activity story actor.
     * 
     * @param actor
     */
    public final void setActor(final ActivityStoryUserActor actor) {
        this.actor = actor;
    }

    
    public final ActivityStoryVerb getVerb() {
        return verb;
    }


    public final ActivityStoryObject getObject() {
        return object;
    }


    public final Source getSource() {
        return source;
    }

    
    public final ActivityStoryTemplateImpl getTemplate() {
        return template;
    }
    

    /**
     * A story without an attachments object reports 0 attachments.
     */
    public final int getAttachmentCount() {
        int count = 0;
        
        if(attachments != null) {
            count = attachments.getCount(); 
        }
        
        return count;
    }


    /**
     * With no attachments object, an IndexOutOfBoundsException is thrown.
     */
    public final Attachment getAttachment(final int index) {
        
        if(attachments != null) {
            return attachments.getAttachment(index);
        }
        
        throw new IndexOutOfBoundsException("Activity Story does not have any attachments.");
    }


    public final void removeAttachment(final int which) {
        
        if(attachments != null) {
            attachments.attachments.remove(which);
            attachments.count = attachments.getCount() - 1;
        } else {
            throw new IndexOutOfBoundsException("Activity Story does not have any attachments.");
        }
        
    }
    
    
    /**
     * Replaces the story's attachments with these (the photos it should hold, in their order; an empty
     * list removes them all), making the attachments object when the story has none.
     */
    public final void setAttachments(final java.util.List<? extends Attachment> photos) {
        if (attachments == null) {
            attachments = new Attachments();
        }
        attachments.attachments = new java.util.ArrayList<>(photos);
        attachments.count = attachments.attachments.size();
    }

    /**
     * The item is removed first, so `to` indexes the shortened list. For example, moving 0 to 2 in
     * [a, b, c] gives [b, c, a]. The count is unchanged.
     */
    public final void moveAttachment(final int from, final int to) {
        
        if(attachments != null) {
            
            if(attachments.attachments != null) {
                Attachment attachment = attachments.attachments.remove(from);
                attachments.attachments.add(to, attachment);
            } else {
                throw new IndexOutOfBoundsException("Activity Story does not have any attachments.");
            }
            
            
        } else {
            throw new IndexOutOfBoundsException("Activity Story does not have any attachments.");
        }
        
    }


    /**
     * A missing comment summary counts as 0.
     */
    public final int getCommentCount() {
        int count = 0;
        if(commentSummary != null) {
            count = commentSummary.getTotalCount();
        }
        return count;
    }
    
    public final ActivityStoryReplySummaryImpl getCommentSummary() {
        return commentSummary;
    }


    /**
     * Creates the like summary on demand, so a count can be set on a story that arrived without
     * one.
     */
    public final void setLikeCount(final int likeCount) {
        if(likeSummary == null) {
            likeSummary = new ActivityStoryReplySummaryImpl();
        }
        
        likeSummary.totalCount = likeCount;
    }


    /**
     * A missing like summary counts as 0.
     */
    public final int getLikeCount() {
        
        int count = 0;
        if(likeSummary != null) {
            count = likeSummary.getTotalCount();
        }
        
        return count;
    }


    /**
     * A missing like summary means not liked.
     */
    public final boolean isLiked() {
    
        boolean isLiked = false;
        
        if(likeSummary != null) {
            isLiked = likeSummary.isLiked();
        }
        
        return isLiked;
    }
    
    /**
     * Returns the like summary
     * @return
     */
    public final ActivityStoryReplySummaryImpl getLikeSummary() {
        return likeSummary;
    }
    
    public final int getRepostCount() {
        
        int count = 0;
        
        if(repostSummary != null) {
            // The total is checked for null before it is used, so a missing total counts as 0
            // instead of failing on unboxing.
            if(this.repostSummary.getTotalCount() != null) {
                count = this.repostSummary.getTotalCount();
            }
            
        }
        
        return count;
    }
    
    public final Date getPublishedTime() {
        return publishedTime;
    }
    
    /**
     * Copies the story by writing it to a parcel and reading it back. Transient
     * onlySendAttachments is not written, so the copy has it false. The finally block recycles the
     * parcel even if reading throws.
     */
    public final ActivityStoryImpl copy()  {
        Parcel p = Parcel.obtain();
        try {
            writeToParcel(p, 0);
            // Rewinds to the start; otherwise reading would begin at the end of the written data.
            p.setDataPosition(0);
            return new ActivityStoryImpl(p);    
        } finally {
            p.recycle();
        }
    }
    
    /**
     * A new reply story (a like or a comment) on the story with the given id, to be posted with
     * the given verb; the object carries a comment's text and is null for a like.
     */
    public static ActivityStoryImpl newReply(final ActivityStoryVerb verb, final String storyId,
                                             final ActivityStoryObject object, final SocialSettings sharing) {
        ActivityStoryImpl reply = new ActivityStoryImpl();
        reply.verb = verb;
        com.ua.zenvenix.activitystory.target.ActivityStoryUnknownTarget target = new com.ua.zenvenix.activitystory.target.ActivityStoryUnknownTarget();
        target.setId(storyId);
        target.setType(ActivityStoryTarget.TargetType.ACTIVITY_STORY);
        reply.target = target;
        reply.object = object;
        reply.sharingSettngs = sharing;
        return reply;
    }

    /**
     * Enables only sending attachments.
     * 
     */
    public final void enableOnlySendAttachments() {
        // This flag is transient and not parcelled, so copy() and unparcelled stories have it
        // false.
        onlySendAttachments = true;
    }

    public final boolean isOnlySendAttachments() {
        return onlySendAttachments;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Any field added here must be read at the same position in the parcel constructor.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeParcelable(actor, 0);
        
        int ord = (verb == null) ? -1 : verb.ordinal();
        dest.writeInt(ord);
        
        dest.writeParcelable(object, 0);
        
        long time = (publishedTime != null) ? publishedTime.getTime() : -1;
        dest.writeLong(time);
        
        dest.writeParcelable(template, flags);
        
        dest.writeParcelable(target, flags);
        
        dest.writeParcelable(commentSummary, flags);
        dest.writeParcelable(likeSummary, flags);
        dest.writeParcelable(repostSummary, flags);
        dest.writeParcelable(attachments, flags); 
        dest.writeParcelable(sharingSettngs, flags); 
        dest.writeParcelable(source, flags);
        
        dest.writeString(checkin);
        
        // writeValue lets a null place be written.
        dest.writeValue(place);
    }

    
    /**
     * The parcelable creator.
     */
    public static Parcelable.Creator<ActivityStoryImpl> CREATOR = new Parcelable.Creator<ActivityStoryImpl>() {
        public ActivityStoryImpl createFromParcel(final Parcel in) {
           return new ActivityStoryImpl(in);
        }

        public ActivityStoryImpl[] newArray(final int size) {
            return new ActivityStoryImpl[size];
        }
    };

}

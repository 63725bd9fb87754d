/*
 * Turns one captured source object into list entries or a query result, depending on the kind byte
 * fixed at construction. For kinds 0 through 21, the source is a holder of some load or event
 * result and the input is a ContentBuilder. In those cases invoke appends zero, one or more items
 * to builder.items in a fixed order and returns Unit.a. Kind 22 expands or collapses an
 * ExpandableTextView from a Boolean input. Kinds 23 to 28, and the default, pass a QueryParams
 * input to a static query or map method on the source and return what that method returns. The
 * source and input types must match the kind, or the casts throw ClassCastException.
 */
package unnamed;

import com.velvadex.android.dal.settings.voice.FeedbackSettingsDao_Impl;

import io.uacf.gymworkouts.ui.internal.routinedetails.adapter.ExpandableTextView;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * One instance stands for one deferred call, and kind and source never change after construction,
 * so the same instance can be invoked more than once.
 */
public final class ContentItemBuilder implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0 to 28, negative bytes included, falls
     * to the default branch, which treats source as a FitnessSessionTemplateDao_Impl.
     */
    public final byte kind;
    /**
     * Cast in invoke to whatever type its kind expects.
     */
    public final Object source;

    public ContentItemBuilder(byte kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0: {
                ImageResultHolder holder = (ImageResultHolder) source;
                ContentBuilder builder = (ContentBuilder) input;
                // getClass() on the builder serves only as a null check: a null input throws
                // NullPointerException before anything is added, and the same pattern recurs in
                // every builder branch.
                builder.getClass();
                // Only a SuccessResult adds an image item; any other result leaves the list
                // unchanged without error, as in kinds 5, 6 and 8.
                boolean ok = holder.result instanceof SuccessResult;
                if (ok) {
                    builder.items.add(new ConversationUpdated((ImageModel) ((SuccessResult) holder.result).a));
                }
                return Unit.a;
            }
            case 1: {
                VideoHolder holder = (VideoHolder) source;
                ContentBuilder builder = (ContentBuilder) input;
                builder.getClass();
                // The item is made by a FactoryProducer of kind 20 wrapping the holder, and
                // whatever its invoke returns is appended.
                FactoryProducer producer = new FactoryProducer((byte) 20, holder);
                Object item = producer.invoke();
                builder.items.add(item);
                return Unit.a;
            }
            case 2: {
                ClearUserResult holder = (ClearUserResult) source;
                ContentBuilder builder = (ContentBuilder) input;
                builder.getClass();
                // Added whatever the holder's state, built from its text alone.
                TextContentItem item = new TextContentItem(holder.text);
                builder.items.add(item);
                return Unit.a;
            }
            case 3: {
                OpenAttachmentFromFile holder = (OpenAttachmentFromFile) source;
                ContentBuilder builder = (ContentBuilder) input;
                builder.getClass();
                // Added whatever the holder's state, carrying both the file and the conversation
                // id.
                OpenFileAttachment item = new OpenFileAttachment(holder.file, holder.conversationId);
                builder.items.add(item);
                return Unit.a;
            }
            case 4: {
                ProfileHolder holder = (ProfileHolder) source;
                ContentBuilder builder = (ContentBuilder) input;
                builder.getClass();
                ImageModel image = holder.image;
                // A null image adds nothing, so this branch can leave the list unchanged.
                if (image != null) {
                    ConversationUpdated item = new ConversationUpdated(image);
                    builder.items.add(item);
                }
                return Unit.a;
            }
            case 5: {
                MediaHolder holder = (MediaHolder) source;
                ContentBuilder builder = (ContentBuilder) input;
                builder.getClass();
                boolean ok = holder.result instanceof SuccessResult;
                if (ok) {
                    builder.items.add(new ConversationUpdated((ImageModel) ((SuccessResult) holder.result).a));
                }
                return Unit.a;
            }
            case 6: {
                PhotoHolder holder = (PhotoHolder) source;
                ContentBuilder builder = (ContentBuilder) input;
                builder.getClass();
                boolean ok = holder.result instanceof SuccessResult;
                if (ok) {
                    builder.items.add(new ConversationUpdated((ImageModel) ((SuccessResult) holder.result).a));
                }
                return Unit.a;
            }
            case 7: {
                AudioHolder holder = (AudioHolder) source;
                ContentBuilder builder = (ContentBuilder) input;
                builder.getClass();
                // Unlike kinds 0, 5, 6 and 8, both outcomes produce an item: success wraps the
                // image in AudioContentItem, failure wraps its payload in AudioErrorItem.
                boolean ok = holder.result instanceof SuccessResult;
                Object item;
                if (ok) {
                    AudioContentItem audio = new AudioContentItem((ImageModel) ((SuccessResult) holder.result).a);
                    item = audio;
                } else if (holder.result instanceof FailureResult) {
                    AudioErrorItem err = new AudioErrorItem(((FailureResult) holder.result).a);
                    item = err;
                } else {
                    // A result that is neither success nor failure goes to throwUnreachable and
                    // then returns null without touching the list.
                    ByteDispatcher.throwUnreachable();
                    return null;
                }
                builder.items.add(item);
                return Unit.a;
            }
            case 8: {
                GalleryHolder holder = (GalleryHolder) source;
                ContentBuilder builder = (ContentBuilder) input;
                builder.getClass();
                boolean ok = holder.result instanceof SuccessResult;
                if (ok) {
                    builder.items.add(new ConversationUpdated((ImageModel) ((SuccessResult) holder.result).a));
                }
                return Unit.a;
            }
            case 9: {
                TrackHolder holder = (TrackHolder) source;
                ContentBuilder builder = (ContentBuilder) input;
                builder.getClass();
                // The activity event is added first and the optional image after it, so consumers
                // see them in that order.
                ActivityEventReceived event = new ActivityEventReceived(holder.activity);
                builder.items.add(event);
                ImageModel image = holder.image;
                if (image != null) {
                    builder.items.add(new ConversationUpdated(image));
                }
                return Unit.a;
            }
            case 10: {
                RouteHolder holder = (RouteHolder) source;
                ContentBuilder builder = (ContentBuilder) input;
                builder.getClass();
                // Header and body are added before the optional stat item; unlike kinds 4, 9 and
                // 14, the image is not null-checked here.
                RouteHeaderItem header = new RouteHeaderItem(holder.route, holder.label);
                builder.items.add(header);
                ConversationUpdated body = new ConversationUpdated(holder.image);
                builder.items.add(body);
                MessageContent content = holder.route.content;
                // getClass() throws NullPointerException if the route has no content, after header
                // and body have already been added.
                content.getClass();
                Object finalMarker;
                if (content instanceof Text) {
                    List imageIcons = ((Text) content).actions;
                    finalMarker = imageIcons != null ? IconImage.toIconImages(imageIcons) : null;
                } else if (content instanceof RouteSegmentsGeometry) {
                    List routeIcons = ((RouteSegmentsGeometry) content).points;
                    finalMarker = routeIcons != null ? IconImage.toIconImages(routeIcons) : null;
                } else if (content instanceof MultiLineGeometry) {
                    MarkerPoint marker = null;
                    // Scans every point of every segment and keeps the last highlighted
                    // MarkerPoint: with highlighted markers m1 in the first segment and m2 in the
                    // second, marker ends as m2; with none, it stays null.
                    Iterator<RouteSegment> segmentIter = ((MultiLineGeometry) content).segments.iterator();
                    while (segmentIter.hasNext()) {
                        RouteSegment segment = segmentIter.next();
                        Iterator<RoutePoint> pointIter = segment.points.iterator();
                        while (pointIter.hasNext()) {
                            RoutePoint point = pointIter.next();
                            if (point instanceof MarkerPoint && ((MarkerPoint) point).highlighted) {
                                marker = (MarkerPoint) point;
                            }
                        }
                    }
                    finalMarker = marker;
                } else {
                    finalMarker = null;
                }
                // Text and RouteSegmentsGeometry give whatever toIconImages returns, and only a
                // MarkerPoint value yields a marker; anything else gives no marker.
                MarkerPoint marker = finalMarker instanceof MarkerPoint ? (MarkerPoint) finalMarker : null;
                if (marker != null) {
                    // The stat item combines the marker's value and label with the holder's label.
                    RouteStatItem statItem = new RouteStatItem(marker.value, marker.label, holder.label);
                    builder.items.add(statItem);
                }
                return Unit.a;
            }
            case 11: {
                AppUserResult holder = (AppUserResult) source;
                ContentBuilder builder = (ContentBuilder) input;
                builder.getClass();
                boolean ok = holder.result instanceof SuccessResult;
                if (ok) {
                    SessionError session = (SessionError) ((SuccessResult) holder.result).a;
                    // Exactly one participant is required: with zero, or with two or more, nothing
                    // is added; with one, that participant is wrapped as an AudioContentItem.
                    int participantCount = session.participants.size();
                    if (participantCount == 1) {
                        ImageModel attendee = (ImageModel) CollectionsKt.first(session.participants);
                        builder.items.add(new AudioContentItem(attendee));
                    }
                }
                return Unit.a;
            }
            case 12: {
                NoteHolder holder = (NoteHolder) source;
                ContentBuilder builder = (ContentBuilder) input;
                builder.getClass();
                Object item;
                if (holder.result instanceof SuccessResult) {
                    NoteTextItem text = new NoteTextItem((String) ((SuccessResult) holder.result).a);
                    item = text;
                } else if (holder.result instanceof FailureResult) {
                    NoteErrorItem err = new NoteErrorItem(((FailureResult) holder.result).a);
                    item = err;
                } else {
                    ByteDispatcher.throwUnreachable();
                    return null;
                }
                builder.items.add(item);
                return Unit.a;
            }
            case 13: {
                StatHolder holder = (StatHolder) source;
                ContentBuilder builder = (ContentBuilder) input;
                builder.getClass();
                // Result and push token are passed through as they are, whatever the result's
                // outcome.
                PushTokenUpdateResult item = new PushTokenUpdateResult(holder.result, holder.pushToken);
                builder.items.add(item);
                return Unit.a;
            }
            case 14: {
                AttachmentDownloadStarted holder = (AttachmentDownloadStarted) source;
                ContentBuilder builder = (ContentBuilder) input;
                builder.getClass();
                ImageModel image = holder.conversation;
                if (image != null) {
                    ConversationUpdated item = new ConversationUpdated(image);
                    builder.items.add(item);
                }
                return Unit.a;
            }
            case 15: {
                RouteCardHolder holder = (RouteCardHolder) source;
                ContentBuilder builder = (ContentBuilder) input;
                builder.getClass();
                // route holds the success payload, or after a failure the holder's fallbackRoute,
                // so a failure yields an error item followed by a card for the fallback when one
                // exists.
                Object route;
                if (holder.result instanceof SuccessResult) {
                    route = ((SuccessResult) holder.result).a;
                } else if (holder.result instanceof FailureResult) {
                    RouteErrorItem err = new RouteErrorItem(((FailureResult) holder.result).a);
                    builder.items.add(err);
                    route = holder.fallbackRoute;
                } else {
                    ByteDispatcher.throwUnreachable();
                    return null;
                }
                EssentialMessageData resolved = (EssentialMessageData) route;
                // A null route, including a null fallback, skips the card; the optional image is
                // still appended last.
                if (resolved != null) {
                    RouteCardItem card = new RouteCardItem(resolved, holder.extra);
                    builder.items.add(card);
                }
                ImageModel image = holder.image;
                if (image != null) {
                    builder.items.add(new ConversationUpdated(image));
                }
                return Unit.a;
            }
            case 16: {
                GoalHolder holder = (GoalHolder) source;
                ContentBuilder builder = (ContentBuilder) input;
                builder.getClass();
                Result goal;
                // A failure is passed through unchanged, while a success is rebuilt as
                // SuccessResult(Unit.a), so GoalItem never receives the success payload.
                if (holder.result instanceof FailureResult) {
                    goal = holder.result;
                } else if (holder.result instanceof SuccessResult) {
                    goal = new SuccessResult(Unit.a);
                } else {
                    ByteDispatcher.throwUnreachable();
                    return null;
                }
                GoalItem item = new GoalItem(goal);
                builder.items.add(item);
                return Unit.a;
            }
            case 17: {
                CaptionHolder holder = (CaptionHolder) source;
                ContentBuilder builder = (ContentBuilder) input;
                builder.getClass();
                Object item;
                if (holder.result instanceof SuccessResult) {
                    // Success gives a CaptionItem from the loaded string; failure gives a
                    // ConversationRemovedFailure with the error payload.
                    CaptionItem caption = new CaptionItem((String) ((SuccessResult) holder.result).a);
                    item = caption;
                } else if (holder.result instanceof FailureResult) {
                    ConversationRemovedFailure err = new ConversationRemovedFailure(((FailureResult) holder.result).a);
                    item = err;
                } else {
                    ByteDispatcher.throwUnreachable();
                    return null;
                }
                builder.items.add(item);
                return Unit.a;
            }
            case 18: {
                ErrorHolder holder = (ErrorHolder) source;
                ContentBuilder builder = (ContentBuilder) input;
                builder.getClass();
                // The inverse of kinds 0, 5, 6 and 8: only a failure adds an item, and a success
                // adds nothing.
                boolean failed = holder.result instanceof FailureResult;
                if (failed) {
                    ErrorItem item = new ErrorItem(((FailureResult) holder.result).a);
                    builder.items.add(item);
                }
                return Unit.a;
            }
            case 19: {
                RefreshUserResult holder = (RefreshUserResult) source;
                ContentBuilder builder = (ContentBuilder) input;
                builder.getClass();
                boolean ok = holder.result instanceof SuccessResult;
                // Only a success adds an item, a UserUpdated carrying the loaded SessionError.
                if (ok) {
                    UserUpdated item = new UserUpdated((SessionError) ((SuccessResult) holder.result).a);
                    builder.items.add(item);
                }
                return Unit.a;
            }
            case 20: {
                ErrorResult holder = (ErrorResult) source;
                ContentBuilder builder = (ContentBuilder) input;
                builder.getClass();
                // Added whatever the holder's state, built from its message.
                TitleItem item = new TitleItem(holder.message);
                builder.items.add(item);
                return Unit.a;
            }
            case 21: {
                PhotoListHolder holder = (PhotoListHolder) source;
                ContentBuilder builder = (ContentBuilder) input;
                builder.getClass();
                Object item;
                // Success gives an image item and failure a PhotoErrorItem, so both outcomes
                // append exactly one entry.
                if (holder.result instanceof SuccessResult) {
                    ConversationUpdated updated = new ConversationUpdated((ImageModel) ((SuccessResult) holder.result).a);
                    item = updated;
                } else if (holder.result instanceof FailureResult) {
                    PhotoErrorItem err = new PhotoErrorItem(((FailureResult) holder.result).a);
                    item = err;
                } else {
                    ByteDispatcher.throwUnreachable();
                    return null;
                }
                builder.items.add(item);
                return Unit.a;
            }
            case 22: {
                ExpandableTextView view = (ExpandableTextView) source;
                // Here the input is a Boolean, not a builder, and unboxing a null input throws
                // NullPointerException.
                boolean shouldExpand = ((Boolean) input).booleanValue();
                int maxLines = ExpandableTextView.DEFAULT_VALUE;
                // True lifts the line limit to Integer.MAX_VALUE and clears ellipsizing so all the
                // text shows; false delegates to collapse().
                if (shouldExpand) {
                    view.setMaxLines(Integer.MAX_VALUE);
                    view.setEllipsize(null);
                } else {
                    view.collapse();
                }
                return Unit.a;
            }
            case 23: {
                FeedbackSettingsDao_Impl dao = (FeedbackSettingsDao_Impl) source;
                // Kinds 23 through 28 and the default use no builder and return the callee's value
                // directly, so invoke yields that query or mapping result instead of Unit.a.
                return FeedbackSettingsDao_Impl.queryFeedbackSettings(dao, (QueryParams) input);
            }
            case 24: {
                ListItem2 item = (ListItem2) source;
                ((ListItemContext) input).getClass();
                return item.value;
            }
            case 25: {
                VoiceSettingsMapper mapper = (VoiceSettingsMapper) source;
                return VoiceSettingsMapper.map(mapper, (QueryParams) input);
            }
            case 26: {
                AudioSettingsMapper mapper = (AudioSettingsMapper) source;
                return AudioSettingsMapper.map(mapper, (QueryParams) input);
            }
            case 27: {
                FitnessSessionDaoImpl dao = (FitnessSessionDaoImpl) source;
                return FitnessSessionDaoImpl.getAllSessions(dao, (QueryParams) input);
            }
            case 28: {
                ProfileMapper mapper = (ProfileMapper) source;
                return ProfileMapper.map(mapper, (QueryParams) input);
            }
            default: {
                FitnessSessionTemplateDao_Impl dao = (FitnessSessionTemplateDao_Impl) source;
                return FitnessSessionTemplateDao_Impl.queryAll(dao, (QueryParams) input);
            }
        }
    }
}

/*
 * Implements several activity-result contracts in one class, and the kind byte chooses which one.
 * The contracts cover opening several documents, picking visual media, requesting many permissions
 * or one, passing an intent through, intent-sender requests, image capture, and the workout photo
 * list, viewer and photos screens. For one launch, getSynchronousResult may answer without
 * starting anything, createIntent builds the Intent from the input, and parseResult turns the
 * result code and returned Intent into that kind's output. Each method casts its input by kind, so
 * the input type must match the instance's kind. The permission kinds share checkPermissions and
 * parsePermissionResults.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import com.pelritor.workout.photos.presentation.WorkoutPhotoListActivity;
import com.pelritor.workout.photos.presentation.WorkoutPhotoViewerActivity;
import com.pelritor.workout.photos.presentation.WorkoutPhotosActivity;
import com.ua.zenvenix.activitystory.ActivityStory;
import com.ua.zenvenix.workout.WorkoutRef;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;

public final class ContractIntentRequest extends ResultContract {
    // Selects which activity-result contract this instance implements.
    public final byte kind;

    public ContractIntentRequest(byte kind) {
        this.kind = kind;
    }

    /**
     * Returns a result to deliver at once, or null, which means the intent from createIntent must
     * be launched.
     */
    @Override
    public PendingResult getSynchronousResult(Context context, Object input) {
        switch (kind) {
            // For kinds 0, 1 and 6 the getClass call only forces a NullPointerException on null
            // input; these kinds never answer synchronously.
            case 0:
                ((String[]) input).getClass();
                return null;
            case 1:
                ((VisualMediaRequest) input).getClass();
                return null;
            case 2:
                // Kind 2 answers synchronously only when every listed permission is already
                // granted.
                return checkPermissions(context, (String[]) input);
            case 3:
                String contract = (String) input;
                contract.getClass();
                // 0 is PackageManager.PERMISSION_GRANTED, so a single permission that is already
                // held yields true with no prompt; otherwise null makes the caller launch the
                // request.
                if (ContextCompat.checkSelfPermission(context, contract) == 0) {
                    return new PendingResult(true);
                }
                return null;
            // Kinds 4, 5, 7, 8 and 9, and any value outside 0 to 9, fall back to the parent
            // contract's synchronous result.
            default:
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
                return super.getSynchronousResult(context, input);
            case 6:
                ((Uri) input).getClass();
                return null;
        }
    }

    /**
     * Builds the Intent to launch for this kind; an input of the wrong type fails with a
     * ClassCastException.
     */
    @Override
    public final Intent createIntent(Context context, Object input) {
        switch (kind) {
            case 0: {
                String[] contract = (String[]) input;
                contract.getClass();
                Intent multiDocIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .putExtra(Intent.EXTRA_MIME_TYPES, contract)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    .setType("*/*");
                multiDocIntent.getClass();
                return multiDocIntent;
            }
            case 1: {
                VisualMediaRequest galleryInput = (VisualMediaRequest) input;
                galleryInput.getClass();
                // Kind 1 tries three pickers in turn: the platform photo-picker action, then a
                // resolved picker activity addressed explicitly, then the generic document opener.
                if (CompatApi.isSystemPickerAvailable()) {
                    Intent intent = new Intent("android.provider.action.PICK_IMAGES");
                    intent.setType(CompatApi.mimeTypeFor(galleryInput.mediaType));
                    // defaultTab is only null-checked here; the launch tab extra is always 1
                    // whatever its value.
                    galleryInput.defaultTab.getClass();
                    intent.putExtra("android.provider.extra.PICK_IMAGES_LAUNCH_TAB", 1);
                    return intent;
                } else if (CompatApi.resolvePickerActivity(context) != null) {
                    // The lookup is repeated and checked again; a null result goes to Checks.fail
                    // and returns null.
                    ResolveInfo resolveInfo = CompatApi.resolvePickerActivity(context);
                    if (resolveInfo == null) {
                        Checks.fail("Required value was null.");
                        return null;
                    }

                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    Intent intent = new Intent("androidx.activity.result.contract.action.PICK_IMAGES");
                    // Targets the resolved activity explicitly by its application package name and
                    // activity class name.
                    intent.setClassName(activityInfo.applicationInfo.packageName, activityInfo.name);
                    intent.setType(CompatApi.mimeTypeFor(galleryInput.mediaType));
                    galleryInput.defaultTab.getClass();
                    intent.putExtra("androidx.activity.result.contract.extra.PICK_IMAGES_LAUNCH_TAB", 1);
                    return intent;
                } else {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.setType(CompatApi.mimeTypeFor(galleryInput.mediaType));
                    // When mimeTypeFor gives no type for the media type, the intent accepts any
                    // type but restricts the choice to images and videos through EXTRA_MIME_TYPES.
                    if (intent.getType() == null) {
                        intent.setType("*/*");
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                    }
                    return intent;
                }
            }
            case 2: {
                String[] permissions = (String[]) input;
                permissions.getClass();
                Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                    .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
                intent.getClass();
                return intent;
            }
            // Kind 3 wraps its one permission in a one-element array, so it uses the same request
            // action and extra as kind 2.
            case 3: {
                String singlePermission = (String) input;
                singlePermission.getClass();
                String[] permission = {singlePermission};
                Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                    .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permission);
                intent.getClass();
                return intent;
            }
            case 4: {
                // Kind 4 launches the caller's Intent unchanged.
                Intent generated = (Intent) input;
                generated.getClass();
                return generated;
            }
            case 5: {
                // Kind 5 puts the SenderRequest as-is into the intent-sender request action.
                SenderRequest sr = (SenderRequest) input;
                sr.getClass();
                Intent sync = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", sr);
                sync.getClass();
                return sync;
            }
            case 6: {
                Uri output = (Uri) input;
                output.getClass();
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output);
                camera.getClass();
                return camera;
            }
            case 7: {
                // Kind 7 works like kind 5, except that it moves an activity-options bundle from
                // the fill-in intent onto the launch intent.
                SenderRequest request = (SenderRequest) input;

                Intent intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
                Intent intent2 = request.fillInIntent;
                if (intent2 != null) {
                    Bundle bundleExtra = intent2.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                    if (bundleExtra != null) {
                        intent.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", bundleExtra);
                        // After the move, the bundle travels only on the outer launch intent and
                        // not inside the request's fill-in intent.
                        intent2.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                        // When the fragment options flag is also set, the request is rebuilt with
                        // a null fill-in intent but keeps the sender, flagsMask and flagsValues.
                        if (intent2.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                            IntentSender sender = request.intentSender;
                            sender.getClass();
                            request = new SenderRequest(sender, null, request.flagsMask, request.flagsValues);
                        }
                    }
                }

                intent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request);
                // Logs the built intent only when FragmentManager logging is enabled at level 2,
                // which is Log.VERBOSE.
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "CreateIntent created the following intent: " + intent);
                }
                return intent;
            }
            case 8: {
                WorkoutShareInput shareInput = (WorkoutShareInput) input;
                shareInput.getClass();
                // Kind 8 opens WorkoutPhotoListActivity. The story extra is added only when it is
                // non-null, and each list is copied into an ArrayList because the ArrayList extra
                // methods require that type; a null list throws a NullPointerException.
                Intent storyIntent = new Intent(context, WorkoutPhotoListActivity.class);
                ActivityStory story = shareInput.activityStory;
                if (story != null) {
                    storyIntent.putExtra("EXTRA_ACTIVITY_STORY", story);
                }

                storyIntent.putParcelableArrayListExtra("EXTRA_PHOTO_ATTACHMENTS", new ArrayList(shareInput.photoAttachments));
                storyIntent.putStringArrayListExtra("EXTRA_PENDING_URIS", new ArrayList(shareInput.pendingUris));
                storyIntent.putExtra("EXTRA_WORKOUT_NAME", shareInput.workoutName);
                storyIntent.putExtra("EXTRA_WORKOUT_DATE", shareInput.workoutDate);
                storyIntent.putExtra("EXTRA_ACTIVITY_TYPE_ICON_RES", shareInput.activityTypeIconRes);
                storyIntent.putExtra("EXTRA_IS_USERS_WORKOUT", shareInput.isUsersWorkout);
                return storyIntent;
            }
            case 9: {
                WorkoutPhotoInput photoInput = (WorkoutPhotoInput) input;
                photoInput.getClass();
                // Kind 9 opens WorkoutPhotoViewerActivity. The story, workout ref, feed position
                // and header are optional and are written only when present, while the three lists
                // and the editable flag are always written.
                Intent photoIntent = new Intent(context, WorkoutPhotoViewerActivity.class);
                ActivityStory stx = photoInput.activityStory;
                if (stx != null) {
                    photoIntent.putExtra("EXTRA_ACTIVITY_STORY", stx);
                }

                WorkoutRef ref = photoInput.workoutRef;
                if (ref != null) {
                    photoIntent.putExtra("EXTRA_WORKOUT_REF", ref);
                }

                photoIntent.putParcelableArrayListExtra("EXTRA_REMOTE_ATTACHMENTS", new ArrayList(photoInput.remoteAttachments));
                photoIntent.putStringArrayListExtra("EXTRA_PENDING_URIS", new ArrayList(photoInput.pendingUris));
                photoIntent.putStringArrayListExtra("EXTRA_PREBUILT_URLS", new ArrayList(photoInput.prebuiltUrls));
                photoIntent.putExtra("EXTRA_EDITABLE", photoInput.editable);

                Number number = photoInput.feedPosition;
                if (number != null) {
                    // A Number of any type is narrowed with intValue: a Long 7 is sent as 7, and a
                    // Double 2.9 is sent as 2.
                    photoIntent.putExtra("EXTRA_FEED_POSITION_IN", number.intValue());
                }

                WorkoutHeaderData header = photoInput.header;
                if (header != null) {
                    // EXTRA_HAS_HEADER is written only with a header present, so without one it is
                    // missing rather than false.
                    photoIntent.putExtra("EXTRA_HAS_HEADER", true);
                    photoIntent.putExtra("EXTRA_HEADER_NAME", header.name);
                    photoIntent.putExtra("EXTRA_HEADER_DATE", header.date);
                    photoIntent.putExtra("EXTRA_HEADER_ICON_RES", header.iconRes);
                }

                return photoIntent;
            }
            default: {
                // Every kind not matched above, including values outside 0 to 9, opens
                // WorkoutPhotosActivity.
                WorkoutPhotosInput photosInput = (WorkoutPhotosInput) input;
                photosInput.getClass();
                Intent photosIntent = new Intent(context, WorkoutPhotosActivity.class);
                photosIntent.putStringArrayListExtra("EXTRA_PHOTO_URIS", new ArrayList(photosInput.photoUris));
                photosIntent.putStringArrayListExtra("EXTRA_SELECTED_STATS", new ArrayList(photosInput.selectedStats));
                photosIntent.putStringArrayListExtra("EXTRA_AVAILABLE_STAT_TYPES", new ArrayList(photosInput.availableStatTypes));
                photosIntent.putStringArrayListExtra("EXTRA_AVAILABLE_STAT_VALUES", new ArrayList(photosInput.availableStatValues));
                photosIntent.putStringArrayListExtra("EXTRA_AVAILABLE_STAT_LABELS", new ArrayList(photosInput.availableStatLabels));
                // The title mode travels as its enum constant name, so a null titleMode throws a
                // NullPointerException.
                photosIntent.putExtra("EXTRA_TITLE_MODE", photosInput.titleMode.name());
                return photosIntent;
            }
        }
    }

    /**
     * Maps each returned permission to whether it was granted. A result other than RESULT_OK,
     * missing data, or a missing array all give emptyMap(). zip stops at the shorter list; for
     * example, permissions A and B with grant results 0 and -1 give A=true and B=false.
     */
    public static Map parsePermissionResults(int state, Intent data) {
        if (state != Activity.RESULT_OK) {
            return CollectionsHelper.emptyMap();
        }

        if (data == null) {
            return CollectionsHelper.emptyMap();
        }

        String[] permissions = data.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = data.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults == null || permissions == null) {
            return CollectionsHelper.emptyMap();
        }

        ArrayList<Boolean> resultList = new ArrayList<>(grantResults.length);
        for (int grant : grantResults) {
            resultList.add(grant == PackageManager.PERMISSION_GRANTED);
        }

        List<String> permissionList = ArrayLists.filterNotNull(permissions);
        return CollectionsHelper.toMap(CollectionsKt.zip(permissionList, resultList));
    }

    /**
     * Returns a ready result only when nothing needs asking. An empty array gives an empty map at
     * once, any permission not yet granted gives null so the request launches, and otherwise every
     * permission maps to true in input order; duplicate names fold into one key.
     */
    public PendingResult checkPermissions(Context context, String[] permissions) {
        permissions.getClass();
        if (permissions.length == 0) {
            return new PendingResult(CollectionsHelper.emptyMap());
        }

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
        }

        // The initial capacity is at least 16 whatever mapCapacity returns for small counts; three
        // permissions still start at 16.
        int capacity = MapSizing.mapCapacity(permissions.length);
        LinkedHashMap<String, Object> map = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
        for (String permission : permissions) {
            Pair<String, Boolean> pair = TuplesKt.to(permission, true);
            map.put(pair.getFirst(), pair.getSecond());
        }

        return new PendingResult(map);
    }

    /**
     * Converts the returned code and Intent into the output type of this kind.
     */
    @Override
    public final Object parseResult(int state, Intent data) {
        switch (kind) {
            // Kind 0 treats any code other than RESULT_OK like missing data and returns
            // emptyList(). Otherwise it gathers the data URI and then the clip URIs in a
            // LinkedHashSet, which keeps first-seen order and drops repeats: data u1 with clip
            // items u1 and u2 gives [u1, u2].
            case 0: {
                if (state != Activity.RESULT_OK) {
                    data = null;
                }
                if (data == null) {
                    return kotlin.collections.d.emptyList();
                }

                LinkedHashSet<Uri> uris = new LinkedHashSet();

                Uri simpleUri = data.getData();
                if (simpleUri != null) {
                    uris.add(simpleUri);
                }

                ClipData clipData = data.getClipData();
                if (clipData == null && uris.isEmpty()) {
                    return kotlin.collections.d.emptyList();
                }

                if (clipData != null) {
                    int itemCount = clipData.getItemCount();
                    for (int index = 0; index < itemCount; index++) {
                        Uri uri = clipData.getItemAt(index).getUri();
                        if (uri != null) {
                            uris.add(uri);
                        }
                    }
                }

                return new ArrayList(uris);
            }
            // Kind 1 returns one URI. That is the data URI when present, else the first non-null
            // clip-data URI, else null; for example no data URI with clip items u3 and u4 gives
            // u3.
            case 1: {
                if (state != Activity.RESULT_OK) {
                    data = null;
                }

                if (data == null) {
                    return null;
                }

                Uri uri = data.getData();
                if (uri != null) {
                    return uri;
                }

                LinkedHashSet<Uri> uris = new LinkedHashSet();

                // getData has already returned null on this path, so only the clip items can fill
                // the set.
                Uri simpleUri = data.getData();
                if (simpleUri != null) {
                    uris.add(simpleUri);
                }

                ClipData clipData = data.getClipData();
                if (clipData == null && uris.isEmpty()) {
                    return CollectionsKt.firstOrNull(kotlin.collections.d.emptyList());
                }

                if (clipData != null) {
                    int itemCount = clipData.getItemCount();
                    for (int index = 0; index < itemCount; index++) {
                        Uri clipUri = clipData.getItemAt(index).getUri();
                        if (clipUri != null) {
                            uris.add(clipUri);
                        }
                    }
                }

                return CollectionsKt.firstOrNull(new ArrayList(uris));
            }
            case 2:
                return parsePermissionResults(state, data);
            // Kind 3 is true when any grant result equals PERMISSION_GRANTED; a code other than
            // RESULT_OK, null data or a missing array give false.
            case 3: {
                boolean granted = false;
                if (data != null && state == Activity.RESULT_OK) {
                    int[] grantResults = data.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                    if (grantResults != null) {
                        for (int grant : grantResults) {
                            if (grant == PackageManager.PERMISSION_GRANTED) {
                                granted = true;
                                break;
                            }
                        }
                    }
                }
                return granted;
            }
            // Kinds 4, 5 and 7 return the raw result code and Intent, wrapped without
            // interpretation.
            case 4:
                return new ActivityOutcome(state, data);
            case 5:
                return new ActivityOutcome(state, data);
            case 6:
                // Kind 6 reports success only for RESULT_OK, because the image itself goes to the
                // URI passed in createIntent.
                return state == Activity.RESULT_OK;
            case 7:
                return new ActivityOutcome(state, data);
            // Kind 8 always returns an EditOutput. Null data gives a null story and false for the
            // all-removed flag.
            case 8: {
                ActivityStory updatedStory = null;
                if (data != null) {
                    updatedStory = (ActivityStory) data.getParcelableExtra("EXTRA_UPDATED_STORY");
                }

                ActivityStory resultStory = updatedStory;
                boolean shareResult = data != null && data.getBooleanExtra("EXTRA_ALL_REMOVED", false);
                return new EditOutput(state, resultStory, shareResult);
            }
            case 9: {
                // Kind 9 starts from -1 so that a missing extra or missing data both read as no
                // position.
                int feedPosition = -1;
                if (data != null) {
                    feedPosition = data.getIntExtra("EXTRA_FEED_POSITION", -1);
                }

                ActivityStory updatedStory = null;
                if (data != null) {
                    updatedStory = (ActivityStory) data.getParcelableExtra("EXTRA_UPDATED_STORY");
                }

                // A negative position means none was reported.
                Integer resultFeedPosition = null;
                if (feedPosition >= 0) {
                    resultFeedPosition = feedPosition;
                }

                boolean privacyUpdated = data != null && data.getBooleanExtra("EXTRA_PRIVACY_UPDATED", false);
                // Result code 100 counts as all removed even when the extra is absent.
                boolean allRemoved = state == 100 || (data != null && data.getBooleanExtra("EXTRA_ALL_REMOVED", false));
                return new PhotoViewerOutput(state, updatedStory, resultFeedPosition, privacyUpdated, allRemoved);
            }
            // Every other kind returns a PhotoPickerOutput. Missing photo or stat lists become
            // emptyList(), the cover URI may be null, and removePhoto defaults to false.
            default: {
                List<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("PHOTOS");
                }

                List<String> photosList = photos;
                if (photos == null) {
                    photosList = kotlin.collections.d.emptyList();
                }

                List<String> stats = null;
                if (data != null) {
                    stats = data.getStringArrayListExtra("STATS");
                }

                List<String> statsList = stats;
                if (stats == null) {
                    statsList = kotlin.collections.d.emptyList();
                }

                String coverUri = null;
                if (data != null) {
                    coverUri = data.getStringExtra("COVER_URI");
                }

                boolean removePhoto = data != null && data.getBooleanExtra("REMOVE_PHOTO", false);
                return new PhotoPickerOutput(state, photosList, statsList, coverUri, removePhoto);
            }
        }
    }
}

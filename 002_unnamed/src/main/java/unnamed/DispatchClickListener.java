/*
 * One click listener class shared by many views: the kind byte fixed at construction selects a
 * branch, and the three untyped arguments are cast to that branch's expected types before the
 * matching static handler runs with them. Kinds 3, 5 through 10 and the default also pass the
 * clicked view; kinds 0, 1, 2 and 4 do not. A wrong argument type for the chosen kind shows up
 * only as a ClassCastException when the click happens. Kind 2 is handled inline rather than by a
 * static handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.settings.workoutsettings.adapter.viewholder.WorkoutSettingsDevicesViewHolder;
import com.velvadex.android.device.debugtool.mockDevice.MockShoeRecyclerAdapter;
import com.velvadex.android.device.debugtool.mockDevice.MockShoeViewHolder;
import com.velvadex.android.record.finish.GoogleAdsManager;
import com.ua.zenvenix.gear.user.UserGear;

import io.didomi.sdk.purpose.common.model.PurposeCategory;
import io.uacf.fitnesssession.internal.model.activity.ActivityVideo;

import kotlin.collections.CollectionsKt;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Branch selector; values without a case, including negatives, take the default branch.
     */
    public final byte kind;
    /**
     * arg0 to arg2 have no fixed type; each branch casts them as it needs, so their meaning
     * depends on kind.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    public DispatchClickListener(Object arg0, Object arg1, Object arg2, byte kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ActivityVideoViewBinder.onVideoClicked((ActivityVideoViewBinder) arg0, (ViewGroup) arg1, (ActivityVideo) arg2);
                return;
            case 1:
                ImageListItem.onImageClicked((ImageListAdapter) arg0, (ImageView) arg1, (ImageListItem) arg2);
                return;
            case 2:
                {
                    // Builds a VIEW intent from the first link's URL; CollectionsKt.first throws
                    // on an empty links list.
                    LinkCardModel model = (LinkCardModel) arg0;
                    View cardView = (LinkCardView) arg1;
                    ClickTracker tracker = (ClickTracker) arg2;
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse(((Link) CollectionsKt.first(model.links)).url));
                    // only open the link when some activity can handle it
                    if (intent.resolveActivity(cardView.getContext().getPackageManager()) == null) {
                        intent = null;
                    }
                    if (intent != null) {
                        // The tracker is told only after startActivity returns, so a start that
                        // throws skips the callback.
                        cardView.getContext().startActivity(intent);
                        tracker.onLinkOpened();
                    }
                    return;
                }
            case 3:
                GoogleAdsManager.onSheetButtonClicked((HostActivity) arg0, (GoogleAdsManager) arg1,
                        (com.google.android.material.bottomsheet.h) arg2, view);
                return;
            case 4:
                ActivitySearchItemBinder.onItemClicked((ActivitySearchItemBinder) arg0, (io.uacf.gymworkouts.ui.internal.activitysearch.adapter.ActivitySearchItem) arg1, (ActivityVideo) arg2);
                return;
            case 5:
                MockShoeRecyclerAdapter.onShoeClicked((MockShoeViewHolder) arg0, (MockShoeRecyclerAdapter) arg1, (MockShoe) arg2, view);
                return;
            case 6:
                WorkoutSettingsDevicesViewHolder.onDeviceClicked((Context) arg0, (UserGear) arg1, (WorkoutSettingsDevicesViewHolder) arg2,
                        view);
                return;
            case 7:
                io.didomi.sdk.em.b((io.didomi.sdk.fm) arg0, (io.didomi.sdk.am.a) arg1, (io.didomi.sdk.em) arg2, view);
                return;
            case 8:
                io.didomi.sdk.lb.a((io.didomi.sdk.fc) arg0, (io.didomi.sdk.zb) arg1, (io.didomi.sdk.lb) arg2, view);
                return;
            case 9:
                io.didomi.sdk.lm.f((io.didomi.sdk.lm) arg0, (io.didomi.sdk.em.a) arg1, (io.didomi.sdk.am.e) arg2, view);
                return;
            case 10:
                io.didomi.sdk.mb.c((AppCompatButton) arg0, (io.didomi.sdk.mb) arg1, (io.didomi.sdk.wb.a) arg2, view);
                return;
            // Covers kind 11 and any other value not listed above.
            default:
                io.didomi.sdk.pb.y((io.didomi.sdk.pb) arg0, (PurposeCategory) arg1, (Button) arg2, view);
                return;
        }
    }
}

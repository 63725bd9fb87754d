/*
 * Fills the upgrade screen's RecyclerView with a header row followed by feature rows from the
 * model manager. setRecyclerView wires the layout manager, divider, adapter and a scroll listener.
 * register adds the rows and unregister clears the adapter, so each start/stop pair leaves the
 * list empty again.
 */
package com.velvadex.android.premium;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.R;
import com.velvadex.android.premium.model.PremiumUpgradeModelManager;
import com.velvadex.android.ui.widget.ItemDividerDecoration;

import javax.inject.Inject;

import com.velvadex.android.common.BaseController;
import androidx.core.content.ContextCompat;


public class PremiumUpgradeFragmentController extends BaseController {

    @Inject
    PremiumUpgradeRecyclerAdapter adapter;
    @Inject
    Context context;
    @Inject
    PremiumUpgradeModelManager premiumUpgradeModelManager;
    private RecyclerView recyclerView;

    /**
     * Empty because all dependencies are field-injected after construction.
     */
    @Inject
    public PremiumUpgradeFragmentController() {
    }

    public BaseController register() {
        // The header is added before the features so that it sits at adapter position 0, which the
        // scroll listener checks.
        this.adapter.add(this.premiumUpgradeModelManager.getPremiumUpgradeHeader());
        this.adapter.addAll(this.premiumUpgradeModelManager.getPremiumUpgradeFeatures());
        return null;
    }

    public PremiumUpgradeFragmentController setRecyclerView(RecyclerView view) {
        this.recyclerView = view;
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.addItemDecoration(new ItemDividerDecoration(ContextCompat.getDrawable(this.context, R.drawable.divider_grey)));
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    // Parallax effect: the header scrolls slower than the list
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        View listViewChildeView = recyclerView.getChildAt(0);
                        if (listViewChildeView != null && recyclerView.getChildAdapterPosition(listViewChildeView) == 0) {
                            // Shifts the header down by two thirds of its scroll. For example, a
                            // top of -300 px gives translationY 200, so the header shows at -100
                            // px.
                            listViewChildeView.setTranslationY((float) (((double) (-listViewChildeView.getTop())) / 1.5d));
                        }
                    }
                }
        );
        return this;
    }

    public BaseController unregister() {
        this.adapter.clear();
        return null;
    }
}

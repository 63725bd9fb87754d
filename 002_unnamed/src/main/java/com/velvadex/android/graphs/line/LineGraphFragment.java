/*
 * Base fragment for one line graph whose data comes asynchronously from a LineGraphHelper owned by
 * the parent fragment. On attach it checks the host, takes the helper and requests data of the
 * subclass's graph type. GraphDataFetchListener hands the result to setData, which stores it,
 * swaps the spinner for the graph, rebuilds the view and notifies an optional
 * OnDataChangedListener. Subclasses supply the title, the graph type and whether an MVP overlay is
 * used; setupView shows that overlay until PremiumManager reports an upgrade.
 */
package com.velvadex.android.graphs.line;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.PremiumUpgradeFragment;
import com.milenex.android2.R;

import java.util.List;

import javax.inject.Inject;

public abstract class LineGraphFragment extends BaseFragment {
    /**
     * Obtained from the parent fragment in onAttachSafe, so it is null before attach.
     */
    protected LineGraphHelper graphHelper;

    /**
     * Null until the fetch completes, and null and empty both count as no data.
     */
    protected List<LineGraphData> graphData;

    protected FrameLayout containerLayout;
    protected TextView titleTextView;
    protected ProgressBar spinner;
    protected RelativeLayout mvpOverlay;

    protected int currentIndex = -1;

    protected OnDataChangedListener dataChangedListener;

    public interface OnDataChangedListener {
        public void onDataChanged(LineGraphFragment fragment);
    }

    @Inject
    protected PremiumManager premiumManager;

    public abstract int getTitle();

    public abstract boolean requiresMvp();

    protected abstract int getMvpTitleText();

    protected abstract int getMvpDescriptionText();

    public abstract LineGraphHelper.GraphDataType getGraphType();

    @Override
    public final View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_graph_view, container, false);
        if(view == null){
            return null;
        }
        containerLayout = (FrameLayout) view.findViewById(R.id.containerLayout);
        titleTextView = (TextView) view.findViewById(R.id.title);
        spinner = (ProgressBar) view.findViewById(R.id.loadingSpinner);
        mvpOverlay = (RelativeLayout) view.findViewById(R.id.mvpOverlay);

        // The MVP title, description and button are filled in only for graphs that require MVP.
        if (requiresMvp()) {
            TextView mvpTitle = (TextView) view.findViewById(R.id.mvpTitle);
            mvpTitle.setText(getMvpTitleText());
            TextView mvpDescription = (TextView) view.findViewById(R.id.mvpDescription);
            mvpDescription.setText(getMvpDescriptionText());
            Button mvpButton = (Button) view.findViewById(R.id.mvpButton);
            mvpButton.setOnClickListener(new MvpButtonListener());
        }

        // The spinner shows until setData supplies a non-empty list.
        if (hasData()) {
            hideSpinner();
        } else {
            showSpinner();
        }
        return view;
    }

    @Override
    public void onViewCreatedSafe(View view, Bundle savedInstanceState) {
        super.onViewCreatedSafe(view, savedInstanceState);
        // This covers data that arrived before the view existed: the request is made in
        // onAttachSafe, and setData's own setupView call returned early because getView was null.
        setupView();
    }

    @Override
    public void onAttachSafe(Activity activity) {
        // The host check runs first, then the parent check, and either failure throws
        // IllegalStateException. The fragment must therefore be nested in a GraphHelperProvider
        // fragment hosted by a HostActivity.
        if (!(activity instanceof HostActivity)) {
            throw new IllegalStateException("Must be attached to HostActivity subclass");
        }

        Fragment parentFragment = getParentFragment();
        if (!(parentFragment instanceof LineGraphHelper.GraphHelperProvider)) {
            throw new IllegalStateException("Content fragment must implement LineGraphHelper.GraphHelperProvider");
        }

        LineGraphHelper.GraphHelperProvider helperProvider = (LineGraphHelper.GraphHelperProvider) parentFragment;
        graphHelper = helperProvider.getGraphHelper();

        graphHelper.getGraphData(getGraphType(), new GraphDataFetchListener());
        // Paired with unregister in onDetachSafe, so each attach registers once.
        eventBus.register(this);
    }

    @Override
    public void onDetachSafe() {
        super.onDetachSafe();
        eventBus.unregister(this);
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        dataChangedListener = listener;
    }

    public void setData(List<LineGraphData> data) {

        // The list reference is stored as given. An empty list still hides the spinner, but
        // setupView returns before drawing, so the container keeps whatever graph it already held.
        graphData = data;
        hideSpinner();
        setupView();

        if (dataChangedListener != null) {
            dataChangedListener.onDataChanged(this);
        }
    }

    protected boolean hasData() {
        return ((graphData != null) && (graphData.size() > 0));
    }

    public double getMaxValue() {
        double maxValue = 0.0;
        if ((graphData != null) && (graphData.size() != 0)) {
            // Here and in getMinValue, the bound is read only from the last series in the list;
            // with no data it stays 0.0.
            LineGraphData data = graphData.get(graphData.size() - 1);
            maxValue = data.getMaxValue();
        }

        return maxValue;
    }

    public double getMinValue() {
        double minValue = 0.0;
        if ((graphData != null) && (graphData.size() != 0)) {
            LineGraphData data = graphData.get(graphData.size() - 1);
            minValue = data.getMinValue();
        }

        return minValue;
    }

    public int getIndex() {
        return currentIndex;
    }

    @Override
    public String getAnalyticsKey() {
        return null;
    }

    /**
     * Call to refresh the view with current data
     */
    protected void setupView() {
        if (getView() == null) {
            return;
        }

        if (requiresMvp()) {
            // Runs before the data check, so the overlay is correct even while data is still
            // loading.
            mvpOverlay.setVisibility(premiumManager.isUpgraded() ? View.GONE : View.VISIBLE);
        }

        if (!hasData()) {
            return;
        }

        titleTextView.setText(getTitle());

        // Clearing first keeps repeated calls from stacking graph views, since each call builds a
        // fresh LineGraphView.
        containerLayout.removeAllViews();

        LineGraphView lineView = new LineGraphView(getContext());
        lineView.setData(graphData);
        containerLayout.addView(lineView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setIndex(int index) {
        currentIndex = index;
    }

    protected void showSpinner() {
        // Both views are null before onCreateViewSafe, and then the call does nothing; hideSpinner
        // follows the same rule.
        if ((spinner != null) && (containerLayout != null)) {
            spinner.setVisibility(View.VISIBLE);
            containerLayout.setVisibility(View.GONE);
        }
    }

    protected void hideSpinner() {
        if ((spinner != null) && (containerLayout != null)) {
            spinner.setVisibility(View.GONE);
            containerLayout.setVisibility(View.VISIBLE);
        }
    }

    protected class GraphDataFetchListener implements LineGraphHelper.GraphHelperRequestListener {

        @Override
        public void onDataFinished(List<LineGraphData> data) {
            setData(data);
        }
    }

    protected class MvpButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            getHostActivity().show(PremiumUpgradeFragment.class, PremiumUpgradeFragment.createArgs(false, false));
        }
    }
}

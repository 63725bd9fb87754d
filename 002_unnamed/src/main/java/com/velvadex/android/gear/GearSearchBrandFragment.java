/*
 * Shows a searchable list of footwear brands and opens a shoe picker for the chosen brand.
 * onCreateSafe starts MyGearBrandLoader, which fetches brands a page at a time in the background
 * and starts one load per page. Each finished page is appended to adapter through
 * populateGearBrand, and the connected-footwear row and the popular header are added only for the
 * first page. Typing in the search field filters the brands already in adapter into searchAdapter
 * and swaps which of the two lists is visible. Results from the shoe picker and from the
 * connected-footwear upsell screen come back through onActivityResultSafe, told apart by request
 * codes 64259 and 1020.
 */
package com.velvadex.android.gear;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velvadex.android.R;
import com.velvadex.android.activity.device.atlas.AtlasFirmwareIntegrationCallback;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.config.scope.ForApplication;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.support.SupportManager;
import com.ua.qualevel.core.analytics.AtlasAnalyticsUtil;
import com.ua.qualevel.ui.AtlasUiManager;
import com.ua.qualevel.ui.oobe.gear.callbacks.AtlasOobeGearCallback;
import com.ua.logging.tags.UaLogTags;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.gear.GearManager;
import com.ua.zenvenix.gear.GearType;
import com.ua.zenvenix.gear.brand.GearBrand;
import com.ua.zenvenix.gear.brand.GearBrandListRef;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The view fields stay null until onCreateViewSafe runs, and onCreateSafe starts the first load
 * before that, so the loader checks progressBar for null.
 */
public class GearSearchBrandFragment extends BaseFragment {
    private ListView listView;
    private ListView listViewSearch;
    private EditText searchField;
    private ImageView searchClr;
    private ImageView searchBtn;
    private ProgressBar progressBar;
    /**
     * adapter holds the full listing with its sections, and searchAdapter holds only the current
     * filter results, which are replaced on each query.
     */
    private GearBrandAdapter adapter;
    private GearBrandAdapter searchAdapter;
    /**
     * Describes which brands to fetch; onCreateSafe builds it when no saved value is found.
     */
    private GearBrandListRef gearBrandListRef;

    public static final int REQUEST_GEAR_EDIT = 0;

    /**
     * Bundle key under which onCreateSafe looks for a saved brand list ref.
     */
    private static final String EXTRA_BRAND_GEAR_COLLECTION_REF = "gearBrandRef";

    @ForApplication
    @Inject
    GearManager gearManager;

    @Inject
    AtlasFirmwareIntegrationCallback atlasFirmwareIntegrationCallback;

    @Inject
    AtlasOobeGearCallback atlasOobeGearCallback;

    @Inject
    UaExceptionHandler uaExceptionHandler;

    @Inject
    DeviceManagerWrapper deviceManagerWrapper;

    @Inject
    SupportManager supportManager;

    @Inject
    RolloutManager rolloutManager;

    @Override
    protected void inject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Returns an empty bundle, since the fragment builds its own brand query.
     */
    public static Bundle createArgs() {
        Bundle args = new Bundle();
        return args;
    }



    @Override
    public void onCreateSafe(Bundle savedInstanceState) {
        // Only the main list shows the connected-footwear row, so only it gets the flag;
        // searchAdapter leaves it false and all its rows are brands.
        adapter = new GearBrandAdapter(getActivity());
        adapter.setConnectedHeader(true);
        searchAdapter = new GearBrandAdapter(getActivity());


        if (savedInstanceState != null) {
            gearBrandListRef = savedInstanceState.getParcelable(EXTRA_BRAND_GEAR_COLLECTION_REF);
        }
        if (gearBrandListRef == null) {
            // With no saved ref, the listing covers footwear brands only.
            gearBrandListRef = GearBrandListRef.getBuilder()
                    .setType(GearType.FOOTWEAR)
                    .build();
        }
        // The load starts here, before onCreateViewSafe has inflated the layout, so the first
        // onPreExecute sees a null progressBar and shows the toolbar spinner instead.
        MyGearBrandLoader myGearLoader = new MyGearBrandLoader();
        myGearLoader.execute(gearBrandListRef);
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getHostActivity().setContentTitle(R.string.addShoes);

        View view = inflater.inflate(R.layout.fragment_gear_search, container, false);
        listView = (ListView) view.findViewById(R.id.gearSearchList);
        listViewSearch = (ListView) view.findViewById(R.id.gearSubSearchList);
        searchBtn = view.findViewById(R.id.gearSearchBtn);
        searchClr = view.findViewById(R.id.gearSearchClearBtn);
        searchField = view.findViewById(R.id.gearSearch);
        progressBar = view.findViewById(R.id.mmfprogress);

        // Both lists use the same click listener type, which skips header rows by checking the
        // item's class.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MyOnBrandClick());

        listViewSearch.setAdapter(searchAdapter);
        listViewSearch.setOnItemClickListener(new MyOnBrandClick());

        searchClr.setOnClickListener(new MyOnClearSearch());
        // The watcher filters again on every edit, so there is no separate submit step.
        searchField.addTextChangedListener(new MyOnSearchTextWatcher());

        return view;
    }

    @Override
    public void onActivityResultSafe(int requestCode, int resultCode, Intent data) {
        // 64259 is the request code passed when opening GearSearchShoeFragment; a cancel there
        // also closes this screen with a canceled result.
        if (requestCode == 64259) {
            if (resultCode == Activity.RESULT_CANCELED) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        } else if (requestCode == 1020) {
            if (resultCode == 0) {
                // canceled, stay on gear screen
            } else if (resultCode == 100) {
                supportManager.showSupportScreen(getHostActivity(), true, true, false, new String[]{"android_atlas"});
            } else {
                getHostActivity().showDefaultHome();
            }
        }
    }

    @Override
    public String getAnalyticsKey() {
        return "add_shoe_brand";
    }

    /**
     * Appends one page to adapter. The popular/other split runs only when this page's first brand
     * is popular and its last is not, so it relies on popular brands coming first. A page of
     * [popular, popular, other, other] yields the two popular brands, an all-brands header, then
     * the two others. A page that is all popular or all other is appended unchanged. gearBrands
     * needs at least one entry, because get(0) is read without a check.
     */
    public void populateGearBrand(EntityList<GearBrand> gearBrands, boolean addHeaders) {
        // Headers go in before the brands, so on the first page the connected row sits at 0 and
        // the popular header at 1.
        if (addHeaders) {
            adapter.addConnectedGearHeader();
            adapter.addGearHeader(getString(R.string.popular));
        }

        if (gearBrands.get(0).isPopular() && !gearBrands.get(gearBrands.getSize()-1).isPopular()) {
            List<GearBrand> popularBrands = new ArrayList<>();
            List<GearBrand> brands = new ArrayList<>();

            for (int index = 0; index < gearBrands.getSize(); index++) {
                if (gearBrands.get(index).isPopular()) {
                    popularBrands.add(gearBrands.get(index));
                } else {
                    brands.add(gearBrands.get(index));
                }
            }

            // false keeps the rows already present, so pages pile up in load order.
            adapter.addGearBrands(popularBrands, false);
            adapter.addGearHeader(getString(R.string.allBrands));
            adapter.addGearBrands(brands, false);
        } else {
            adapter.addGearBrands(gearBrands.getAll(), false);
        }
    }

    /**
     * submit a search query.
     */
    private void submitQuery() {
        // Only the first keystroke of a search swaps the lists; later ones just refresh the
        // results.
        if (listView.getVisibility() == View.VISIBLE) {
            listView.setVisibility(View.GONE);
            listViewSearch.setVisibility(View.VISIBLE);
            searchBtn.setVisibility(View.GONE);
            searchClr.setVisibility(View.VISIBLE);
        }

        // Filtering reads the brands from adapter, so it covers only pages loaded so far;
        // getGearBrands drops the header rows.
        List<GearBrand> brands = adapter.getGearBrands();
        List<GearBrand> searchBrands = new ArrayList<>();
        // Matching is a case-insensitive substring test: the term "ab" keeps "Xabc" and "ABLE" but
        // not "Ba".
        String searchTerm = searchField.getText().toString().toLowerCase();
        for (GearBrand brand : brands) {
            if (brand.getBrandName().toLowerCase().contains(searchTerm)) {
                searchBrands.add(brand);
            }
        }
        // true replaces the previous results instead of appending to them.
        searchAdapter.addGearBrands(searchBrands, true);
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Gear Loader
     */
    private class MyGearBrandLoader extends ExecutorTask<EntityListRef, Void, EntityList<GearBrand>> {

        @Override
        protected void onPreExecute() {
            // The toolbar spinner stands in for progressBar whenever the bar is not on screen:
            // before the view exists (null) or after the first page has hidden it.
            if (progressBar == null || progressBar.getVisibility() == View.GONE) {
                getHostActivity().showToolbarLoadingSpinner(true);
            }
        }
        @Override
        protected EntityList<GearBrand> onExecute(EntityListRef... params) {
            EntityList<GearBrand> gearBrandEntityList = null;

            // Only the first argument is used; a null ref skips the fetch and yields null.
            EntityListRef gearBrandRef = params[0];
            if (gearBrandRef != null) {
                try {
                    gearBrandEntityList = gearManager.fetchGearBrandList(gearBrandRef);
                } catch (UaException e) {
                    uaExceptionHandler.handleException(e);
                    // On failure null is returned. onPostExecute then clears the loading
                    // indicators, and the pages still to come are never requested.
                }
            }
            return gearBrandEntityList;
        }

        @Override
        protected void onPostExecute(EntityList<GearBrand> gearList) {
            // The fragment may have been detached while the fetch ran. The result is then dropped
            // and no further page is requested.
            if (!isAdded()) {
                return;
            }

            if (gearList != null) {
                progressBar.setVisibility(View.GONE);
                // The next page is requested before this one is added, so fetching overlaps with
                // filling the list. The toolbar spinner stays on until a page with no next page
                // arrives.
                if (gearList.hasNext()) {
                    MyGearBrandLoader myGearLoader = new MyGearBrandLoader();
                    myGearLoader.execute(gearList.getNextPage());
                } else {
                    getHostActivity().showToolbarLoadingSpinner(false);
                }

                // Only the first page has no previous page, so the connected row and the popular
                // header appear once.
                boolean addHeaders = !gearList.hasPrevious();
                populateGearBrand(gearList, addHeaders);
            } else {
                progressBar.setVisibility(View.GONE);
                getHostActivity().showToolbarLoadingSpinner(false);
            }
        }
    }

    private class MyOnSearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text restores the full list and the search icon; any non-empty text runs the
            // filter again.
            if (searchField.getText().toString().length() < 1) {
                listView.setVisibility(View.VISIBLE);
                listViewSearch.setVisibility(View.GONE);
                searchClr.setVisibility(View.GONE);
                searchBtn.setVisibility(View.VISIBLE);

            } else {
                submitQuery();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private class MyOnClearSearch implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            searchClr.setVisibility(View.GONE);
            searchBtn.setVisibility(View.VISIBLE);
            // Setting null empties the field, which also fires the watcher's empty-text branch.
            searchField.setText(null);
            listView.setVisibility(View.VISIBLE);
            listViewSearch.setVisibility(View.GONE);
        }
    }

    private class MyOnBrandClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Rows can be brands, header strings or the connected-row placeholder, and only brands
            // lead anywhere.
            Object object = parent.getAdapter().getItem(position);
            if (object instanceof GearBrand) {
                getHostActivity().showToolbarLoadingSpinner(false);
                GearBrand brand = (GearBrand) parent.getAdapter().getItem(position);
                // Opening the shoe picker with this fragment as target and request code 64259
                // sends its result back to onActivityResultSafe.
                getHostActivity().show(GearSearchShoeFragment.class, GearSearchShoeFragment.createArgs(brand), GearSearchBrandFragment.this, 64259);
            }
        }
    }

    /**
     * The custom adapter for the brand list view.
     */
    private class GearBrandAdapter extends BaseAdapter {
        LayoutInflater layoutInflater;
        // Positions of the header rows
        private List<Integer> headerPositions = new ArrayList<>();
        /**
         * Holds GearBrand items, String header titles and one plain Object placeholder for the
         * connected row; getItem returns entries unchanged.
         */
        private List<Object> gearRows = new ArrayList<>();
        private boolean setConnectedHeader;
        private static final int TYPE_ITEM = 0;
        private static final int TYPE_HEADER = 1;
        private static final int TYPE_CONNECTED_HEADER = 2;

        public GearBrandAdapter(Context context) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // This adds a leading header to the connected footwear section
        public void addConnectedGearHeader() {
            // The placeholder goes in ahead of all rows while stored headerPositions stay as they
            // are, so it is added while the list is still empty, as on the first page.
            gearRows.add(0, new Object());
            headerPositions.add(0);
            notifyDataSetChanged();

        }

        /**
         * With reset true, earlier rows are dropped first but headerPositions is left alone; reset
         * is passed as true only for searchAdapter, which has no headers.
         */
        public void addGearBrands(List<GearBrand> gear, boolean reset) {
            if (reset) {
                gearRows.clear();
            }
            gearRows.addAll(gear);
            notifyDataSetChanged();
        }

        /**
         * Collects only GearBrand rows, skipping header titles and the placeholder, in display
         * order.
         */
        public List<GearBrand> getGearBrands() {
            List<GearBrand> brands = new ArrayList<>();
            for (Object object : gearRows) {
                if (object instanceof GearBrand) {
                    brands.add((GearBrand) object);
                }
            }
            return brands;
        }

        /**
         * The header's index is the new size minus one: with the placeholder at 0, the popular
         * header lands at 1; after three popular brands at 2 to 4, the all-brands header lands at
         * 5.
         */
        public void addGearHeader(String headerName) {
            gearRows.add(headerName);
            headerPositions.add(gearRows.size()-1);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return gearRows.size();
        }

        @Override
        public Object getItem(int position) {
            return gearRows.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids shift when rows are inserted.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // This check comes first, so position 0 gets the connected layout even though 0 is
            // also in headerPositions.
            if (position == 0 && setConnectedHeader) {
                return TYPE_CONNECTED_HEADER;
            }
            return headerPositions.contains(position) ? TYPE_HEADER : TYPE_ITEM;
        }

        @Override
        public int getViewTypeCount() {
            // ListView recycles views by type, so this count covers all three type values, 0 to 2.
            return 3;
        }

        /**
         * This holds the text view showing a brand name or a header title.
         */
        private class Holder {
            TextView brand;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            int type = getItemViewType(position);

            // A view is inflated only when none is recycled; since recycling goes by type, a
            // reused view already has this type's layout.
            if (convertView == null) {
                holder = new Holder();
                switch (type) {
                    case TYPE_ITEM:
                        convertView = layoutInflater.inflate(R.layout.gear_brand_list_item, parent, false);
                        holder.brand = (TextView) convertView.findViewById(R.id.gearBrandName);
                        break;
                    case TYPE_HEADER:
                        convertView = layoutInflater.inflate(R.layout.gear_brand_list_header, parent, false);
                        holder.brand = (TextView) convertView.findViewById(R.id.gearBrandHeader);
                        break;
                    // The connected row has no text, so its holder keeps a null brand, and the
                    // binding switch below has no case for it.
                    case TYPE_CONNECTED_HEADER:
                        convertView = layoutInflater.inflate(R.layout.gear_brand_connected_shoe_item, parent, false);
                        ImageView ivAtlasScale = convertView.findViewById(R.id.gear_brand_connected_shoe_view);
                        ivAtlasScale.setImageResource(R.drawable.ss20_atlas_lineup);
                        convertView.findViewById(R.id.add_connected_footwear_btn).setOnClickListener(new MyLaunchShoeOobeListener());
                        break;
                }
                convertView.setTag(holder);
            }
            holder = (Holder) convertView.getTag();

            // Runs for new and recycled views alike, binding the current row's text.
            switch (type) {
                case TYPE_ITEM:
                    GearBrand brand = (GearBrand) getItem(position);
                    holder.brand.setText(brand.getBrandName());
                    break;
                case TYPE_HEADER:
                    String header = (String) getItem(position);
                    holder.brand.setText(header);
                    break;
            }
            return convertView;
        }

        public void setConnectedHeader(boolean setConnectedHeader) {
            this.setConnectedHeader = setConnectedHeader;
        }
    }

    /**
     * Starts the connected-footwear upsell flow from the button on the connected row.
     */
    private class MyLaunchShoeOobeListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // show the upsell screen
            FragmentActivity hostActivity = getHostActivity();
            // With no host activity the click is only logged and nothing is started.
            if (hostActivity == null) {
                MmfLogger.error(GearSearchBrandFragment.class, "failed to show atlas upsell fragment, host activity was null", UaLogTags.GENERAL);
                return;
            }

            // Adds the entry point property to the payload fetched under that event name before
            // the upsell opens.
            AtlasAnalyticsUtil.getPayload("shoe_created").addProperty("entry_point", "gear_tracker_home");

            // show atlas oobe
            Intent oobeHost = AtlasUiManager.getOobeUpsellIntent();
            // Request code 1020 matches the branch in onActivityResultSafe that handles the upsell
            // outcome.
            hostActivity.startActivityForResult(oobeHost, 1020);
        }
    }

}

/*
 * Lets the user pick a country, a state (District) and a city from three collapsible lists in a
 * bottom dialog, and hands the result to a LocationHandler on save. Each list is backed by a
 * LocationAdapter whose rows come from LiveData queries of the location DAO. These queries are
 * observed on the context, which must be a BaseActivity. Choosing an entry stores and highlights
 * it, collapses its list, opens the next level, reloads that level's query and clears every level
 * below it. Dialog clicks arrive in onClick, which saves, cancels or toggles the lists.
 */
package com.zalrivik.transhookup.transd.presentation.view.dialog;

import android.content.Context;
import androidx.lifecycle.LiveData;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.database.AppDatabase;
import com.zalrivik.transhookup.transd.database.entity.City;
import com.zalrivik.transhookup.transd.database.entity.Country;
import com.zalrivik.transhookup.transd.database.entity.District;
import com.zalrivik.transhookup.transd.database.entity.LocationNode;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.DialogPlus;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.OnClickListener;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.ViewHolder;
import com.zalrivik.transhookup.transd.tool.Common;

import java.util.ArrayList;
import java.util.List;

public class LocationSelector implements OnClickListener {

    public interface LocationHandler {
        void handle(Country country, District state, City city);
    }

    private ListView countryListView;
    private ListView stateListView;
    private ListView cityListView;

    private LocationAdapter countryAdapter;
    private LocationAdapter stateAdapter;
    private LocationAdapter cityAdapter;

    private TextView countryTextView;
    private TextView stateTextView;
    private TextView cityTextView;

    private ImageView countryExpandArrow;
    private ImageView stateExpandArrow;
    private ImageView cityExpandArrow;

    /**
     * The current selection. show seeds these fields, the item click listeners replace them, and
     * onClick reads them on save.
     */
    private Country country;
    private District state;
    private City city;

    private int curShowIndex = 0;

    /**
     * Kept so that the previous query's observers can be removed before a new query is made.
     */
    private LiveData<List<District>> stateQuery;
    private LiveData<List<City>> cityQuery;

    private DialogPlus selectorDialog;
    private Context context;
    private LocationHandler handler;
    private boolean isFilterMode;   // 过滤模式下会添加一个N/A

    /**
     * Builds the dialog and looks up its views once. The lists are filled only by show.
     */
    public LocationSelector(Context context, boolean isFilterMode, LocationHandler handler) {
        this.context = context;
        this.handler = handler;
        this.isFilterMode = isFilterMode;

        initDialog();
        initView();
    }

    private void initDialog() {
        if (selectorDialog == null) {
            selectorDialog = new DialogPlus.Builder(context).setCancelable(true)
                    .setContentHolder(new ViewHolder(R.layout.popmenu_location_selector))
                    .setGravity(DialogPlus.Gravity.BOTTOM)
                    .setOnClickListener(this)
                    .create();
        }
    }

    private void initView() {
        countryListView = selectorDialog.getHolderView().findViewById(R.id.tv_country_list);
        stateListView = selectorDialog.getHolderView().findViewById(R.id.tv_state_list);
        cityListView = selectorDialog.getHolderView().findViewById(R.id.tv_city_list);

        countryTextView = selectorDialog.getHolderView().findViewById(R.id.tv_country_value);
        stateTextView = selectorDialog.getHolderView().findViewById(R.id.tv_state_value);
        cityTextView = selectorDialog.getHolderView().findViewById(R.id.tv_city_value);

        countryExpandArrow = selectorDialog.getHolderView().findViewById(R.id.tv_country_arrow);
        stateExpandArrow = selectorDialog.getHolderView().findViewById(R.id.tv_state_arrow);
        cityExpandArrow = selectorDialog.getHolderView().findViewById(R.id.tv_city_arrow);
    }

    /**
     * Each call creates fresh adapters and click listeners for all three lists. The country click
     * listener empties cityAdapter, so it relies on initCityList having run earlier in this same
     * call.
     */
    public void show(Country country, District state, City city) {
        this.country = country;
        this.state = state;
        this.city = city;

        selectorDialog.show();

        if (!Common.empty(country))
            countryTextView.setText(country.name);
        else
            countryTextView.setText("");
        initCountryList();
        
        if (!Common.empty(state))
            stateTextView.setText(state.name);
        else
            stateTextView.setText("");
        // With no country, the state query is made with id -1. The city query below uses -1 in the
        // same way when there is no state.
        initStateList(country == null ? -1 : country.id);

        if (!Common.empty(city))
            cityTextView.setText(city.name);
        else
            cityTextView.setText("");
        initCityList(state == null ? -1 : state.id);

    }

    private void initCountryList() {
        countryAdapter = new LocationAdapter(country);
        countryListView.setAdapter(countryAdapter);
        // Picking a country resets state and city, since both depend on it, and reloads the state
        // rows for the new country id.
        countryListView.setOnItemClickListener((parent, view, position, id) -> {
            country = (Country) countryAdapter.getItem(position);
            countryAdapter.setCurNode(country);
            countryAdapter.notifyDataSetChanged();

            countryTextView.setText(country.name);
            setCountryVisibility(false);
            setStateVisibility(true);

            updateStateList(country.id);
            // The city rows are emptied directly instead of being queried, because no state is
            // chosen yet.
            cityAdapter.setValueList(new ArrayList<>());

            state = null;
            stateTextView.setText("");
            city = null;
            cityTextView.setText("");
        });

        (isFilterMode ? AppDatabase.getInstance().getLocationDao().getAllCountriesWithNA() : AppDatabase.getInstance().getLocationDao().getAllCountries())
                .observe((BaseActivity)context, countryList -> {
            // Runs on each emission of the country query. Which query is used depends on
            // isFilterMode.
            countryAdapter.setValueList(countryList);
            // Scrolls to the position of the current country within the new rows.
            countryListView.setSelection(countryList.indexOf(country));
        });
    }

    private void initStateList(int countryId) {
        stateAdapter = new LocationAdapter(state);
        stateListView.setAdapter(stateAdapter);
        // Picking a state keeps the country, clears the city and loads the cities for the new
        // state id.
        stateListView.setOnItemClickListener((parent, view, position, id) -> {
            state = (District)stateAdapter.getItem(position);
            stateAdapter.setCurNode(state);
            stateAdapter.notifyDataSetChanged();

            stateTextView.setText(state.name);
            setStateVisibility(false);
            setCityVisibility(true);

            updateCityList(state.id);

            city = null;
            cityTextView.setText("");
        });

        updateStateList(countryId);
    }

    private void updateStateList(int countryId) {
        // Each call drops the observer of the previous state query and registers a new one on
        // the activity.
        if (stateQuery != null)
            stateQuery.removeObservers((BaseActivity)context);
        stateQuery = AppDatabase.getInstance().getLocationDao().getStates(countryId);
        stateQuery.observe((BaseActivity)context, stateList -> {
            stateAdapter.setValueList(stateList);
            stateListView.setSelection(stateList.indexOf(state));
        });
    }
    
    private void initCityList(int stateId) {
        cityAdapter = new LocationAdapter(city);
        cityListView.setAdapter(cityAdapter);
        cityListView.setOnItemClickListener((parent, view, position, id) ->  {
            city = (City) cityAdapter.getItem(position);
            cityAdapter.setCurNode(city);
            cityAdapter.notifyDataSetChanged();

            cityTextView.setText(city.name);
            setCityVisibility(false);
        });

        updateCityList(stateId);
    }

    /**
     * Uses the same remove-then-observe step as updateStateList, so only the latest state's cities
     * reach cityAdapter.
     */
    private void updateCityList(int stateId) {
        if (cityQuery != null)
            cityQuery.removeObservers((BaseActivity)context);
        cityQuery = AppDatabase.getInstance().getLocationDao().getCities(stateId);
        cityQuery.observe((BaseActivity)context, cityList -> {
            cityAdapter.setValueList(cityList);
            cityListView.setSelection(cityList.indexOf(city));
        });
    }

    /**
     * Receives clicks from the dialog, through the listener registered on the builder in
     * initDialog.
     */
    @Override
    public void onClick(DialogPlus dialog, View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // A chosen country with id -1 is reported as no location at all, and the handler
                // gets three nulls. Otherwise the fields are passed as they are, so state or city
                // may still be null.
                if (country != null && country.id == -1)
                    handler.handle(null, null, null);
                else
                    handler.handle(country, state, city);
                selectorDialog.dismiss();
                break;
            case R.id.btn_cancel:
                selectorDialog.dismiss();
                break;
            // Each header toggles its own list and collapses the other two. For example, with the
            // state list open, tapping the country header opens the country list and closes the
            // state list.
            case R.id.tv_country:
            case R.id.tv_country_value:
                setCountryVisibility(countryListView.getVisibility() == View.GONE);
                setStateVisibility(false);
                setCityVisibility(false);
                break;
            case R.id.tv_state:
            case R.id.tv_state_value:
                setCountryVisibility(false);
                setStateVisibility(stateListView.getVisibility() == View.GONE);
                setCityVisibility(false);
                break;
            case R.id.tv_city:
            case R.id.tv_city_value:
                setCountryVisibility(false);
                setStateVisibility(false);
                setCityVisibility(cityListView.getVisibility() == View.GONE);
                break;
        }
    }

    /**
     * Swaps the arrow drawable together with the list visibility so the two stay matched. The
     * state and city setters below work the same way.
     */
    private void setCountryVisibility(boolean isVisible) {
        countryListView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        countryExpandArrow.setImageResource(isVisible ? R.drawable.arraw_u_g : R.drawable.arraw_d_g);
    }

    private void setStateVisibility(boolean isVisible) {
        stateListView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        stateExpandArrow.setImageResource(isVisible ? R.drawable.arraw_u_g : R.drawable.arraw_d_g);
    }

    private void setCityVisibility(boolean isVisible) {
        cityListView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        cityExpandArrow.setImageResource(isVisible ? R.drawable.arraw_u_g : R.drawable.arraw_d_g);
    }

    /**
     * Adapter for one level of the picker. Rows are any LocationNode, and the row whose id equals
     * curNode's id is drawn as selected.
     */
    public static class LocationAdapter extends BaseAdapter {

        private List<? extends LocationNode> valueList = new ArrayList<>();
        private LocationNode curNode;

        public LocationAdapter(LocationNode node) {
            this.curNode = node;
        }

        /**
         * Uses the given list itself as the data, then redraws.
         */
        public void setValueList(List<? extends LocationNode> valueList) {
            this.valueList = valueList;
            notifyDataSetChanged();
        }

        /**
         * Does not redraw by itself, so callers follow it with notifyDataSetChanged.
         */
        public void setCurNode(LocationNode node) {
            this.curNode = node;
        }

        @Override
        public int getCount() {
            return valueList.size();
        }

        @Override
        public Object getItem(int i) {
            return valueList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position also serves as the item id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            LocationViewHolder holder = null;
            // Recycled rows carry their LocationViewHolder in the tag, so inflating and finding
            // views happens only for new rows.
            if (view == null) {
                holder = new LocationViewHolder();
                view = LayoutInflater.from(TransDApp.getContext()).inflate(R.layout.layout_location_item, null);
                holder.labelText = view.findViewById(R.id.location_item_text);
                holder.selectedIcon = view.findViewById(R.id.location_item_selected);
                view.setTag(holder);
            }
            else
                holder = (LocationViewHolder) view.getTag();

            LocationNode node = valueList.get(i);
            // Rows are matched by id, not by object, so a node from a fresh query still shows as
            // selected when its id equals curNode's id.
            boolean isSelected = curNode != null && curNode.getId() == node.getId();
            holder.labelText.setText(node.getName());
            holder.labelText.setTextColor(TransDApp.getContext().getColor(isSelected ? R.color.main_color : R.color.black_4d));
            holder.selectedIcon.setVisibility(isSelected ? View.VISIBLE : View.GONE);

            return view;
        }
    }

    private static class LocationViewHolder {
        TextView labelText;
        View selectedIcon;
    }
}

/*
 * Lets the user pick a search location on a Google map and returns it as an edited copy of the
 * stored search filter. onCreate clones the filter. When the map is ready, the camera goes either
 * to the saved point or to the device location. Map taps, autocomplete predictions and stored
 * history entries all end in moveMapCamera, which records the selected point and replaces its
 * marker; the place name and address arrive later from ParseAddressTask or come with the chosen
 * prediction or history entry. onDone writes the selection into the filter and returns it with
 * RESULT_OK, or opens the upgrade screen when the shared-preference flag map_filter_free reads 1,
 * the user is neither VIP nor trans, and a point is selected. Chosen predictions are saved to
 * shared preferences as one delimited string that loadSearchHistory parses back.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.presentation.image.CircularProgressDrawable;
import com.zalrivik.transhookup.transd.presentation.view.AutoHeightEventLayout;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.proto.LocSearchHistory;
import com.zalrivik.transhookup.transd.proto.SearchFilter;
import com.zalrivik.transhookup.transd.task.ParseAddressTask;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered as its own map callback through getMapAsync in initMap, so mGoogleMap stays null
 * until onMapReady runs.
 */
public class MapFilterActivity extends BaseActivity implements OnMapReadyCallback {

    private static final String TAG = "MapFilterActivity";
    /**
     * Used until the user changes the zoom; see curZoom.
     */
    private static final float DEFAULT_ZOOM = 16.0F;
    /**
     * Upper bound on stored history entries, enforced by storeSearchResult.
     */
    private static final int MAX_RESULT_COUNT = 5;
    /**
     * P_DIV joins the four fields of one history entry. P_DIV_S is the same text escaped for
     * String.split, which takes a regular expression in which a bare pipe means alternation.
     */
    private static final String P_DIV = "|||";
    private static final String P_DIV_S = "\\|\\|\\|";
    /**
     * Separates whole history entries; none of its characters is special outside a character
     * class, so it is passed to split as is.
     */
    private static final String P_NODE_DIV = "<-!->";

    @BindView(R.id.map_loc_main)
    AutoHeightEventLayout mainFrame;
    @BindView(R.id.map_loc_search_logo)
    ImageView searchLogo;
    @BindView(R.id.map_loc_search_input)
    EditText searchInput;
    @BindView(R.id.map_loc_search_input_clear)
    View searchClearButton;
    @BindView(R.id.map_loc_search_input_cancel)
    View searchCancelButton;
    @BindView(R.id.map_loc_search_result)
    RecyclerView searchResultView;
    @BindView(R.id.map_loc_dis_seekbar)
    SeekBar distanceBar;
    @BindView(R.id.map_loc_dis_text)
    TextView distanceTextView;
    @BindView(R.id.map_loc_done)
    TextView doneButton;

    /**
     * True when the selection is the device location, and written to the filter as currentLocation
     * 1 or 0. Map taps and picked results set it false; a completed move to the device location
     * sets it true.
     */
    private boolean isMyCurLoc;
    private SearchFilter newFilter;
    private Unbinder unbinder;
    private GoogleMap mGoogleMap;
    /**
     * lastMarker is the selected-point marker and lastCurMarker the device-location marker. Each
     * is removed before its replacement is added, so the map shows at most one of each.
     */
    private Marker lastMarker;
    private Marker lastCurMarker;
    private PlacesClient mPlacesClient;
    private PlaceSearchAdapter placeSearchAdapter;

    /**
     * Holds the moveTo argument while the permission dialog is open, so
     * currentLocationAfterPermissionGranted can replay it after the grant.
     */
    private boolean pendingMoveTo = false;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private Location myLocation;
    /**
     * The point onDone returns; null until a map tap, a picked result or a device location sets
     * it.
     */
    private LatLng curSelectedLatlng;
    private String curSelectedLocName, curSelectedLocAddress;
    /**
     * -1 means no zoom has been recorded yet, so moveMapCamera uses DEFAULT_ZOOM. After that it
     * holds the zoom the user left the map at.
     */
    private float curZoom = -1;
    /**
     * Lets the idle listener in onMapReady skip the first idle event, so only later idles record a
     * zoom.
     */
    private boolean isMapReady = false;
    /**
     * True unless the shared-preference flag map_filter_free reads 1. It picks the done-button
     * label and lets onDone return a point without an upgrade.
     */
    private boolean isFree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_map_filter);
        unbinder = ButterKnife.bind(this);

        String filterType = getIntent().getStringExtra("type");
        // Edits go to a clone, so leaving with back does not touch the filter held by
        // UserInfoHolder; only onDone hands the edited copy back.
        newFilter = UserInfoHolder.getInstance().getSearchFilter(filterType).clone();
        isFree = SharedPrefTool.getIntData("sp_flag", "map_filter_free") != 1;

        // initPlaces creates the Places client and the location client that onMapReady and the
        // search later use.
        initPlaces();
        initMap();
        initSearchInput();
        initSearchResultView();
        initAutoHeightEvent();
        renderSearchButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding releases the bound views, which is why the asynchronous search callbacks check
        // their views for null before using them.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // The transition is set right after finish so the screen closes with the right-to-left
        // animation. onBack and onDone also leave through here.
        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_RIGHT_LEFT);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        mGoogleMap = map;
        // The saved point is restored only when both coordinates are non-zero (onDone stores 0
        // when nothing is selected) and the user may use the map filter. For example, a filter
        // saved with latitude 0 falls to the else branch.
        if (newFilter.latitude != 0 && newFilter.longitude != 0
                && (UserInfoHolder.isVip() || UserInfoHolder.isTrans() ||
                SharedPrefTool.getIntData("sp_flag", "map_filter_free") != 1)) {
            curSelectedLatlng = new LatLng(newFilter.latitude, newFilter.longitude);
            isMyCurLoc = newFilter.currentLocation == 1 ? true : false;
            // In current-location mode the camera follows the device location once it arrives.
            // Otherwise the device marker is still drawn, but the camera goes straight to the
            // saved point.
            checkLocationPermission(isMyCurLoc);
            if (newFilter.currentLocation == 0) {
                moveMapCamera(curSelectedLatlng);
            }
        } else {
            // Without a usable saved point, the device location becomes the default selection.
            isMyCurLoc = true;
            checkLocationPermission(isMyCurLoc);
        }

        // A tap replaces the selection and starts a new address lookup through moveMapCamera.
        mGoogleMap.setOnMapClickListener(latLng -> {
            isMyCurLoc = false;
            moveMapCamera(latLng);
        });
        mGoogleMap.setOnCameraMoveStartedListener(i -> UiViewHelper.hideSoftKeyboard(this));
        // The first idle follows the initial camera placement. Later idles copy the current zoom
        // into curZoom, so the next moveMapCamera keeps the user's zoom.
        mGoogleMap.setOnCameraIdleListener(() -> {
            if (!isMapReady) {
                isMapReady = true;
            } else {
                curZoom = map.getCameraPosition().zoom;
            }
        });
    }

    @OnClick(R.id.map_loc_search_input_clear)
    void onInputClear() {
        searchInput.setText("");
        searchClearButton.setVisibility(View.GONE);
    }

    @OnClick(R.id.map_loc_search_input_cancel)
    void onSearchCancel() {
        onInputClear();
        searchCancelButton.setVisibility(View.GONE);
        searchResultView.setVisibility(View.GONE);
        UiViewHelper.hideSoftKeyboard(this);
    }

    @OnClick(R.id.map_loc_back)
    void onBack() {
        onBackPressed();
    }

    /**
     * History is loaded only while the result list is hidden, so focusing the field does not
     * replace an open prediction list.
     */
    @OnFocusChange(R.id.map_loc_search_input)
    void onSearchInputFocus(View view, boolean focus) {
        searchCancelButton.setVisibility(focus ? View.VISIBLE : View.GONE);
        if (focus && searchResultView.getVisibility() == View.GONE) {
            loadSearchHistory();
        }
    }

    @OnTextChanged(R.id.map_loc_search_input)
    void onSearchInputChange(CharSequence text) {
        searchClearButton.setVisibility(Common.empty(text) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.map_loc_my)
    void onCurrentLocation() {
        checkLocationPermission(true);
    }

    @OnClick(R.id.map_loc_done)
    void onDone() {
        // A null curSelectedLatlng also passes, so a user without any point still leaves with an
        // empty location. Example: a non-VIP, non-trans user whose flag reads 1 and who has a
        // point selected goes to the else branch.
        if (UserInfoHolder.isVip() || UserInfoHolder.isTrans() || isFree || curSelectedLatlng == null) {
            newFilter.currentLocation = isMyCurLoc ? 1 : 0;
            newFilter.latitude = curSelectedLatlng == null ? 0 : curSelectedLatlng.latitude;
            newFilter.longitude = curSelectedLatlng == null ? 0 : curSelectedLatlng.longitude;
            // The name falls back in this order: the looked-up or chosen name, then the formatted
            // coordinates, then the current_location string when nothing is selected. A tap
            // followed by Done before ParseAddressTask answers yields the coordinates.
            newFilter.location = Common.empty(curSelectedLocName) ?
                    (curSelectedLatlng == null ? getString(R.string.current_location) :
                            Common.formatLatLng(curSelectedLatlng.latitude, curSelectedLatlng.longitude)) :
                    curSelectedLocName;
            Intent intent = new Intent();
            intent.putExtra("filter", newFilter);
            setResult(RESULT_OK, intent);
            onBackPressed();
        } else {
            // Re-marks the device location and moves the camera there before showing the upgrade
            // screen.
            checkLocationPermission(true);
            BusiLogic.openVipUpgrade(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions run the method annotated with REQ_PERM_LOCATION once
        // every requested permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(Globals.REQ_PERM_LOCATION)
    private void currentLocationAfterPermissionGranted() {
        // pendingMoveTo carries the moveTo value given when the request started.
        currentLocation(pendingMoveTo);
    }

    private void initMap() {
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map_loc_map);
        mapFragment.getMapAsync(this);
    }

    private void initPlaces() {
        Places.initialize(getApplicationContext(), getString(R.string.google_map_key));
        mPlacesClient = Places.createClient(this);
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
    }

    private void initSearchInput() {
        searchInput.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // The && conditions bind tighter than ||. A search or unspecified action therefore
            // fires either with no key event (sent by the IME) or on the Enter key release.
            // Returning true consumes every editor action, including those that start no search.
            if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                    actionId == EditorInfo.IME_ACTION_SEARCH) &&
                    (keyEvent == null || keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                            keyEvent.getAction() == KeyEvent.ACTION_UP)) {
                searchLocationByKey(searchInput.getText().toString().trim());
            }
            return true;
        });
    }

    private void initSearchResultView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        searchResultView.setLayoutManager(linearLayoutManager);
    }

    private void initAutoHeightEvent() {
        mainFrame.setListener(new AutoHeightEventLayout.OnSoftPopListener() {
            @Override
            public void onSoftPop(int bottomMargin) {

            }

            @Override
            public void onSoftClose() {
                // Clearing focus runs onSearchInputFocus, which hides the cancel button; the
                // result list is hidden along with the keyboard.
                searchInput.clearFocus();
                searchClearButton.setVisibility(View.GONE);
                searchResultView.setVisibility(View.GONE);
            }
        });
    }

    private void checkLocationPermission(boolean moveTo) {
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        // The last location is read directly only when both fine and coarse location are held;
        // otherwise both are requested together.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            currentLocation(moveTo);
        } else {
            pendingMoveTo = moveTo;
            // Do not have permissions, request them now. After a denial EasyPermissions shows the
            // rationale text before asking again.
            EasyPermissions.requestPermissions(this, getString(R.string.square_need_your_location),
                    Globals.REQ_PERM_LOCATION, permissions);
        }
    }

    @SuppressLint("MissingPermission")
    private void currentLocation(boolean moveTo) {
        try {
            // Lint is silenced because callers check the permissions first. The catch still covers
            // a permission revoked in between.
            Task<Location> locationResult = fusedLocationProviderClient.getLastLocation();
            locationResult.addOnCompleteListener(this, task -> {
                if (task.isSuccessful()) {
                    // Mark the device's last known location and move the camera there if requested.
                    Location lastKnownLocation = task.getResult();
                    // getLastLocation can succeed with null when the device has no recent fix, and
                    // then, as before the map is ready, nothing is shown or moved.
                    if (lastKnownLocation != null && mGoogleMap != null) {
                        myLocation = lastKnownLocation;
                        addCurrentLocationMarker(new LatLng(lastKnownLocation.getLatitude(),
                                lastKnownLocation.getLongitude()));
                        // With moveTo false, only the device marker is refreshed and the selection
                        // stays as it was.
                        if (moveTo) {
                            isMyCurLoc = true;
                            moveMapCamera(lastKnownLocation);
                        }
                    }
                } else {
                    Log.e(TAG, "Exception: %s", task.getException());
                }
            });
        } catch (SecurityException e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    private void addCurrentLocationMarker(LatLng latLng) {
        if (lastCurMarker != null) {
            lastCurMarker.remove();
        }
        // The centered anchor puts the middle of the icon on the location. zIndex 0 keeps it under
        // the selected-point marker, which uses 1.
        lastCurMarker = mGoogleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.5f)
                .zIndex(0)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_loc)));
    }

    private void moveMapCamera(Location lastKnownLocation) {
        moveMapCamera(new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()));
    }

    private void moveMapCamera(LatLng latlng) {
        moveMapCamera(latlng, true);
    }

    private void moveMapCamera(LatLng latlng, boolean parseAddress) {
        // Every selection path ends here, so this field always holds what onDone will return.
        curSelectedLatlng = latlng;
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, curZoom == -1 ? DEFAULT_ZOOM : curZoom));
        if (lastMarker != null) {
            lastMarker.remove();
        }
        Marker marker = mGoogleMap.addMarker(new MarkerOptions().position(latlng).zIndex(1)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_loc_m)));
        // Name and address handling runs only when addMarker returned a marker.
        if (marker != null) {
            lastMarker = marker;
            if (parseAddress) {
                // The old name and address are cleared so a pending lookup does not leave the
                // previous place's name on the new point. The callback fills them in later.
                curSelectedLocName = null;
                curSelectedLocAddress = null;
                new ParseAddressTask(this, loc -> {
                    curSelectedLocName = loc.name;
                    curSelectedLocAddress = loc.address;
                }).execute(latlng);
            } else if (!Common.empty(curSelectedLocName)) {
                marker.setTitle(curSelectedLocName);
                marker.setSnippet(curSelectedLocAddress);
                // Shows the chosen name and address on the new marker after a 100 ms delay, posted
                // through the input view's handler.
                searchInput.postDelayed(marker::showInfoWindow, 100);
            }
        }
    }

    private void searchLocationByKey(String key) {
        // Create a new token for the autocomplete session.
        AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

// Use the builder to create a FindAutocompletePredictionsRequest.
        FindAutocompletePredictionsRequest.Builder predictionsRequestBuilder = FindAutocompletePredictionsRequest.builder()
                .setTypesFilter(Arrays.asList("address"))
                .setSessionToken(token)
                .setQuery(key);
        // Biases results to a box 10 degrees on each side of the selection and measures distance
        // from it. Example: a selection at (40.0, -74.0) gives corners (30.0, -84.0) and (50.0,
        // -64.0).
        if (curSelectedLatlng != null) {
            predictionsRequestBuilder.setLocationBias(RectangularBounds.newInstance(new LatLng(curSelectedLatlng.latitude - 10,
                    curSelectedLatlng.longitude - 10), new LatLng(curSelectedLatlng.latitude + 10,
                    curSelectedLatlng.longitude + 10))).setOrigin(curSelectedLatlng);
        }
        FindAutocompletePredictionsRequest request = predictionsRequestBuilder.build();
        // The search icon shows a spinner until either listener puts the icon back.
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(getColor(R.color.gray_e6), Common.dip2px(3));
        searchLogo.setImageDrawable(progressDrawable);
        progressDrawable.start();
        mPlacesClient.findAutocompletePredictions(request).addOnSuccessListener((response) -> {
            // Skips the update if the views were unbound before the response arrived.
            if (searchResultView != null) {
                placeSearchAdapter = new PlaceSearchAdapter(this, mPlacesClient, response.getAutocompletePredictions());
                Log.i("MapLocation", "Get location search result: " + response.getAutocompletePredictions().size());
                // A picked prediction brings its own name and address, so moveMapCamera is told to
                // skip the address lookup and to show the info window.
                placeSearchAdapter.setPlaceSelectedListener((latLng, locName, locAddress) -> {
                    isMyCurLoc = false;
                    curSelectedLocName = locName;
                    curSelectedLocAddress = locAddress;
                    moveMapCamera(latLng, false);
                    searchInput.setText("");
                    searchInput.clearFocus();
                    searchClearButton.setVisibility(View.GONE);
                });
                searchLogo.setImageResource(R.drawable.ic_search_s);
                searchResultView.setVisibility(View.VISIBLE);
                searchResultView.setAdapter(placeSearchAdapter);
            }
        }).addOnFailureListener((exception) -> {
            Log.e(TAG, "Error when search place", exception);
            if (searchLogo != null) {
                searchLogo.setImageResource(R.drawable.ic_search_s);
            }
        });
    }

    /**
     * Replaces the selected name and address and shows them on the selected-point marker, if there
     * is one.
     */
    public void renderSelectLocation(String locName, String locAddress) {
        curSelectedLocName = locName;
        curSelectedLocAddress = locAddress;
        if (lastMarker != null) {
            lastMarker.setTitle(curSelectedLocName);
            lastMarker.setSnippet(curSelectedLocAddress);
            lastMarker.showInfoWindow();
        }
    }

    /**
     * Re-centers on the selected-point marker without changing the zoom.
     */
    public void relocateMarkerPosition() {
        if (lastMarker != null) {
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(lastMarker.getPosition()));
        }
    }

    private void renderSearchButton() {
        // The free-trial label is shown only for users who are neither VIP nor trans while isFree
        // holds, which matches the case where onDone returns without an upgrade.
        doneButton.setText(!UserInfoHolder.isVip() && !UserInfoHolder.isTrans() && isFree ?
                R.string.move_and_try_free :
                R.string.move_and_try);
    }

    private void loadSearchHistory() {
        String history = SharedPrefTool.getStringData("sp_flag", "loc_search_history");
        if (!Common.empty(history)) {
            // Stored text looks like name|||address|||lat|||lng<-!->name|||address|||lat|||lng
            // with the newest entry first. Entries that do not split into exactly four fields are
            // skipped.
            String[] items = history.split(P_NODE_DIV);
            List<LocSearchHistory> histories = new ArrayList<>();
            for (String item : items) {
                String[] nodes = item.split(P_DIV_S);
                Log.i(TAG, "Search his item nodes: " + nodes.length);
                if (nodes.length == 4) {
                    LocSearchHistory h = new LocSearchHistory(nodes[0], nodes[1],
                            Double.parseDouble(nodes[2]), Double.parseDouble(nodes[3]));
                    histories.add(h);
                }
            }
            // A chosen history entry reuses its stored name and address, so no address lookup runs
            // and the entry is not stored again.
            searchResultView.setAdapter(new SearchHistoryAdapter(this, histories, h -> {
                isMyCurLoc = false;
                curSelectedLocName = h.locationName;
                curSelectedLocAddress = h.locationAddress;
                moveMapCamera(new LatLng(h.latitude, h.longitude), false);
            }));
            searchResultView.setVisibility(View.VISIBLE);
        }
    }

    private void storeSearchResult(LocSearchHistory history) {
        if (!Common.empty(history)) {
            StringBuilder sb = new StringBuilder();
            // Builds the new entry first, so it becomes the head of the stored list.
            sb.append(history.locationName).append(P_DIV).append(history.locationAddress)
                    .append(P_DIV).append(history.latitude)
                    .append(P_DIV).append(history.longitude);
            String oldHistory = SharedPrefTool.getStringData("sp_flag", "loc_search_history");
            if (!Common.empty(oldHistory)) {
                String[] oldItems = oldHistory.split(P_NODE_DIV);
                // Keeps at most MAX_RESULT_COUNT entries. With 5 old entries, the new one plus the
                // first 4 old ones are kept; with 3 old entries, all of them follow the new one,
                // giving 4. Duplicates are not merged, so a place picked twice appears twice.
                if (oldItems.length >= MAX_RESULT_COUNT) {
                    for (int i = 0; i < MAX_RESULT_COUNT - 1; i++) {
                        sb.append(P_NODE_DIV).append(oldItems[i]);
                    }
                } else {
                    sb.append(P_NODE_DIV).append(oldHistory);
                }
            }
            SharedPrefTool.updatePreference("sp_flag", "loc_search_history", sb.toString());
        }
    }

    /**
     * Lists autocomplete predictions. searchLocationByKey builds a new adapter for each search.
     */
    private static class PlaceSearchAdapter extends RecyclerView.Adapter<PlaceItemViewHolder> {
        Context mContext;
        List<AutocompletePrediction> predictionList;
        PlacesClient placesClient;
        PlaceSelectedListener listener;

        PlaceSearchAdapter(Context context, PlacesClient placesClient, List<AutocompletePrediction> predicts) {
            mContext = context;
            this.placesClient = placesClient;
            this.predictionList = predicts;
        }

        void setPlaceSelectedListener(PlaceSelectedListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public PlaceItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new PlaceItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_place_item, null));
        }

        @Override
        public void onBindViewHolder(@NonNull PlaceItemViewHolder holder, int position) {
            AutocompletePrediction prediction = this.predictionList.get(position);
            holder.titleView.setText(prediction.getPrimaryText(null));
            holder.addressView.setText(prediction.getSecondaryText(null));
            holder.itemView.setOnClickListener(view -> {
                // Only ID, name and coordinates are fetched. The name and address passed on come
                // from the prediction's primary and secondary text.
                List<Place.Field> placeFields = Arrays.asList(Place.Field.ID,
                        Place.Field.NAME, Place.Field.LAT_LNG);
                // Construct a request object, passing the place ID and fields array.
                FetchPlaceRequest request = FetchPlaceRequest.newInstance(prediction.getPlaceId(), placeFields);
                String locationName = prediction.getPrimaryText(null).toString();
                String locationAddress = prediction.getSecondaryText(null).toString();
                placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
                    Place place = response.getPlace();
                    if (listener != null && place.getLatLng() != null) {
                        listener.onPlaceSelected(place.getLatLng(), locationName, locationAddress);
                    }
                    // Places without coordinates are neither reported to the listener nor
                    // added to history.
                    if (place.getLatLng() != null) {
                        ((MapFilterActivity) mContext).storeSearchResult(new LocSearchHistory(locationName, locationAddress,
                                place.getLatLng().latitude, place.getLatLng().longitude));
                    }
                });
            });
        }

        @Override
        public int getItemCount() {
            return predictionList.size();
        }
    }

    /**
     * Lists stored history entries and hands the tapped one to the listener given at construction.
     */
    private static class SearchHistoryAdapter extends RecyclerView.Adapter<PlaceItemViewHolder> {
        Context mContext;
        List<LocSearchHistory> addressList;
        HistorySelectListener listener;

        SearchHistoryAdapter(Context context, List<LocSearchHistory> addressList, HistorySelectListener listener) {
            mContext = context;
            this.addressList = addressList;
            this.listener = listener;
        }

        @NonNull
        @Override
        public PlaceItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new PlaceItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_place_item, null));
        }

        @Override
        public void onBindViewHolder(@NonNull PlaceItemViewHolder holder, int position) {
            LocSearchHistory history = addressList.get(position);
            holder.titleView.setText(history.locationName);
            holder.addressView.setText(history.locationAddress);
            holder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onHistorySelected(history);
                }
            });
        }

        @Override
        public int getItemCount() {
            return addressList.size();
        }
    }

    /**
     * Both adapters inflate layout_place_item and share this holder for the name and address
     * views.
     */
    private static class PlaceItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView addressView;

        public PlaceItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.place_name);
            addressView = itemView.findViewById(R.id.place_address);
        }
    }

    /**
     * Called with the tapped history entry; loadSearchHistory supplies the implementation.
     */
    private interface HistorySelectListener {
        void onHistorySelected(LocSearchHistory history);
    }

    /**
     * Called with the fetched coordinates and the prediction's name and address text.
     */
    private interface PlaceSelectedListener {
        void onPlaceSelected(LatLng latlng, String name, String address);
    }
}

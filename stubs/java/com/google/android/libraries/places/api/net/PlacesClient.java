// Stand-in for the Places SDK's PlacesClient: predictions and place details from the city list /places.json on the class path.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PlacesClient {
    private static final int MAX_PREDICTIONS = 5;
    /** The list holds localities, which these type filters admit. */
    private static final List<String> LOCALITY_TYPES = Arrays.asList("address", "geocode", "(cities)", "(regions)", "locality");
    private static JSONArray places;

    private static synchronized JSONArray places() throws Exception {
        if (places == null) {
            try (InputStream in = PlacesClient.class.getResourceAsStream("/places.json")) {
                if (in == null) throw new IllegalStateException("places.json is not on the class path");
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                places = new JSONArray(out.toString(StandardCharsets.UTF_8.name()));
            }
        }
        return places;
    }

    /**
     * Places whose name contains the query (case-insensitive), at most five: those inside the bias
     * bounds first, then name prefixes before inner matches, then the nearest to the origin.
     */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        try {
            String query = request.query == null ? "" : request.query.trim().toLowerCase(Locale.ROOT);
            List<Object[]> hits = new ArrayList<>();
            boolean typeOk = request.typesFilter == null || request.typesFilter.isEmpty()
                    || !Collections.disjoint(request.typesFilter, LOCALITY_TYPES);
            JSONArray all = places();
            for (int i = 0; typeOk && !query.isEmpty() && i < all.length(); i++) {
                JSONObject p = all.getJSONObject(i);
                String name = p.getString("name");
                int at = name.toLowerCase(Locale.ROOT).indexOf(query);
                if (at < 0) continue;
                LatLng pos = new LatLng(p.getDouble("lat"), p.getDouble("lng"));
                // The origin only orders results here: it adds under 1 per match (2,000 km gives
                // 0.05), so it sorts matches within a step. The SDK uses the origin to give each
                // prediction a distance, and returns none of these ranks.
                double rank = (inside(request.locationBias, pos) ? 0 : 2) + (at == 0 ? 0 : 1)
                        + (request.origin == null ? 0 : Math.min(0.99, distance(request.origin, pos) / 40000));
                String region = p.optString("state").isEmpty() ? p.getString("country")
                        : p.getString("state") + ", " + p.getString("country");
                hits.add(new Object[]{rank, new AutocompletePrediction(p.getString("id"), name, region, at, query.length())});
            }
            hits.sort((a, b) -> Double.compare((Double) a[0], (Double) b[0]));
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (int i = 0; i < hits.size() && i < MAX_PREDICTIONS; i++) predictions.add((AutocompletePrediction) hits.get(i)[1]);
            // The returned task is already complete, while the SDK's task completes only after its
            // network call returns.
            return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        try {
            JSONArray all = places();
            for (int i = 0; i < all.length(); i++) {
                JSONObject p = all.getJSONObject(i);
                if (p.getString("id").equals(request.placeId)) {
                    // Only LAT_LNG in placeFields changes the result; ID and NAME are ignored,
                    // where the SDK would fill them on the returned Place.
                    LatLng latLng = request.placeFields.contains(Place.Field.LAT_LNG)
                            ? new LatLng(p.getDouble("lat"), p.getDouble("lng")) : null;
                    return Tasks.forResult(new FetchPlaceResponse(new Place(latLng)));
                }
            }
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "NOT_FOUND: " + request.placeId)));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private static boolean inside(RectangularBounds b, LatLng p) {
        if (b == null) return false;
        double w = b.getSouthwest().longitude, e = b.getNortheast().longitude;
        boolean lngIn = w <= e ? p.longitude >= w && p.longitude <= e : p.longitude >= w || p.longitude <= e;
        return lngIn && p.latitude >= b.getSouthwest().latitude && p.latitude <= b.getNortheast().latitude;
    }

    /** Great-circle distance in km. */
    private static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }
}

// Stand-in for the Places SDK's FindAutocompletePredictionsRequest and its Builder.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;

import java.util.List;

public final class FindAutocompletePredictionsRequest {
    final String query;
    final RectangularBounds locationBias;
    final LatLng origin;
    final List<String> typesFilter;

    /**
     * The session token set on the builder is dropped here and never reaches the request or the
     * client, whereas the SDK's request keeps it and returns it from getSessionToken.
     */
    private FindAutocompletePredictionsRequest(Builder b) {
        query = b.query;
        typesFilter = b.typesFilter;
        locationBias = b.locationBias;
        origin = b.origin;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String query;
        private RectangularBounds locationBias;
        private LatLng origin;
        private List<String> typesFilter;
        private AutocompleteSessionToken sessionToken;

        public Builder setTypesFilter(List<String> typesFilter) {
            this.typesFilter = typesFilter;
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setLocationBias(RectangularBounds bounds) {
            locationBias = bounds;
            return this;
        }

        public Builder setOrigin(LatLng origin) {
            this.origin = origin;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}

// Stand-in for Google Maps' map fragment: the served library is built on androidx and cannot sit in
// these support-library screens, and the map itself is a device service. Its view shows, as plain
// text, the markers and the camera that the app gives the map.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new TextView(inflater.getContext());
    }

    /**
     * Hands the map to the callback later on the main thread, as the real map does once loaded.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(new GoogleMap((TextView) getView())));
    }
}

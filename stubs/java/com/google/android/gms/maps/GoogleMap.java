// Stand-in for a Google map (see SupportMapFragment): it keeps the markers and the camera it is
// given and shows them as text.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {

    private final TextView view;
    private final StringBuilder markers = new StringBuilder();
    private CameraUpdate camera;

    GoogleMap(TextView view) {
        this.view = view;
    }

    public void addMarker(MarkerOptions marker) {
        markers.append(marker.getTitle()).append(": ").append(marker.getPosition()).append('\n');
        show();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        show();
    }

    private void show() {
        view.setText(markers + (camera == null ? "" : camera.toString()));
    }
}

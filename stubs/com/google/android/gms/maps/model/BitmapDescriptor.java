// Stand-in for the Google Maps Android API, which no registry serves.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
}

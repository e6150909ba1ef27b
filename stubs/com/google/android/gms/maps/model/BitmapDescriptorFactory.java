// Stand-in for the Google Maps Android API, which no registry serves.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
	public static final float HUE_BLUE = 240.0f;

	/** The stand-in draws no markers, so every hue gets the same descriptor. */
	public static BitmapDescriptor defaultMarker(float hue) {
		return new BitmapDescriptor();
	}
}

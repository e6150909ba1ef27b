// Stand-in for the Google Maps Android API, which no registry serves.
package com.google.android.gms.maps;

public class UiSettings {
	/** The stand-in draws no controls. */
	public void setZoomControlsEnabled(boolean enabled) {
	}
}

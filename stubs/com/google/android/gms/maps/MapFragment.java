// Stand-in for the Google Maps Android API, which no registry serves.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {
	private final GoogleMap map = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Gives a plain coloured view, where the real fragment renders map tiles.
		View view = new View(getActivity());
		view.setBackgroundColor(Color.rgb(0xA5, 0xD6, 0xA7));
		return view;
	}

	public GoogleMap getMap() {
		return map;
	}
}

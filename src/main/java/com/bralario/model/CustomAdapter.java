/*
 * Binds a list of addCase records to list rows that show each title, coordinates and date. The
 * constructor keeps the caller's list by reference, and getCount and getView read it directly, so
 * the row count follows that list. Rows are inflated once and then reused, with a Holder tag
 * caching their text views.
 */
package com.bralario.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bralario.crimemanagement.R;

import java.util.ArrayList;

public class CustomAdapter extends ArrayAdapter<addCase> {
	ArrayList<addCase> mlist;
	private LayoutInflater mInflater;
	Context mContext;
	Context context;

	public CustomAdapter(Context context, int textViewResourceId, ArrayList<addCase> casesList) {
		super(context, textViewResourceId);
		this.mContext = context;

		this.mlist = casesList;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder mHolder;
		// A new row is inflated and its views are looked up once; a recycled row reuses the Holder
		// stored in its tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.listview_inflate, parent, false);
			mHolder = new Holder();
			mHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_list_title);
			mHolder.tv_desc = (TextView) convertView.findViewById(R.id.tv_list_discription);
			mHolder.tv_date = (TextView) convertView.findViewById(R.id.tv_list_date);
			convertView.setTag(mHolder);
		} else {
			mHolder = (Holder) convertView.getTag();
		}

		mHolder.tv_title.setText(mlist.get(position).getTitle());
		// For example, latitude 12.5 and longitude 77.1 give "Lat : 12.5, Log : 77.1".
		mHolder.tv_desc.setText("Lat : " + mlist.get(position).getLatitude() + ", Log : " + mlist.get(position).getLongitude());

		mHolder.tv_date.setText(mlist.get(position).getDate());
		return convertView;
	}

	public class Holder {

		TextView tv_title, tv_desc, tv_date;
	}

}

/*
 * Lists Station contacts grouped by group id. The first row of each run of equal group ids uses a
 * header layout that shows the group title. getItemViewType picks both the layout to inflate and
 * whether the header text is set, so the list must keep each group's entries next to each other or
 * headers repeat. Every row shows a cell-phone or land-phone icon chosen by contact type, then the
 * designation and the number.
 */
package bd.com.elites.dmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import bd.com.elites.dmp.R;
import bd.com.elites.dmp.model.Station;
import bd.com.elites.dmp.ui.AppSettings;

import java.util.ArrayList;

public class PhoneListAdapter extends BaseAdapter {

	// Declare Variables

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Raw list; every element is cast to Station when it is read, so any other element type fails
	 * when its row is shown.
	 */
	private ArrayList contacts;

	public PhoneListAdapter(Context context, ArrayList contacts) {

		this.contacts = contacts;
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	private void bindView(int position, View view) {
		// The icon depends on the type of contact
		if (getType(position) == 1) {
			ImageView image = (ImageView) view.findViewById(R.id.policeIcon);
			image.setImageResource(R.drawable.ic_cell_phone);
		} else {
			ImageView image = (ImageView) view.findViewById(R.id.policeIcon);
			image.setImageResource(R.drawable.ic_land_phone);
		}

		TextView policeDesignation = (TextView) view
				.findViewById(R.id.designation);
		policeDesignation.setText(getDesignation(position));
		TextView number = (TextView) view.findViewById(R.id.number);
		number.setText(getNumber(position));
	}

	public Station getContact(int index) {
		return (Station) contacts.get(index);
	}

	public int getGroupId(int index) {
		return ((Station) contacts.get(index)).getGroupId();
	}

	public int getType(int index) {
		return ((Station) contacts.get(index)).getType();
	}

	public String getGroupTitle(int index) {
		// Group id -1 gets a fixed title, in English when the language setting is 0 and in Bangla
		// otherwise. Every other group uses the Station's own group title.
		return ((Station) contacts.get(index)).getGroupId() == -1 ? AppSettings.languagePreference == 0 ? "Other Important Contacts"
				: "অন্যান্য গুরুত্বপূর্ণ নম্বর" : ((Station) contacts
				.get(index)).getGroupTitle();
	}

	public String getDesignation(int index) {
		return ((Station) contacts.get(index)).getDesignation();
	}

	public String getNumber(int index) {
		return ((Station) contacts.get(index)).getPhoneNumber();
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return getContact(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift if the list changes.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0) {
			return 0;
		}
		// Each row is compared with the row before it. For example, group ids [3, 3, 5] give types
		// 0, 1, 0, so rows 0 and 2 carry headers.
		return getGroupId(position - 1) == getGroupId(position) ? 1 : 0;
	}

	@Override
	public int getViewTypeCount() {
		// Two types of views, the first item of a group with its header and the
		// normal ListItem
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		// ListView hands back only views of the same view type, so a reused convertView already
		// has the layout that matches this type.
		if (convertView == null) {
			// Inflate the layout according to the view type
			switch (type) {
			case 0:
				convertView = inflater.inflate(
						R.layout.phone_num_list_first_item, null);
				bindView(position, convertView);
				TextView numberListHeader = (TextView) convertView
						.findViewById(R.id.numberListHeader);
				// Header text is set only for type 0 rows, because only their layout holds
				// numberListHeader.
				numberListHeader.setText(getGroupTitle(position));
				break;
			default:
				convertView = inflater.inflate(R.layout.phone_num_list_item,
						null);
				bindView(position, convertView);
				break;
			}
		} else {
			switch (type) {
			case 0:
				bindView(position, convertView);
				TextView numberListHeader = (TextView) convertView
						.findViewById(R.id.numberListHeader);
				numberListHeader.setText(getGroupTitle(position));
				break;
			default:
				bindView(position, convertView);
				break;
			}
		}
		return convertView;
	}
}

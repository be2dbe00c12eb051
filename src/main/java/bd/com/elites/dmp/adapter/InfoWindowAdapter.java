package bd.com.elites.dmp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bd.com.elites.dmp.R;
import bd.com.elites.dmp.ui.AppSettings;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class InfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

	/**
	 * One view is shared by every marker, so each fill must overwrite every field.
	 */
	private final View view;

	public InfoWindowAdapter(Context context) {
		// This is a custom layout for custom window.
		// It is inflated once and returned from getInfoWindow.
		LayoutInflater layoutInflater;
		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = layoutInflater.inflate(R.layout.custom_info_window, null);
	}

	private void fillWindow(Marker marker, View view) {

		// Fill with the image icon.
		ImageView badge = ((ImageView) view.findViewById(R.id.badge));
		badge.setImageResource(R.drawable.window_icon);

		// Fill with the marker title.
		final String title = marker.getTitle();
		TextView titleUi = ((TextView) view.findViewById(R.id.title));
		// A null title is set to "" so the previous marker's title does not remain.
		if (title != null) {
			// Spannable string allows us to edit the formatting of the text.
			SpannableString titleText = new SpannableString(title);
			// The span runs from 0 to the full length, so the whole title is white.
			titleText.setSpan(new ForegroundColorSpan(Color.WHITE), 0, titleText.length(),
					0);
			titleUi.setText(titleText);
		} else {
			titleUi.setText("");
		}

		// Fill with the clickable field
		String msg;
		// The prompt is chosen when the window is filled: 1 gives Bangla, any other value English.
		if (AppSettings.languagePreference == 1) {
			msg = "ফোন করতে ক্লিক করুন";
		} else {
			msg = "Click to call";
		}
		TextView msgUi = ((TextView) view.findViewById(R.id.snippet));
		msgUi.setText(msg);
	}

	@Override
	public View getInfoWindow(Marker marker) {
		fillWindow(marker, view);
		return view;
	}

	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

}

/*
 * Supplies rows for a map type menu, where each row shows an icon and a label taken by position
 * from parallel arrays. Rows whose positions are in selectedPositions get a highlighted
 * background. The caller writes selectedPositions directly, and getItem and getItemId carry no
 * data, so clicks must be handled by position.
 */
package bd.com.elites.dmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bd.com.elites.dmp.R;

public class MapTypeAdapter extends BaseAdapter {
	/**
	 * Two slots, both starting at 0, so row 0 is highlighted until the caller changes them.
	 */
	public int[] selectedPositions;
	Context context;
	String[] labels = { "Normal", "Satellite", "Terrain", "Hybrid", "SnapShot",
			"Show Path" };
	String[] typeNames = { "Normal Type", "Terrain Type", "Satellite Type",
			"Hybrid Type" };
	/**
	 * Indexed by position together with labels; since getCount comes from labels, both arrays must
	 * keep the same length and order.
	 */
	int[] icons = { R.drawable.map_normal,
			R.drawable.ic_layers_satellite_selected, R.drawable.terrain,
			R.drawable.hybrid, R.drawable.snap_shot,
			R.drawable.then_da_turn_fork_right
	};

	public MapTypeAdapter(Context context) {
		super();
		this.context = context;
		selectedPositions = new int[2];
	}

	@Override
	public int getCount() {
		return labels.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View row = null;
		if (view == null) {
			row = inflater.inflate(R.layout.list_item, parent, false);
		} else {
			row = view;
		}
		LinearLayout layout = (LinearLayout) row
				.findViewById(R.id.layout_listrow);
		if (position == selectedPositions[0]
				|| (position == selectedPositions[1] && position != 0)) {
			layout.setBackgroundResource(R.drawable.button_nightmode);
		} else {
			// Resource 0 clears any highlight left on a recycled row.
			layout.setBackgroundResource(0);
		}
		ImageView mapTypeIcon = ((ImageView) row.findViewById(R.id.badge));
		mapTypeIcon.setImageResource(icons[position]);
		TextView textView = ((TextView) row.findViewById(R.id.title));
		textView.setText(labels[position]);
		return row;
	}
}

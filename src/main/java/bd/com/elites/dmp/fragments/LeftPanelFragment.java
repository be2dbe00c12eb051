/*
 * Left-side panel of shortcut buttons, attached to the host activity's layout. On each start it
 * wires every button. Some buttons get their own dialog listener objects. The others are routed to
 * this fragment's onClick, which opens a dialog, loads a division in the home screen, or replaces
 * the current activity with another screen. It also schedules a two-step auto-scroll of the panel:
 * first down to the bottom, then back to the top, which shows the user there is more content
 * below.
 */
package bd.com.elites.dmp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import bd.com.elites.dmp.AboutActivity;
import bd.com.elites.dmp.AllStationsActivity;
import bd.com.elites.dmp.HomeActivity;
import bd.com.elites.dmp.R;
import bd.com.elites.dmp.UserGuideActivity;
import bd.com.elites.dmp.dialogs.BloodBankClickListener;
import bd.com.elites.dmp.dialogs.ChanceryClickListener;
import bd.com.elites.dmp.dialogs.FacebookClickListener;
import bd.com.elites.dmp.dialogs.MediaCenterClickListener;
import bd.com.elites.dmp.dialogs.QuickContactClickListener;
import bd.com.elites.dmp.dialogs.WomenClickListener;
import bd.com.elites.dmp.ui.MenuActivity;

public class LeftPanelFragment extends Fragment implements View.OnClickListener {
    public LeftPanelFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_left_panel, container, true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // These listeners are new objects bound to the current activity. They are created again on
        // every onStart, so they never keep a reference to an older activity.
        getActivity().findViewById(R.id.fb_button)
                .setOnClickListener(new FacebookClickListener(getActivity()));
        getActivity().findViewById(R.id.blood_button)
                .setOnClickListener(new BloodBankClickListener(getActivity()));
        getActivity().findViewById(R.id.female_button)
                .setOnClickListener(new WomenClickListener(getActivity()));
        // Buttons wired to this fragment are handled by the switch in onClick. Any other id falls
        // through to the default case and is ignored.
        getActivity().findViewById(R.id.find_nearest_button)
                .setOnClickListener(this);
        getActivity().findViewById(R.id.news_button)
                .setOnClickListener(new MediaCenterClickListener(getActivity()));
        getActivity().findViewById(R.id.chancery_button)
                .setOnClickListener(new ChanceryClickListener(getActivity()));
        getActivity().findViewById(R.id.traffic_button)
                .setOnClickListener(this);
        getActivity().findViewById(R.id.quick_contact_button)
                .setOnClickListener(new QuickContactClickListener(getActivity()));
        getActivity().findViewById(R.id.all_police_stations_button)
                .setOnClickListener(this);
        getActivity().findViewById(R.id.user_guide_button)
                .setOnClickListener(this);
        getActivity().findViewById(R.id.about_button)
                .setOnClickListener(this);

        // Both delays count from the moment they are posted, so the panel scrolls to the bottom
        // after 5 s and back to the top 5 s later, at 10 s. Each onStart posts another pair.
        ScrollView panelScrollView = (ScrollView) getActivity().findViewById(R.id.left_panel_scrollview);
        panelScrollView.postDelayed(new PanelScrollToBottom(this, panelScrollView), 5000L);
        panelScrollView.postDelayed(new PanelScrollToTop(this, panelScrollView), 10000L);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_nearest_button:
                MenuActivity.showNearestStationDialog(getActivity());
                break;
            case R.id.traffic_button:
                ((HomeActivity) getActivity()).loadDivisionDetails("1");
                break;
            case R.id.all_police_stations_button:
                // Finishing the current activity before starting the next one takes it off the
                // back stack, so Back from the new screen does not return here. The same pattern
                // is used in the two cases below.
                Intent allStationsIntent = new Intent(getActivity(), AllStationsActivity.class);
                getActivity().finish();
                startActivity(allStationsIntent);
                break;
            case R.id.user_guide_button:
                Intent userGuidIntent = new Intent(getActivity(), UserGuideActivity.class);
                getActivity().finish();
                startActivity(userGuidIntent);
                break;
            case R.id.about_button:
                Intent aboutIntent = new Intent(getActivity(), AboutActivity.class);
                getActivity().finish();
                startActivity(aboutIntent);
                break;
            default:
                break;
        }
    }
}

/*
 * Shows a footer whose layout depends on the language setting, and makes the activity's menu
 * button open the options menu on a tap while absorbing long presses. The button is found through
 * the host activity, not the returned view, so it must be in the activity's view hierarchy by the
 * time the fragment starts.
 */
package bd.com.elites.dmp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bd.com.elites.dmp.R;
import bd.com.elites.dmp.ui.AppSettings;

public class FooterFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {
    public FooterFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A languagePreference of 0 picks the default footer layout; any other value picks the _bn
        // variant. Because attachToRoot is true, the layout is added to container and inflate
        // returns container itself.
        if (AppSettings.languagePreference == 0) {
            return inflater.inflate(R.layout.fragment_footer, container, true);
        } else {
            return inflater.inflate(R.layout.fragment_footer_bn, container, true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are set again on each start, on the view found in the activity, so they stay
        // in place after a stop and restart.
        getActivity().findViewById(R.id.menuButton).setOnClickListener(this);
        getActivity().findViewById(R.id.menuButton).setOnLongClickListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menuButton:
                getActivity().openOptionsMenu();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Every long press is reported as handled by returning true, so the view does not also
        // send a click for it.
        switch (v.getId()) {
            default:
                return true;
        }
    }
}

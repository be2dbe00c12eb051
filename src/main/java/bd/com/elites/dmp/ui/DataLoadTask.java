/*
 * Runs one database job off the UI thread and then hands the result to the activity that started
 * it. The int mode picks both the job and the callback. Each job opens DirectoryDao, does its work
 * and closes it again. Mode 0 also copies saved preferences into AppSettings before loading.
 */
package bd.com.elites.dmp.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import bd.com.elites.dmp.AllStationsActivity;
import bd.com.elites.dmp.HomeActivity;
import bd.com.elites.dmp.SplashActivity;
import bd.com.elites.dmp.model.ResponseStatus;
import bd.com.elites.dmp.police.DirectoryDao;

import java.util.ArrayList;

public class DataLoadTask extends AsyncTask<String, Void, Object> {

    Activity activity;
    DirectoryDao database;
    int mode;

    public DataLoadTask(Activity activity, int mode) {
        super();
        this.activity = activity;
        this.mode = mode;
        this.database = new DirectoryDao(activity);
    }

    /**
     * Returns null for modes with no returned value (0 and 1) and for any mode not listed, such as
     * 2.
     */
    protected Object runInBackground(String... params) {
        Object out = null;
        SharedPreferences preferences = null;

        switch (mode) {
            case 0:
                preferences = activity.getSharedPreferences("dmp_preference", Activity.MODE_PRIVATE);
                AppSettings.languagePreference = preferences.getInt("language_preference", 0);
                AppSettings.preferredDivision = preferences
                        .getInt("preferred_division", 2);
                database.openDatabase();
                // The stored state picks exactly one loading step per run; with no value saved the
                // default -1 matches no case and nothing is loaded.
                switch (preferences.getInt("database_state_preference", -1)) {
                    case 0:
                        database.loadAreas(preferences);
                        break;
                    case 1:
                        database.loadDivisions(preferences);
                        break;
                    case 2:
                        database.loadPoliceStations(preferences);
                        break;
                    case 3:
                        database.loadPhoneNumbers(preferences);
                        break;
                }
                database.close();
                break;

            case 1:
                // The division list goes into the shared AppSettings field rather than into out,
                // so onPostExecute receives null for this mode.
                database.openDatabase();
                AppSettings.divisions = database.getDivisions();
                database.close();
                break;

            // Modes 3 and 4 read params[0], so execute must be given at least one argument for
            // them.
            case 3:
                database.openDatabase();
                out = database.getDivision(params[0]);
                database.close();
                break;

            case 4:
                database.openDatabase();
                out = database.getPhoneNumbers(params[0]);
                database.close();
                break;

            case 5:
                database.openDatabase();
                out = database.getPoliceStations();
                database.close();
                break;
        }
        return out;
    }

    @Override
    protected Object doInBackground(String... arg0) {
        return this.runInBackground(arg0);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // Each case casts the activity to a specific screen type; starting a mode from a different
        // activity throws ClassCastException here. Modes 3 and 4 also need the DAO to return a
        // ResponseStatus and a list respectively.
        switch (mode) {
            case 0:
                ((SplashActivity) activity).onDataLoaded();
                break;

            case 1:
                ((HomeActivity) activity).buildDivisionMenu();
                break;

            case 3:
                ((HomeActivity) activity).onDivisionSelected((ResponseStatus) result);
                break;

            case 4:
                ((HomeActivity) activity).showPhoneNumbers((ArrayList) result);
                break;

            case 5:
                ((AllStationsActivity) activity).showStations((ArrayList) result);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        switch (mode) {
            default:
                break;
        }
    }

}

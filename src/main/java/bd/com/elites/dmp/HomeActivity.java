/*
 * Home screen that shows the preferred division, that division's phone numbers, and a language
 * switch. onStart asks DataLoadTask (task 3) for details of AppSettings.preferredDivision and sets
 * the language button image. onDivisionSelected updates the header, stores the division as
 * preferred, loads its phone numbers (task 4), then either fetches the division list (task 1) or
 * builds the division popup from the cached list. That popup is a vertical ActionPopup, opened
 * from the division header. The back key saves the language and division to SharedPreferences
 * before moving to ExitActivity.
 */
package bd.com.elites.dmp;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.actionpopup.ActionItem;
import app.ui.actionpopup.ActionPopup;
import bd.com.elites.dmp.adapter.PhoneListAdapter;
import bd.com.elites.dmp.dialogs.PhoneNumberItemClickListener;
import bd.com.elites.dmp.model.ResponseStatus;
import bd.com.elites.dmp.ui.AppSettings;
import bd.com.elites.dmp.ui.DataLoadTask;
import bd.com.elites.dmp.ui.MenuActivity;

import java.util.ArrayList;

public class HomeActivity extends MenuActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onBackPressed() {
		// Language and division are written in two separate edits, each committed synchronously
		// before the exit screen starts.
		SharedPreferences prefs = getSharedPreferences(
				"dmp_preference", MODE_PRIVATE);

		prefs.edit()
				.putInt("language_preference",
						AppSettings.languagePreference).commit();
		prefs.edit()
				.putInt("preferred_division",
						AppSettings.preferredDivision).commit();

		Intent intent = new Intent(this, ExitActivity.class);
		finish();
		startActivity(intent);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The division code is passed to the load task as a decimal string; for example, 3 becomes
		// "3".
		String code = Integer.toString(AppSettings.preferredDivision);
		loadDivisionDetails(code);
		findViewById(R.id.languageSelectorIcon).setOnClickListener(this);

		// language preference 0 means English
		ImageView image = (ImageView) findViewById(R.id.languageIcon);
		// While English (0) is active the Bangla button image is shown; otherwise the English one
		// is.
		if (AppSettings.languagePreference == 0)
			image.setImageResource(R.drawable.ic_bangla_button);
		else
			image.setImageResource(R.drawable.ic_english_button);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.languageSelectorIcon:
			toggleLanguage();
			break;
		}
	}

	public void buildDivisionMenu() {
		ActionPopup panel = new ActionPopup(this, ActionPopup.VERTICAL);

		String divCode;

		// AppSettings.divisions must hold ResponseStatus objects; the unchecked cast fails on the
		// first element of any other type.
		for (ResponseStatus division : (ArrayList<ResponseStatus>) AppSettings.divisions) {
			divCode = division.getDetail();

			// Each division's detail string is used as a drawable name; getIdentifier returns 0
			// when no drawable has that name, and the default division icon is used instead.
			int id = getResources().getIdentifier(divCode, "drawable",
					getPackageName());

			if (id == 0)
				id = R.drawable.ic_defauld_division;

			// The item's action id is the division code, which ActionPopup.addItem compares with
			// AppSettings.preferredDivision to decide whether to show the checkmark.
			panel.addItem(new ActionItem(division.getCode(), division
					.getMessage(), getResources().getDrawable(id)));
		}

		panel.setItemSelectListener(new ItemToastListener(this, panel));
		panel.setDismissCallback(new ShowArrowListener(this));

		RelativeLayout selectedDivisionHeader = (RelativeLayout) findViewById(R.id.selectedDivisionHeader);
		// Each call creates a new popup and replaces the header's click listener, so the header
		// always opens the most recently built menu.
		selectedDivisionHeader
				.setOnClickListener(new HideArrowClickListener(this, panel));
	}

	public void showPhoneNumbers(ArrayList phones) {
		PhoneListAdapter adapter = new PhoneListAdapter(this, phones);

		((ListView) findViewById(R.id.phoneNumberList)).setAdapter(adapter);
		((ListView) findViewById(R.id.phoneNumberList))
				.setOnItemClickListener(new PhoneNumberItemClickListener(this));
		((ListView) findViewById(R.id.phoneNumberList))
				.setOnItemLongClickListener(new CallItemListener(this));
	}

	/**
	 * Setting divisions to null forces ensureDivisions to fetch the list again with task 1 after
	 * the screen restarts in the new language.
	 */
	private void toggleLanguage() {
	
		AppSettings.divisions = null;

		// Switching from English shows a warning first; switching back to English restarts directly
		if (AppSettings.languagePreference == 0) {
			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View viewDialog = layoutInflater.inflate(
					R.layout.language_warning_view, null);

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Warning!");
			builder.setIcon(R.drawable.ic_action_warning);
			builder.setView(viewDialog);
			builder.setPositiveButton("Ok", new LanguageConfirmListener(this));
			builder.setNegativeButton("Close", new DismissDialogListener(this));
			builder.show();
		} else {
			// Finishing and restarting with the same intent recreates the screen, so onStart
			// reloads the division details in English.
			AppSettings.languagePreference = 0;
			finish();
			startActivity(getIntent());
		}
	}

	public void onDivisionSelected(ResponseStatus divisionInfo) {
		if (divisionInfo != null) {
			String code = divisionInfo.getDetail();
			int resourceId = getResources().getIdentifier(code, "drawable",
					getPackageName());

			if (resourceId == 0)
				resourceId = R.drawable.ic_defauld_division;

			((ImageView) findViewById(R.id.divisionIcon))
					.setImageResource(resourceId);
			((TextView) findViewById(R.id.divisionName)).setText(divisionInfo
					.getMessage());

			// Storing the code here means the next buildDivisionMenu places the checkmark on this
			// division, and onBackPressed saves it.
			AppSettings.preferredDivision = divisionInfo.getCode();

			String pcode = Integer.toString(divisionInfo.getCode());
			loadPhoneNumbers(pcode);

			// Runs after every selection, so the popup is rebuilt and its checkmark moves to the
			// division just chosen.
			ensureDivisions();
		}
	}

	private void ensureDivisions() {
		// task 1 loads the division list
		if (AppSettings.divisions == null)
			new DataLoadTask(this, 1).execute();
		else
			buildDivisionMenu();
	}

	/**
	 * Task 4 loads the phone numbers of the given division code.
	 */
	private void loadPhoneNumbers(String code) {
		new DataLoadTask(this, 4).execute(code);
	}

	/**
	 * Task 3 receives the division code string, as in the onStart call.
	 */
	public void loadDivisionDetails(String code) {
		new DataLoadTask(this, 3)
				.execute(code);
	}
}

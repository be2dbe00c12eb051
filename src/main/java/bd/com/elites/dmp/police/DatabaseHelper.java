/*
 * Opens dmp.db at schema version 4 but creates no tables itself; the DirectoryDao load methods
 * build them later. On a version change it first drops the four directory tables and then runs the
 * same steps as a first creation. Those steps show a first-run toast and set the
 * database_state_preference value back to 0.
 */
package bd.com.elites.dmp.police;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper{
	static final String DATABASE_NAME = "dmp.db";
	static final int DATABASE_VERSION = 4;
	
	Context context;
	
	public DatabaseHelper(Context context){
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}
	
	public void dropTables(SQLiteDatabase db){
		db.execSQL("DROP TABLE IF EXISTS area");
		db.execSQL("DROP TABLE IF EXISTS division");
		db.execSQL("DROP TABLE IF EXISTS phone_number");
		db.execSQL("DROP TABLE IF EXISTS police_station");
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		((Activity)context).runOnUiThread(new FirstRunToast(this));
		SharedPreferences sp = context.getSharedPreferences("dmp_preference", Context.MODE_PRIVATE);
		
		// Tables are filled later; mark data loading as not started
		sp.edit().putInt("database_state_preference", 0).commit(); 		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		dropTables(db);
		onCreate(db);
	}

}

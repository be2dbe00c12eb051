/*
 * Fills and reads the directory database. The load chain rebuilds four tables from the static
 * arrays in PoliceStationData in a fixed order: areas, divisions, police stations, then phone
 * numbers. After each table it commits its stage, 1 to 4, in database_state_preference, so a value
 * below 4 shows where loading stopped. The read methods return model lists and pick English or _bn
 * columns from AppSettings.languagePreference on every call. openDatabase must run before any load
 * or read, since all of them use the database field directly.
 */
package bd.com.elites.dmp.police;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import bd.com.elites.dmp.model.ResponseStatus;
import bd.com.elites.dmp.model.Station;
import bd.com.elites.dmp.model.StationDetails;
import bd.com.elites.dmp.ui.AppSettings;

import java.util.ArrayList;

public class DirectoryDao {

    Context context;

    /**
     * Null until openDatabase runs; shared by every load and query method.
     */
    SQLiteDatabase database;
    SQLiteOpenHelper helper;

    public DirectoryDao(Context context) {
        this.context = context;
        // Creating the helper does not open the file. Opening happens in openDatabase, which is
        // where DatabaseHelper.onCreate or onUpgrade may run.
        helper = new DatabaseHelper(context);
    }

    public void openDatabase(){
        database = helper.getWritableDatabase();
    }
    
    public void close(){
        // The database field still points at the closed handle afterwards, so openDatabase must be
        // called again before further use.
        helper.close();
    }
    
    /**
     * Starts the whole chain, since each load method ends by calling the next, so one call here
     * rebuilds all four tables. Dropping first makes a rerun replace the rows rather than add
     * duplicates.
     */
    public void loadAreas(SharedPreferences sp){
    	database.execSQL("DROP TABLE IF EXISTS area");
    	// INTEGER PRIMARY KEY aliases the rowid, so in the freshly created table rows get ids 1,
    	// 2, 3 in array order, and row i of areaZones gets id i + 1.
    	database.execSQL("CREATE TABLE area (area_id INTEGER PRIMARY KEY, area_name VARCHAR, area_name_bn VARCHAR, parent_division_id INTEGER )");
    	for(int i=0; i < PoliceStationData.areaZones.length;i++){
    		ContentValues values = new ContentValues();

    		values.put("area_name", PoliceStationData.areaZones[i][0]);
    		values.put("area_name_bn", PoliceStationData.areaZones[i][1]);
    		values.put("parent_division_id", PoliceStationData.areaZones[i][2]);

    		database.insert("area", null, values);
    	}
    	
    	// Loading progress: areas are in place
    	sp.edit().putInt("database_state_preference", 1).commit();
    	// The stage was committed synchronously just above, so if the chain stops inside a later
    	// table the preference already reads 1.
    	loadDivisions(sp);
    }

    /**
     * Calling this directly rebuilds from divisions onward, replacing the division table and then
     * running the two remaining stages.
     */
    public void loadDivisions(SharedPreferences sp){
    	database.execSQL("DROP TABLE IF EXISTS division");
    	// Row i of PoliceStationData.divisions gets id i + 1, so its first row becomes id 1, which
    	// getDivisions and getPoliceStations filter out with > 1.
    	database.execSQL("CREATE TABLE division (division_id INTEGER PRIMARY KEY, division_name VARCHAR, division_name_bn VARCHAR, division_image VARCHAR )");
    	for(int i=0; i < PoliceStationData.divisions.length;i++){
    		ContentValues values = new ContentValues();

    		values.put("division_name", PoliceStationData.divisions[i][0]);
    		values.put("division_name_bn", PoliceStationData.divisions[i][1]);
    		values.put("division_image", PoliceStationData.divisions[i][2]);

    		database.insert("division", null, values);
    	}
    	
    	// Loading progress: divisions are in place
    	sp.edit().putInt("database_state_preference", 2).commit();
      	loadPoliceStations(sp);
    }
    
    public void loadPoliceStations(SharedPreferences sp){
    	database.execSQL("DROP TABLE IF EXISTS police_station");
    	database.execSQL("CREATE TABLE police_station (ps_id INTEGER PRIMARY KEY, name VARCHAR, name_bn VARCHAR, parent_division INTEGER, location_latitude REAL, location_longitude REAL, address TEXT, address_bn TEXT, address_direction TEXT, address_direction_bn TEXT )");
    	for(int i=0; i < PoliceStationData.stationDetails.length;i++){
    		ContentValues values = new ContentValues();

    		values.put("name", PoliceStationData.stationDetails[i][0]);
    		values.put("name_bn", PoliceStationData.stationDetails[i][1]);
    		values.put("parent_division", PoliceStationData.stationDetails[i][2]);
    		values.put("location_latitude", PoliceStationData.stationDetails[i][3]);
    		values.put("location_longitude", PoliceStationData.stationDetails[i][4]);
    		values.put("address", PoliceStationData.stationDetails[i][5]);
    		values.put("address_bn", PoliceStationData.stationDetails[i][6]);
    		values.put("address_direction", PoliceStationData.stationDetails[i][7]);
    		values.put("address_direction_bn", PoliceStationData.stationDetails[i][8]);

    		database.insert("police_station", null, values);
    	}
    	
    	// Loading progress: police stations are in place
    	sp.edit().putInt("database_state_preference", 3).commit();
    	loadPhoneNumbers(sp);
    }
    
    public void loadPhoneNumbers(SharedPreferences sp){
    	database.execSQL("DROP TABLE IF EXISTS phone_number");
    	// parent_police_station holds a station id, or -1 for a number that belongs to the
    	// division itself. Priority 1 and 0 are the values getPoliceStations reads as the OC and
    	// DO numbers.
    	database.execSQL("CREATE TABLE phone_number ( pn_id INTEGER PRIMARY KEY, number VARCHAR, owners_designation VARCHAR, owners_designation_bn VARCHAR, parent_police_station INTEGER, priority INTEGER, parent_division INTEGER, number_type INTEGER )");
    	for(int i=0; i < PoliceStationData.officerContacts.length;i++){
    		ContentValues values = new ContentValues();

    		values.put("number", PoliceStationData.officerContacts[i][0]);
    		values.put("owners_designation", PoliceStationData.officerContacts[i][1]);
    		values.put("owners_designation_bn", PoliceStationData.officerContacts[i][2]);
    		values.put("parent_police_station", PoliceStationData.officerContacts[i][3]);
    		values.put("priority", PoliceStationData.officerContacts[i][4]);
    		
    		values.put("parent_division", PoliceStationData.officerContacts[i][5]);
    		values.put("number_type", PoliceStationData.officerContacts[i][6]);

    		database.insert("phone_number", null, values);
    	}
    	
    	// Loading progress: all data initialized
    	sp.edit().putInt("database_state_preference", 4).commit();
    }
    
    /**
     * Returns ResponseStatus items. division_id > 1 leaves out id 1, the first row of
     * PoliceStationData.divisions. Rows are sorted by the English name even when Bengali names are shown.
     */
    public ArrayList getDivisions(){
    	ArrayList divisions = new ArrayList();
    	
    	Cursor c = database.query("division", null, "division_id > 1",
                null, null, null, "division_name");
    	
    	String desiredColumn = "division_name";
		// Only a preference of exactly 1 switches to the _bn column; any other value reads
		// English.
		if(AppSettings.languagePreference == 1)
			desiredColumn = "division_name_bn";
		
		// The count check only skips the loop on an empty result; the cursor is closed below
		// either way and an empty list is returned.
		if (c.getCount() > 0) {
			while(c.moveToNext()){
				int id = c.getInt(c.getColumnIndex("division_id"));
				String divName = c.getString(c.getColumnIndex(desiredColumn));
				String imgName = c.getString(c.getColumnIndex("division_image"));
				
				ResponseStatus division = new ResponseStatus(id, divName, imgName);
				divisions.add(division);
			}
		}
		c.close();

    	return divisions;
    }
    
    /**
     * Returns one StationDetails per police station whose parent_division is above 1, ordered by
     * English name whatever the language. The two scalar subqueries add the first priority 1
     * number as OCnumber and the first priority 0 number as DOnumber, each null when the station
     * has none.
     */
    public ArrayList getPoliceStations(){
    	ArrayList responses = new ArrayList();
    	
    	String[] projection;
    	// Both projections use the same aliases, so the cursor reading below works unchanged for
    	// either language.
    	if(AppSettings.languagePreference == 1)
    		projection = new String[]{
    				"police_station.ps_id as StationId",
    				"police_station.name_bn as StationName",
    				"police_station.parent_division as parentDiv",
    				"police_station.location_latitude as latitude",
    				"police_station.location_longitude as longitude",
    				"police_station.address_bn as address",
    				"police_station.address_direction_bn as addressDirection",
    				"(select number from phone_number where parent_police_station=police_station.ps_id and priority=1 LIMIT 1) as OCnumber",
    				"(select number from phone_number where parent_police_station=police_station.ps_id and priority=0 LIMIT 1) as DOnumber"
    		};
	    else
	    	projection = new String[]{
    				"police_station.ps_id as StationId",
    				"police_station.name as StationName",
    				"police_station.parent_division as parentDiv",
    				"police_station.location_latitude as latitude",
    				"police_station.location_longitude as longitude",
    				"police_station.address as address",
    				"police_station.address_direction as addressDirection",
    				"(select number from phone_number where parent_police_station=police_station.ps_id and priority=1 LIMIT 1) as OCnumber",
    				"(select number from phone_number where parent_police_station=police_station.ps_id and priority=0 LIMIT 1) as DOnumber"
	    	};    	
    	
    	Cursor c = database.query(false, "police_station", projection, "police_station.parent_division > 1",
                null, null, null, "police_station.name", null);
    	
    	if (c.getCount() > 0) {
			while(c.moveToNext()){
				int id = c.getInt(c.getColumnIndex("StationId"));
				String stnName = c.getString(c.getColumnIndex("StationName"));
				int division = c.getInt(c.getColumnIndex("parentDiv"));
				double latitude = c.getDouble(c.getColumnIndex("latitude"));
				double longitude = c.getDouble(c.getColumnIndex("longitude"));
				String address = c.getString(c.getColumnIndex("address"));
				String directions = c.getString(c.getColumnIndex("addressDirection"));

				// getString returns null when a subquery found no row, so ocNumber or doNumber may
				// be null.
				String ocNumber = c.getString(c.getColumnIndex("OCnumber"));
				String doNumber = c.getString(c.getColumnIndex("DOnumber"));
				
				StationDetails station = new StationDetails(id, stnName, latitude, longitude, division, address, directions, ocNumber, doNumber);
				responses.add(station);
			}
		}
		c.close();

    	return responses;
    }
    
    /**
     * Looks up one division by id and returns it with the name in the current language, or null
     * when no row matches. The id is bound as text, and the INTEGER column affinity lets a value
     * such as "3" match id 3.
     */
    public ResponseStatus getDivision(String divisionId){
    	Cursor c = database.query("division", null, "division_id = ?",
    			new String[]{divisionId}, null, null, null);
    	
    	ResponseStatus result = null;
    	String desiredColumn = "division_name";
		if(AppSettings.languagePreference == 1)
			desiredColumn = "division_name_bn";
		
		if (c.getCount() > 0) {
			c.moveToFirst();
			String divName = c.getString(c.getColumnIndex(desiredColumn));
			String imgName = c.getString(c.getColumnIndex("division_image"));
			c.close();
			// The id in the result is parsed from the argument, not read back from the row.
			result = new ResponseStatus(Integer.parseInt(divisionId), divName, imgName);
		}
		else{
			c.close();
		}
    	
    	return result;
    }
    
    /**
     * Builds the contact list of one division in two passes. The first pass takes numbers tied to
     * a police station, joined to police_station for its name and ordered by English station name,
     * then priority. The second takes numbers with parent_police_station -1, ordered by priority,
     * and appends them after the first with an empty station name.
     */
    public ArrayList getPhoneNumbers(String divisionId){
    	ArrayList<Station> response = new ArrayList<Station>();
    	
    	String[] projection = {
    			"phone_number.number as number",
    			"phone_number.number_type as type",
    			"phone_number.owners_designation as owner",
    			"police_station.ps_id as policeStationId",
    			"police_station.name as policeStationName"
    	};
    	
    	// Indexes 2 and 4 are the owner and station name columns, swapped for their _bn twins
    	// while the aliases stay the same, so the reading loop is shared.
    	if(AppSettings.languagePreference == 1){
    		projection[2] = "phone_number.owners_designation_bn as owner";
    		projection[4] = "police_station.name_bn as policeStationName";
    	}
    			
    	StringBuilder selection = new StringBuilder();
    	selection.append("phone_number.parent_division = ?");
    	// This condition turns the two-table FROM into an inner join. Numbers whose station id
    	// matches no station, -1 among them, are skipped here; those with -1 are picked up by the
    	// second query.
    	selection.append(" and phone_number.parent_police_station = police_station.ps_id");
    	
    	Cursor c = database.query(false, "phone_number, police_station",
    			projection, selection.toString(), new String[]{divisionId},
                null, null, "police_station.name, phone_number.priority", null);
    	
    	if (c.getCount() > 0) {
			while(c.moveToNext()){
				String number = c.getString(c.getColumnIndex("number"));
				int type = c.getInt(c.getColumnIndex("type"));
				String owner = c.getString(c.getColumnIndex("owner"));
				int policeStation = c.getInt(c.getColumnIndex("policeStationId"));
				String policeName = c.getString(c.getColumnIndex("policeStationName"));

				Station contact = new Station(number, type, owner, policeStation, policeName);	
				response.add(contact);
			}
		}
		c.close();
		
		/*Append with division number field */
		String[] projection2 = {
    			"phone_number.number as number",
    			"phone_number.number_type as type",
    			"phone_number.owners_designation as owner",
    			"phone_number.parent_police_station as policeStationId"
    	};
    	
    	if(AppSettings.languagePreference == 1)
    		projection2[2] = "phone_number.owners_designation_bn as owner";
    			
    	StringBuilder selection2 = new StringBuilder();
    	selection2.append("phone_number.parent_division = ?");
    	// -1 marks a number owned by the division rather than a station. Such rows have no station
    	// to join, hence the single-table query.
    	selection2.append(" and phone_number.parent_police_station = -1");
    	
    	Cursor c1 = database.query(false, "phone_number", projection2, selection2.toString(),
                new String[]{divisionId}, null, null, "phone_number.priority", null);
    	
    	if (c1.getCount() > 0) {
			while(c1.moveToNext()){
				String number = c1.getString(c1.getColumnIndex("number"));
				int type = c1.getInt(c1.getColumnIndex("type"));
				String owner = c1.getString(c1.getColumnIndex("owner"));
				int policeStation = c1.getInt(c1.getColumnIndex("policeStationId"));
				// No station row exists for these numbers, so the name is empty and
				// policeStationId reads back as -1.
				Station contact = new Station(number, type, owner, policeStation, "");	
				response.add(contact);
			}
		}
		c1.close();    	
    	return response;
    }
}

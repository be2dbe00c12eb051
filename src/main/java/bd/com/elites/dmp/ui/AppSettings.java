/*
 * Process-wide mutable settings shared through static fields, filled from preferences and the
 * database by DataLoadTask at startup.
 */
package bd.com.elites.dmp.ui;

import java.util.ArrayList;

public class AppSettings {
	public static int languagePreference = 0;
	public static int preferredDivision = 2;
	public static ArrayList divisions = null;
	// Address of the directions service that DirectionsClient asks for routes.
	public static String directionsServer = "http://maps.googleapis.com";
}

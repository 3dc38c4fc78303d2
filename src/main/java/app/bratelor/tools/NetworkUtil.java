/*
 * Two checks of the active network through ConnectivityManager; isOnline also stores its result in
 * a static field and falls back to the last stored result if the lookup throws.
 */
package app.bratelor.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    static boolean connected = false;
    static NetworkInfo mobileInfo;
    static NetworkInfo wifiInfo;
    //check if there is internet connection or not
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // True while connected or still connecting; no active network gives false.
        return ni != null && ni.isConnectedOrConnecting();
    }
//check if there is internet connection or not with another way
    public static boolean isOnline(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            connected = networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
            return connected;

        } catch (Exception e) {
            System.out.println("CheckConnectivity Exception: " + e.getMessage());
        }
        // Reached only after an exception: returns the previous call's value, or false before any
        // success.
        return connected;
    }
}

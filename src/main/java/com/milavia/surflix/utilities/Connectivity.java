package com.milavia.surflix.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;

/**
 * This is class for determining if network connection is available
 * And for checking if device has a valid SD Card
 *
 */

public class Connectivity {

    /**
     * @param context           Context
     * @param vibrateIfOffline  Vibrate if no network is found
     * @return                  True if a network connection is available or being established,
     *                          false otherwise
     *
     */
    @SuppressLint("NewApi")
    public static boolean isInternetOn(Context context, boolean vibrateIfOffline) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = false;
        // The assignment inside the condition runs only when an active network exists. Otherwise
        // isConnected stays false.
        if ((networkInfo != null) && (isConnected = networkInfo.isConnectedOrConnecting())) {
            // isConnected is set by the condition above
        }

        // Vibrates only when offline and the caller asked for it.
        if((!isConnected) && vibrateIfOffline) {
            // Vibrator.hasVibrator() is only available from HONEYCOMB on, so older devices skip
            // the vibration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                if (v.hasVibrator()) {
                    // A 125 ms pulse.
                    v.vibrate(125L);
                }

            }
        }

        return isConnected;
    }

    /**
     * This method returns true if device has a readable SD card
     */
    public static boolean isSdCardReadable(){
        String state = Environment.getExternalStorageState();
        // A read-only mount still counts as readable.
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }
    /**
     * This method returns true if device has a writable SD card
     */
    public static boolean isSdCardWritable(){
        String state = Environment.getExternalStorageState();
        boolean writable = false;
        boolean readable = false;

        if(Environment.MEDIA_MOUNTED.equals(state)) {
            writable = true;
            readable = true;
        }
        else if(Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            readable = true;
            writable = false;
        }
        else {
            readable = false;
            writable = false;
        }
        // Only MEDIA_MOUNTED returns true. A read-only mount returns false.
        return (readable && writable);
    }

}

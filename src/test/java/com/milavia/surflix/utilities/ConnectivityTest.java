/*
 * Checks Connectivity under Robolectric by faking the active network and the external storage
 * state through shadows, then reading the answers of its static helpers. The network helper puts a
 * Wi-Fi NetworkInfo in a given state, or no network at all, on the shadow ConnectivityManager. The
 * vibration helper reads back how long the shadow Vibrator was last asked to buzz. The first test
 * depends on call order: the vibrator is never reset within it, so a zero reading covers every
 * call made before that reading.
 */
package com.milavia.surflix.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void network(NetworkInfo.State state) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null state removes the active network entirely, as when there is no connection. Any
        // other state gets a Wi-Fi entry marked available, so the state is the only thing that
        // varies between calls.
        shadowOf(manager).setActiveNetworkInfo(state == null ? null
                : ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    private long vibrated() {
        // Zero means no vibration has been requested yet.
        return shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    @Test
    public void isOnWhenConnectedOrConnectingAndVibratesOnlyWhenOfflineAndAsked() {
        network(NetworkInfo.State.CONNECTED);
        assertTrue(Connectivity.isInternetOn(context, true));
        // CONNECTING counts as online too, and being online means no buzz even though vibrate is
        // true.
        network(NetworkInfo.State.CONNECTING);
        assertTrue(Connectivity.isInternetOn(context, true));
        assertEquals(0, vibrated());

        network(NetworkInfo.State.DISCONNECTED);
        assertFalse(Connectivity.isInternetOn(context, false));
        network(null);
        assertFalse(Connectivity.isInternetOn(context, false));
        assertEquals(0, vibrated());
        assertFalse(Connectivity.isInternetOn(context, true));
        // Only the offline case with vibrate true makes a request, and it asks for 125
        // milliseconds.
        assertEquals(125, vibrated());
    }

    @Test
    public void sdCardIsReadableWhenMountedAndWritableOnlyWhenMountedReadWrite() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(Connectivity.isSdCardReadable());
        assertTrue(Connectivity.isSdCardWritable());
        // A read-only card is readable but not writable, and a removed card is neither.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        assertTrue(Connectivity.isSdCardReadable());
        assertFalse(Connectivity.isSdCardWritable());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertFalse(Connectivity.isSdCardReadable());
        assertFalse(Connectivity.isSdCardWritable());
    }
}

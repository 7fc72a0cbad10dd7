// Stand-in for the game engine runtime's APK updater (layaair), which no registry serves. There is
// no update server here: it finds no newer version.
package layaair.autoupdateversion;

import android.content.Context;
import android.util.Log;
import android.webkit.ValueCallback;

/**
 * Asks for a newer APK and answers through callback: 1 to go on with the installed version.
 */
public class AutoUpdateAPK {
    private final static String TAG = "AutoUpdateAPK";

    public AutoUpdateAPK(Context context, ValueCallback<Integer> callback) {
        Log.i(TAG, "no newer version for " + context.getPackageName());
        callback.onReceiveValue(1);
    }
}

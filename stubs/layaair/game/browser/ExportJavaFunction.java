// Stand-in for the game engine runtime's bridge to the script (layaair), which no registry serves.
package layaair.game.browser;

import android.util.Log;

/**
 * Hands values from Java back to the game's script.
 */
public class ExportJavaFunction {
    private final static String TAG = "ExportJavaFunction";

    /**
     * Answers the script's callback for the given class and method with value; here it is logged.
     */
    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        Log.i(TAG, "CallBackToJS " + cls.getSimpleName() + "." + method + " value: " + value);
    }
}

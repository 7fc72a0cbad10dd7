// Stand-in for the game engine runtime (layaair), which no registry serves. It runs no script:
// its view is a plain placeholder standing for the game's surface.
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * Title: GameEngine
 * <p>
 * Description: the engine that runs the game's script and draws its view.
 */
public class GameEngine implements IPlugin {
    private final static String TAG = "GameEngine";
    private final Context mContext;
    private final Map<String, String> mOptions = new LinkedHashMap<>();
    private IPluginRuntimeProxy mProxy = null;
    private View mView = null;

    public GameEngine(Context context) {
        mContext = context;
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        mProxy = proxy;
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        mOptions.put(key, value);
    }

    @Override
    public void game_plugin_init(int type) {
        mView = new View(mContext);
        mView.setBackgroundColor(Color.rgb(0x20, 0x60, 0x30));
        Log.i(TAG, "init " + type + " options " + mOptions + " proxy " + mProxy);
    }

    @Override
    public View game_plugin_get_view() {
        return mView;
    }

    @Override
    public void game_plugin_onPause() {
        Log.i(TAG, "onPause " + mOptions.get("gameUrl"));
    }

    @Override
    public void game_plugin_onResume() {
        Log.i(TAG, "onResume " + mOptions.get("gameUrl"));
    }

    @Override
    public void game_plugin_onDestory() {
        Log.i(TAG, "onDestroy " + mOptions.get("gameUrl"));
    }
}

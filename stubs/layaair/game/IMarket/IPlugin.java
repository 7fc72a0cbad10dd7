// Stand-in for the game engine runtime's plug-in interface (layaair), which no registry serves.
package layaair.game.IMarket;

import android.view.View;

/**
 * The game engine as the app drives it: options, start, its view and the lifecycle.
 */
public interface IPlugin {
    void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy);

    void game_plugin_set_option(String key, String value);

    void game_plugin_init(int type);

    View game_plugin_get_view();

    void game_plugin_onPause();

    void game_plugin_onResume();

    void game_plugin_onDestory();
}

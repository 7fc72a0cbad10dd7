// Stand-in for the game engine runtime's settings reader (layaair), which no registry serves.
package layaair.game.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The engine's settings, read from the key=value lines of config.ini.
 */
public class config {
    private static config sInstance = null;
    private final Properties mProperties = new Properties();
    /**
     * Whether the app checks the network before it starts: CheckNetwork=1 in config.ini.
     */
    public boolean m_bCheckNetwork = false;

    public static synchronized config GetInstance() {
        if (sInstance == null) {
            sInstance = new config();
        }
        return sInstance;
    }

    public void init(InputStream stream) {
        mProperties.clear();
        try {
            mProperties.load(stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        m_bCheckNetwork = getProperty("CheckNetwork", "0").equals("1");
    }

    public String getProperty(String key, String defaultValue) {
        return mProperties.getProperty(key, defaultValue).trim();
    }
}

// Stand-in for the game engine runtime's proxy interface (layaair), which no registry serves.
package layaair.game.IMarket;

/**
 * What the app hands the engine to reach the host; the app calls no member of it.
 */
public interface IPluginRuntimeProxy {
}

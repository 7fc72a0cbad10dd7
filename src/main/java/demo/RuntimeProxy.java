/*
 * Gives the engine an IPluginRuntimeProxy; the constructor ignores its activity and the class adds
 * no behaviour.
 */
package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * Title: RuntimeProxy
 * <p>
 * Description: 交给游戏引擎的宿主代理；引擎不调用它的任何方法
 */
public class RuntimeProxy implements IPluginRuntimeProxy {

    public RuntimeProxy(Activity activity) {
    }
}

package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Title: SplashDialog
 * <p>
 * Description: 启动画面，覆盖全屏，直到游戏加载完成后由脚本关闭
 */
public class SplashDialog extends Dialog {

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // The splash art is a plain placeholder of one colour.
        View view = new View(context);
        view.setBackgroundColor(Color.rgb(0x10, 0x30, 0x70));
        setContentView(view);
        // Only the script takes the splash away, through JSBridge.hideSplash.
        setCancelable(false);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        dismiss();
    }
}

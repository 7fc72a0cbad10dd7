package demo;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start of the app: Robolectric plays the phone, launches MainActivity and shows what the
 * screen holds. Run it with mvn -B test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        System.out.println("== the screen: " + content.getChildCount() + " views in the content");
        for (int i = 0; i < content.getChildCount(); i++) {
            View view = content.getChildAt(i);
            System.out.println("  " + view.getClass().getSimpleName() + " "
                    + view.getWidth() + "x" + view.getHeight()
                    + (view.getVisibility() == View.VISIBLE ? " shown" : " hidden"));
        }
        System.out.println("== the splash dialog shows: " + MainActivity.mSplashDialog.isShowing());
    }
}

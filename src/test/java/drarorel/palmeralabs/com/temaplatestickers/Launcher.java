package drarorel.palmeralabs.com.temaplatestickers;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ListView;

import drarorel.palmeralabs.com.flavorstickers.App;
import drarorel.palmeralabs.com.temaplatestickers.View.StickerActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/** Opens the app as a launcher would and follows App into StickerActivity. */
public final class Launcher {

    /** Launches App, starts the Intent that it sends, and waits until the loaders have delivered. */
    public static StickerActivity stickerScreen() throws InterruptedException {
        App app = Robolectric.buildActivity(App.class).setup().get();
        Intent next = shadowOf(app).getNextStartedActivity();
        StickerActivity screen = Robolectric.buildActivity(StickerActivity.class, next).setup().get();
        // The loaders run on AsyncTask's pool and deliver on the main looper: idle until both are
        // quiet for a while, for 10 s at most.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int quiet = 0, i = 0; quiet < 10 && i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            boolean idle = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle();
            quiet = idle ? quiet + 1 : 0;
        }
        return screen;
    }

    /** The labels that the screen's list shows, in order. */
    public static List<String> rows(StickerActivity screen) {
        ListView list = screen.findViewById(R.id.list_stickers);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) {
            rows.add((String) list.getItemAtPosition(i));
        }
        return rows;
    }
}

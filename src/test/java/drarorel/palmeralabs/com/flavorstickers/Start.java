package drarorel.palmeralabs.com.flavorstickers;

import drarorel.palmeralabs.com.temaplatestickers.Launcher;
import drarorel.palmeralabs.com.temaplatestickers.PLApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The app's start here, where Robolectric is its host: launches App, follows it into
 * StickerActivity and prints each row of its list with the URI it stands for. Left out of the test
 * run; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws InterruptedException {
        List<String> rows = Launcher.rows(Launcher.stickerScreen());
        System.out.println("StickerActivity shows " + rows.size() + " rows:");
        for (int i = 0; i < rows.size(); i++) {
            System.out.println(rows.get(i) + "\t" + PLApplication.uri_content_list.get(i));
        }
    }
}

/*
 * Starts the App activity under Robolectric and checks four things: it copies the flavour's
 * BuildConfig values into PLApplication's static fields, stores them in the default shared
 * preferences, finishes itself and starts StickerActivity.
 */
package drarorel.palmeralabs.com.flavorstickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import drarorel.palmeralabs.com.temaplatestickers.PLApplication;
import drarorel.palmeralabs.com.temaplatestickers.View.StickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launchKeepsTheFlavourValuesAndHandsOverToTheStickerScreen() {
        // setup() takes the activity through create, start and resume, so everything App does on
        // launch has happened before the checks.
        App app = Robolectric.buildActivity(App.class).setup().get();

        assertEquals(BuildConfig.in_app_no_ads_sku, PLApplication.in_app_no_ads_sku);
        assertEquals(BuildConfig.pk_r_p, PLApplication.pk_r_p);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals(BuildConfig.in_app_no_ads_sku, preferences.getString("in_app_no_ads_sku", null));
        assertEquals(BuildConfig.pk_r_p, preferences.getString("pk_r_p", null));
        assertTrue(app.isFinishing());
        // Robolectric records started intents instead of running them; this reads the one that App
        // sent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(StickerActivity.class.getName(), next.getComponent().getClassName());
    }
}

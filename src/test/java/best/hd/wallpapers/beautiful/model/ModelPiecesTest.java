/*
 * Covers three parts of AppPrefs. pickBest scores font entries against a requested style.
 * createFromFontFiles loads a typeface from the closest FontInfo. onResult, given a
 * ProfileInstallReceiver, sets the result code of the ordered broadcast being handled. Style
 * numbers follow Typeface: 0 regular, 1 bold, 3 bold italic.
 */
package best.hd.wallpapers.beautiful.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.profileinstaller.ProfileInstallReceiver;

import typeface.FontFileStyleReader;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelPiecesTest {
    /**
     * Builds an entry carrying the weight in its name, weight field and last int, with the given
     * italic flag.
     */
    static FontFileResourceEntry entry(int weight, boolean italic) {
        return new FontFileResourceEntry("f" + weight, weight, italic, null, 0, weight);
    }

    @Test
    public void pickBestScoresWeightDistanceDoubleAndItalicMismatchOne() {
        // Bold upright asked: 699 upright scores 2, 700 italic scores 1.
        FontFileResourceEntry nearBold = entry(699, false), boldItalic = entry(700, true);
        assertSame(boldItalic, AppPrefs.pickBest(new Object[]{nearBold, boldItalic}, 1, new FontFileStyleReader()));
        // Regular asked: 300 and 500 tie at 200, and the earlier one stays.
        FontFileResourceEntry light = entry(300, false), medium = entry(500, false);
        assertSame(light, AppPrefs.pickBest(new Object[]{light, medium}, 0, new FontFileStyleReader()));
        // Bold italic is asked: 700 italic scores 0, 700 upright scores 1, and 300 upright scores
        // 400 * 2 + 1 = 801.
        assertSame(boldItalic, AppPrefs.pickBest(new Object[]{light, boldItalic, entry(700, false)}, 3, new FontFileStyleReader()));
        // An empty array yields null.
        assertNull(AppPrefs.pickBest(new Object[0], 0, new FontFileStyleReader()));
    }

    @Test
    public void createFromFontFilesLoadsTheClosestFont() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The bundled asset is copied into the cache so that a file Uri can point at it.
        File file = new File(context.getCacheDir(), "bold.otf");
        try (InputStream in = context.getAssets().open("gilldiplaycs.otf")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // This entry names a file that is never written.
        FontInfo missingLight = new FontInfo(Uri.fromFile(new File(context.getCacheDir(), "none.otf")), 0, 300, false, 0);
        FontInfo bold = new FontInfo(Uri.fromFile(file), 0, 700, false, 0);
        FontInfo[] fonts = {missingLight, bold};
        // Bold picks the 700 entry, whose file exists, so a typeface comes back. Regular (400)
        // scores 300 at 200 and 700 at 600, so it picks the missing file and gives null rather
        // than trying the next entry.
        assertNotNull(new AppPrefs().createFromFontFiles(context, fonts, 1));
        assertNull(new AppPrefs().createFromFontFiles(context, fonts, 0));
    }

    @Test
    public void onResultSetsTheResultCodeOfTheOrderedBroadcast() {
        Context context = RuntimeEnvironment.getApplication();
        // Subclassing ProfileInstallReceiver lets AppPrefs wrap this receiver and call onResult
        // inside onReceive while the ordered broadcast is in progress.
        context.registerReceiver(new ProfileInstallReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                new AppPrefs(this).onResult(1, null);
            }
        }, new IntentFilter("t7.PROFILE"), Context.RECEIVER_NOT_EXPORTED);
        int[] code = {-1};
        // The final receiver runs after the registered one and records the code it left; the
        // initial code passed is 0, so 1 can only come from onResult.
        context.sendOrderedBroadcast(new Intent("t7.PROFILE").setPackage(context.getPackageName()), null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                code[0] = getResultCode();
            }
        }, null, 0, null, null);
        // Idling the main looper delivers both receivers before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, code[0]);
    }
}

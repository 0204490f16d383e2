/*
 * Renders the started app on a fixed 411 by 891 dp portrait xhdpi screen, using native graphics so
 * that drawing produces real pixels, then saves the screen as a PNG. It asserts nothing and passes
 * unless startup, drawing or writing throws.
 */
package com.map.michael.periodictable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** The start: launches MainActivity in Robolectric and writes the screen to target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample
{
    @Test
    public void start() throws Exception
    {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work posted to the main looper, so the capture shows the screen after
        // that work.
        shadowOf(Looper.getMainLooper()).idle();
        final View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's pixel size, which the screen qualifiers above
        // determine.
        final Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

/*
 * Launches the dialer under Robolectric with native graphics, so drawing produces real pixels, and
 * saves its whole window as target/screen.png. The test asserts nothing; it only renders the
 * screen and prints where the file went.
 */
package com.norsavo.app6;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: launches the dialer under Robolectric and writes a picture of its window. Run by mvn -q test -Dtest=Start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		View window = Host.startDialer().getWindow().getDecorView();
		// createBitmap throws on a zero width or height, so this relies on startDialer having
		// already laid the window out.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		File file = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value of 100 has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot of the dialer: " + file.getAbsolutePath());
	}
}

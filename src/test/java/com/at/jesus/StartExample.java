/*
 * Looks up the activity class named by the package's launch intent and builds it through setup.
 * Then it walks the decor view, printing each visible TextView, and draws that same view into a
 * bitmap written as PNG.
 */
package com.at.jesus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: does the host's part under Robolectric. It starts the manifest's
 * MAIN/LAUNCHER activity, prints the texts on screen and saves the screen as target/start.png.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> main = (Class<? extends Activity>) Class
				.forName(launch.getComponent().getClassName());
		// The decor view is the whole window, action bar included, and setup has already measured
		// and laid it out.
		View screen = Robolectric.buildActivity(main, launch).setup().get().getWindow()
				.getDecorView();
		print(screen);
		// The bitmap takes the laid-out size. Under NATIVE graphics mode, draw renders real pixels
		// into it.
		Bitmap png = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(png));
		// FileOutputStream throws if the target directory does not exist.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality argument of 100 does not change the output.
			png.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved target/start.png");
	}

	private static void print(View view) {
		// Only views that are shown are printed, in depth-first order. Text inside hidden views is
		// skipped, and TextView subclasses such as buttons are included.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}

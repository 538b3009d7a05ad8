/*
 * Shows main as it first appears. It starts main, waits for the promo text, prints every shown
 * TextView with its class, draws the window's decor view into a bitmap and writes it to
 * target/start.png. Native graphics mode makes the drawing produce real pixels.
 */
package com.dralezo.appdownloader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The start: builds main as Android would, prints the texts on screen and saves a screenshot. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample extends AppTest {
	@Test
	public void run() throws Exception {
		start();
		await(() -> !main._chuoiquangba.equals(""));
		View root = activity.getWindow().getDecorView();
		print(root);
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("promo: " + main._chuoiquangba + "\nscreenshot: target/start.png");
	}

	static void print(View v) {
		// Hidden views, and everything under them, are left out.
		if (!v.isShown())
			return;
		if (v instanceof TextView)
			System.out.println(v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}

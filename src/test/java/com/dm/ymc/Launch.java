/*
 * Starts the activity that the package manager names as the app's launch target, idles the main
 * looper for two seconds so the splash passes, then prints the visible view tree. A visible view
 * with an app resource id prints its entry name, a text view adds its quoted text and an adapter
 * view its item count; views that are not visible are skipped along with their children.
 */
package com.dm.ymc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host as a launcher does and prints what the screen shows
 * once the splash has passed. Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dm.ymc");
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		System.out.println(activity.getClass().getSimpleName() + ":");
		print(activity.getWindow().getDecorView(), "  ");
	}

	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// App resource ids have 0x7f as their top byte, so framework ids and other ids get no
		// name.
		String line = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
				? view.getResources().getResourceEntryName(view.getId()) : null;
		if (view instanceof TextView) {
			line = (line == null ? "" : line + " ") + "\"" + ((TextView) view).getText() + "\"";
		} else if (view instanceof AdapterView) {
			line = line + ": " + ((AdapterView<?>) view).getCount() + " items";
		}
		if (line != null) {
			System.out.println(indent + line);
		}
		// Adapter views are not descended into, and children are indented one step deeper only
		// under a line that was printed.
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), line == null ? indent : indent + "  ");
			}
		}
	}
}

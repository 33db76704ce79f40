/*
 * Each property that is set is offered first to its preference's change listener, if there is one,
 * and is stored only when the listener accepts it. Storing goes through ListPreference.setValue or
 * EditTextPreference.setText, which persist the value to the screen's preferences. A refused value
 * is printed with the toast that explains it. Properties that are not set are skipped and keep
 * whatever is already stored. The service is created only after that, on the stored values.
 */
package net.quanotra.bc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;

import java.lang.reflect.Field;
import java.time.Duration;

import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, not a test: opens the settings screen, enters -Dname, -Ddeadtime and -Dcountby there
 * as a user would, then runs the wallpaper and prints its title and countdown once a second.
 * mvn -q test -Dtest=StartWallpaper -Ddeadtime="2030-01-01 12:00:00"
 */
@RunWith(RobolectricTestRunner.class)
public class StartWallpaper {

	@Test
	public void start() throws Exception {
		SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
		for (String key : new String[] {"name", "deadtime", "countby"}) {
			String value = System.getProperty(key);
			Preference preference = screen.findPreference(key);
			Preference.OnPreferenceChangeListener listener = preference.getOnPreferenceChangeListener();
			if (value == null) {
				continue;
			} else if (listener != null && !listener.onPreferenceChange(preference, value)) {
				System.out.println("settings refused " + key + ": " + ShadowToast.getTextOfLatestToast());
			} else if (preference instanceof ListPreference) {
				((ListPreference) preference).setValue(value);
			} else {
				((EditTextPreference) preference).setText(value);
			}
		}
		LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
		for (int second = 0; second < 5; second++) {
			// Real time passes as well as looper time, because the countdown follows the wall
			// clock (the other tests compare it with System.currentTimeMillis) while the engine
			// ticks only when the looper is advanced.
			Thread.sleep(1000);
			// One second of looper time is 62 engine ticks of 16 ms.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			// Newlines in the title are flattened, so each second prints on a single line.
			System.out.println(text(service, "bcTitleText").replace('\n', ' ') + " | " + text(service, "bcText"));
		}
	}

	static String text(LiveWallpaperService service, String name) throws Exception {
		Field field = LiveWallpaperService.class.getDeclaredField(name);
		field.setAccessible(true);
		// The cast assumes that the named field holds a ChangeableText.
		return ((ChangeableText) field.get(service)).getText();
	}
}

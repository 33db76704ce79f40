/*
 * Drives the wallpaper service under Robolectric. Each test writes values into the "livepref"
 * preferences, creates the service and advances the paused main looper so the engine ticks the
 * scene. It then reads the service's private text, scene and particle fields by reflection and
 * checks the countdown text and where it sits, the title, and whether the fireworks are attached.
 * Values committed before start() are in place when the service is created. set() commits one
 * value and then runs a frame, so each later assertion sees the scene after that change.
 */
package net.quanotra.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {

	/**
	 * The settings screen opens this same file (SettingActivityTest checks its name), and these
	 * tests rely on the service reading its values from here.
	 */
	SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("livepref", 0);
	LiveWallpaperService service;

	void start() {
		// create() runs onCreate, which loads the engine, resources and scene and starts the
		// engine; frame() then lets the first ticks run before anything is read.
		service = Robolectric.buildService(LiveWallpaperService.class).create().get();
		frame();
	}

	void set(String key, String value) {
		prefs.edit().putString(key, value).commit();
		frame();
	}

	static void frame() {
		// Advancing the looper clock by 100 ms runs whatever falls due, which is six engine ticks
		// of 16 ms (100 / 16 = 6.25).
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@SuppressWarnings("unchecked")
	<T> T get(String name) throws Exception {
		// Fields are looked up by name, so renaming one in the service makes this throw
		// NoSuchFieldException.
		Field field = LiveWallpaperService.class.getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(service);
	}

	static String at(long millis) {
		// Formats in the default time zone and keeps whole seconds only, so any milliseconds in
		// the input are dropped.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
	}

	/** Milliseconds left as the "DDD HH:MM:SS mmm" text shows them. */
	static long shown(String text) {
		// Needs all five fields. For example, "001 02:03:30 000" gives ((1*24+2)*60+3)*60+30 =
		// 93810 s, which is 93810000 ms; the shorter countby forms would run past the array.
		String[] part = text.split("[ :]");
		return (((Long.parseLong(part[0]) * 24 + Long.parseLong(part[1])) * 60 + Long.parseLong(part[2])) * 60
				+ Long.parseLong(part[3])) * 1000 + Long.parseLong(part[4]);
	}

	@Test
	public void countsDownInTheFormCountbyPicks() throws Exception {
		// Rounds now down to a whole second because at() keeps no milliseconds, so the deadline
		// the service parses equals this value.
		long deadline = System.currentTimeMillis() / 1000 * 1000 + 93810000; // 1 day 02:03:30
		prefs.edit().putString("deadtime", at(deadline)).commit();
		start();
		ChangeableText text = get("bcText");
		// The 1000 ms tolerance covers the time between the frame that set the text and this clock
		// read.
		assertEquals(deadline - System.currentTimeMillis(), shown(text.getText()), 1000);
		// Expects the text's right edge at x 470, so its x must be placed from its measured width.
		assertEquals(470, text.getX() + text.getWidth(), 0.01);
		set("countby", "1");
		// Seconds are matched loosely because frames keep ticking the countdown down.
		assertTrue(text.getText(), text.getText().matches("001 02:03:\\d\\d"));
		set("countby", "0");
		assertEquals("001 02:03", text.getText());
	}

	@Test
	public void deadlineAtNoonCountsDownToNoon() throws Exception {
		// Tomorrow at 12:30:00.000 local time; clearing the milliseconds keeps at() from losing
		// anything.
		Calendar noon = Calendar.getInstance();
		noon.add(Calendar.DATE, 1);
		noon.set(Calendar.HOUR_OF_DAY, 12);
		noon.set(Calendar.MINUTE, 30);
		noon.set(Calendar.SECOND, 0);
		noon.set(Calendar.MILLISECOND, 0);
		prefs.edit().putString("deadtime", at(noon.getTimeInMillis())).commit();
		start();
		assertEquals(noon.getTimeInMillis() - System.currentTimeMillis(), shown(this.<ChangeableText>get("bcText").getText()), 1000);
	}

	@Test
	public void unparsableDeadlineShowsZeroesAndUnknownCountbyKeepsTheText() throws Exception {
		// A date with no time of day; the test expects all fields to read zero.
		prefs.edit().putString("deadtime", "2030-01-01").commit();
		start();
		ChangeableText text = get("bcText");
		assertEquals("000 00:00:00 000", text.getText());
		// The valid deadline is committed without a frame, and then countby 5 and a frame follow;
		// the text still reads zero, so this unknown countby leaves the last text in place.
		prefs.edit().putString("deadtime", at(System.currentTimeMillis() + 60000)).commit();
		set("countby", "5");
		assertEquals("000 00:00:00 000", text.getText());
	}

	@Test
	public void titleWarnsWhileTheIntegrityCheckFails() throws Exception {
		// Expects the warning text in the title, not the name written here.
		prefs.edit().putString("name", "新年").commit();
		start();
		assertEquals("对不起，您安装的软件\n似乎已被非法修改", this.<ChangeableText>get("bcTitleText").getText());
	}

	@Test
	public void fireworksShowOnlyAfterTheDeadlineWithAnimationOn() throws Exception {
		// Only the animation flag is set, and the test expects fireworks straight away, so an
		// unset deadline counts as already passed.
		prefs.edit().putBoolean("showanimation", true).commit();
		start();
		Scene scene = get("scene");
		ParticleSystem fireworks = get("fireworks1");
		assertTrue(scene.getChildIndex(fireworks) >= 0);
		// The particle count grows only while the scene updates the attached system, so a count
		// above zero shows it has been ticked.
		assertTrue(fireworks.getParticleCount() > 0);
		prefs.edit().putBoolean("showanimation", false).commit();
		frame();
		assertEquals(-1, scene.getChildIndex(fireworks));
		prefs.edit().putBoolean("showanimation", true).commit();
		frame();
		set("deadtime", at(System.currentTimeMillis() + 60000));
		assertEquals(-1, scene.getChildIndex(fireworks));
	}
}

/*
 * Builds the settings activity with setup() and exercises its preferences by calling their change
 * listeners directly, as the preference UI would. Each test checks the listener's answer and the
 * toast it leaves. unlock() presses the negative button of the newest dialog and then idles the
 * main looper, so the points callback and its toast have run before anything is asserted.
 */
package net.quanotra.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.Preference;

import com.waps.AppConnect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	/**
	 * JUnit creates a new instance for each test method, so each test gets a fresh activity.
	 */
	SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();

	boolean change(String key, Object value) {
		Preference preference = screen.findPreference(key);
		// True means the preference would store the value; false rejects it.
		return preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value);
	}

	void unlock() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling runs the posted work, such as the toast, before the caller checks it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void opensOverLivepref() {
		assertEquals("livepref", screen.getPreferenceManager().getSharedPreferencesName());
		for (String key : new String[] {"name", "deadtime", "countby", "showanimation"}) {
			assertNotNull(key, screen.findPreference(key));
		}
		assertNotNull(screen.findViewById(R.id.AdLinearLayout));
	}

	@Test
	public void acceptsOnlyDeadlinesInThePattern() {
		// A full date and time is accepted; an empty string is refused with a toast.
		assertTrue(change("deadtime", "2030-01-01 12:00:00"));
		assertFalse(change("deadtime", ""));
		assertEquals("  不是一个有效的时间", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void animationUnlocksOnlyWithPoints() {
		// With no points, the animation cannot be switched on yet.
		assertFalse(change("showanimation", true));
		unlock();
		assertEquals("获取积分失败，原因:积分不足", ShadowToast.getTextOfLatestToast());
		// A failed spend must not leave the "unlocked" flag behind.
		assertFalse(screen.getSharedPreferences("livepref", 0).contains("unlocked"));
		// 50 points are enough for the unlock to succeed, so the spend costs at most 50, because a
		// spend fails whenever the balance is below the amount.
		AppConnect.getInstance(screen).addPoints(50);
		unlock();
		assertEquals("已解锁", ShadowToast.getTextOfLatestToast());
		assertTrue(change("showanimation", true));
	}
}

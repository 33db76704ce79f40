package com.waps;

import android.content.Context;

/**
 * Stand-in for the Waps ad and points service. It answers unpaid: the balance starts at 0 and only
 * a test's own call to addPoints raises it. The offers wall opens nothing.
 */
public class AppConnect {

	private static AppConnect instance;
	private int points;

	public static AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	/** For tests only. */
	public void addPoints(int amount) {
		points += amount;
	}

	public void showOffers(Context context) {
	}

	public void spendPoints(int amount, UpdatePointsNotifier notifier) {
		if (points < amount) {
			notifier.getUpdatePointsFailed("积分不足");
			return;
		}
		points -= amount;
		notifier.getUpdatePoints("积分", points);
	}

	@Override
	public void finalize() {
		instance = null;
	}
}

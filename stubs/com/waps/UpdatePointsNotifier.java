package com.waps;

/** Stand-in for the Waps points service's callback: the answer to a points request. */
public interface UpdatePointsNotifier {

	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}

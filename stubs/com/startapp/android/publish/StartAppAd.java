// Stand-in for the StartApp SDK's interstitial ad: its set-up and lifecycle calls do nothing and show no ad.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public static void a(Context context, String developerId, String appId) {
	}

	public static void a(Activity activity) {
	}

	public void e() {
	}

	public void f() {
	}

	public void g() {
	}

	public void h() {
	}

	public void i() {
	}
}

/*
 * Prepares what Robolectric lacks of a phone, namely media info for MediaPlayer.create and the
 * contacts provider, then launches and lays out the dialer; prepare must run before any activity
 * plays a tone or reads contacts.
 */
package com.norsavo.app6;

import android.provider.ContactsContract;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import device.ContactsProvider;

/** The phone's part under Robolectric: media info for MediaPlayer.create and a contacts provider. */
final class Host {

	static void prepare() {
		// Every data source reports a 100 ms duration and no preparation delay, so creating a
		// player needs no real audio.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
		Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
	}

	/** Launches the dialer as the phone's launcher does and lets it lay out. */
	static DialerActivity startDialer() {
		prepare();
		DialerActivity dialer = Robolectric.buildActivity(DialerActivity.class).setup().get();
		// Runs the work posted to the main looper, so the layout and view sizes are final when the
		// dialer is returned.
		ShadowLooper.idleMainLooper();
		return dialer;
	}
}

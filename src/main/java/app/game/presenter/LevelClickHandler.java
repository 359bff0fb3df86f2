/*
 * Answers the locked-level dialog: button 0 opens the adapter's initialIndex level through its
 * click listener, and other buttons do nothing.
 */
package app.game.presenter;

import app.dialog.DialogListener;

public final class LevelClickHandler implements DialogListener {
	public final LevelAdapter adapter;

	public LevelClickHandler(LevelAdapter adapterRef) {
		adapter = adapterRef;
	}

	@Override
	public boolean onButtonClick(String tag, int buttonIndex) {
		if (buttonIndex == 0) {
			adapter.listener.onLevelClick(adapter.initialIndex);
		}

		return true;
	}

	@Override
	public boolean shouldKeepOpen() {
		return false;
	}
}

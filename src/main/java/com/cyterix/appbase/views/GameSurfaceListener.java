/*
 * Callbacks that GameSurface sends when a round starts or restarts and when it finishes.
 */
package com.cyterix.appbase.views;

import com.cyterix.appbase.data.GameResultData;

public interface GameSurfaceListener {

	void onGameFinished(GameResultData resultData);
	void onGameStart();

}

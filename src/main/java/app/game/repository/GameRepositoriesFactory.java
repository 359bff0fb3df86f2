package app.game.repository;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * Builds the GameRepositories for a Context. It is handed to SingletonHolder as the creator.
 */
public final class GameRepositoriesFactory implements Function1<Context, GameRepositories> {
	public static final GameRepositoriesFactory INSTANCE = new GameRepositoriesFactory();

	@Override
	public GameRepositories invoke(Context context) {
		return new GameRepositories(context);
	}
}

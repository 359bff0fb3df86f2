/*
 * Holds the shared game list and DAO that the repository tasks read and fill, and turns a stored
 * row into a GameData. COMPANION is a SingletonHolder that creates instances through
 * GameRepositoriesFactory. The DAO is null when the database is unavailable, and the tasks check
 * it before querying. loadGame looks up the row for a list position, picks asset or downloaded
 * storage from isFromAsset, and parses the row's JSON with a Gson adapter given that origin, the
 * uId and the zip location.
 */
package app.game.repository;

import android.content.Context;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.cyterix.appbase.data.GameData;
import com.cyterix.appbase.db.GameRoomDatabase;
import com.cyterix.appbase.models.GameDataSerializer;

import app.common.SingletonHolder;
import app.db.GameDao;
import app.db.GameData2;

import java.util.List;

public final class GameRepositories {

	public static final Companion COMPANION = new Companion();

	public final String tag;
	public final Context context;
	/**
	 * Cached rows, null until a task loads them; loadGame reads it by index, so it must be filled
	 * first.
	 */
	public List<GameData2> gameList;
	public final GameDao database;

	public GameRepositories(Context context) {

		super();
		this.context = context;
		String simpleName = GameRepositories.class.getSimpleName();
		this.tag = simpleName;
		GameRoomDatabase roomDatabase = GameRoomDatabase.getDatabase(this.context);
		GameDao dao;
		if (roomDatabase != null) {
			dao = roomDatabase.getDao();
		} else {
			dao = null;
		}

		this.database = dao;
	}

	public static final class Companion extends SingletonHolder<GameRepositories, Context> {

		public Companion() {
			super(GameRepositoriesFactory.INSTANCE);
		}
	}

	public static final GameData loadGame(GameRepositories repository, int gameIndex) {
		GameDao dao = repository.database;
		GameData2 data;
		if (dao != null) {
			List<GameData2> levelList = repository.gameList;
			data = dao.findGame(levelList.get(gameIndex).uId);
		} else {
			data = null;
		}
		GameData gameData;
		if (data != null) {
			Boolean isFromAsset = data.isFromAsset;
			boolean from;
			if (isFromAsset != null) {
				from = isFromAsset.booleanValue();
			} else {
				// A row with no isFromAsset value is treated as an asset game.
				from = true;
			}
			GsonBuilder builder = new GsonBuilder();
			builder.registerTypeAdapter(GameData.class,
					new GameDataSerializer(from,
							data.uId, data.zipLocation));
			gameData = builder.create().fromJson(data.data, GameData.class);
			gameData.setGameDBObject(data);
		} else {
			Log.e(repository.tag, "Game data list is empty");
			gameData = null;
		}

		return gameData;
	}

	public interface GameListCallback {
		void onGamesLoaded(List<GameData2> games);
	}

	public interface GameDataCallback {
		void onGameLoaded(GameData game, int index, boolean ready);
	}

}

/*
 * Shows the game levels as RecyclerView items with thumbnail buttons and decides which of them are
 * locked. The constructor picks initialIndex, the first level not yet answered right twice.
 * Positions after it show a lock icon, and tapping a locked one opens a card dialog whose button,
 * through LevelClickHandler, opens level initialIndex instead. Unlocked taps go straight to the
 * LevelClickListener with the tapped position. Thumbnails load through the image loader, which is
 * set up here with one placeholder drawable for loading, an empty uri and failure.
 */
package app.game.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import app.R;
import app.db.GameData2;
import app.dialog.CardDialog;
import app.dialog.DialogConfig;

import java.util.Iterator;
import java.util.List;

public final class LevelAdapter
extends RecyclerView.Adapter<LevelAdapter.LevelViewHolder> {

	public final List<GameData2> gameList;
	public final Context context;
	/**
	 * Index of the first unfinished level, set once in the constructor and read by binding and by
	 * LevelClickHandler.
	 */
	public int initialIndex;
	public final LayoutInflater inflater;
	public final LevelClickListener listener;
	public final ImageLoader imageLoader;
	public LevelAdapter(Context context, List<GameData2> gameList, LevelClickListener levelRecycleListener){

		super();
		this.context = context;
		this.gameList = gameList;
		this.listener = levelRecycleListener;

		LayoutInflater inflater = LayoutInflater.from(this.context);
		this.inflater = inflater;
		ImageLoader imageLoader = ImageLoader.getInstance();
		this.imageLoader = imageLoader;
		DisplayImageOptions defaultImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.levels_icon_dummy)
				.showImageForEmptyUri(R.drawable.levels_icon_dummy)
				.showImageOnFail(R.drawable.levels_icon_dummy)
				.build();
		imageLoader.init(new ImageLoaderConfiguration.Builder(this.context)
				.defaultDisplayImageOptions(defaultImageOptions)
				.build());

		// Start at the first level with fewer than two right answers, else at the last one
		int pos = 0;
		// For timesRight values 3, 2, 1, 0 the loop stops at position 2; for 2, 5 it runs out and
		// initialIndex becomes 1.
		Iterator<GameData2> iterator = gameList.iterator();
		while (iterator.hasNext()) {
			GameData2 game = iterator.next();
			Integer timesRight = game.timesRight;
			int right =  timesRight.intValue();
			if (right < 2 ) {
				initialIndex = pos;
				// This return is the constructor's last step, so the fallback below is skipped.
				return;
			}
			pos++;
		}
		// An empty list gives -1 here.
		initialIndex = (gameList.size() - 1);
	}

	public final String getString(int resId) {
		String string = context.getString(resId);
		return string;
	}

	@Override public int getItemCount() {
		return this.gameList.size();
	}

	@Override
	public LevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new LevelViewHolder(inflater.inflate(R.layout.item_level, parent, false));
	}

	/**
	 * Levels after initialIndex are locked: tapping one offers to play the first unfinished level
	 * instead. The thumb column holds the image loader's uri of the level's picture.
	 */
	@Override
	public void onBindViewHolder(LevelViewHolder holder, final int position) {
		imageLoader.displayImage(gameList.get(position).thumb, holder.profileButton);
		// The test is strictly greater, so the first unfinished level stays open: with
		// initialIndex 2, positions 0 to 2 are playable and 3 onward are locked.
		final boolean locked = position > initialIndex;
		holder.lockIcon.setVisibility(locked ? View.VISIBLE : View.GONE);
		holder.profileButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!locked) {
					listener.onLevelClick(position);
					return;
				}
				// The dialog has a single OK button at index 0, the only index LevelClickHandler
				// acts on.
				DialogConfig config = new DialogConfig(CardDialog.CardType.CARD_TYPE, R.drawable.ic_level_lock,
						getString(R.string.levels_unlock_title), getString(R.string.levels_unlock_desc),
						new String[]{getString(R.string.ok)});
				new CardDialog(context, config, new LevelClickHandler(LevelAdapter.this)).show();
			}
		});
	}

	public static final class LevelViewHolder extends RecyclerView.ViewHolder {

		public final ImageButton profileButton;

		public final View lockIcon;

		public LevelViewHolder(View itemView) {

			super(itemView);
			View referenceImpl = itemView.findViewById(R.id.btnProfileIcon);
			this.profileButton = (ImageButton)referenceImpl;
			View lockIcon = itemView.findViewById(R.id.ivLevelLock);
			this.lockIcon = lockIcon;
		}
	}

	public interface LevelClickListener {

		public void onLevelClick(int pos);
	}

}

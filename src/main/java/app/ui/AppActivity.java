/*
 * Forwards the activity's lifecycle, result and back-press callbacks to the presenter created in
 * onCreate.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.cyterix.appbase.views.GameView;
import com.cyterix.appbase.views.MenuView;

import app.R;
import app.base.BaseActivity;
import app.game.presenter.GamePresenter;
import app.game.presenter.GamePresenterImpl;

/**
 * The game screen: joins the GameView over the screen's views to its GamePresenter and loads the
 * level list.
 */
public class AppActivity extends BaseActivity {

    public GamePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MenuView menuView = findViewById(R.id.menuView);
        GameView gameView = new GameView(this, menuView, findViewById(R.id.gameSurface),
                findViewById(R.id.introLayout), findViewById(R.id.overlayView),
                findViewById(R.id.tvTouchToStart), findViewById(R.id.shareView),
                findViewById(R.id.tvTotalCoins), findViewById(R.id.coinsAnimationContainer));
        // Presenter and view refer to each other: the presenter is built with the view, and the
        // view has no presenter until setPresenter runs on the next line.
        presenter = new GamePresenterImpl(this, gameView);
        gameView.setPresenter(presenter);
        menuView.setGameMenuButton(findViewById(R.id.btnMenuGame));
        // Loading starts only after the view, the presenter and the menu button are all wired.
        presenter.loadGameList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        // The presenter pauses before the activity's own pause handling, the reverse of onResume,
        // where it resumes after it.
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request and result code is passed on unfiltered; the presenter decides which ones
        // it handles.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An open menu takes the back press and closes; otherwise the app is left.
     */
    @Override
    public void onBackPressed() {
        if (!presenter.onBackPressed()) {
            super.onBackPressed();
        }
    }
}

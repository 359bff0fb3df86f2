/*
 * Robolectric check of the launch state: once the game screen starts, the level list holds five
 * entries and the intro overlay is showing its counter.
 */
package app;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.AppActivity;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startsOnTheGameScreenWithTheLevelsAndTheLastPlayedLevel() throws Exception {
        AppActivity activity = GameTesting.startApp();

        RecyclerView levels = activity.findViewById(R.id.levelsRecyclerView);
        assertEquals(5, levels.getAdapter().getItemCount());
        // startApp returns once a level is playing but before the intro is run out, so the 3-2-1
        // countdown is still up at its first count.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.introLayout).getVisibility());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tvIntroCounter)).getText().toString());
    }
}

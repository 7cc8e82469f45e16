/*
 * Robolectric tests that drive the app from its launch intent by clicking real views, with native
 * graphics. Helpers turn a click into the Intent it started and start that Intent's activity, and
 * waitUntil covers work done off the main thread. One test plays the riddle lists and one riddle;
 * the other covers the minesweeper picker, a loss and a win.
 */
package com.prilania.base.ui.sweep;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.base.entitys.RiddleEntity;
import com.prilania.base.ui.adapter.RiddleListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import one.three.towplaywdx.R;

/** The app from its launcher on (in this package to see the mines). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

    /**
     * Polls up to 500 times, 20 ms apart (about 10 s), running queued main-looper tasks each round
     * so runOnUiThread work completes, then fails.
     */
    private static void waitUntil(BooleanSupplier done) throws Exception {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue(i < 500);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A null intent means the package's launcher activity; the class named by the intent's
     * component is built and taken through setup.
     */
    private static Activity start(Intent intent) throws Exception {
        if (intent == null) {
            intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("one.three.towplaywdx");
        }
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /**
     * Returns the Intent the click started, or null if it started none.
     */
    private static Intent click(Activity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static RecyclerView levels(Activity list) throws Exception {
        RecyclerView levels = list.findViewById(R.id.rv);
        waitUntil(() -> levels.getChildCount() > 0);
        return levels;
    }

    /**
     * Builds text such as "猜谜语 1+ 2 4 5": the title, then each item's id, with + when it is
     * unlocked, in adapter order.
     */
    private static String shown(Activity list) throws Exception {
        RiddleListAdapter adapter = (RiddleListAdapter) levels(list).getAdapter();
        StringBuilder shown = new StringBuilder(((TextView) list.findViewById(R.id.tv_title)).getText());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RiddleEntity riddle = (RiddleEntity) adapter.getItem(i);
            shown.append(' ').append(riddle.id).append(riddle.isUnlock() ? "+" : "");
        }
        return shown.toString();
    }

    @Test
    public void startsAndPlaysTheRiddles() throws Exception {
        Activity home = start(null);
        View root = home.getWindow().getDecorView();
        // Renders the first screen to target/app-start.png; nothing is asserted on the image.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/app-start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        // The cleanup drops riddle one's 3, 6 and 9 and riddle two's 4 and 6; riddle one's other 9 split 4 and 5.
        Activity list = start(click(home, home.findViewById(R.id.tv_02)));
        assertEquals("歇后语 1 2 3 5 7", shown(list));
        list = start(click(home, home.findViewById(R.id.tv_03)));
        assertEquals("谜语挑战 12 11 10 8 7", shown(list));
        list = start(click(home, home.findViewById(R.id.tv_01)));
        assertEquals("猜谜语 1 2 4 5", shown(list));
        // Level 2 stays locked while level 1 is unanswered: nothing starts and a toast appears
        // instead.
        assertNull(click(list, levels(list).getChildAt(1)));
        assertEquals("请先答对上一关", ShadowToast.getTextOfLatestToast());

        Activity game = start(click(list, levels(list).getChildAt(0)));
        TextView answer = game.findViewById(R.id.et_answer);
        waitUntil(() -> ((TextView) game.findViewById(R.id.tv_question)).length() > 0);
        // A wrong answer only toasts; 桌子 is saved off the main thread, and then the game finishes.
        answer.setText("冬瓜");
        game.findViewById(R.id.tv_submit).performClick();
        assertEquals("答错了，再想想", ShadowToast.getTextOfLatestToast());
        answer.setText("桌子");
        game.findViewById(R.id.tv_submit).performClick();
        waitUntil(game::isFinishing);
        list = start(click(home, home.findViewById(R.id.tv_01)));
        assertEquals("猜谜语 1+ 2 4 5", shown(list));
        assertNotNull(click(list, levels(list).getChildAt(1)));
    }

    /**
     * Taps the centre of cell n on a 5 × 5 board numbered row by row, so cell 7 is row 1, column
     * 2.
     */
    private static void tap(MineView view, int cell) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                (cell % 5 + 0.5f) * view.getWidth() / 5, (cell / 5 + 0.5f) * view.getHeight() / 5, 0));
    }

    /**
     * Checks how many dialogs have been shown so far, presses a button on the latest one and
     * returns its message.
     */
    private static String press(int dialogs, int button) {
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void eachDifficultyStartsABoardThatEndsOnAMineOrOnceEverySafeCellIsOpen() throws Exception {
        Activity home = start(null);
        Activity picker = start(click(home, home.findViewById(R.id.tv_04)));
        // Each row holds a button id, then the expected mineNum, row and col extras; the last
        // board is the one started.
        int[][] boards = {{R.id.tv_03, 15, 10, 15}, {R.id.tv_02, 8, 8, 8}, {R.id.tv_01, 3, 5, 5}};
        Intent intent = null;
        for (int[] board : boards) {
            intent = click(picker, picker.findViewById(board[0]));
            assertArrayEquals(board, new int[]{board[0], intent.getIntExtra("mineNum", 0),
                    intent.getIntExtra("row", 0), intent.getIntExtra("col", 0)});
        }
        Activity board = start(intent);
        MineView view = board.findViewById(R.id.mine_view);
        TextView time = board.findViewById(R.id.tv_time);
        assertEquals("3", ((TextView) board.findViewById(R.id.tv_mine_number)).getText().toString());
        // Lets the timer tick once, so its later reset to 00:00 can be seen.
        waitUntil(() -> time.getText().toString().equals("00:01"));
        boolean[][] mines = view.mines;
        int mine = 0;
        while (!mines[mine / 5][mine % 5]) {
            mine++;
        }
        tap(view, mine);
        // The second tap is ignored because the game has ended, so only one dialog shows; its
        // positive button restarts the game with a new grid and timer.
        tap(view, mine);
        assertEquals("很遗憾，你踩到雷了！", press(1, AlertDialog.BUTTON_POSITIVE));
        assertNotSame(mines, view.mines);
        assertEquals("00:00", time.getText().toString());

        // Mines sit in cells 0, 2 and 24; mineNum stays 3.
        view.mines = new boolean[5][5];
        view.mines[0][0] = view.mines[0][2] = view.mines[4][4] = true;
        // Opening the empty cell 10 spreads to all but cell 1, none of whose neighbours is empty.
        tap(view, 10);
        assertTrue(view.opened[0][3] && view.opened[4][3] && !view.opened[0][1]);
        // Cell 6 is already open and is ignored; cell 1 opens the 22nd safe cell (25 − 3) and
        // wins, and the later tap on mine 0 does nothing.
        tap(view, 6);
        tap(view, 1);
        tap(view, 0);
        // The negative button on the success dialog finishes the board.
        assertEquals("恭喜你找出了所有的雷", press(2, AlertDialog.BUTTON_NEGATIVE));
        assertTrue(board.isFinishing());
    }
}

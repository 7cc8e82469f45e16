/*
 * Minesweeper board drawn and played in one view: reset places mines at random, a tap opens a
 * cell, and a cell with no mine around it opens its neighbours in turn. The first mine tapped ends
 * the game through onFailure, and opening every safe cell ends it through onSuccess; after either,
 * taps are ignored until reset.
 */
package com.prilania.base.ui.sweep;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

public class MineView extends View {

    public interface SweepMineListener {
        void onFailure();

        void onSuccess();
    }

    private final Paint paint = new Paint();
    /**
     * Mines are never marked opened, so openedCount reaches row × col − mineNum exactly on a win.
     */
    private int mineNum, row, col, openedCount;
    boolean[][] mines, opened;
    private boolean ended, failed;
    private SweepMineListener sweepMineListener;

    public MineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSweepMineListener(SweepMineListener sweepMineListener) {
        this.sweepMineListener = sweepMineListener;
    }

    /**
     * Must run before the first touch, since the grids are created in reset.
     */
    public void setup(int mineNum, int row, int col) {
        this.mineNum = mineNum;
        this.row = row;
        this.col = col;
        reset();
    }

    public void reset() {
        mines = new boolean[row][col];
        opened = new boolean[row][col];
        openedCount = 0;
        ended = failed = false;
        Random random = new Random();
        // Taken cells are drawn again, so this needs mineNum ≤ row × col to finish.
        for (int placed = 0; placed < mineNum; ) {
            int r = random.nextInt(row), c = random.nextInt(col);
            if (!mines[r][c]) {
                mines[r][c] = true;
                placed++;
            }
        }
        invalidate();
    }

    /**
     * Counts the mines in the 3 × 3 block around (r, c), clipped at the edges; the cell itself is
     * counted too.
     */
    int count(int r, int c) {
        int count = 0;
        for (int i = Math.max(r - 1, 0); i <= r + 1 && i < row; i++) {
            for (int j = Math.max(c - 1, 0); j <= c + 1 && j < col; j++) {
                count += mines[i][j] ? 1 : 0;
            }
        }
        return count;
    }

    private void open(int r, int c) {
        if (opened[r][c]) {
            return;
        }
        opened[r][c] = true;
        openedCount++;
        // The flood spreads only from cells with no mine around them, so it never opens a mine.
        if (count(r, c) > 0) {
            return;
        }
        for (int i = Math.max(r - 1, 0); i <= r + 1 && i < row; i++) {
            for (int j = Math.max(c - 1, 0); j <= c + 1 && j < col; j++) {
                open(i, j);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN || ended) {
            return true;
        }
        // Maps the touch to a cell: with height 500 and 5 rows, y = 320 gives row 3, and y = 500
        // on the edge is clamped to row 4.
        int r = Math.min((int) (event.getY() * row / getHeight()), row - 1);
        int c = Math.min((int) (event.getX() * col / getWidth()), col - 1);
        if (mines[r][c]) {
            ended = failed = true;
            sweepMineListener.onFailure();
        } else if (!opened[r][c]) {
            open(r, c);
            if (openedCount == row * col - mineNum) {
                ended = true;
                sweepMineListener.onSuccess();
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each cell is drawn 1 px in from every side, leaving gaps between cells; numbers are half
        // a cell high and appear only on opened cells.
        float w = (float) getWidth() / col, h = (float) getHeight() / row;
        paint.setTextSize(h / 2);
        for (int r = 0; r < row; r++) {
            for (int c = 0; c < col; c++) {
                paint.setColor(failed && mines[r][c] ? Color.RED : opened[r][c] ? Color.LTGRAY : Color.DKGRAY);
                canvas.drawRect(c * w + 1, r * h + 1, (c + 1) * w - 1, (r + 1) * h - 1, paint);
                int count = opened[r][c] ? count(r, c) : 0;
                if (count > 0) {
                    paint.setColor(Color.BLUE);
                    canvas.drawText(String.valueOf(count), (c + 0.35f) * w, (r + 0.7f) * h, paint);
                }
            }
        }
    }
}

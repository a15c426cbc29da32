/*
 * Animates the header scroll from startPos to targetPos on a Handler, reposting itself about every
 * 16 ms. The first run only records the start time. Later runs turn the elapsed time into progress
 * over a fixed 190 ms span, shape it with an accelerate-decelerate curve, and pass the position to
 * base.setHeaderScroll. stop() ends the reposting.
 */
package com.elrara.apps.babyeat.scroll;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class HeaderScrollAnimator implements Runnable {
    final ScrollBase base;

    private final Handler handler;
    private final int startPos;
    private final int targetPos;
    private final Interpolator interpolator;

    private long startTime;
    private int currentPos;
    private boolean running;

    public HeaderScrollAnimator(ScrollBase base, Handler handler, int startPos, int targetPos) {
        super();
        this.base = base;
        this.running = true;
        // -1 marks that the first run has not yet recorded a start time.
        this.startTime = -1L;
        this.currentPos = -1;

        this.handler = handler;

        this.startPos = startPos;
        this.targetPos = targetPos;

        this.interpolator = new AccelerateDecelerateInterpolator();
    }

    @Override
    public void run() {
        /**
         * Only set startTime if this is the first time we're starting,
         * else actually calculate the Y delta
         */
        if (startTime == -1L) {
            startTime = System.currentTimeMillis();
        } else {

            // Scales elapsed milliseconds to 0..1000 over 190 ms. For example, 95 ms elapsed gives
            // 500, the halfway point, and anything past 190 ms is clamped to 1000.
            long normalizedTime = (1000 * (System.currentTimeMillis() - startTime)) / (2 * 95);
            normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);
            float delta = startPos - targetPos;
            final int y = Math.round(delta * interpolator.getInterpolation(normalizedTime / 1000f));
            // At progress 1, y equals the full delta, so currentPos equals targetPos and the check
            // below stops reposting.
            currentPos = startPos - y;

            base.setHeaderScroll(currentPos);
        }

        // If we're not at the target Y, keep going...
        if (running && targetPos != currentPos) {
            handler.postDelayed(this, 16); // ~60fps
        }
    }

    public void stop() {
        running = false;
        // Also removes a frame that is already queued, so none runs after stop.
        handler.removeCallbacks(this);
    }
}

/*
 * Draws edge feedback for a horizontal swipe along one side of the screen. While a finger drags,
 * onTouch sizes the view and places three points so drawCurve fills a bulge at the touch height
 * that grows with drag distance. On release it switches to drawSprings, kicks the spring nearest
 * the touch height and starts a 30 ms Timer that runs applyTension and smoothTangents and redraws,
 * until resetSprings stops it after 1.5 s. The springs, points, width and touchY fields are shared
 * between the UI thread and the Timer thread. leftToRight picks the edge, and the other edge is
 * drawn as a mirror image.
 */
package com.melnofen.android.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

@Deprecated
public class BbSiblingPageAnimationView extends View {
    /**
     * One spring per row down the screen; x is how far that row sticks out from the edge, y is its
     * fixed vertical position.
     */
    public Spring[] springs;
    public Paint paint;
    /**
     * Chooses the shape onDraw paints: true for the drag bulge built from points, false for the
     * spring column.
     */
    public boolean useCurve;
    /**
     * Always three points: the top of the bulge on the edge, its apex, and its bottom on the edge.
     */
    public ArrayList<Point> points;
    public float touchY;
    /**
     * X of the ACTION_DOWN; later moves measure horizontal drag distance from it, in either
     * direction.
     */
    public float touchStartX;
    public Timer animationTimer;
    public int springCount = 100;
    public int screenHeight = 0;
    public int screenWidth = 0;
    /**
     * Current view width in pixels as last set by setWidth; getSpring and updateTouchPoints mirror
     * x around it when leftToRight is false.
     */
    public float width = 0;
    public boolean leftToRight = true;
    /**
     * Set in initialize from PixelUtil.getPXFromDIP for 20; computeOffset reaches it for a drag
     * the full screen width.
     */
    public float maxOffset;

    public BbSiblingPageAnimationView(Context context) {
        super(context);
        useCurve = true;
        initialize();
    }

    public BbSiblingPageAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        useCurve = true;
        initialize();
    }

    public BbSiblingPageAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        useCurve = true;
        initialize();
    }

    /**
     * Keeps the field and the layout width in step; a view with no layout params yet gets new ones
     * with MATCH_PARENT height. Setting the params requests a new layout, so this must run on the
     * UI thread.
     */
    private void setWidth(float width) {
        this.width = width;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams((int) width, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            params.width = (int) width;
        }
        setLayoutParams(params);
    }

    /**
     * Scales drag distance linearly to the bulge size. Example: with maxOffset 60 and screenWidth
     * 1080, a 540 px drag gives 60 * 540 / 1080 = 30 px. A zero screenWidth makes this float
     * division return infinity or NaN.
     */
    public final float computeOffset(float distance) {
        return maxOffset * distance / screenWidth;
    }

    /**
     * Each call makes a new Timer whose task runs at once and then every 30 ms off the UI thread,
     * which is why it redraws with postInvalidate. The counter reaches 1500 on the 50th run, so
     * the springs are stepped 49 times and the 50th run calls resetSprings, which cancels the
     * timer held in animationTimer.
     */
    public final void startTimer() {
        animationTimer = new Timer();
        animationTimer.scheduleAtFixedRate(new TimerTask() {
            public int elapsedMillis = 0;

            @Override
            public void run() {
                elapsedMillis += 30;
                if (elapsedMillis >= 1500) {
                    resetSprings();
                } else {
                    applyTension(0.2f);
                    smoothTangents();
                    postInvalidate(); // Use postInvalidate to safely update UI from a background thread
                }
            }
        }, 0, 30);
    }

    /**
     * Fills the drag bulge: starts at points[0], draws a cubic into each following point with
     * vertical handles of screenHeight / 24, then a straight line back to points[0] along the
     * edge. Example: screenHeight 1920 gives segmentHeight 240 and handles of 80 px, so each
     * segment leaves and enters its points moving straight down.
     */
    public final void drawCurve(Canvas canvas) {
        Path path = new Path();
        boolean isFirst = true;
        for (int i = 0; i < points.size(); i++) {
            Point p = points.get(i);
            if (isFirst) {
                path.moveTo(p.x, p.y);
                isFirst = false;
            } else {
                int segmentHeight = screenHeight / 8;
                Point lastPoint = points.get(i - 1);
                int controlOffsetY = segmentHeight / 3;
                path.cubicTo(lastPoint.x, lastPoint.y + controlOffsetY, p.x, p.y - controlOffsetY, p.x, p.y);
            }
        }
        path.lineTo(points.get(0).x, points.get(0).y);
        canvas.drawPath(path, paint);
    }

    /**
     * Fills the area between the edge and the spring column: from the top of the edge to the first
     * spring, through each spring with cubics whose handles are the springs' control offsets,
     * across at the last spring's y back to the edge, and up to the top. Springs come through
     * getSpring so mirroring is handled in one place.
     */
    public final void drawSprings(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, 0);

        float startX = 0;
        if (!leftToRight) {
            startX = width;
        }

        path.moveTo(startX, 0);
        boolean isFirst = true;
        for (int i = 0; i < springs.length; i++) {
            Spring s = getSpring(i);
            if (isFirst) {
                path.lineTo(Spring.getX(s), Spring.getY(s));
                isFirst = false;
            } else {
                Spring previous = getSpring(i - 1);
                path.cubicTo(
                        Spring.getX(previous) + Spring.getControlX(previous),
                        Spring.getY(previous) + Spring.getControlY(previous),
                        Spring.getX(s) - Spring.getControlX(s),
                        Spring.getY(s) - Spring.getControlY(s),
                        Spring.getX(s),
                        Spring.getY(s));
            }
        }
        path.lineTo(startX, Spring.getY(springs[springs.length - 1]));

        path.lineTo(startX, 0);
        canvas.drawPath(path, paint);
    }

    /**
     * On the right edge returns a new mirrored copy with x measured back from width and controlX
     * negated; the stored spring is unchanged, so writes to the result never reach the simulation.
     */
    public final Spring getSpring(int i) {
        Spring s;
        if (leftToRight) {
            s = springs[i];
        } else {
            Spring ss = springs[i];
            s = new Spring(width - Spring.getX(ss), Spring.getY(ss), -Spring.getControlX(ss), Spring.getControlY(ss));
        }
        return s;
    }

    /**
     * Called from every constructor; sizes come from the whole screen, not the view. Springs start
     * flat at x 0 with rest target 0. Their y uses integer division: with screenHeight 1920 the
     * step is 1920 / 99 = 19, so spring 99 sits at 1881.
     */
    public final void initialize() {
        screenHeight = DeviceUtil.getScreenHeight(getContext());
        screenWidth = DeviceUtil.getScreenWidth(getContext());

        maxOffset = PixelUtil.getPXFromDIP(getContext(), 20);

        springs = new Spring[springCount];

        for (int i = 0; i < springCount; i++) {
            Spring spring = new Spring(0, (screenHeight / (springCount - 1)) * i);
            spring.setTargetHeight(0);
            springs[i] = spring;
        }

        // Set up paint
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        initPoints();
    }

    /**
     * At the origin the three points enclose no area, so drawCurve paints nothing until
     * updateTouchPoints moves them.
     */
    public final void initPoints() {
        points = new ArrayList<>(3);

        Point p0 = new Point();
        Point p1 = new Point();
        Point p2 = new Point();

        points.add(p0);
        points.add(p1);
        points.add(p2);
    }

    /**
     * Stops the timer held in animationTimer, if any, and flattens every spring back to the edge
     * while keeping each y; the redraw is posted 30 ms later. It also runs from the timer thread
     * at the end of an animation, and calling cancel from inside the running task stops further
     * runs.
     */
    public final void resetSprings() {
        if (animationTimer != null) {
            animationTimer.cancel();
        }

        for (int i = 0; i < springs.length; i++) {
            springs[i].reset();
        }

        postDelayed(new Runnable() {
            @Override
            public void run() {
                postInvalidate();
            }
        }, 30);
    }

    /**
     * Replaces the spring's velocity rather than adding to it. Indexes outside the array are
     * ignored, e.g. a release at touchY equal to screenHeight gives index 100 and does nothing.
     */
    public final void pushSpring(int index, float velocity) {
        if(index < springs.length && index >= 0) {
            Spring.setVelocity(springs[index], velocity);
        }
    }

    /**
     * One simulation step. Each spring first moves by its own velocity and is pulled back toward
     * its target; then eight passes spread displacement: each spring adds tension times its lead
     * over a neighbour to that neighbour's velocity and position. Example: spring 50 at x 30 with
     * neighbours at 0 and tension 0.2 gives 6 to springs 49 and 51 in the first pass.
     */
    public final void applyTension(float tension) {
        for (int i = 0; i < springs.length; i++) {
            // Fixed constants: the first scales the pull toward the target, the second damps
            // velocity; the tension argument only affects the neighbour coupling below.
            springs[i].update(0.075f, 0.04f);
        }

        float[] lDeltas = new float[springs.length];
        float[] rDeltas = new float[springs.length];

        for (int j = 0; j < 8; j++) {
            for (int i = 0; i < springs.length; i++) {
                if (i > 0) {
                    lDeltas[i] = tension * (Spring.getX(springs[i]) - Spring.getX(springs[i - 1]));
                    Spring spring = springs[i - 1];
                    Spring.setVelocity(spring, Spring.getVelocity(spring) + lDeltas[i]);
                }
                if (i < springs.length - 1) {
                    rDeltas[i] = tension * (Spring.getX(springs[i]) - Spring.getX(springs[i + 1]));
                    Spring spring = springs[i + 1];
                    Spring.setVelocity(spring, Spring.getVelocity(spring) + rDeltas[i]);
                }
            }

            // Positions change only here, after all deltas of the pass are computed, so every
            // delta in one pass is measured from the same positions.
            for (int i = 0; i < springs.length; i++) {
                if (i > 0) {
                    Spring spring = springs[i - 1];
                    Spring.setX(spring, Spring.getX(spring) + lDeltas[i]);
                }
                if (i < springs.length - 1) {
                    Spring spring = springs[i + 1];
                    Spring.setX(spring, Spring.getX(spring) + rDeltas[i]);
                }
            }
        }
    }

    /**
     * Places the bulge at touchY: edge points screenHeight / 8 above and below, apex x pixels out
     * from the edge, mirrored around width on the right edge. Uses invalidate, so it must be
     * called on the UI thread.
     */
    public final void updateTouchPoints(int x) {
        if (leftToRight) {
            points.get(0).set(0, (int) (touchY - (screenHeight / 8)));
            points.get(1).set(x, (int) touchY);
            points.get(2).set(0, (int) (touchY + (screenHeight / 8)));
        } else {
            points.get(0).set((int) width, (int) (touchY - (screenHeight / 8)));
            points.get(1).set((int) (width - x), (int) touchY);
            points.get(2).set((int) width, (int) (touchY + (screenHeight / 8)));
        }
        invalidate();
    }

    /**
     * Sets each spring's control offset to a third of the chord between its neighbours, or to its
     * single neighbour at the ends, giving smooth joins in drawSprings. Example: neighbours at x
     * 10 and 40, each 19 px away in y, give controlX 10 and controlY about 12.7. One spring or
     * fewer is left alone.
     */
    public final void smoothTangents() {
        if (springs.length > 1) {
            for (int i = 0; i < springs.length; i++) {
                if (i >= 0) {
                    Spring spring = springs[i];
                    if (i == 0) {
                        Spring next = springs[i + 1];

                        Spring.setControlX(spring, (Spring.getX(next) - Spring.getX(spring)) / 3);
                        Spring.setControlY(spring, (Spring.getY(next) - Spring.getY(spring)) / 3);
                    } else if (i == springs.length - 1) {
                        Spring prev = springs[i - 1];

                        Spring.setControlX(spring, (Spring.getX(spring) - Spring.getX(prev)) / 3);
                        Spring.setControlY(spring, (Spring.getY(spring) - Spring.getY(prev)) / 3);
                    } else {
                        Spring next = springs[i + 1];
                        Spring prev = springs[i - 1];

                        Spring.setControlX(spring, (Spring.getX(next) - Spring.getX(prev)) / 3);
                        Spring.setControlY(spring, (Spring.getY(next) - Spring.getY(prev)) / 3);
                    }
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (useCurve) {
            drawCurve(canvas);
        } else {
            drawSprings(canvas);
        }
    }

    /**
     * Not a View override, so it runs only when a caller passes events in, and it reports every
     * event as handled. A move sizes the view to twice the bulge depth and moves the apex; release
     * collapses the bulge, gives the spring at the release height a velocity of three times the
     * final offset and switches to the spring animation.
     */
    public boolean onTouch(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch(action) {
            case MotionEvent.ACTION_DOWN:
                useCurve = true;
                resetSprings();
                touchStartX = motionEvent.getX();
                touchY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                touchY = motionEvent.getY();
                float offset = computeOffset(Math.abs(motionEvent.getX() - touchStartX));
                setWidth(2 * offset);
                updateTouchPoints((int) offset);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                updateTouchPoints(0);
                touchY = motionEvent.getY();
                float distance = Math.abs(motionEvent.getX() - touchStartX);
                // Maps the release height to a spring index. Example: touchY 960 on a 1920 screen
                // gives 960 * 100 / 1920 = 50; with an offset of 30 that spring gets velocity 90.
                pushSpring((int) (touchY * springCount / screenHeight), 3 * computeOffset(distance));
                useCurve = false;
                startTimer();
                break;
            default:
                break;
        }
        return true;
    }

    public void setLeftToRight(boolean left) {
        leftToRight = left;
    }

    /**
     * Spring state; controlX and controlY are offsets from x and y, added after the point and
     * subtracted before it in drawSprings. The static setters return the value they store.
     */
    public static class Spring {

        public float x;
        public float y;
        public float velocity;
        public float targetHeight;
        // These control points will help create a smooth bezier curve between the springs that are currently drawn.
        public float controlX;
        public float controlY;

        /**
         * Copies position and control offsets only; velocity and targetHeight stay 0.
         */
        public Spring(Spring s) {
            x = s.x;
            y = s.y;
            controlX = s.controlX;
            controlY = s.controlY;
        }

        public Spring(float xPosition, float yPosition) {
            x = xPosition;
            y = yPosition;
        }

        public Spring(float xPosition, float yPosition, float tControlX, float tControlY) {
            x = xPosition;
            y = yPosition;
            controlX = tControlX;
            controlY = tControlY;
        }

        public static float getX(Spring s) {
            return s.x;
        }

        public static float setX(Spring s, float x) {
            s.x = x;
            return x;
        }

        public static float getY(Spring s) {
            return s.y;
        }

        public static float getVelocity(Spring s) {
            return s.velocity;
        }

        public static float setVelocity(Spring s, float v) {
            s.velocity = v;
            return v;
        }

        public static float getControlX(Spring s) {
            return s.controlX;
        }

        public static float setControlX(Spring s, float x) {
            s.controlX = x;
            return x;
        }

        public static float getControlY(Spring s) {
            return s.controlY;
        }

        public static float setControlY(Spring s, float x) {
            s.controlY = x;
            return x;
        }

        /**
         * Flattens the spring to x 0 and stops it; y and targetHeight are kept.
         */
        public void reset() {
            velocity = 0.0f;
            x = 0.0f;
            controlX = 0.0f;
            controlY = 0.0f;
        }

        public void setTargetHeight(float height) {
            targetHeight = height;
        }

        /**
         * Explicit step with x clamped from below at targetHeight; the pull uses x from before the
         * move. Example: x 0 and velocity 180 give x 180 and velocity 180 - 7.2 = 172.8; the next
         * step gives x 352.8 and velocity 172.8 - 13.5 - 6.912 = 152.388.
         */
        public void update(float dampening, float tension) {
            float oldX = x;
            x += velocity;
            velocity += dampening * (targetHeight - oldX) - velocity * tension;
            if (x <= targetHeight) {
                x = targetHeight;
            }
        }

    }

}

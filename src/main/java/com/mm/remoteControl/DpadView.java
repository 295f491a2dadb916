package com.mm.remoteControl;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.widget.ExploreByTouchHelper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.accessibility.AccessibilityEvent;

import com.mm.truDesktop.R;

import java.util.List;

/**
 * A custom View for managing a Dpad input device.
 * It handles multi-touch input,
 * view draw relevant to the active touchpoints,
 * and sending input into the callback sent into this.setListener()
 */
public class DpadView extends View {
    /**
     * These ids double as accessibility virtual view ids and, minus one, as indexes into
     * mStringResourceIds, so their values and that array's order must agree. BUTTON_NONE (0) means
     * no button.
     */
    private static final int BUTTON_NONE = 0;
    private static final int BUTTON_UP = 1;
    private static final int BUTTON_DOWN = 2;
    private static final int BUTTON_LEFT = 3;
    private static final int BUTTON_RIGHT = 4;
    private static final int BUTTON_CENTER = 5;

    private int mCurrentButton = BUTTON_NONE;

    // cached paint instances
    private Paint mBackgroundPaint;
    private Paint mButtonHitPaint;
    private Paint mButtonPaint;
    private Paint mCenterHitPaint;
    private Paint mCenterPaint;
    private Paint mChevronPaint;

    private float mCuttoutWidth;
    private float mChevronWidth;
    private float mChevronLength;
    private Paint mCuttoutPaint;


    public DpadView(Context context) {
        super(context);
        init(context.getResources());
    }

    public DpadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context.getResources());
    }

    public DpadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context.getResources());
    }

    /**
     * Initialize the colors and paints required to draw the view
     *
     * @param resources
     */
    private void init(Resources resources) {
        int resourceBackground = resources.getColor(R.color.remote_input_background);
        int resourceMain = resources.getColor(R.color.dpad_active_button);
        int resourceSecondary = resources.getColor(R.color.dpad_inactive_button);
        int resourceMainCenter = resources.getColor(R.color.dpad_active_center);
        int resourceSecondaryCenter = resources.getColor(R.color.dpad_inactive_center);

        int colorChevron = resources.getColor(R.color.dpad_chevron);

        // The helper must exist before any hover event reaches dispatchHoverEvent.
        mExploreByTouchHelper = new DpadViewExploreByTouchHelper();
        ViewCompat.setAccessibilityDelegate(this, mExploreByTouchHelper);

        mCuttoutWidth = resources.getDimension(R.dimen.dpad_cut_out_width);
        mChevronWidth = resources.getDimension(R.dimen.dpad_chevron_width);
        mChevronLength = resources.getDimension(R.dimen.dpad_chevron_length);

        mBackgroundPaint = paintOf(resourceBackground);
        mCuttoutPaint = paintOf(resourceBackground, mCuttoutWidth);
        mButtonPaint = paintOf(resourceSecondary);
        mButtonHitPaint = paintOf(resourceMain);
        mCenterPaint = paintOf(resourceSecondaryCenter);
        mCenterHitPaint = paintOf(resourceMainCenter);

        mChevronPaint = paintOf(colorChevron, mChevronWidth);
    }

    /**
     * @param color
     * @return an antialiased paint with style FILL
     */
    private static Paint paintOf(int color) {
        Paint p = new Paint();
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        p.setAntiAlias(true);
        return p;
    }

    /**
     * @param color
     * @param width
     * @return An antialiased Paint from paintOf(int color) with strokeWidth of the passed in width
     */
    private static Paint paintOf(int color, float width) {
        // drawLine always strokes whatever the style, so the FILL style from paintOf does not stop
        // these paints drawing lines.
        Paint p = paintOf(color);
        p.setStrokeWidth(width);
        return p;
    }

    /**
     * we'll draw assuming the circle covers the max width and height constrained to a square
     * so we can divide the circle into a square and draw from there
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();

        // we will use half of the larger side as the radius to fill the whole canvas
        // it makes defining arcs much simpler
        double radius = h > w ? h / 2.0 : w / 2.0;
        // After onMeasure the view is square, so w and h are equal and this is half of either
        // side.
        float r = (float) radius;
        float centerX = (float) (w / 2.0);
        float centerY = (float) (h / 2.0);

        // Chevron tips sit at three quarters of the radius; for example, r = 150 puts the tip
        // 112.5 from the center.
        float innerRadius = 3 * r / 4f;

        // Shifts each stroke of a chevron off the axis by a third of the stroke width, so the two
        // strokes meet at the tip.
        float chevronOffset = mChevronWidth / 3f;

        // drawArc angles are degrees clockwise from 3 o'clock, so -45 with a sweep of 90 is the
        // right quarter.
        RectF dpadBounds = new RectF(0, 0, w, h);

        //Draw the background.
        canvas.drawCircle(centerX, centerY, r, mBackgroundPaint);

        //Draw the right button and chevron.
        canvas.drawArc(dpadBounds, -45, 90, true, BUTTON_RIGHT == mCurrentButton ? mButtonHitPaint : mButtonPaint);
        canvas.drawLine(centerX + innerRadius - mChevronLength, centerY - chevronOffset + mChevronLength
                , centerX + innerRadius, centerY - chevronOffset
                , mChevronPaint);
        canvas.drawLine(centerX + innerRadius - mChevronLength, centerY + chevronOffset - mChevronLength
                , centerX + innerRadius, centerY + chevronOffset
                , mChevronPaint);



        //Draw the down button and chevron.
        canvas.drawArc(dpadBounds, 45, 90, true, BUTTON_DOWN == mCurrentButton ? mButtonHitPaint : mButtonPaint);
        canvas.drawLine(centerX + chevronOffset - mChevronLength, centerY + innerRadius - mChevronLength
                , centerX + chevronOffset, centerY + innerRadius
                , mChevronPaint);
        canvas.drawLine(centerX + mChevronLength - chevronOffset, centerY + innerRadius - mChevronLength
                , centerX - chevronOffset, centerY + innerRadius
                , mChevronPaint);

        //Draw the left button and chevron.
        canvas.drawArc(dpadBounds, 135, 90, true, BUTTON_LEFT == mCurrentButton ? mButtonHitPaint : mButtonPaint);
        canvas.drawLine(centerX - innerRadius + mChevronLength, centerY - chevronOffset + mChevronLength
                , centerX - innerRadius, centerY - chevronOffset
                , mChevronPaint);
        canvas.drawLine(centerX - innerRadius + mChevronLength, centerY + chevronOffset - mChevronLength
                , centerX - innerRadius, centerY + chevronOffset
                , mChevronPaint);

        //Draw the up button and chevron.
        canvas.drawArc(dpadBounds, 225, 90, true, BUTTON_UP == mCurrentButton ? mButtonHitPaint : mButtonPaint);
        canvas.drawLine(centerX + chevronOffset - mChevronLength, centerY - innerRadius + mChevronLength
                , centerX + chevronOffset, centerY - innerRadius,
                mChevronPaint);
        canvas.drawLine(centerX + mChevronLength - chevronOffset, centerY - innerRadius + mChevronLength
                , centerX - chevronOffset, centerY - innerRadius
                , mChevronPaint);

        //Cut out the corners.
        canvas.drawLine(0, 0, w, h, mCuttoutPaint);
        // Together with the line above, this strokes both diagonals in the background color with
        // the cutout width. That separates the four arcs and also covers the chevrons' ends. The
        // center circle is drawn afterwards so it hides the crossing.
        canvas.drawLine(w, 0, 0, h, mCuttoutPaint);

        //Draw the middle button.
        float centerRadius = r / 2.4f;
        // The drawn center radius is r / 2.4, a diameter of about 0.417 of the view. Touches use
        // mSelectRadius from dpad_select_diameter_ratio, so the drawn and touchable centers line
        // up only when that ratio matches.
        canvas.drawCircle(centerX, centerY, centerRadius, mBackgroundPaint);
        // Inset by the cutout width, which leaves a ring of background color around the center
        // button.
        canvas.drawCircle(centerX, centerY, centerRadius - mCuttoutWidth,
                BUTTON_CENTER == mCurrentButton ? mCenterHitPaint : mCenterPaint);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square no larger than dpad_max_diameter or the smaller measured side. Example:
        // 500x300 measured with a 400 max gives 300x300. The hit tests and onDraw depend on width
        // == height.
        int maxDiameter = Math.min(getResources().getDimensionPixelSize(R.dimen.dpad_max_diameter),
                Math.min(getMeasuredHeight(), getMeasuredWidth()));
        setMeasuredDimension(maxDiameter, maxDiameter);

        initDimensions(maxDiameter);
    }


    //These are measured dimensions... Initialized during onMeasure.
    private float mDpadDiameter;
    private float mDpadRadius;
    private float mDpadDirectionWidth;
    private float mDpadInset;
    private float mDpadCenterX;
    private float mDpadCenterY;
    private float mSelectRadius;

    /**
     * The measured fields stay zero until the first onMeasure. Before then only the origin passes
     * the circle tests.
     */
    private void initDimensions(int maxDiameter) {
        mDpadDiameter = maxDiameter;
        TypedValue outValue = new TypedValue();
        getResources().getValue(R.dimen.dpad_inset_ratio, outValue, true);
        // Inset per side for the outline. For example, a ratio of 0.05 on a diameter of 300 gives
        // 15 pixels.
        mDpadInset = outValue.getFloat() * mDpadDiameter;


        mDpadRadius = mDpadDiameter / 2.0f;
        mDpadCenterX = mDpadRadius;
        mDpadCenterY = mDpadRadius;
        getResources().getValue(R.dimen.dpad_select_diameter_ratio, outValue, true);
        mSelectRadius = mDpadDiameter * outValue.getFloat() / 2f;
        // Width of one direction band between the edge and the center circle. Example: diameter
        // 300 and a select ratio of 0.4 give a select radius of 60 and a band of (300 - 120) / 2 =
        // 90.
        mDpadDirectionWidth = (mDpadDiameter - mSelectRadius * 2) / 2f;
        initOutlineProvider();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initOutlineProvider() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // getOutline reads the fields each time it runs, so it follows the latest
                    // measure.
                    outline.setOval(
                            (int) mDpadInset,
                            (int) mDpadInset,
                            (int) (mDpadDiameter - mDpadInset),
                            (int) (mDpadDiameter - mDpadInset));
                }
            });
        }
    }

    private ExploreByTouchHelper mExploreByTouchHelper;

    /**
     * The helper sees hover first, so touch exploration lands on the virtual buttons.
     */
    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        // Always attempt to dispatch hover events to accessibility first.
        if (mExploreByTouchHelper.dispatchHoverEvent(event)) {
            return true;
        }
        return super.dispatchHoverEvent(event);
    }


    /**
     * Pass our touch events into the state engine.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Which pointer counts comes from getActionIndex. For ACTION_POINTER_DOWN that is
                // the new finger; for ACTION_MOVE it is always index 0, so the first finger down
                // decides the button.
                processButton(getButton(event));
                return true;
            // Any up, cancel or outside event releases whatever is held. ACTION_POINTER_UP is not
            // listed here and goes to the super call.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                processButton(BUTTON_NONE);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The listener is sent input events from the Dpad in the state machine.
     */
    interface Listener {
        /**
         * Notify the listener that a dpad key went down.
         *
         * @param androidKeyCode The keycode (KeyEvent's keycode, e.g., KeyEvent.KEYCODE_DPAD_CENTER)
         */
        void onDepadKeyDown(int androidKeyCode);

        /**
         * Notify the listener that a dpad key went up.
         *
         * @param androidKeyCode The keycode (KeyEvent's keycode, e.g., KeyEvent.KEYCODE_DPAD_CENTER)
         */
        void onDepadKeyUp(int androidKeyCode);
    }

    private Listener mListener;

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    /**
     * Send a key down event to the listener, if one is set.
     *
     * @param keyCode the android key code (0 sends nothing)
     */
    private void sendKeyDown(int keyCode) {
        // Key code 0 stands for BUTTON_NONE and is never sent.
        if (keyCode != 0 && mListener != null) {
            mListener.onDepadKeyDown(keyCode);
        }
    }

    /**
     * Send a key up event to the listener, if one is set.
     *
     * @param keyCode the android key code (0 sends nothing)
     */
    private void sendKeyUp(int keyCode) {
        if (keyCode != 0 && mListener != null) {
            mListener.onDepadKeyUp(keyCode);
        }
    }

    /**
     * Take the current button state and process the final event down the listener receiving buttons.
     *
     * @param button the Dpad state (e.g., BUTTON_UP, BUTTON_DOWN...)
     */
    private void processButton(int button) {
        // Acts only when the button changes, so a move within one button sends nothing. Each
        // button left, whatever comes next, also gets an accessibility click event.
        if (mCurrentButton != button) {
            // Leaving the center for a direction presses the new direction before releasing
            // center, so the two keys briefly overlap. Every other change releases the old key
            // first and then presses the new one.
            if (mCurrentButton == BUTTON_CENTER && button != BUTTON_NONE) {
                sendKeyDown(getKeyCode(button));
                sendKeyUp(getKeyCode(mCurrentButton));
                if (mCurrentButton != BUTTON_NONE) {
                    mExploreByTouchHelper.sendEventForVirtualView(mCurrentButton, AccessibilityEvent.TYPE_VIEW_CLICKED);
                }
            } else {
                if (mCurrentButton != BUTTON_NONE) {
                    mExploreByTouchHelper.sendEventForVirtualView(mCurrentButton, AccessibilityEvent.TYPE_VIEW_CLICKED);
                }
                sendKeyUp(getKeyCode(mCurrentButton));
                sendKeyDown(getKeyCode(button));
            }
            // The current button is also the only highlight state for onDraw, so invalidate must
            // follow every change.
            mCurrentButton = button;
            invalidate();
        }
    }

    private int getButton(MotionEvent eventIn) {
        int pointerIndex = eventIn.getActionIndex();
        float x = eventIn.getX(pointerIndex);
        float y = eventIn.getY(pointerIndex);
        return getButton(x, y);
    }

    /**
     * @param x the x position of pointer
     * @param y the y position of pointer
     * @return the index of the button that is pressed based on the dpad state
     */
    private int getButton(float x, float y) {
        int button = BUTTON_NONE;
        // Points outside the circle, including the view's corners, map to BUTTON_NONE.
        boolean circleOfInput = isInDpadCircle(x, y);
        if (circleOfInput) {
            // We have an active touch point in the circle formed by Dpad
            // Is this input in the center button?
            boolean center = isInSelectCircle(x, y);
            if (center) {
                button = BUTTON_CENTER;
            } else {
                // Determine what side of Dpad the input is on (left or right)
                boolean inLeft = isInLeft(x);
                boolean inUp = isInTop(y);
                // Points outside the side wedge fall to up or down by the horizontal midline. A
                // point exactly on x == radius is treated as right.
                if (inLeft) {
                    boolean inLeftTriangle2 = isInLeftTriangle2(x, y);
                    if(inLeftTriangle2) {
                        button = BUTTON_LEFT;
                    } else if (inUp) {
                        button = BUTTON_UP;
                    } else {
                        button = BUTTON_DOWN;
                    }
                } else {
                    boolean inRightTriangle = isInRightTriangle(x, y);
                    if(inRightTriangle) {
                        button = BUTTON_RIGHT;
                    } else if (inUp) {
                        button = BUTTON_UP;
                    } else {
                        button = BUTTON_DOWN;
                    }
                }
            }
        }
        return button;
    }

    /**
     * @param x the x position of the pointer
     * @return True if the x value is passed horizontal through DPad center... false if it is on the right.
     */
    private boolean isInLeft(float x) {
        return mDpadRadius > x;
    }

    /**
     * Corners are the view's two right corners and its center, so in a square view the wedge's
     * edges lie on the 45° diagonals.
     */
    private boolean isInRightTriangle(float x, float y) {
        float topX = mDpadDiameter;
        float topY = 0;

        float midX = mDpadRadius;
        float midY = mDpadRadius;

        float bottomX = mDpadDiameter;
        float bottomY = mDpadDiameter;

        return isInTriangle(x, y, topX, topY, midX, midY, bottomX, bottomY);
    }

    private boolean isInLeftTriangle(float x, float y) {
        float topX = 0;
        float topY = 0;

        float midX = mDpadRadius;
        float midY = mDpadRadius;

        float bottomX = 0;
        float bottomY = mDpadDiameter;

        return isInTriangle(x, y, topX, topY, midX, midY, bottomX, bottomY);
    }

    /**
     * A 90° wedge opening left from the center, between 135° and 225°. Android y grows downward,
     * so the sin(3π/4) corner is below the center. The corners sit a full diameter away so the
     * wedge reaches past the circle, and isInDpadCircle does the clipping. With a diameter of 200:
     * (100,100), (-41.4,241.4), (-41.4,-41.4).
     */
    private boolean isInLeftTriangle2(float x, float y) {
        float x0 = mDpadCenterX;
        float y0 = mDpadCenterY;

        float x1 = (float) (mDpadCenterX + mDpadDiameter * Math.cos(3 * Math.PI / 4));
        float y1 = (float) (mDpadCenterY + mDpadDiameter * Math.sin(3 * Math.PI / 4));

        float x2 = (float) (mDpadCenterX + mDpadDiameter * Math.cos(5 * Math.PI / 4));
        float y2 = (float) (mDpadCenterY + mDpadDiameter * Math.sin(5 * Math.PI / 4));

        return isInside(x0, y0, x1, y1, x2, y2, x, y);
    }

    boolean isInside(float x1, float y1, float x2, float y2, float x3, float y3, float x, float y)
    {
        Double A = area (x1, y1, x2, y2, x3, y3);

        Double A1 = area (x, y, x2, y2, x3, y3);

        Double A2 = area (x1, y1, x, y, x3, y3);

        Double A3 = area (x1, y1, x2, y2, x, y);

        // The three sub-areas add up to the whole area only for points inside or on an edge. The
        // tolerance is a fixed 1 square pixel, not scaled to the view size.
        return  Math.abs(A - (A1 + A2 + A3)) < 1;
    }

    double area (float x1, float y1, float x2, float y2, float x3, float y3)
    {
        return Math.abs((x1*(y2-y3) + x2*(y3-y1)+ x3*(y1-y2))/2.0);
    }

    private boolean isInTop(float y) { return mDpadRadius > y; }

    private boolean isInSelectCircle(float x, float y) {
        return isInCircle(x, y, mDpadCenterX, this.mDpadCenterY, this.mSelectRadius);
    }

    private boolean isInDpadCircle(float x, float y) {
        return isInCircle(x, y, this.mDpadCenterX, this.mDpadCenterY, this.mDpadRadius);
    }

    private boolean isInCircle(float x, float y, float midX, float midY, float r) {
        float a = (x - midX) * (x - midX) + (y - midY) * (y - midY);
        return a <= r * r;
    }

    private boolean isInTriangle(float x, float y, float x1, float y1, float x2, float y2, float x3, float y3) {
        Integer d1;
        Integer d2;
        Integer d3;

        // Each flag says which side of one edge the point is on. All three equal means inside for
        // either winding. A point on an edge gives 0 and counts as not negative.
        d1 = sign(x, y, x1, y1, x2, y2) < 0 ? 1 : 0;
        d2 = sign(x, y, x2, y2, x3, y3) < 0 ? 1 : 0;
        d3 = sign(x, y, x3, y3, x1, y1) < 0 ? 1 : 0;

        return d1 == d2 && d2 == d3;
    }

    private float sign(float p1x, float p1y, float p2x, float p2y, float p3x, float p3y) {
        return (p1x - p3x) * (p2y - p3y) - (p2x - p3x) * (p1y - p3y);
    }

    /**
     * Map Dpad state to its meaningful KeyEvent
     *
     * @param button Dpad state (e.g., BUTTON_UP, BUTTON_LEFT..)
     * @return the android KeyEvent's key code (e.g., KeyEvent.KEYCODE_DPAD_UP)
     */
    private int getKeyCode(int button) {
        int keyCode;
        switch (button) {
            case BUTTON_UP:
                keyCode = KeyEvent.KEYCODE_DPAD_UP;
                break;
            case BUTTON_DOWN:
                keyCode = KeyEvent.KEYCODE_DPAD_DOWN;
                break;
            case BUTTON_LEFT:
                keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
                break;
            case BUTTON_RIGHT:
                keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
                break;
            case BUTTON_CENTER:
                keyCode = KeyEvent.KEYCODE_DPAD_CENTER;
                break;
            case BUTTON_NONE:
            // Unknown ids map to 0, which the send methods drop.
            default:
                keyCode = 0;
                break;
        }
        return keyCode;
    }

    /**
     * Exposes the dpad buttons as virtual views for accessibility services.
     */
    class DpadViewExploreByTouchHelper extends ExploreByTouchHelper {
        // Indexed by button id - 1 (BUTTON_UP, BUTTON_DOWN, BUTTON_LEFT, BUTTON_RIGHT, BUTTON_CENTER)
        private final int[] mStringResourceIds = {
                R.string.content_desc_up_button,
                R.string.content_desc_down_button,
                R.string.content_desc_left_button,
                R.string.content_desc_right_button,
                R.string.content_desc_enter_button
        };

        public DpadViewExploreByTouchHelper() {
            super(DpadView.this);
        }

        @Override
        protected int getVirtualViewAt(float x, float y) {
            int index = getButton(x, y);
            // 0 is not a virtual view id, so hover outside the buttons goes to the dpad view
            // itself.
            if (index == BUTTON_NONE)
                return ExploreByTouchHelper.HOST_ID;

            return index;
        }

        /**
         * The order in which these are added is the accessibility traversal order: up, left,
         * center, right, down.
         */
        @Override
        protected void getVisibleVirtualViews(List<Integer> buttons) {
            // Assuming all buttons are visible in a view
            buttons.add(BUTTON_UP);
            buttons.add(BUTTON_LEFT);
            buttons.add(BUTTON_CENTER);
            buttons.add(BUTTON_RIGHT);
            buttons.add(BUTTON_DOWN);
        }

        /**
         * An accessibility click sends down and then up at once, without touching mCurrentButton.
         */
        @Override
        protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
            switch (action) {
                case AccessibilityNodeInfoCompat.ACTION_CLICK:
                    // Send a click event with this button id
                    sendKeyDown(DpadView.this.getKeyCode(virtualViewId));
                    sendKeyUp(DpadView.this.getKeyCode(virtualViewId));
                    return true;
            }
            return false;
        }

        @Override
        protected void onPopulateEventForVirtualView(int virtualViewId,
                                                     AccessibilityEvent event) {
            event.setContentDescription(getStringForButton(virtualViewId));
        }

        @Override
        protected void onPopulateNodeForVirtualView(int virtualViewId,
                                                    AccessibilityNodeInfoCompat node) {
            node.setContentDescription(getStringForButton(virtualViewId));
            node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK);

            // Rectangles come from the band width and select radius, so up and left overlap in the
            // top-left corner. With diameter 300, band 90 and select radius 60: up (0,0,299,89),
            // left (0,0,89,299), center (90,90,209,209), right (210,0,299,299), down
            // (0,210,299,299).
            Rect bounds = null;
            switch(virtualViewId) {
                case BUTTON_UP:
                    //Cover the top part of the dpad.
                    bounds = new Rect(0
                            , 0
                            , (int) mDpadDiameter-1
                            , (int) mDpadDirectionWidth-1);
                    break;
                case BUTTON_LEFT:
                    //Cover the left part of the dpad.
                    bounds = new Rect(0
                            , 0
                            , (int) mDpadDirectionWidth-1
                            , (int) mDpadDiameter-1);
                    break;
                case BUTTON_CENTER:
                    //Cover the center of the dpad.
                    bounds = new Rect((int)mDpadDirectionWidth
                            , (int)mDpadDirectionWidth
                            , (int)mDpadDirectionWidth+(int)(mSelectRadius*2)-1
                            , (int)mDpadDirectionWidth+(int)(mSelectRadius*2)-1);
                    break;
                case BUTTON_RIGHT:
                    //Cover the right part of the dpad.
                    bounds = new Rect((int)mDpadDirectionWidth+(int)(mSelectRadius*2)
                            , 0
                            , (int)mDpadDiameter-1
                            , (int)mDpadDiameter-1);
                    break;
                case BUTTON_DOWN:
                    //Cover the bottom part of the dpad.
                    bounds = new Rect(0
                            , (int)mDpadDirectionWidth+(int)(mSelectRadius*2)
                            , (int)mDpadDiameter-1
                            , (int) mDpadDiameter-1);
                    break;
            }
            node.setBoundsInParent(bounds);
        }

        private String getStringForButton(int virtualViewId) {
            // Valid only for ids 1 to 5.
            return DpadView.this.getContext().getString(mStringResourceIds[virtualViewId - 1]);
        }
    }
}

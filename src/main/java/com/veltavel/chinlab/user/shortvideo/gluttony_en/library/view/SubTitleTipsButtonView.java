/*
 * Draws a small rounded square holding a one-third-scale copy of a supplied drawable. When
 * startAnimation is called, the square widens into an opaque rounded banner whose title slides in
 * from the left, and five seconds after that finishes, the banner collapses back. The string
 * mStatus picks the drawing branch in onDraw. ValueAnimator listeners write shared fields
 * (background width, height, corner radius, title x offset) and call invalidate so the next onDraw
 * uses them. A title whose padded width exceeds 900 pixels is split in half by character count and
 * drawn on two lines. The flags can_animal and can_click block a second expand until the collapse
 * ends, when reset restores the start values and the registered listener's animalFinish runs.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.VideoAdapterViewClick;

public class SubTitleTipsButtonView extends View {


    private static final String TAG = "SubTitleTipsButtonView";
    /**
     * mStatus is only ever assigned one of these three constants, which is why the delayed check
     * in startAnimation can compare it by reference.
     */
    private static final String INIT_CONTENT = "INIT";
    private static final String SHOW_CONTENT = "SHOW_CONTENT";
    private static final String BACK_CONTENT = "BACK_CONTENT";

    /**
     * These dp sizes are computed during instance initialization, which runs after the View
     * constructor has stored the context, so getContext() already works inside dip2px.
     */
    private final int PADDING = dip2px(24);
    private final int TEXT_PADDING = dip2px(15);
    private final int ITEM_MARGIN = dip2px(30);
    private final int CLOSE_ICON_SIZE = dip2px(15);
    private final int BUTTON_MARGIN_BOTTOM = dip2px(20);
    private final int BUTTON_HEIGHT = dip2px(40);
    private final int BUTTON_ROUND_RADIUS = dip2px(20);
    private final int MIN_BACKGROUND_ROUND_RECT_RADIUS = dip2px(10);
    private final int MAX_BACKGROUND_ROUND_RECT_RADIUS = dip2px(30);

    // BACKGROUND
    private static final int DEFAULT_BACKGROUND_COLOR = 0x1A000000;
    private static final int SHOW_BACKGROUND_COLOR = 0x01FFDE01;

    private String mTitleText = "比第一遍听懂更多了吧？这样你就进步啦";
    /**
     * Second half of the title while a split is in effect, empty otherwise; onDraw draws a single
     * line whenever it is empty.
     */
    private String mTitleText2 = "";

    private static final String mButtonText = "COPY LINK";
    /**
     * INIT_CONTENT draws the collapsed icon square, SHOW_CONTENT the expanded banner and
     * BACK_CONTENT the collapsing banner; startAnimation, backAnimation, reset and setDrawable
     * switch it.
     */
    private String mStatus = INIT_CONTENT;

    /**
     * Top edge of the reveal rectangle in drawContentItem; at MAX_HEIGHT the rectangle has zero
     * height, and startRevealAnim lowers it to MIN_HEIGHT.
     */
    private int mRevealHeight;
    private int mWidth = 0, mHeight = 0;
    /**
     * The collapsed background is MIN_WIDTH by MIN_HEIGHT and the expanded height is MAX_HEIGHT;
     * MAX_WITH is the content width used by drawContentItem and drawRoundButton.
     */
    private int MIN_WIDTH = dip2px(24);
    private int MAX_WITH = dip2px(300);
    private int MIN_HEIGHT = dip2px(24);
    private int MAX_HEIGHT = dip2px(30);
    /**
     * Extra downward offset of the content rows, animated from 40dp to 0 so the rows slide up into
     * place.
     */
    private int mContentTextMoveDistance;

    private int mCloseIconRotateDegree;
    private float mTitleTextHeight;
    private int mButtonWidth;
    private float mButtonTextHeight;
    private float mButtonTextWidth;

    private float mTitleTextWidth;
    private int mBackgroundRectWidth;
    private int mBackgroundRectHeight;

    // shapes
    private Path mBackgroundRectPath;
    /**
     * These rectangles are refilled with set() on each draw so onDraw does not allocate them per
     * frame.
     */
    private RectF mBackgroundRectF = new RectF();
    private RectF mRevealClipRectF = new RectF();
    private RectF mRevealRectF = new RectF();

    // paints
    private Paint mBackgroundRectPaint;
    private Paint mTitleTextPaint;
    private Paint mCloseIconPaint;
    private Paint mButtonRectPaint;
    private Paint mButtonTextPaint;
    private Paint mContentItemOnePaint;
    private Paint mContentItemTwoPaint;
    private Paint mContentItemThreePaint;
    private Paint mRevealPaint;
    private Paint mStockPaint;

    // animator
    AnimatorSet mContentItemAlphaAnimSet;
    ValueAnimator mButtonWidthAnim;
    ValueAnimator mContentTextMoveAnim; // text move anim
    ValueAnimator mButtonAlphaAnim;
    ValueAnimator mHeightAnim;
    ValueAnimator mRevealAnim;
    /**
     * Left x of the title text; negative while the title is still sliding in from beyond the left
     * edge.
     */
    private float mTitleTextMoveDistance;
    /**
     * Corner radius, animated from the maximum down to the minimum on expand and back up on
     * collapse.
     */
    private int mBgRoundRectRadius;
    private final int PADDING_LEFT = dip2px(20);
    /**
     * Guard against re-entering startAnimation: cleared when an expand starts, set again when the
     * collapse ends, by reset and by clearThisAnimation.
     */
    boolean can_animal = true;
    /**
     * The expand set from startAnimation; backgroundAnimSet1 is the collapse set from
     * backAnimation. Both are kept so later calls can cancel them.
     */
    private AnimatorSet backgroundAnimSet;
    private AnimatorSet backgroundAnimSet1;
    private Context context;
    private Drawable drawable;
    private VideoAdapterViewClick videoAdapterViewClick;

    /**
     * Cleared by startAnimation and restored when the collapse ends or by setCan_click.
     */
    private boolean can_click = true;

    public SubTitleTipsButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public SubTitleTipsButtonView(Context context) {
        this(context, null);
    }

    public SubTitleTipsButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    /**
     * The paints must exist before the texts are measured and before initValues sets their alphas.
     * The title height measured here from the default title is what onDraw uses for its baselines;
     * setText does not re-measure it.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        initPaints();
        mTitleTextWidth = getTextWidth(mTitleText, mTitleTextPaint);
        mTitleTextHeight = getTextHeight(mTitleText, mTitleTextPaint);

        mButtonTextWidth = getTextWidth(mButtonText, mButtonTextPaint);
        mButtonTextHeight = getTextHeight(mButtonText, mButtonTextPaint);
        mBackgroundRectPath = new Path();
        mBackgroundRectPath.reset();
        initValues();

    }

    /**
     * Puts every animated field back at its collapsed start value and hides the close icon, button
     * and content rows by setting their paint alpha to 0; called at construction and from reset.
     */
    private void initValues() {
        // animator values defaults
        mRevealHeight = MAX_HEIGHT;
        mButtonWidth = dip2px(50);
        mTitleTextMoveDistance = 0;
        mContentTextMoveDistance = dip2px(40);
        mBackgroundRectWidth = MIN_WIDTH;
        mBackgroundRectHeight = MIN_HEIGHT;
        // Starts at the largest radius; startAnimation shrinks it as the banner widens.
        mBgRoundRectRadius = MAX_BACKGROUND_ROUND_RECT_RADIUS;
        mCloseIconPaint.setAlpha(0);
        mButtonRectPaint.setAlpha(0);
        mButtonTextPaint.setAlpha(0);
        mContentItemOnePaint.setAlpha(0);
        mContentItemTwoPaint.setAlpha(0);
        mContentItemThreePaint.setAlpha(0);
    }

    private void initPaints() {
        mBackgroundRectPaint = new Paint();
        // onDraw changes this paint's color in the SHOW and BACK branches, so reset sets it back
        // to this default.
        mBackgroundRectPaint.setColor(DEFAULT_BACKGROUND_COLOR);
        mBackgroundRectPaint.setAntiAlias(true);
        mBackgroundRectPaint.setStrokeWidth(5);

        mCloseIconPaint = new Paint();
        mCloseIconPaint.setColor(Color.WHITE);
        mCloseIconPaint.setAntiAlias(true);
        mCloseIconPaint.setStrokeWidth(2);

        mTitleTextPaint = new Paint();
        mTitleTextPaint.setColor(Color.BLACK);
        mTitleTextPaint.setFakeBoldText(true);
        mTitleTextPaint.setTextSize(dip2px(10));

        mButtonRectPaint = new Paint();
        mButtonRectPaint.setColor(Color.WHITE);
        mButtonRectPaint.setStyle(Paint.Style.STROKE);
        mButtonRectPaint.setStrokeWidth(3);

        mButtonTextPaint = new Paint();
        // Text sizes for the button and content rows are raw pixels, unlike the title's 10dp.
        mButtonTextPaint.setTextSize(30);
        mButtonTextPaint.setColor(Color.WHITE);

        mContentItemOnePaint = new Paint();
        mContentItemOnePaint.setColor(Color.WHITE);
        mContentItemOnePaint.setTextSize(25);

        mContentItemTwoPaint = new Paint();
        mContentItemTwoPaint.setColor(Color.WHITE);
        mContentItemTwoPaint.setTextSize(25);

        mContentItemThreePaint = new Paint();
        mContentItemThreePaint.setColor(Color.WHITE);
        mContentItemThreePaint.setTextSize(25);

        mRevealPaint = new Paint();
        mRevealPaint.setColor(0xff007AF3);
        mRevealPaint.setAntiAlias(true);

        mStockPaint = new Paint();
        mStockPaint.setAntiAlias(true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // draw background rect
        if (TextUtils.equals(mStatus, INIT_CONTENT)) {
            // Collapsed: a square MIN_WIDTH wide starting at PADDING_LEFT; only its height follows
            // mBackgroundRectHeight.
            mBackgroundRectF.set(PADDING_LEFT, 0,
                    PADDING_LEFT + MIN_WIDTH, mBackgroundRectHeight);
        } else if (TextUtils.equals(mStatus, SHOW_CONTENT)) {
            // The rect starts PADDING_LEFT to the left of the canvas, so its left corners fall
            // outside the view and only the right end shows rounded; at density 2 a width of 400px
            // gives left -40 and right 360.
            mBackgroundRectF.set(-PADDING_LEFT, 0, mBackgroundRectWidth - PADDING_LEFT, mBackgroundRectHeight);

        } else {
            // While collapsing, the rect turns back into the translucent square once
            // mBackgroundRectWidth reaches 2 * PADDING_LEFT + MIN_WIDTH or less, checked on every
            // frame; at density 2 that is 40 + 40 + 48 = 128px.
            if (mBackgroundRectWidth - PADDING_LEFT <= PADDING_LEFT + MIN_WIDTH) {
                mBackgroundRectPaint.setColor(0x1A000000);
                mBackgroundRectF.set(PADDING_LEFT, 0, PADDING_LEFT + MIN_WIDTH, mBackgroundRectHeight);
            } else {
                mBackgroundRectPaint.setColor(0xFFFFDE01);
                mBackgroundRectF.set(-PADDING_LEFT, 0, mBackgroundRectWidth - PADDING_LEFT, mBackgroundRectHeight);

            }
        }

        // The BACK branch above leaves the paint in whichever color it last chose, so SHOW sets
        // its own color on every draw.
        if (TextUtils.equals(mStatus, SHOW_CONTENT)) {
            mBackgroundRectPaint.setColor(0xFFFFDE01);
            canvas.drawRoundRect(mBackgroundRectF, mBgRoundRectRadius, mBgRoundRectRadius, mBackgroundRectPaint);
        } else {
            canvas.drawRoundRect(mBackgroundRectF, mBgRoundRectRadius, mBgRoundRectRadius, mBackgroundRectPaint);
        }
        // draw title text, or the icon when collapsed
        if (TextUtils.equals(mStatus, SHOW_CONTENT) || TextUtils.equals(mStatus, BACK_CONTENT)) {
            // 如果标题长度大于宽度的话，就绘制两行
            if (mTitleText2.isEmpty()) {
                // A baseline at (MAX_HEIGHT + text height) / 2 centres one line in the expanded
                // height, e.g. MAX_HEIGHT 60px and text height 20px give a baseline at 40px. The
                // title is also drawn during BACK_CONTENT while it slides out to the left.
                canvas.drawText(mTitleText, mTitleTextMoveDistance, (MAX_HEIGHT + mTitleTextHeight) / 2f, mTitleTextPaint);

            } else {
                // With a split title, mTitleText, the first half, has its baseline at
                // MAX_HEIGHT / 2 and mTitleText2 sits one text height lower.
                canvas.drawText(mTitleText, mTitleTextMoveDistance, (MAX_HEIGHT / 2), mTitleTextPaint);
                canvas.drawText(mTitleText2, mTitleTextMoveDistance, (MAX_HEIGHT / 2 + mTitleTextHeight), mTitleTextPaint);
            }
        } else {
            // Collapsed: the scaled bitmap is centred in the MIN_WIDTH by MIN_HEIGHT square, e.g.
            // a 48px square and a 24px bitmap give left = 12 + PADDING_LEFT and top = 12.
            int left = (MIN_WIDTH - getDrawBitmap(drawable).getWidth()) / 2 + PADDING_LEFT;
            int top = (MIN_HEIGHT - getDrawBitmap(drawable).getHeight()) / 2;
            canvas.drawBitmap(getDrawBitmap(drawable), left, top, mStockPaint);
        }


    }

    /**
     * Returns null for a null drawable; otherwise it renders into a new ARGB_8888 bitmap at one
     * third of the intrinsic size, using integer division, so a 100 by 60 drawable gives 33 by 20.
     */
    private Bitmap getDrawBitmap(Drawable drawable) {

        if (drawable == null) {
            return null;
        }
        // 取 drawable 的长宽
        int w = drawable.getIntrinsicWidth() / 3;
        int h = drawable.getIntrinsicHeight() / 3;

        Bitmap.Config config = Bitmap.Config.ARGB_8888;

        // 建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // Setting the bounds to the bitmap size makes the drawable scale down to fit, not get
        // cropped.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;

    }

    /**
     * 绘制内容
     */
    private void drawContentItem(Canvas canvas) {
        // The path is rebuilt on each call because its height follows the animated
        // mBackgroundRectHeight. Clipping to it keeps the reveal rectangle and the row text inside
        // the rounded background.
        mBackgroundRectPath.reset();
        mRevealClipRectF.set(0, 0, MAX_WITH, mBackgroundRectHeight);
        mBackgroundRectPath.addRoundRect(mRevealClipRectF, MIN_BACKGROUND_ROUND_RECT_RADIUS,
                MIN_BACKGROUND_ROUND_RECT_RADIUS, Path.Direction.CW);
        canvas.clipPath(mBackgroundRectPath); // makes the next draw operations only draw inside the path
        // draw reveal rect
        mRevealRectF.set(0, mRevealHeight, MAX_WITH, MAX_HEIGHT);
        // The reveal rectangle spans mRevealHeight down to MAX_HEIGHT, so it is empty at the start
        // value and grows upward as startRevealAnim lowers mRevealHeight.
        canvas.drawRect(mRevealRectF, mRevealPaint);
        // Each row is drawn with its own paint, whose alpha startRevealAnim animates on a
        // different schedule.
        drawContentItemsText(canvas, "Facebook", "137", 1, mContentItemOnePaint);
        drawContentItemsText(canvas, "Twitter", "35", 2, mContentItemTwoPaint);
        drawContentItemsText(canvas, "Google+", "13", 3, mContentItemThreePaint);
    }

    /**
     * 绘制内容项的文字
     */
    private void drawContentItemsText(Canvas canvas, String item1, String item2, int index, Paint paint) {
        // Baseline = mContentTextMoveDistance + index * ITEM_MARGIN + MIN_HEIGHT. With the offset
        // at its final 0, row 1 sits at 30dp + 24dp = 54dp and each later row 30dp lower. The
        // second string is right-aligned to end PADDING short of MAX_WITH.
        int margin = mContentTextMoveDistance + index * ITEM_MARGIN;
        canvas.drawText(item1, PADDING, margin + MIN_HEIGHT, paint);
        canvas.drawText(item2, MAX_WITH - PADDING - getTextWidth(item2, paint), margin + MIN_HEIGHT, paint);
    }

    /**
     * 绘制圆角按钮
     */
    void drawRoundButton(Canvas canvas, int top, int right, int bottom, int cornerSize) {
        // draw round button
        RectF cornerLeft = new RectF((MAX_WITH - right) / 2 - cornerSize, top, (MAX_WITH - right) / 2 + cornerSize, top + bottom);
        // Here right acts as the button width and bottom as its height. The straight edges run
        // from (MAX_WITH - right) / 2 to (MAX_WITH + right) / 2, centring the button: MAX_WITH 600
        // and right 400 give 100 to 500. This arc sweeps 180 degrees from the bottom (90) round
        // the left side.
        canvas.drawArc(cornerLeft, 90, 180, false, mButtonRectPaint);

        canvas.drawLine((MAX_WITH - right) / 2, top, (MAX_WITH + right) / 2, top, mButtonRectPaint);

        RectF cornerRight = new RectF((MAX_WITH + right) / 2 - cornerSize, top, (MAX_WITH + right) / 2 + cornerSize, top + bottom);
        // Starting at the top (-90), this sweep covers the right half, joining the ends of the two
        // straight edges.
        canvas.drawArc(cornerRight, -90, 180, false, mButtonRectPaint);

        canvas.drawLine((MAX_WITH + right) / 2, top + bottom, (MAX_WITH - right) / 2, top + bottom, mButtonRectPaint);
    }

    /**
     * Both lines are drawn horizontally from (leftRight, topBottom) to leftRight + size while the
     * canvas is rotated about that line's midpoint, first by degree plus 45 and then a further 90,
     * giving two crossing diagonals. save and restore undo the rotations for later draws.
     */
    void drawCloseIcon(Canvas canvas, int leftRight, int topBottom, int size, int degree) {
        canvas.save();
        canvas.rotate(degree, size / 2 + leftRight, topBottom);
        canvas.rotate(45, size / 2 + leftRight, topBottom);
        canvas.drawLine(leftRight, topBottom, leftRight + size, topBottom, mCloseIconPaint);
        canvas.rotate(90, size / 2 + leftRight, topBottom);
        canvas.drawLine(leftRight, topBottom, leftRight + size, topBottom, mCloseIconPaint);
        canvas.restore();
    }

    /**
     * dip to px 将dp转换为像素
     *
     * @param dp dp对象
     * @return 像素对象
     */
    private int dip2px(float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 15dp at density 1.5 is 22.5 + 0.5 =
        // 23.0, giving 23px.
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * All eight animators start together and are staggered only by their start delays: the reveal
     * runs from 200 to 660ms, the row fades begin at 250, 290 and 350ms, and the button widens
     * from 520ms and fades in from 560ms. Setting SHOW_CONTENT makes onDraw take the
     * expanded-banner branch.
     */
    public void startRevealAnim() {
        mStatus = SHOW_CONTENT;
        mContentItemAlphaAnimSet = new AnimatorSet();
        AnimatorSet animatorSet = new AnimatorSet();

        // reveal rect height
        mHeightAnim = ValueAnimator.ofInt(MIN_HEIGHT, MAX_HEIGHT);
        // mHeightAnim is shared with startAnimation and backAnimation, which each overwrite it
        // with their own animator.
        mHeightAnim.setDuration(460);
        mHeightAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mBackgroundRectHeight = (int) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });

        // reveal rect shrink
        mRevealAnim = ValueAnimator.ofInt(MAX_HEIGHT, MIN_HEIGHT);
        mRevealAnim.setDuration(460);
        mRevealAnim.setStartDelay(200);
        mRevealAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        mRevealAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mRevealHeight = (int) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });

        // content item 1 alpha
        ValueAnimator mAlphaAnim = ValueAnimator.ofInt(0, 255);
        mAlphaAnim.setDuration(500);
        mAlphaAnim.setStartDelay(250);
        mAlphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mContentItemOnePaint.setAlpha((int) valueAnimator.getAnimatedValue());
                invalidate();
            }
        });

        // content item 2 alpha
        ValueAnimator mAlphaAnim2 = ValueAnimator.ofInt(0, 255);
        mAlphaAnim2.setDuration(320);
        mAlphaAnim2.setStartDelay(290);
        mAlphaAnim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // This listener does not invalidate; redraws over its span come from the other
                // alpha animators' listeners.
                mContentItemTwoPaint.setAlpha((int) valueAnimator.getAnimatedValue());
            }
        });

        // content item 3 alpha
        ValueAnimator mAlphaAnim3 = ValueAnimator.ofInt(0, 255);
        mAlphaAnim3.setDuration(200);
        mAlphaAnim3.setStartDelay(350);
        mAlphaAnim3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mContentItemThreePaint.setAlpha((int) valueAnimator.getAnimatedValue());
                invalidate();
            }
        });

        // move
        mContentTextMoveAnim = ValueAnimator.ofInt(dip2px(40), 0);
        // The rows start 40dp below their resting place and slide up. This listener does not
        // invalidate and depends on the other animators for redraws.
        mContentTextMoveAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        mContentTextMoveAnim.setDuration(500);
        mContentTextMoveAnim.setStartDelay(300);
        mContentTextMoveAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mContentTextMoveDistance = (int) valueAnimator.getAnimatedValue();
            }
        });

        // button width
        mButtonWidthAnim = ValueAnimator.ofInt(dip2px(50), MAX_WITH - PADDING * 4);
        // Grows from 50dp to MAX_WITH minus four PADDINGs, i.e. 300dp - 96dp = 204dp, leaving 48dp
        // on each side once centred.
        mButtonWidthAnim.setDuration(360);
        mButtonWidthAnim.setStartDelay(520);
        mButtonWidthAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        mButtonWidthAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mButtonWidth = (int) valueAnimator.getAnimatedValue();
            }
        });

        // button alpha
        mButtonAlphaAnim = ValueAnimator.ofInt(0, 255);
        mButtonAlphaAnim.setDuration(360);
        mButtonAlphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        mButtonAlphaAnim.setStartDelay(560);
        mButtonAlphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int alpha = (int) valueAnimator.getAnimatedValue();
                mButtonRectPaint.setAlpha(alpha);
                mButtonTextPaint.setAlpha(alpha);
                invalidate();
            }
        });

        // start all animator
        animatorSet.playTogether(mHeightAnim, mRevealAnim, mAlphaAnim, mAlphaAnim2,
                mAlphaAnim3, mContentTextMoveAnim, mButtonAlphaAnim, mButtonWidthAnim);
        // The set's interpolator is applied to every child when the set starts, in place of the
        // per-animator interpolators set above.
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * Returns to the collapsed icon state. INIT_CONTENT also makes a pending delayed collapse do
     * nothing, the background paint loses the color onDraw gave it, and initValues restores the
     * animated fields. The title text and any split are left as they are.
     */
    public void reset() {
        mStatus = INIT_CONTENT;
        if (mBackgroundRectPaint != null) {
            mBackgroundRectPaint.setColor(DEFAULT_BACKGROUND_COLOR);
        }
        can_animal = true;
        initValues();
        invalidate();
    }

    /**
     * Expands the banner to fit the title over 500ms. The width animates from MIN_WIDTH to the
     * padded title width while the title moves right by that width to rest at TEXT_PADDING, the
     * height grows and the corners tighten. When the set ends, a collapse is posted to run 5
     * seconds later.
     */
    public void startAnimation() {
        // This is cleared before the guard, so even a rejected call leaves can_click false until a
        // collapse ends or setCan_click is used.
        can_click = false;
        if (!can_animal) {
            return;
        } else {
            can_animal = false;
        }
        if (backgroundAnimSet != null) {
            backgroundAnimSet.cancel();
        }
        mStatus = SHOW_CONTENT;
        backgroundAnimSet = new AnimatorSet();

        // A title split by an earlier run is joined again before it is measured.
        mTitleText += mTitleText2;
        // This first measurement of the joined title only decides whether to split; the padded
        // width adds three TEXT_PADDINGs to the text width.
        int textWidth = (int) (mTitleTextPaint.measureText(mTitleText) + TEXT_PADDING * 3);
        mTitleText2 = "";
        // The threshold is 900 raw pixels, not dp. The title is split by character count, and
        // mTitleText holds the first half and mTitleText2 the second while it shows.
        if (textWidth > 300 * 3) {
            String fullText = mTitleText;
            // e.g. a 17-character title keeps 8 characters here and puts 9 in mTitleText2.
            mTitleText = fullText.substring(0, fullText.length() / 2);
            mTitleText2 = fullText.substring(fullText.length() / 2);
        }
        // Re-measured from the first half, so a split banner is only as wide as its first line.
        textWidth = (int) (mTitleTextPaint.measureText(mTitleText) + TEXT_PADDING * 3);

        // background rect width
        ValueAnimator mBackgroundWidthAnim = ValueAnimator.ofInt(MIN_WIDTH, textWidth);
        mBackgroundWidthAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mBackgroundRectWidth = (int) valueAnimator.getAnimatedValue();
                // Only this listener invalidates; the height, radius and title animators update
                // their fields in the same frames of the same set and rely on this redraw.
                invalidate();
            }
        });

        // title text width
        ValueAnimator mTitleTextWidthAnim = ValueAnimator.ofFloat(TEXT_PADDING - textWidth, TEXT_PADDING);
        // The title starts textWidth left of its resting place, e.g. textWidth 600 and
        // TEXT_PADDING 30 give x from -570 to 30, so it emerges from the left edge as the
        // background widens.
        mTitleTextWidthAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mTitleTextMoveDistance = (float) valueAnimator.getAnimatedValue();
            }
        });

        if (!mTitleText2.isEmpty()) {
            float textWidth2 = mTitleTextPaint.measureText(mTitleText2);
            textWidth2 = (int) (textWidth2 + TEXT_PADDING * 3);
            ValueAnimator mTitleTextWidthAnim2 = ValueAnimator.ofFloat(TEXT_PADDING - textWidth2, TEXT_PADDING);
            mTitleTextWidthAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    mTitleTextMoveDistance = (float) valueAnimator.getAnimatedValue();
                }
            });
        }
        //         background rect height
        mHeightAnim = ValueAnimator.ofInt(MIN_HEIGHT, MAX_HEIGHT);
        mHeightAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mBackgroundRectHeight = (int) valueAnimator.getAnimatedValue();
            }
        });
        //         background round radius
        ValueAnimator mBackgroundRoundRadiusAnim = ValueAnimator.ofInt(MAX_BACKGROUND_ROUND_RECT_RADIUS, MIN_BACKGROUND_ROUND_RECT_RADIUS);
        mBackgroundRoundRadiusAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mBgRoundRectRadius = (int) valueAnimator.getAnimatedValue();
            }
        });
        backgroundAnimSet.playTogether(mBackgroundWidthAnim, mHeightAnim, mTitleTextWidthAnim, mBackgroundRoundRadiusAnim);
        backgroundAnimSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Nothing removes this posted runnable. The status check stops it instead: once
                // reset has set INIT_CONTENT, it does nothing.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mStatus != INIT_CONTENT) {
                            backAnimation();
                        }
                    }
                }, 5000);
            }
        });
        // setDuration on the set overrides each child's duration, so all four animators run for
        // 500ms.
        backgroundAnimSet.setDuration(500);
        backgroundAnimSet.start();
    }

    /**
     * The reverse of startAnimation over 500ms: the width shrinks from the padded title width to
     * MIN_WIDTH, the height drops to MIN_HEIGHT, the title slides left and the corners round out.
     * With BACK_CONTENT, onDraw swaps to the small translucent square once the width passes the
     * threshold in its BACK branch.
     */
    private void backAnimation() {
        // Both sets are cancelled first so no earlier expand or collapse keeps writing the shared
        // fields.
        if (backgroundAnimSet != null) {
            backgroundAnimSet.cancel();
        }
        if (backgroundAnimSet1 != null) {
            backgroundAnimSet1.cancel();
        }
        mStatus = BACK_CONTENT;
        backgroundAnimSet1 = new AnimatorSet();
        // This is measured the same way as startAnimation, from the joined title, so the collapse
        // starts from the expanded width.
        mTitleText += mTitleText2;
        int textWidth = (int) (mTitleTextPaint.measureText(mTitleText) + TEXT_PADDING * 3);
        if (textWidth > 300 * 3) {
            String fullText = mTitleText;
            mTitleText = fullText.substring(0, fullText.length() / 2);
            mTitleText2 = fullText.substring(fullText.length() / 2);
        }
        textWidth = (int) (mTitleTextPaint.measureText(mTitleText) + TEXT_PADDING * 3);
        ValueAnimator mBackgroundWidthAnim = ValueAnimator.ofInt(textWidth, MIN_WIDTH);
        mBackgroundWidthAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mBackgroundRectWidth = (int) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
        //         background rect height
        mHeightAnim = ValueAnimator.ofInt(MAX_HEIGHT, MIN_HEIGHT);
        mHeightAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mBackgroundRectHeight = (int) valueAnimator.getAnimatedValue();
            }
        });
        // title text width
        ValueAnimator mTitleTextWidthAnim = ValueAnimator.ofFloat(TEXT_PADDING, TEXT_PADDING - textWidth);
        mTitleTextWidthAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mTitleTextMoveDistance = (float) valueAnimator.getAnimatedValue();
            }
        });
        ValueAnimator mBackgroundRoundRadiusAnim = ValueAnimator.ofInt(MIN_BACKGROUND_ROUND_RECT_RADIUS, MAX_BACKGROUND_ROUND_RECT_RADIUS);
        mBackgroundRoundRadiusAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mBgRoundRectRadius = (int) valueAnimator.getAnimatedValue();
            }
        });
        backgroundAnimSet1.playTogether(mBackgroundWidthAnim, mHeightAnim, mTitleTextWidthAnim, mBackgroundRoundRadiusAnim);
        backgroundAnimSet1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // When the collapse ends, both flags are restored, the listener is notified, and
                // reset puts the view back in its collapsed start state.
                can_click = true;
                can_animal = true;
                if (videoAdapterViewClick != null) {
                    videoAdapterViewClick.animalFinish();
                }
                reset();
            }

        });
        backgroundAnimSet1.setDuration(500);
        backgroundAnimSet1.start();
    }

    /**
     * False from a startAnimation call until a collapse ends, unless setCan_click changes it.
     */
    public boolean isCan_click() {
        return can_click;
    }

    public void setCan_click(boolean can_click) {
        this.can_click = can_click;
    }

    /**
     * Bounds height of the glyphs in text, divided by 1.1, so a 22px bound gives 20px; onDraw uses
     * this for line spacing and vertical centring.
     */
    private float getTextHeight(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height()/ 1.1f;
    }

    private float getTextWidth(String text, Paint paint) {
        return paint.measureText(text);
    }


    /**
     * Cancels both sets and notifies the listener directly. A running AnimatorSet also delivers
     * onAnimationEnd when cancelled. Cancelling a collapse therefore runs its end listener, which
     * calls reset and animalFinish again. Cancelling an expand posts its delayed collapse.
     * can_animal is set first so startAnimation can run again.
     */
    public void clearThisAnimation() {
        can_animal = true;
        try {
            if (backgroundAnimSet != null) {
                backgroundAnimSet.cancel();
            }

            if (backgroundAnimSet1 != null) {
                backgroundAnimSet1.cancel();
            }
            if (videoAdapterViewClick != null) {
                videoAdapterViewClick.animalFinish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Changes the icon drawn in the collapsed state and switches to INIT_CONTENT without touching
     * running animations or the other animated fields.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        mStatus = INIT_CONTENT;
        invalidate();
    }

    /**
     * Replaces the title and drops any earlier split; nothing is redrawn or re-measured until the
     * next startAnimation.
     */
    public void setText(String title) {
        this.mTitleText = title;
        this.mTitleText2 = "";
    }

    /**
     * Registers the callback whose animalFinish runs when a collapse ends and on
     * clearThisAnimation; null is accepted because each use is null-checked.
     */
    public void setLitenser(VideoAdapterViewClick videoAdapterViewClick) {
        this.videoAdapterViewClick = videoAdapterViewClick;
    }
}

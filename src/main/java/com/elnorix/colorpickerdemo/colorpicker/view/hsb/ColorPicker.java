/*
 * A square view drawing a hue ring around a square rotated 45 degrees that shows saturation across
 * and brightness down. It keeps the current color both as HSV floats and as RGB ints. Dragging on
 * the ring sets an angle, mapped to a hue by interpolating the ring's color stops; dragging in the
 * square sets saturation and brightness. Touches and the setm* setters used by the linked bars
 * pass through updateColors, which derives the other representation, invalidates bars and view and
 * calls the change listener; setmShowNewColor sets everything directly. Release or cancel reports
 * a selection once per distinct color, and the ring angle survives instance-state saving.
 */
package com.elnorix.colorpickerdemo.colorpicker.view.hsb;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.pritarel.smarthome.core.R;

public class ColorPicker extends View {

    /**
     * Translate Hue, Saturation, and Value/brightness (HSV) values into an
     * RGB color.
     */
    public static final int MODE_FROM_HSV = 2;

    /**
     * Translate Red, Green, Blue (RGB) values into a corresponding
     * HSV color.
     */
    public static final int MODE_FROM_RGB = 1;

 	// 用来获取色轮的颜色
    private static final int[] COLOR_WHEEL_COLORS = new int[] {
            0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF,
            0xFF00FF00, 0xFFFFFF00, 0xFFFF0000
    };
    /**
     * Bundle keys used by onSaveInstanceState and onRestoreInstanceState.
     */
    private static final String KEY_ANGLE = "angle";
    private static final String KEY_SUPER_STATE = "parent";

    /**
     * Radians in the frame centered on the view, with y pointing down. Setters store
     * Math.toRadians(-hue), which setHueFromAngle maps back to the same hue: hue 120 gives about
     * -2.094, unit 2/3, stop index 4, green.
     */
    private float angle;
    /**
     * Built on the first draw from the square bounds at that moment and kept afterwards.
     */
    private LinearGradient valueShader;

    private Paint handlePaint, wheelPaint, squarePaint;
    private RectF ringBounds = new RectF();  //用来保存色轮的囊括范围
    private RectF squareBounds = new RectF(); //用来保存方块的囊括范围

    private boolean draggingHue = false;//当拖动色轮该值为true
    private boolean draggingSquare = false; //当拖动方块为true

    /**
     * cos 45°, about 0.707; turns touch offsets along x+y and y−x into distances along the rotated
     * square's edges.
     */
    private double squareScale = Math.sqrt(2) / 2;
    private float hue = 0f, saturation = 0f, brightness = 0f;  //色调，饱和度，亮度初始化
    /**
     * Set when the ring handle is grabbed, so dragging moves the handle center rather than
     * snapping it to the finger.
     */
    private float touchOffsetX, touchOffsetY; //点击色轮句柄时相对句柄中心的偏移
    /**
     * Half the measured side; drawing and touches are shifted by it so (0,0) is the view center.
     */
    private float centerOffset; //色轮的中心偏移位置
    private int ringWidth;
    /**
     * Read first from the outer_padding attribute, then replaced in onMeasure by the radius of the
     * ring's stroke centerline.
     */
    private int ringRadius;
    private int outerPadding;
    private int handleRadius;
    private int red = 0, green = 0, blue = 0; //红绿蓝三种颜色初始设为0
    private int hueColor; //色调颜色
    /**
     * lastSelectedColor stops repeated selection callbacks for an unchanged color.
     */
    private int currentColor, lastSelectedColor, lastNotifiedColor = 0xFFFFFFFF;

    private HueBar hueBar = null;
    private SaturationBar saturationBar = null;
    /**
     * When false, a touch on the ring falls through to the square test.
     */
    private boolean ringTouchEnabled = true; //用来设置色轮是否可触控
    private ValueBar valueBar = null;
    private RedBar redBar = null;
    private GreenBar greenBar = null;
    private BlueBar blueBar = null;

    private OnColorChangedListener onColorChangedListener; //颜色改变监听器
    private OnColorSelectedListener onColorSelectedListener; //颜色选择监听器

    /**
     * Reused on every draw so drawing allocates no coordinate array.
     */
    private float[] handlePosition = new float[2]; //句柄位置（色轮那里也有一个句柄）

    /**
     *     初始化创建构造函数
     */
    public ColorPicker(final Context context) {
        super(context);

        initAttributes(null, 0);
    }

    public ColorPicker(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initAttributes(attrs, 0);
    }

    public ColorPicker(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        initAttributes(attrs, defStyle);
    }

    /**
          * 计算颜色值
     * @param angle 角度
     */
    private int setHueFromAngle(final float angle) {
        // atan2 angles lie in (-π, π], so negative fractions are shifted by one turn into [0, 1].
        float unit = (float) (angle / (2 * Math.PI));
        //计算出色调的中心位置
        if (unit < 0) {
            unit += 1;
        }

        final int color;

        if (unit <= 0) {
            color = COLOR_WHEEL_COLORS[0];
        } else if (unit > 1) {
            color = 0xFFFFFFFF;
        } else {
            // Six segments between seven stops. unit 0.25 gives p = 1.5, i = 1, fraction 0.5,
            // halfway from magenta to blue: ARGB(255, 128, 0, 255), hue about 270.
            float p = unit * (COLOR_WHEEL_COLORS.length - 1); //计算每段的大小
            int i = (int) p;

            p -= i;

            // 计算每段所对应的实际颜色
            final int c0 = COLOR_WHEEL_COLORS[i];
            // Only unit exactly 1 reaches index 6, which has no next stop.
            if (i <= (COLOR_WHEEL_COLORS.length - 2)) {
                final int c1 = COLOR_WHEEL_COLORS[i + 1];
                final int a = ave(Color.alpha(c0), Color.alpha(c1), p);
                final int r = ave(Color.red(c0), Color.red(c1), p);
                final int g = ave(Color.green(c0), Color.green(c1), p);
                final int b = ave(Color.blue(c0), Color.blue(c1), p);

                color = Color.argb(a, r, g, b);
            } else {
                color = 0xFFFFFFFF;
            }
        }
        // Only the hue is taken from the interpolated color; saturation and brightness keep their
        // values, and hueColor is the fully saturated, full-brightness hue used by the square.
        final float hsv[] = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];

        hueColor = Color.HSVToColor(new float[] {
                hue, 1f, 1f
        });

        updateColors( MODE_FROM_HSV);

        return color;
    }

    /**
     * Linear interpolation rounded to an int: 0 to 255 at 0.5 gives 128.
     */
    private int ave(final int s, final int d, final float p) {
        return s + Math.round(p * (d - s));
    }
  /**
       *
       *通过角度来计算句柄的位置
       * @param angle
       * @return
       */
    private float[] angleToPoint(final float angle) {
        // The handle sits 10 px outside the ring's centerline, in the view-centered frame.
        final double r = ringRadius + 10;
        final double x = r * Math.cos(angle);
        final double y = r * Math.sin(angle);

        return new float[] { (float) x, (float) y };
        //返回句柄的位置
    }
 	 /**
 	 　* 绘制方块上的句柄
 	 　* @param canvas
 	 　*/
    private void drawValueHandle(final Canvas canvas) {
        // Out-of-range values draw no handle at all.
        if (saturation < 0 || saturation > 1.0 || brightness < 0 || brightness > 1.0) {
            return;
        }
        final float[] handlePosition = this.handlePosition;
        // Saturation runs left to right and brightness from 1 at the top to 0 at the bottom of the
        // unrotated square; the canvas is still rotated from drawSquare, so the point lands on the
        // drawn square.
        handlePosition[0] = squareBounds.left + (saturation * squareBounds.width());
        handlePosition[1] = squareBounds.top + ((1 - brightness) * squareBounds.height());

        // Three passes: a white 8 px stroke, a black 4 px stroke at radius + 4, then a fill in the
        // current color that covers the inner half of the white stroke.
        handlePaint.setColor(0xFFFFFFFF);
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setStrokeWidth(8f);
        //绘制空心圆
        canvas.drawCircle(handlePosition[0], handlePosition[1], handleRadius, handlePaint);

        handlePaint.setColor(0xFF000000);
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setStrokeWidth(4f);
        //绘制外圈的圆
        canvas.drawCircle(handlePosition[0], handlePosition[1], handleRadius + 4, handlePaint);

        // 填充句柄颜色
        handlePaint.setColor(currentColor);
        handlePaint.setStyle(Paint.Style.FILL);
        //画出最里层的圆
        canvas.drawCircle(handlePosition[0], handlePosition[1], handleRadius, handlePaint);
    }

 	 /**
 	 　* 创建颜色正方形
 	 　* @param canvas
 	 　*/
    private void drawSquare(final Canvas canvas) {
 		// 旋转方块
        canvas.rotate(45);
 		// 使用标准的HSV，即value/brightness的值从0到1，
 		// 由白到黑渐变。
        if (valueShader == null) {
            valueShader = new LinearGradient(0, squareBounds.top, 0, squareBounds.bottom, 0xFFFFFFFF,
                    0xFF000000, Shader.TileMode.CLAMP);
        }
 		//方块的色值是由调和出来的
        final LinearGradient hShader = new LinearGradient(squareBounds.left, 0, squareBounds.right, 0,
                0xFFFFFFFF, hueColor, Shader.TileMode.CLAMP);
        final ComposeShader shader = new ComposeShader(valueShader, hShader, PorterDuff.Mode.MULTIPLY);//取两者的交集

        squarePaint.setShader(shader);

        canvas.drawRect(squareBounds, squarePaint);
    }

 	 /**
 	 　*
 	 *与drawValueHandle相似
 	 　* @param canvas
 	 　*/
    private void drawHueHandle(final Canvas canvas) {
        // Same outline as the square's handle but unfilled, placed on the ring at the current
        // angle.
        final float[] s = angleToPoint(angle);

        handlePaint.setColor(0xFFFFFFFF);
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setStrokeWidth(8f);

        canvas.drawCircle(s[0], s[1], handleRadius, handlePaint);

        handlePaint.setColor(0xFF000000);
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setStrokeWidth(4f);

        canvas.drawCircle(s[0], s[1], handleRadius + 4, handlePaint);
    }

 	 /**
 　* 初始化任何自定义属性，同时设置必要的画笔和着色器。
         　*/
    private void initAttributes(final AttributeSet attrs, final int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.HsbColorPicker, defStyle, 0);
        final Resources res = getContext().getResources();

        ringWidth = a.getDimensionPixelSize(R.styleable.HsbColorPicker_ring_width,
                res.getDimensionPixelSize(R.dimen.hsb_picker_ring_width));

        // Copied to outerPadding, which onMeasure uses for the desired size.
        ringRadius = a.getDimensionPixelSize(R.styleable.HsbColorPicker_outer_padding,
                res.getDimensionPixelSize(R.dimen.hsb_picker_outer_padding));

        outerPadding = ringRadius;

        handleRadius = a.getDimensionPixelSize(R.styleable.HsbColorPicker_handle_radius,
                res.getDimensionPixelSize(R.dimen.hsb_picker_handle_radius));

        a.recycle();

 		// 对于形状的渐变颜色（渐变）
        final Shader s = new SweepGradient(0, 0, COLOR_WHEEL_COLORS, null);

        wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wheelPaint.setShader(s);
        wheelPaint.setStyle(Paint.Style.STROKE);
        wheelPaint.setStrokeWidth(ringWidth);

 		// 将句柄设置成句柄画笔的风格
        handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

 		// 创建方块的画笔风格
        squarePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Angle 0 gives red hue; with saturation and brightness at 0 the current color starts
        // black.
        setHueFromAngle(angle);

 		// 对方块使得LinearGradient进行一些必要的设置
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }




    /**
     * Only linked bars are redrawn; unset ones are skipped.
     */
    private void invalidateHsvBars() {
        if (hueBar != null) {
            hueBar.invalidate();
        }

        if (saturationBar != null) {
            saturationBar.invalidate();
        }

        if (valueBar != null) {
            valueBar.invalidate();
        }
    }

    private void invalidateRgbBars() {
        if (redBar != null) {
            redBar.invalidate();
        }

        if (greenBar != null) {
            greenBar.invalidate();
        }

        if (blueBar != null) {
            blueBar.invalidate();
        }
    }
    private void logError(final String msg) {
        Log.e("ColorPicker--->", msg);
    }
     /**
     * 更新一切代表当前所选颜色的内容，并触发颜色更改监听器。
     * 如果设置了，也更新相关的颜色条。
     *
     * @param source the source of the update
     */
    private void updateColors( final int source) {

        // From HSV, the RGB ints are recomputed and all bars redrawn. From RGB, the HSV floats,
        // hueColor and angle are recomputed and only the HSV bars and this view are redrawn. For
        // example, RGB 255,0,255 gives hue 300 and angle toRadians(-300).
        switch (source) {
            case MODE_FROM_HSV: {
                 currentColor = Color.HSVToColor(new float[] { hue, saturation, brightness });
                 red = Color.red(currentColor);
                 green = Color.green(currentColor);
                 blue = Color.blue(currentColor);

                invalidateHsvBars();
                invalidateRgbBars();
                invalidate();

                break;
            }

            case MODE_FROM_RGB: {
                currentColor = Color.rgb(red, green, blue);

                final float[] hsv = new float[3];
                Color.colorToHSV(currentColor, hsv);
                hue = hsv[0];
                saturation = hsv[1];
                brightness = hsv[2];
                hueColor = Color.HSVToColor(new float[] { hue, 1f, 1f });

                angle = (float)Math.toRadians(-hue);

                invalidateHsvBars();
                invalidate();

                break;
            }
        }

        //触发颜色更改监听器
        if (onColorChangedListener != null) {
            onColorChangedListener.onColorChanged(currentColor);
            lastNotifiedColor = currentColor;
        }
    }

  	//各颜色条的绑定
    public void setBlueBar(final BlueBar bar) {
        blueBar = bar;

        blueBar.setColorPicker(this);
    }

    public void setGreenBar(final GreenBar bar) {
        greenBar = bar;

        greenBar.setColorPicker(this);
    }

      public void setHueBar(final HueBar bar) {
        hueBar = bar;

        hueBar.setColorPicker(this);
    }

    public void setRedBar(final RedBar bar) {
        redBar = bar;

        redBar.setColorPicker(this);
    }

    public void setSaturationBar(final SaturationBar bar) {
        saturationBar = bar;

        saturationBar.setColorPicker(this);
    }

    public void setValueBar(final ValueBar bar) {
        valueBar = bar;

        valueBar.setColorPicker(this);
    }
      /**
       　* 获得当前蓝色的值
          　*/
    public int getBValue() {
        // 0–255, kept in step with the HSV fields by updateColors.
        return blue;
    }

 /**
        * 获得当前绿色的值
       　*/
    public int getGValue() {
        return green;
    }

    /**
     　* @return the current hue, between 0 and 360.
     */
    public float getHValue() {
        return hue;
    }

    public OnColorChangedListener getOnColorChangedListener() {
        return onColorChangedListener;
    }

    public OnColorSelectedListener getOnColorSelectedListener() {
        return onColorSelectedListener;
    }

    /**
     * 获得当前红的值
     */
    public int getRValue() {
        return red;
    }

    /**
     * 获取饱和度
     */
    public float getSValue() {
        return saturation;
    }

    /**
     * Brightness, from 0 to 1.
     */
    public float getVValue() {
        return brightness;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Order matters: ring and hue handle in the centered frame, then drawSquare rotates the
        // canvas for the square and its handle.
        canvas.translate(centerOffset, centerOffset);
        canvas.drawOval(ringBounds, wheelPaint);
        drawHueHandle(canvas);
        drawSquare(canvas);
        drawValueHandle(canvas);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Preferred side: twice the outer padding plus ring width.
        final int desired = (outerPadding + ringWidth) * 2;

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width, height;

        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(desired, widthSize);
        } else {
            width = desired;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(desired, heightSize);
        } else {
            height = desired;
        }

 		// 创建正方形的视图（一边跟这一边一样长）
        final int min;
        // The smaller side is used both ways so the ring fits as a circle.
        min = Math.min(width, height);
        //设置布局尺寸（宽度，高度）
        setMeasuredDimension(min, min);

 		// 偏移图绘制的像素值
        centerOffset = min * 0.5f; //中心偏移为0.5

        // 色轮的半径
        ringRadius = (min / 2) - (ringWidth / 2);

        ringBounds.set(-ringRadius, -ringRadius, ringRadius, ringRadius);

        // 计算方块的区域
        final float tmp = ringRadius - (.5f * ringWidth) - handleRadius - 4f;
        final float hypot = (float) (tmp * (1.0 - (Math.sqrt(2.0) / 2.0)));

        squareBounds.set(-tmp + hypot, -tmp + hypot, tmp - hypot, tmp - hypot);
    }
 	 /**
 	 　*
          　* 返回一个包装器的Parcelable状态与自定义数据。
         　*/
   @Override
    protected Parcelable onSaveInstanceState() {
 		// 获取父的状态
       final Parcelable superState = super.onSaveInstanceState();

 		// 填充状态
       final Bundle state = new Bundle();
       // Wraps the parent's state with the ring angle; saturation and brightness are not saved.
       state.putParcelable(KEY_SUPER_STATE, superState);

 		// 节省当前的角度的色轮
       state.putFloat(KEY_ANGLE, angle);

       return state;
   }

   @Override
   protected void onRestoreInstanceState(final Parcelable state) {
       // The cast expects the Bundle made by onSaveInstanceState.
       final Bundle savedState = (Bundle) state;

       super.onRestoreInstanceState(savedState.getParcelable(KEY_SUPER_STATE));

       angle = savedState.getFloat(KEY_ANGLE);
       // Only the hue is rebuilt from the saved angle, through updateColors.
       setHueFromAngle(angle);
   }
  /** {@inheritDoc}*/
    @Override
  public boolean onTouchEvent(final MotionEvent event) {
        this.getParent().requestDisallowInterceptTouchEvent(true);

        // Touch coordinates relative to the view center, matching the drawing frame.
        final float x = event.getX() - centerOffset;
        final float y = event.getY() - centerOffset;

        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN: {
              // A hit on the ring means a distance within handleRadius of the ring's centerline.
              final double d = Math.sqrt((x * x) + (y * y)); //判断是否是色轮

              if (d <= (ringRadius + handleRadius) && d >= (ringRadius - handleRadius) && ringTouchEnabled) {
			// touch is in the circle..
			// but is it on the hue handle??
			final float[] s = angleToPoint(angle);

 				// Offsets are recorded only for a press inside the handle's box.
 				if (x >= (s[0] - handleRadius) && x <= s[0] + handleRadius) {
 					if (y >= (s[1] - handleRadius) && y <= s[1] + handleRadius) {
                        touchOffsetX = x - s[0]; 						// it's a hit!!
                        touchOffsetY = y - s[1];// to account for off-center hits.
					}
				}

                    // A press anywhere in the band starts a hue drag; the first move sets the
                    // angle from the finger.
                    draggingHue = true;
                    invalidate();
                } else if ((x - y) >= (squareBounds.left - squareBounds.top)
                        - (squareScale * squareBounds.width()) - handleRadius &&
                        (x - y) <= (squareBounds.left - squareBounds.top)
                                + (squareScale * squareBounds.width()) + handleRadius &&
                        (x + y) >= -(squareBounds.right + squareBounds.top
                                + (squareScale * squareBounds.width()) + handleRadius) &&
                        (x + y) <= squareBounds.right + squareBounds.top
                                + (squareScale * squareBounds.width()) + handleRadius) {
                    draggingSquare = true;
                    invalidate();
                } else {
                    this.getParent().requestDisallowInterceptTouchEvent(false);

                    // Returning false passes the gesture on and lets the parent intercept again.
                    return false;
                }
                break;
            }

          case MotionEvent.ACTION_MOVE: {
                if (draggingHue) {
                    // Subtracting the grab offset tracks the handle center rather than the finger.
                    angle = (float) Math.atan2(y - touchOffsetY, x - touchOffsetX);
                    setHueFromAngle(angle);
                } else if (draggingSquare &&
                        ((x - y) >= ((squareBounds.left - squareBounds.top) - (squareScale * squareBounds.width()) - handleRadius)) &&
                        ((x - y) <= (squareBounds.left - squareBounds.top) + (squareScale * squareBounds.width()) + handleRadius) &&
                        ((x + y) >= -(squareBounds.right + squareBounds.top + (squareScale * squareBounds.width()) + handleRadius)) &&
                        ((x + y) <= squareBounds.right + squareBounds.top + (squareScale * squareBounds.width()) + handleRadius)) {
                        // The square is centered, so right+top and left−top are 0: saturation =
                        // ((x+y)·0.707 + w/2)/w and brightness = 1 − ((y−x)·0.707 + w/2)/w. The
                        // center gives 0.5 and 0.5.
                        saturation=(float)((((x+y)+squareBounds.right+squareBounds.top)*(squareScale)+((squareBounds.width())*(.5f))) / squareBounds.width());
                        brightness=1-(float)((((y-x)+squareBounds.left-squareBounds.top)*(squareScale)+((squareBounds.width())*(.5f))) / squareBounds.width());

                        // The hit band reaches handleRadius past the edges, so both values can
                        // leave [0, 1] and are clamped.
                        if (saturation > 1.0) {
                            saturation = 1.f;
                        }
                        if (saturation < 0) {
                            saturation = 0.f;
                        }
                        if (brightness > 1.0) {
                            brightness = 1.f;
                        }
                        if (brightness < 0) {
                            brightness = 0.f;
                        }

                        updateColors(MODE_FROM_HSV);
                } else {
                    this.getParent().requestDisallowInterceptTouchEvent(false);

                    return false;
                }

                break;
            }

          case MotionEvent.ACTION_UP: {
                draggingHue = false;
                draggingSquare = false;

              // Reports once per distinct color; repeated releases on the same color are silent.
              if (onColorSelectedListener != null && currentColor != lastSelectedColor) {
                    onColorSelectedListener.onColorSelected(currentColor);
                    lastSelectedColor = currentColor;
                }

                invalidate();
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // A cancelled gesture still reports the selection like a release.
                if (onColorSelectedListener != null && currentColor != lastSelectedColor) {
                    onColorSelectedListener.onColorSelected(currentColor);
                    lastSelectedColor = currentColor;
                }

                break;
            }
        }

        return true;
    }

 	 /**
 	 　*　监听设置颜色改变
 	 　*/
    public void setOnColorChangedListener(final OnColorChangedListener listener) {
        onColorChangedListener = listener;
    }

    public void setOnColorSelectedListener(final OnColorSelectedListener listener) {
        onColorSelectedListener = listener;
    }

    /**
     * 设置新的蓝色值。
     */
    public void setmBValue(final int blue) {
        // Stored as given; updateColors then rebuilds the HSV fields and angle from the RGB ints.
        this.blue = blue;

        updateColors(MODE_FROM_RGB);
    }
 	 /**
 	 　* 设置新的绿色值。
 	 　*/
    public void setmGValue(final int green) {
        this.green = green;

        updateColors(MODE_FROM_RGB);
    }

    /**
     * 设置新的色调。
     *
     * @param hue 颜色
     *
     */
    public void setmHValue(final float hue) {
        this.hue = hue;
        // Angle and hueColor are set here because the HSV branch of updateColors does not derive
        // them.
        angle = (float) Math.toRadians(-hue);
        hueColor = Color.HSVToColor(new float[] {
                this.hue, 1f, 1f
        });

        updateColors(MODE_FROM_HSV);
    }

    /**
          * 设置新的红色值。
     */
    public void setmRValue(final int red) {
        this.red = red;

        updateColors(MODE_FROM_RGB);
    }

    /**
     * 设置新的饱和值。
     */
    public void setmSValue(final float saturation) {
        // hueColor stays valid since the hue is unchanged.
        this.saturation = saturation;

        updateColors(MODE_FROM_HSV);
    }

    /**
          * 设置当前正在显示的颜色。这将更新视图相关的、触发颜色更改监听器。
         　*/
    public void setmShowNewColor(final int newColor) {
        // Sets every field directly instead of going through updateColors, then redraws all bars
        // and this view and notifies the change listener.
        currentColor = newColor;

        final float[] hsv = new float[3];
        Color.colorToHSV(newColor, hsv);
        hue = hsv[0];
        saturation = hsv[1];
        brightness = hsv[2];
        red = Color.red(currentColor);
        green = Color.green(currentColor);
        blue = Color.blue(currentColor);

        angle = (float) Math.toRadians(-hue);

        hueColor = Color.HSVToColor(new float[] { hue, 1f, 1f });

        invalidateHsvBars();
        invalidateRgbBars();
        invalidate();

        if (onColorChangedListener != null) {
            onColorChangedListener.onColorChanged(currentColor);
            lastNotifiedColor = currentColor;
        }
    }

 /**
 　* 设置新的亮度值。*/
    public void setmVValue(final float val) {
        brightness = val;

        updateColors(MODE_FROM_HSV);
    }


    /**
     * Receives the full ARGB color after each change.
     */
    public interface OnColorChangedListener {
        /**
 　* 颜色的值改变时候所要触发的方法
 　*/
        void onColorChanged(int c);
    }

    /**
     * Receives the color when a touch ends, only if it differs from the last selected one.
     */
    public interface OnColorSelectedListener {
        /**
 　颜色值选择的时候所要触发的方法*/
        void onColorSelected(int c);
    }
}

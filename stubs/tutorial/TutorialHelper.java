// A small replacement, kept in stubs/, for a tap-target tutorial library, written for this app.
// Puts a full-screen overlay over the activity that highlights one view and explains it.
package tutorial;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class TutorialHelper {

    public interface TutorialListener {
        void onTargetClick(TutorialHelper helper);

        void onOuterClick(TutorialHelper helper);

        void onDismissed();
    }

    private final TutorialListener listener;
    private final Overlay overlay;
    private boolean dismissed;

    private TutorialHelper(Activity activity, TutorialConfig config, TutorialListener listener) {
        this.listener = listener;
        this.overlay = new Overlay(activity, config, this);
    }

    public static TutorialHelper showFor(Activity activity, TutorialConfig config,
            TutorialListener listener) {
        TutorialHelper helper = new TutorialHelper(activity, config, listener);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(helper.overlay, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        helper.overlay.requestFocus();
        return helper;
    }

    /** Removes the overlay and reports onDismissed; only the first call has an effect. */
    public void dismiss(boolean targetTapped) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        ViewParent parent = overlay.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(overlay);
        }
        if (listener != null) {
            listener.onDismissed();
        }
    }

    private static final class Overlay extends View {
        private final TutorialConfig config;
        private final TutorialHelper helper;
        private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        private final TextPaint descPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        private final float innerRadius;
        private final float gap;
        private final float[] center = new float[2];

        Overlay(Context context, TutorialConfig config, TutorialHelper helper) {
            super(context);
            this.config = config;
            this.helper = helper;
            setFocusable(true);
            setFocusableInTouchMode(true);
            setClickable(true);
            setLayerType(LAYER_TYPE_SOFTWARE, null); // needed for the shadow and the clear hole

            innerRadius = dp(config.targetRadius);
            gap = dp(16);

            int dim = TutorialConfig.color(context, config.dimColor, Color.BLACK);
            dimPaint.setColor((dim & 0x00FFFFFF) | 0xB0000000);

            outerPaint.setColor(TutorialConfig.color(context, config.outerCircleColor, Color.DKGRAY));
            if (config.circleAlpha()) {
                outerPaint.setAlpha(245);
            }
            if (config.drawShadow) {
                outerPaint.setShadowLayer(dp(12), 0, dp(4), 0x80000000);
            }

            innerPaint.setColor(TutorialConfig.color(context, config.targetCircleColor, Color.WHITE));
            if (config.tintTarget) {
                innerPaint.setStyle(Paint.Style.FILL);
                if (config.transparentTarget) {
                    innerPaint.setAlpha(0x66); // tint the control that shows through the hole
                }
            } else {
                innerPaint.setStyle(Paint.Style.STROKE);
                innerPaint.setStrokeWidth(dp(3));
            }
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            titlePaint.setColor(TutorialConfig.color(context, config.titleTextColor, Color.WHITE));
            titlePaint.setTextSize(sp(config.titleTextSize));
            titlePaint.setFakeBoldText(true);
            descPaint.setColor(TutorialConfig.color(context, config.descriptionTextColor, Color.WHITE));
            descPaint.setTextSize(sp(config.descriptionTextSize));
            if (config.typeface() != null) {
                titlePaint.setTypeface(config.typeface());
                descPaint.setTypeface(config.typeface());
            }
        }

        private float dp(float v) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                    getResources().getDisplayMetrics());
        }

        private float sp(float v) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v,
                    getResources().getDisplayMetrics());
        }

        /** Centre of the target relative to this overlay (both measured in window coordinates). */
        private float[] targetCenter() {
            View target = config.target;
            if (target == null || !target.isAttachedToWindow()) {
                center[0] = getWidth() / 2f;
                center[1] = getHeight() / 2f;
                return center;
            }
            int[] t = new int[2];
            int[] o = new int[2];
            target.getLocationInWindow(t);
            getLocationInWindow(o);
            center[0] = t[0] - o[0] + target.getWidth() / 2f;
            center[1] = t[1] - o[1] + target.getHeight() / 2f;
            return center;
        }

        private StaticLayout layout(String text, TextPaint paint, int width) {
            return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .build();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float[] c = targetCenter();
            float cx = c[0];
            float cy = c[1];
            int textWidth = Math.max(1, getWidth() - (int) (2 * gap));
            StaticLayout title = layout(config.title, titlePaint, textWidth);
            StaticLayout desc = layout(config.description, descPaint, textWidth);
            float textHeight = title.getHeight() + gap / 2 + desc.getHeight();

            canvas.drawPaint(dimPaint);
            float outerRadius = Math.max(innerRadius * 2, innerRadius + 2 * gap + textHeight);
            canvas.drawCircle(cx, cy, outerRadius, outerPaint);
            if (config.transparentTarget) {
                canvas.drawCircle(cx, cy, innerRadius, clearPaint);
            }
            if (config.targetStyle()) {
                canvas.drawCircle(cx, cy, innerRadius, innerPaint);
            }

            // Text goes below the target in the upper half of the screen, above it otherwise.
            float top = cy < getHeight() / 2f
                    ? cy + innerRadius + gap
                    : cy - innerRadius - gap - textHeight;
            canvas.save();
            canvas.translate(gap, top);
            title.draw(canvas);
            canvas.translate(0, title.getHeight() + gap / 2);
            desc.draw(canvas);
            canvas.restore();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                float[] c = targetCenter();
                float dx = event.getX() - c[0];
                float dy = event.getY() - c[1];
                if (helper.listener != null) {
                    if (dx * dx + dy * dy <= innerRadius * innerRadius) {
                        helper.listener.onTargetClick(helper);
                    } else {
                        helper.listener.onOuterClick(helper);
                    }
                }
            }
            return true;
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && config.cancelable) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    helper.dismiss(false);
                }
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
    }
}

// A small replacement, kept in stubs/, for a colour-picker library, written for this app.
// Shows hue/saturation/brightness/alpha bars in a PopupWindow under an anchor view.
package colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

public class ColorPickerDialog {

    private static final String TAG = "ColorPickerDialog";

    public interface ColorPickerListener {
        void onColorSelected(int color);
    }

    public static class ColorPickerBuilder {
        private final Context context;
        public int color = Color.WHITE;
        public boolean showAlpha = false;
        public boolean showPreview = false;
        public String okTitle = "OK";
        public String cancelTitle = "Cancel";
        public boolean hideOnSelect = true;
        public boolean showBrightness = true;
        public boolean valueShown = false;

        public ColorPickerBuilder(Context context) {
            this.context = context;
        }
    }

    private final ColorPickerBuilder builder;
    private final float[] startHsv = new float[3];
    private int current;
    private SeekBar hueBar;
    private SeekBar saturationBar;
    private SeekBar brightnessBar;
    private SeekBar alphaBar;
    private View preview;
    private TextView valueText;

    public ColorPickerDialog(ColorPickerBuilder builder) {
        this.builder = builder;
    }

    public void show(View anchor, ColorPickerListener listener) {
        if (anchor == null || !anchor.isAttachedToWindow()) {
            Log.w(TAG, "show() needs an attached anchor view; nothing shown");
            return;
        }
        Context context = anchor.getContext() != null ? anchor.getContext() : builder.context;
        current = builder.color;
        Color.colorToHSV(current, startHsv);
        int pad = dp(context, 16);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        content.setMinimumWidth(dp(context, 280));

        SeekBar.OnSeekBarChangeListener onChange = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                recompute();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        };
        hueBar = addBar(content, "hue", 360, Math.round(startHsv[0]));
        saturationBar = addBar(content, "saturation", 100, Math.round(startHsv[1] * 100));
        if (builder.showBrightness) {
            brightnessBar = addBar(content, "brightness", 100, Math.round(startHsv[2] * 100));
        }
        if (builder.showAlpha) {
            alphaBar = addBar(content, "alpha", 255, Color.alpha(current));
        }
        // Listeners go on after the start positions so the start colour is kept exactly.
        for (SeekBar bar : new SeekBar[] {hueBar, saturationBar, brightnessBar, alphaBar}) {
            if (bar != null) {
                bar.setOnSeekBarChangeListener(onChange);
            }
        }

        if (builder.showPreview) {
            preview = new View(context);
            preview.setContentDescription("preview");
            int side = dp(context, 48);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(side, side);
            lp.topMargin = pad / 2;
            content.addView(preview, lp);
        }
        if (builder.valueShown) {
            valueText = new TextView(context);
            valueText.setContentDescription("value");
            content.addView(valueText);
        }
        updateViews();

        final PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button ok = new Button(context);
        ok.setText(builder.okTitle);
        ok.setOnClickListener(v -> {
            if (listener != null) {
                listener.onColorSelected(current);
            }
            if (builder.hideOnSelect) {
                popup.dismiss();
            }
        });
        Button cancel = new Button(context);
        cancel.setText(builder.cancelTitle);
        cancel.setOnClickListener(v -> popup.dismiss());
        buttons.addView(ok);
        buttons.addView(cancel);
        content.addView(buttons);

        popup.showAsDropDown(anchor);
    }

    private SeekBar addBar(LinearLayout parent, String name, int max, int progress) {
        SeekBar bar = new SeekBar(parent.getContext());
        bar.setContentDescription(name);
        bar.setMax(max);
        bar.setProgress(progress);
        parent.addView(bar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return bar;
    }

    /** Without the brightness bar, the picked colours are at full brightness. */
    private void recompute() {
        float[] hsv = {
            hueBar.getProgress(),
            saturationBar.getProgress() / 100f,
            brightnessBar != null ? brightnessBar.getProgress() / 100f : 1f
        };
        int alpha = alphaBar != null ? alphaBar.getProgress() : Color.alpha(builder.color);
        current = Color.HSVToColor(alpha, hsv);
        updateViews();
    }

    private void updateViews() {
        if (preview != null) {
            preview.setBackgroundColor(current);
        }
        if (valueText != null) {
            valueText.setText(String.format("#%08X", current));
        }
    }

    private static int dp(Context context, float v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                context.getResources().getDisplayMetrics()));
    }
}

// A small replacement, kept in stubs/, for a tap-target tutorial library, written for this app.
// Holds the settings for one tutorial step; TutorialHelper draws it.
package tutorial;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

public class TutorialConfig {

    final View target;
    final String title;
    final String description;

    /** Colour resource of the large outer circle around the target (0 = default). */
    public int outerCircleColor;
    /** Colour resource of the inner target circle (0 = default). */
    public int targetCircleColor;
    /** Title size in sp. */
    public int titleTextSize = 20;
    /** Colour resource of the title (0 = white). */
    public int titleTextColor;
    /** Description size in sp. */
    public int descriptionTextSize = 16;
    /** Colour resource of the description (0 = white). */
    public int descriptionTextColor;
    /** Colour resource of the dim overlay behind everything (0 = black). */
    public int dimColor;
    /** The back key dismisses the overlay. */
    public boolean cancelable;
    /** Draw a shadow under the outer circle. */
    public boolean drawShadow;
    /** Fill the inner circle over the target in targetCircleColor (otherwise only outline it). */
    public boolean tintTarget;
    /** Cut the inner circle clear so the real control shows through. */
    public boolean transparentTarget;
    /** Radius of the inner target circle in dp. */
    public int targetRadius = 44;

    private boolean circleAlpha;
    private boolean targetStyle;
    private Typeface typeface;

    public TutorialConfig(View target, String title, String description) {
        this.target = target;
        this.title = title;
        this.description = description;
    }

    /** Draw the outer circle slightly transparent. */
    public void applyCircleAlpha() {
        circleAlpha = true;
    }

    /** Draw the inner target circle. */
    public void applyTargetStyle() {
        targetStyle = true;
    }

    /** Typeface for title and description. */
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    boolean circleAlpha() {
        return circleAlpha;
    }

    boolean targetStyle() {
        return targetStyle;
    }

    Typeface typeface() {
        return typeface;
    }

    /** Resolves a colour resource id, or returns the fallback for 0. */
    static int color(Context context, int resId, int fallback) {
        return resId == 0 ? fallback : context.getColor(resId);
    }
}

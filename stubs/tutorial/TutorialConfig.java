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
    public int focalColor;
    /** Colour resource of the inner target circle (0 = default). */
    public int pressedColor;
    /** Title size in sp. */
    public int textSize = 20;
    /** Colour resource of the title (0 = white). */
    public int titleColor;
    /** Description size in sp. */
    public int descriptionSize = 16;
    /** Colour resource of the description (0 = white). */
    public int descriptionColor;
    /** Colour resource of the dim overlay behind everything (0 = black). */
    public int textColor;
    /** The back key dismisses the overlay. */
    public boolean cancelable;
    /** Draw a shadow under the outer circle. */
    public boolean outsideTouchable;
    /** Fill the inner circle over the target in pressedColor (otherwise only outline it). */
    public boolean needAnimation;
    /** Cut the inner circle clear so the real control shows through. */
    public boolean dismissOnTouch;
    /** Radius of the inner target circle in dp. */
    public int radius = 44;

    private boolean hasFocal;
    private boolean hasShape;
    private Typeface typeface;

    public TutorialConfig(View target, String title, String description) {
        this.target = target;
        this.title = title;
        this.description = description;
    }

    /** Draw the outer circle slightly transparent. */
    public void setHasFocal() {
        hasFocal = true;
    }

    /** Draw the inner target circle. */
    public void setHasShape() {
        hasShape = true;
    }

    /** Typeface for title and description. */
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    boolean hasFocal() {
        return hasFocal;
    }

    boolean hasShape() {
        return hasShape;
    }

    Typeface typeface() {
        return typeface;
    }

    /** Resolves a colour resource id, or returns the fallback for 0. */
    static int color(Context context, int resId, int fallback) {
        return resId == 0 ? fallback : context.getColor(resId);
    }
}

/*
 * Lets a shadow host report rounded corners, take a background and set padding.
 */
package shadow;

import android.graphics.drawable.Drawable;

public interface ShadowCallback {
    boolean isRoundedCorner();

    void setBackground(Drawable drawable);

    void setShadowPadding(int left, int top, int right, int bottom);
}

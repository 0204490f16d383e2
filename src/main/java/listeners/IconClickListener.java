/*
 * Each click adds turns times 360 degrees to the icon's current rotation over one second, so two
 * turns end 720 degrees further on.
 */
package listeners;

import android.view.View;
import android.widget.ImageView;

/** Spins the icon a number of full turns. */
public final class IconClickListener implements View.OnClickListener
{
    private final ImageView icon;
    private final int turns;

    public IconClickListener(ImageView icon, int turns)
    {
        this.icon = icon;
        this.turns = turns;
    }

    @Override
    public void onClick(View view)
    {
        icon.animate().rotationBy(360f * turns).setDuration(1000);
    }
}

package androidx.emoji2.text;

import com.map.michael.periodictable.MainActivity;

/** Paints the next cell of a trend in its ramp colour; MainActivity posts one per ordered element. */
public final class TrendCellPainter implements Runnable
{
    private final MainActivity activity;

    public TrendCellPainter(MainActivity activity, int unused)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        final int position = activity.currentPosition++;
        activity.elementCells[activity.elementOrder.get(position) - 1].setBackgroundColor(activity.colors.get(position));
    }
}

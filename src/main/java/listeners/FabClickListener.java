package listeners;

import android.content.Intent;
import android.view.View;

import com.map.michael.periodictable.MainActivity;
import com.map.michael.periodictable.TrendActivity;

/** Hides the fab and opens the trend chooser; MainActivity shows the fab again on its result. */
public final class FabClickListener implements View.OnClickListener
{
    private final MainActivity activity;
    private final int requestCode;

    public FabClickListener(MainActivity activity, int requestCode)
    {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View view)
    {
        view.setClickable(false);
        view.setVisibility(View.INVISIBLE);
        activity.startActivityForResult(new Intent(activity, TrendActivity.class), requestCode);
    }
}

package compat;

import android.content.Context;

/** Reads a colour resource. */
public final class ColorCompat
{
    public static int getColor(Context context, int id)
    {
        return Impl.getColor(context, id);
    }

    public static final class Impl
    {
        public static int getColor(Context context, int id)
        {
            return context.getColor(id);
        }
    }
}

package elements;

import java.util.Comparator;

/** Orders atomic numbers by boiling point. */
public final class NumberComparator implements Comparator<Integer>
{
    @Override
    public int compare(Integer a, Integer b)
    {
        return Double.compare(ElementData.boilingPoint(a), ElementData.boilingPoint(b));
    }
}

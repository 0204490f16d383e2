package elements;

import java.util.Comparator;

/** Orders atomic numbers by year of discovery (trend 0) or by melting point (trend 1). */
public final class ElementComparator implements Comparator<Integer>
{
    private final int trend;

    public ElementComparator(int trend)
    {
        this.trend = trend;
    }

    @Override
    public int compare(Integer a, Integer b)
    {
        if (trend == 0) return Integer.compare(ElementData.discoveryYear(a), ElementData.discoveryYear(b));
        return Double.compare(ElementData.meltingPoint(a), ElementData.meltingPoint(b));
    }
}

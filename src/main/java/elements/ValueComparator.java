package elements;

import java.util.Comparator;

/** Orders atomic numbers by atomic mass (trend 0) or by first ionization energy (trend 1). */
public final class ValueComparator implements Comparator<Integer>
{
    private final int trend;

    public ValueComparator(int trend)
    {
        this.trend = trend;
    }

    @Override
    public int compare(Integer a, Integer b)
    {
        if (trend == 0) return ElementData.atomicMasses[a - 1].compareTo(ElementData.atomicMasses[b - 1]);
        return Double.compare(ElementData.ionizationEnergy(a), ElementData.ionizationEnergy(b));
    }
}

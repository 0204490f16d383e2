/*
 * Sorts atomic numbers ascending by their ElementData.electronegativities entry, read at number
 * minus one.
 */
package elements;

import java.util.Comparator;

/** Orders atomic numbers 1..103 by Pauling electronegativity. */
public final class SymbolComparator implements Comparator<Integer>
{
    @Override
    public int compare(Integer a, Integer b)
    {
        return Double.compare(ElementData.electronegativities[a - 1], ElementData.electronegativities[b - 1]);
    }
}

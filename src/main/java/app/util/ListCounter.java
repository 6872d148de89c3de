/*
 * Counts list entries that also occur in the array, keeping duplicates: [a, a, b] against {a}
 * gives 2.
 */
package app.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListCounter {
    public static int countCommonItems(List<String> arrayList, String[] array) {
        List<String> common = new ArrayList<>(arrayList);
        common.retainAll(Arrays.asList(array));
        return common.size();
    }
}

package app.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListCounter {
    public static int countCommonItems(List<String> arrayList, String[] array) {
        List<String> arrayList2 = new ArrayList<>(arrayList);
        arrayList2.retainAll(Arrays.asList(array));
        return arrayList2.size();
    }
}

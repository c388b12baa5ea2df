/*
 * Builds placeholder lists: lists of new Object instances, grids made of such lists, and lists of
 * numbered strings. The parameterless helpers use a size of 10 and delegate to the sized versions.
 */
package com.drasavio.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class abhsMockDataUtils {


    /**
     * Returns width lists, each holding height new Objects; for example (3, 2) gives 3 lists of 2.
     * A width of zero or less gives an empty outer list.
     */
    public static List<List<Object>> createMockGrid(int width, int height) {
        List<List<Object>> list = new ArrayList<>();
        for (int i = 0; i < width; i++) {
            list.add(createMockObjects(height));
        }
        return list;
    }


    public static List<Object> createMockList() {
        return createMockObjects(10);
    }

    public static List<Object> createMockObjects(int size) {
        List<Object> objects = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            objects.add(new Object());
        }
        return objects;
    }

    /**
     * The size is random in 0..ver-1, so the list can be empty. ver must be positive, because
     * Random.nextInt throws IllegalArgumentException otherwise.
     */
    public static List<Object> createRandomObjects(int ver) {
        int num = new Random().nextInt(ver);
        List<Object> objects = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            objects.add(new Object());
        }
        return objects;
    }


    public static List<String> createMockTitles() {
        return createTitles(10);
    }

    public static List<String> createTitles(int size) {
        return createIndexedTitles(size, "title-");
    }

    /**
     * Appends the index to the prefix: (3, "title-") gives title-0, title-1, title-2. A null
     * prefix gives "null0", "null1" and so on.
     */
    public static List<String> createIndexedTitles(int size, String ver) {
        List<String> objects = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            objects.add(ver + i);
        }
        return objects;
    }

    public static List<String> createPrefixedTitles(String ver) {
        return createIndexedTitles(10, ver);
    }


}

/*
 * Picks one of seven fixed hex colour strings at random.
 */
package com.melvivo.studycat.util;

import java.util.ArrayList;
import java.util.List;

public class ColorUtil {

    public static String getRandomColor(){

        List<String> colors = new ArrayList<>();
        colors.add("#E78F8F");
        colors.add("#F6BC7E");
        colors.add("#90C5F0");
        colors.add("#67CCB7");
        colors.add("#F88F55");
        colors.add("#91CED5");
        colors.add("#C0AFD0");
        // Math.random() is in [0, 1), so the product is below 7 and truncation gives an index from
        // 0 to 6.
        return colors.get((int) (Math.random() * colors.size()));



    }
}

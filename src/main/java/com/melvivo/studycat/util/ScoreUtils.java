/*
 * Maps a score to a color resource id, not to a resolved color value.
 */
package com.melvivo.studycat.util;

import com.melvivo.studycat.R;

public class ScoreUtils {
    public static int getColorByScore(double score){
        int color;
        // Zero is checked first so that it does not fall into the below-70 band. For example, 85
        // lands in the 70–89 band.
        if (score == 0){
            color = R.color.color_999999;
        }else {
            if (score < 70){
                color = R.color.color_FF4141;
            }else if (score < 90){
                color = R.color.color_FFBE15;
            }else {
                color = R.color.color_45E84C;
            }
        }
        return color;
    }
}

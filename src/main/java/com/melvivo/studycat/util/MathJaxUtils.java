/*
 * Swaps < and > for full-width ＜ ＞ only inside \( ... \) math segments.
 */
package com.melvivo.studycat.util;

public class MathJaxUtils {

    public static String convertString(String str){
        // Making both delimiters \( before splitting leaves the math pieces at odd indexes.
        String[] split = str.replace("\\)","\\(").split("\\\\\\(");

        String string = "";

        for(int i =0;i<split.length;i++){
            if(i%2==1){
                string+="\\(";
                string+=split[i].replace("<", "＜").replace(">","＞");
                string+="\\)";
            }else{
                string+=split[i];
            }
        }
        return string;
    }
}

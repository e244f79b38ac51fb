/*
 * Picks colours from a fixed ten-entry palette and converts between RGB components and "#RRGGBB"
 * strings.
 */
package com.soltezo.fix.server.utils;

public class ColorUtils {
    public static String [] colors={"#675CFB","#FABE40","#9186FB","#FF7057","#3CB3FC","#F44F72","#2AF218","#FC65BD","#3CC780","#BA64FC"};
    /**
     * num must be non-negative: 23 selects index 3, but -3 gives index -3 and throws.
     */
    public static String getColors(int num){
        return colors[num%10];
    }


    public String rgb2Hex(int R,int G,int B){
        String color= String.format("#%02X%02X%02X", R, G,B);
        return color;
    }


    /**
     * Input longer or shorter than seven characters returns null. "#10FF00" yields {16, 255, 0},
     * while non-hex digits throw NumberFormatException.
     */
    public static int[] hex2RGB(String hex){
        if (hex==null||"".equals(hex)||hex.length()!=7){
            return null;
        }
        int []rgb={0,0,0};
        rgb[0]=Integer.valueOf(hex.substring(1,3),16);
        rgb[1]=Integer.valueOf(hex.substring(3,5),16);
        rgb[2]=Integer.valueOf(hex.substring(5,7),16);
        return rgb;
    }
}

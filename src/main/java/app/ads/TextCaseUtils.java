/*
 * Copies uppercase positions from source onto target, comparing only up to the shorter length; for
 * example, source "AbC" and target "xyzw" give "XyZw".
 */
package app.ads;

public class TextCaseUtils {

    public static String matchUpperCase(String source, String target){
        StringBuilder sb=new StringBuilder(target);
        for(int i=0;i<target.length()&&i<source.length();i++){
            if(Character.isUpperCase(source.charAt(i))){
                char biggerCase=Character.toUpperCase(sb.charAt(i));
                sb.setCharAt(i,biggerCase);
            }
        }
        return sb.toString();
    }
}

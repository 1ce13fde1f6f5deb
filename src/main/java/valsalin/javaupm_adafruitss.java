/*
 * Exposes the native library's version string and, through its interface, its constants.
 */
package valsalin;

public class javaupm_adafruitss implements javaupm_adafruitssConstants {
    public static String getVersion(){
        return javaupm_adafruitssJNI.getVersion();
    }
}

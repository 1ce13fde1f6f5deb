/*
 * Declares the native entry points behind the wrapper classes and loads the javaupm_adafruitss
 * library when this class is initialized. Object methods take the native address as a long, and
 * some also take the Java wrapper that owns it. Constants come through no-argument getters.
 */
package valsalin;

public class javaupm_adafruitssJNI {
static {
    // A load failure is printed to standard error and ends the whole JVM with status 1, instead of
    // reaching the caller as an exception.
    try {
        System.loadLibrary("javaupm_adafruitss");
    } catch (UnsatisfiedLinkError e) {
        System.err.println("Native code library (javaupm_adafruitss) failed to load. \n" + e);
        System.exit(1);
    }
}
  public final static native String getVersion();
  public final static native int MAX_BUFFER_LENGTH_get();
  public final static native int SERVO_MIN_get();
  public final static native int SERVO_MAX_get();
  public final static native int SERVO_FREQ_get();
  public final static native int PCA9685_SUBADR1_get();
  public final static native int PCA9685_SUBADR2_get();
  public final static native int PCA9685_SUBADR3_get();
  public final static native int PCA9685_MODE1_get();
  public final static native int PCA9685_PRESCALE_get();
  public final static native int LED0_ON_L_get();
  public final static native int LED0_ON_H_get();
  public final static native int LED0_OFF_L_get();
  public final static native int LED0_OFF_H_get();
  public final static native int ALLLED_ON_L_get();
  public final static native int ALLLED_ON_H_get();
  public final static native int ALLLED_OFF_L_get();
  public final static native int ALLLED_OFF_H_get();
  public final static native int PCA9685_MODE1_REG_get();
  public final static native int PCA9685_PRESCALE_REG_get();
  public final static native int LED0_REG_get();
  /**
   * Returns the address of a new native object for the given bus and address; the adafruitss
   * constructor takes ownership of it.
   */
  public final static native long new_adafruitss(int jarg1, int jarg2);
  public final static native int adafruitss_update(long jarg1, adafruitss jarg1_);
  public final static native void adafruitss_setPWMFreq(long jarg1, adafruitss jarg1_, float jarg2);
  public final static native void adafruitss_servo(long jarg1, adafruitss jarg1_, short jarg2, short jarg3, float jarg4);
  public final static native void delete_adafruitss(long jarg1);
}

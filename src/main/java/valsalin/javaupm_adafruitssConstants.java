/*
 * Publishes the native library's integer constants as Java interface fields. Each is read once,
 * through its matching _get native method, when the interface is first initialized, so the values
 * come from the native side and are not fixed in Java source.
 */
package valsalin;

public interface javaupm_adafruitssConstants {
  /**
   * Because these fields are set by method calls, they are not compile-time constants: they cannot
   * serve as switch case labels. Reading any of them loads javaupm_adafruitssJNI, and so the
   * native library, which exits the process if loading fails.
   */
  static public final int MAX_BUFFER_LENGTH = javaupm_adafruitssJNI.MAX_BUFFER_LENGTH_get();
  static public final int SERVO_MIN = javaupm_adafruitssJNI.SERVO_MIN_get();
  static public final int SERVO_MAX = javaupm_adafruitssJNI.SERVO_MAX_get();
  static public final int SERVO_FREQ = javaupm_adafruitssJNI.SERVO_FREQ_get();
  static public final int PCA9685_SUBADR1 = javaupm_adafruitssJNI.PCA9685_SUBADR1_get();
  static public final int PCA9685_SUBADR2 = javaupm_adafruitssJNI.PCA9685_SUBADR2_get();
  static public final int PCA9685_SUBADR3 = javaupm_adafruitssJNI.PCA9685_SUBADR3_get();
  static public final int PCA9685_MODE1 = javaupm_adafruitssJNI.PCA9685_MODE1_get();
  static public final int PCA9685_PRESCALE = javaupm_adafruitssJNI.PCA9685_PRESCALE_get();
  static public final int LED0_ON_L = javaupm_adafruitssJNI.LED0_ON_L_get();
  static public final int LED0_ON_H = javaupm_adafruitssJNI.LED0_ON_H_get();
  static public final int LED0_OFF_L = javaupm_adafruitssJNI.LED0_OFF_L_get();
  static public final int LED0_OFF_H = javaupm_adafruitssJNI.LED0_OFF_H_get();
  static public final int ALLLED_ON_L = javaupm_adafruitssJNI.ALLLED_ON_L_get();
  static public final int ALLLED_ON_H = javaupm_adafruitssJNI.ALLLED_ON_H_get();
  static public final int ALLLED_OFF_L = javaupm_adafruitssJNI.ALLLED_OFF_L_get();
  static public final int ALLLED_OFF_H = javaupm_adafruitssJNI.ALLLED_OFF_H_get();
  static public final int PCA9685_MODE1_REG = javaupm_adafruitssJNI.PCA9685_MODE1_REG_get();
  static public final int PCA9685_PRESCALE_REG = javaupm_adafruitssJNI.PCA9685_PRESCALE_REG_get();
  static public final int LED0_REG = javaupm_adafruitssJNI.LED0_REG_get();
}

/*
 * Holds the address of a native object in swigCPtr. update, setPWMFreq and servo pass that address
 * and this wrapper to matching native methods of javaupm_adafruitssJNI. The public constructor
 * creates an owned native object. delete, which finalize also calls, frees it only when owned and
 * then zeroes the address.
 */
package valsalin;

public class adafruitss {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected adafruitss(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(adafruitss obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing ownership before the native delete means a repeat call never frees twice.
        swigCMemOwn = false;
        javaupm_adafruitssJNI.delete_adafruitss(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public adafruitss(int bus, int address) {
    this(javaupm_adafruitssJNI.new_adafruitss(bus, address), true);
  }

  public int update() {
    return javaupm_adafruitssJNI.adafruitss_update(swigCPtr, this);
  }

  public void setPWMFreq(float freq) {
    javaupm_adafruitssJNI.adafruitss_setPWMFreq(swigCPtr, this, freq);
  }

  public void servo(short port, short type, float degrees) {
    javaupm_adafruitssJNI.adafruitss_servo(swigCPtr, this, port, type, degrees);
  }

}

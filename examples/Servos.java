// Arguments: bus address frequency, then port type degrees (repeatable).
import valsalin.*;

public class Servos {
  public static void main(String[] args) {
    System.out.println("version " + javaupm_adafruitss.getVersion());
    System.out.println("servo range " + javaupm_adafruitss.SERVO_MIN + ".." + javaupm_adafruitss.SERVO_MAX);
    // The address goes through Integer.decode, so it may be given in hex such as 0x40; the bus is
    // parsed as plain decimal.
    adafruitss shield = new adafruitss(Integer.parseInt(args[0]), Integer.decode(args[1]));
    shield.setPWMFreq(Float.parseFloat(args[2]));
    // Arguments are read in triples from index 3, and an incomplete trailing triple is skipped:
    // with 7 arguments only i=3 runs, since 6+2<7 fails.
    for (int i = 3; i + 2 < args.length; i += 3)
      shield.servo(Short.parseShort(args[i]), Short.parseShort(args[i + 1]), Float.parseFloat(args[i + 2]));
    System.out.println("status " + shield.update());
    shield.delete();
  }
}

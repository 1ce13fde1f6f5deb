/*
 * Checks the adafruitss binding against a trace file, named by I2C_TRACE, that logs each I2C write
 * as a line. Every test opens a shield on bus 0 at 0x40 beforehand and deletes it afterwards.
 * Tests that check writes call traced() first, so the opening writes are discarded and only their
 * own calls are compared.
 */
package valsalin;

import static org.junit.Assert.*;

import java.nio.file.*;
import org.junit.*;

public class adafruitssTest implements javaupm_adafruitssConstants {
  /**
   * Paths.get throws NullPointerException when I2C_TRACE is unset, so the class fails to load.
   */
  private static final Path TRACE = Paths.get(System.getenv("I2C_TRACE"));
  private adafruitss shield;

  // What the stand-in traced since the last call, bus 0's chip left unnamed
  private static String traced() throws Exception {
    String lines = Files.readString(TRACE);
    // Truncating after reading makes each call return only what was logged since the previous
    // call.
    Files.write(TRACE, new byte[0]);
    return lines.replace("i2c-0 0x40: ", "");
  }

  @Before
  public void open() throws Exception {
    shield = new adafruitss(0, 0x40);
  }

  @After
  public void close() throws Exception {
    shield.delete();
    // Draining here keeps the delete's "closed" line out of the next test.
    traced();
  }

  @Test
  public void versionAndConstantsComeFromTheLibrary() {
    assertEquals(System.getProperty("version"), javaupm_adafruitss.getVersion());
    assertEquals(0xFE, PCA9685_PRESCALE);
    assertEquals(6, LED0_REG);
    assertEquals(180, SERVO_MAX);
  }

  @Test
  public void openWakesTheChipAtFiftyHertzOrThrows() throws Exception {
    assertEquals(0, shield.update());
    shield.delete();
    assertEquals("00 10\nfe 79\n00 20\n00 a0\nclosed\n", traced());
    Class<IllegalArgumentException> thrown = IllegalArgumentException.class;
    assertEquals("no I2C bus 7", assertThrows(thrown, () -> new adafruitss(7, 0x40)).getMessage());
    assertEquals("no chip answers at 0x41 on bus 1",
        assertThrows(thrown, () -> new adafruitss(1, 0x41)).getMessage());
    // The bus-1 attempt logs its write and a close, while bus 7 logs nothing at all.
    assertEquals("i2c-1 0x41: 00 10 no answer\ni2c-1 0x41: closed\n", traced());
  }

  @Test
  public void frequencySetsAPrescaleHeldToTheChipsRange() throws Exception {
    traced();
    shield.setPWMFreq(60);
    assertEquals("00 10\nfe 65\n00 20\n00 a0\n", traced());
    shield.setPWMFreq(10);
    shield.setPWMFreq(2000);
    // (?s) lets the dots span lines: 10 Hz must give prescale ff and 2000 Hz give 03, in that
    // order.
    assertTrue(traced().matches("(?s).*fe ff.*fe 03.*"));
  }

  @Test
  public void servoWritesItsPulseHeldToTheRange() throws Exception {
    traced();
    shield.servo((short) 0, (short) 0, 90);
    shield.servo((short) 15, (short) 1, 200);
    // The expected trace below has only two lines, so the rejected port 16 writes nothing.
    assertThrows(IllegalArgumentException.class, () -> shield.servo((short) 16, (short) 0, 90));
    assertEquals("06 00 00 33 01\n42 00 00 00 02\n", traced());
  }
}

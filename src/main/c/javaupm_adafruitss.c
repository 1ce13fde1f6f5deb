/* Native half of the valsalin binding: drives a PCA9685 servo shield through Linux's i2c-dev. */
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <unistd.h>
#include <sys/ioctl.h>
#include <linux/i2c-dev.h>

#define JNI(name) JNIEXPORT JNICALL Java_valsalin_javaupm_1adafruitssJNI_##name
#define CONSTANT(name, value) jint JNI(name##_1get)(JNIEnv *env, jclass cls) { return value; }

enum { MAX_BUFFER_LENGTH = 5, SERVO_MIN = 0, SERVO_MAX = 180, SERVO_FREQ = 50, MODE1 = 0x00,
       PRESCALE = 0xFE, LED0_ON_L = 0x06, SLEEP = 0x10, AI = 0x20, RESTART = 0x80 };

CONSTANT(MAX_1BUFFER_1LENGTH, MAX_BUFFER_LENGTH)
CONSTANT(SERVO_1MIN, SERVO_MIN)
CONSTANT(SERVO_1MAX, SERVO_MAX)
CONSTANT(SERVO_1FREQ, SERVO_FREQ)
CONSTANT(PCA9685_1SUBADR1, 0x02)
CONSTANT(PCA9685_1SUBADR2, 0x03)
CONSTANT(PCA9685_1SUBADR3, 0x04)
CONSTANT(PCA9685_1MODE1, MODE1)
CONSTANT(PCA9685_1PRESCALE, PRESCALE)
CONSTANT(LED0_1ON_1L, LED0_ON_L)
CONSTANT(LED0_1ON_1H, 0x07)
CONSTANT(LED0_1OFF_1L, 0x08)
CONSTANT(LED0_1OFF_1H, 0x09)
CONSTANT(ALLLED_1ON_1L, 0xFA)
CONSTANT(ALLLED_1ON_1H, 0xFB)
CONSTANT(ALLLED_1OFF_1L, 0xFC)
CONSTANT(ALLLED_1OFF_1H, 0xFD)
CONSTANT(PCA9685_1MODE1_1REG, MODE1)
CONSTANT(PCA9685_1PRESCALE_1REG, PRESCALE)
CONSTANT(LED0_1REG, LED0_ON_L)

/* The native object; the Java wrapper keeps its address. */
typedef struct { int fd, prescale, status; } shield;

jstring JNI(getVersion)(JNIEnv *env, jclass cls) {
  return (*env)->NewStringUTF(env, VERSION);
}

/* Keeps and returns 0 when the transfer went through, else its errno */
static int transfer(shield *s, const unsigned char *bytes, int count) {
  return s->status = write(s->fd, bytes, count) < 0 ? errno : 0;
}

static int set_frequency(shield *s, double freq) {
  int prescale = lround(25000000 / (4096 * freq)) - 1;
  s->prescale = prescale < 3 ? 3 : prescale > 255 ? 255 : prescale;
  unsigned char steps[][2] = { { MODE1, SLEEP }, { PRESCALE, s->prescale }, { MODE1, AI }, { MODE1, AI | RESTART } };
  for (int i = 0; i < 4 && transfer(s, steps[i], 2) == 0; i++)
    if (i == 2)
      usleep(500); /* the restart waits for the oscillator to settle */
  return s->status;
}

jlong JNI(new_1adafruitss)(JNIEnv *env, jclass cls, jint bus, jint address) {
  char text[64];
  shield *s = calloc(1, sizeof *s);
  snprintf(text, sizeof text, "/dev/i2c-%d", bus);
  if ((s->fd = open(text, O_RDWR)) < 0) {
    snprintf(text, sizeof text, "no I2C bus %d", bus);
  } else if (ioctl(s->fd, I2C_SLAVE, address) == 0 && set_frequency(s, SERVO_FREQ) == 0) {
    return (jlong)s;
  } else {
    snprintf(text, sizeof text, "no chip answers at 0x%x on bus %d", address, bus);
    close(s->fd);
  }
  free(s);
  (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalArgumentException"), text);
  return 0;
}

jint JNI(adafruitss_1update)(JNIEnv *env, jclass cls, jlong pointer, jobject wrapper) {
  return ((shield *)pointer)->status;
}

void JNI(adafruitss_1setPWMFreq)(JNIEnv *env, jclass cls, jlong pointer, jobject wrapper, jfloat freq) {
  set_frequency((shield *)pointer, freq);
}

void JNI(adafruitss_1servo)(JNIEnv *env, jclass cls, jlong pointer, jobject wrapper, jshort port,
    jshort type, jfloat degrees) {
  shield *s = (shield *)pointer;
  if (port < 0 || port > 15 || (type != 0 && type != 1)) {
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalArgumentException"), "port must be 0..15 and type 0 or 1");
    return;
  }
  double held = fmin(fmax(degrees, SERVO_MIN), SERVO_MAX);
  /* type 0 spans 1.0 to 2.0 ms, type 1 0.5 to 2.5 ms */
  double pulse_ms = 1 - 0.5 * type + (1 + type) * (held - SERVO_MIN) / (SERVO_MAX - SERVO_MIN);
  int ticks = lround(pulse_ms * 25000 / (s->prescale + 1));
  unsigned char bytes[MAX_BUFFER_LENGTH] = { LED0_ON_L + 4 * port, 0, 0, ticks & 0xFF, ticks >> 8 };
  transfer(s, bytes, MAX_BUFFER_LENGTH);
}

void JNI(delete_1adafruitss)(JNIEnv *env, jclass cls, jlong pointer) {
  close(((shield *)pointer)->fd);
  free((shield *)pointer);
}

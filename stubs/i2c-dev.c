/* Stand-in for Linux's i2c-dev, preloaded where there is no I2C bus: a PCA9685 at 0x40 on buses 0
 * and 1. It keeps no registers, but traces each transfer and close to $I2C_TRACE or stderr. */
#define _GNU_SOURCE
#include <dlfcn.h>
#include <errno.h>
#include <fcntl.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <linux/i2c-dev.h>

#define REAL(name) ((__typeof__(&name))dlsym(RTLD_NEXT, #name))
#define MAX_FDS 1024

static int bus_of[MAX_FDS]; /* bus + 1 for each descriptor given out here, else 0 */
static long address_of[MAX_FDS];

static int ours(int fd) {
  return fd >= 0 && fd < MAX_FDS && bus_of[fd];
}

static void trace(int fd, const unsigned char *bytes, size_t count, const char *end) {
  const char *path = getenv("I2C_TRACE");
  FILE *out = path ? fopen(path, "a") : stderr;
  fprintf(out, "i2c-%d 0x%02lx:", bus_of[fd] - 1, address_of[fd]);
  for (size_t i = 0; i < count; i++)
    fprintf(out, " %02x", bytes[i]);
  fprintf(out, "%s\n", end);
  if (path)
    fclose(out);
}

int open(const char *path, int flags, ...) {
  va_list args;
  va_start(args, flags);
  mode_t mode = flags & O_CREAT ? va_arg(args, mode_t) : 0;
  va_end(args);
  if (strncmp(path, "/dev/i2c-", 9) != 0)
    return REAL(open)(path, flags, mode);
  int bus = atoi(path + 9);
  if (bus != 0 && bus != 1) {
    errno = ENOENT;
    return -1;
  }
  int fd = REAL(open)("/dev/null", O_RDWR);
  bus_of[fd] = bus + 1;
  return fd;
}

int ioctl(int fd, unsigned long request, ...) {
  va_list args;
  va_start(args, request);
  void *argument = va_arg(args, void *);
  va_end(args);
  if (!ours(fd) || request != I2C_SLAVE)
    return REAL(ioctl)(fd, request, argument);
  address_of[fd] = (long)argument;
  return 0;
}

ssize_t write(int fd, const void *bytes, size_t count) {
  if (!ours(fd))
    return REAL(write)(fd, bytes, count);
  if (address_of[fd] == 0x40) {
    trace(fd, bytes, count, "");
    return count;
  }
  trace(fd, bytes, count, " no answer");
  errno = ENXIO;
  return -1;
}

int close(int fd) {
  if (ours(fd)) {
    trace(fd, NULL, 0, " closed");
    bus_of[fd] = 0;
  }
  return REAL(close)(fd);
}

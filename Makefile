# Builds both libraries; run by the pom.
all:
	mkdir -p target/native
	gcc -shared -fPIC -Wall -I$(JAVA_HOME)/include -I$(JAVA_HOME)/include/linux -DVERSION='"$(VERSION)"' \
	    -o target/native/libjavaupm_adafruitss.so src/main/c/javaupm_adafruitss.c -lm
	gcc -shared -fPIC -Wall -o target/native/libi2cdev-standin.so stubs/i2c-dev.c -ldl

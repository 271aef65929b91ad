/*
 * Stand-in for the Windows PCF.dll (JNI): the launcher messages and the
 * application lock of com.dravera.ie.common.util.launcher.LauncherCommunication
 * and com.dravera.ie.common.util.applock.PilzAppLock, on Linux.
 */
#include <jni.h>
#include <fcntl.h>
#include <stdio.h>
#include <string.h>
#include <unistd.h>
#include <errno.h>
#include <sys/file.h>
#include <sys/socket.h>
#include <netinet/in.h>
#include <arpa/inet.h>

#define SUCCESS 0
#define ALREADY_LOCKED -1
#define LOCK_FAILED -2

static int lockFd = -1;

/* Sends "messageType value" to the launcher, whose id is its UDP port on loopback. */
JNIEXPORT jint JNICALL Java_com_dravera_ie_common_util_launcher_LauncherCommunication_setMessage
  (JNIEnv *env, jclass cls, jint messageType, jint value, jint applicationId)
{
    struct sockaddr_in addr;
    char msg[32];
    int len, sent, s = socket(AF_INET, SOCK_DGRAM, 0);
    if (s < 0) return -1;
    memset(&addr, 0, sizeof(addr));
    addr.sin_family = AF_INET;
    addr.sin_port = htons((unsigned short) applicationId);
    addr.sin_addr.s_addr = htonl(INADDR_LOOPBACK);
    len = snprintf(msg, sizeof(msg), "%d %d", (int) messageType, (int) value);
    sent = sendto(s, msg, len, 0, (struct sockaddr *) &addr, sizeof(addr));
    close(s);
    return sent == len ? 0 : -1;
}

/* Takes the lock of instance 'instance' of the application: flock on /tmp/<appName>.<instance>.lock */
JNIEXPORT jint JNICALL Java_com_dravera_ie_common_util_applock_PilzAppLock_lockApp
  (JNIEnv *env, jclass cls, jstring appName, jint instance)
{
    char path[512];
    const char *name;
    int fd;
    if (lockFd >= 0) return ALREADY_LOCKED;
    name = (*env)->GetStringUTFChars(env, appName, NULL);
    snprintf(path, sizeof(path), "/tmp/%s.%d.lock", name, (int) instance);
    (*env)->ReleaseStringUTFChars(env, appName, name);
    fd = open(path, O_RDWR | O_CREAT, 0666);
    if (fd < 0) return LOCK_FAILED;
    if (flock(fd, LOCK_EX | LOCK_NB) != 0) {
        int result = errno == EWOULDBLOCK ? ALREADY_LOCKED : LOCK_FAILED;
        close(fd);
        return result;
    }
    lockFd = fd;
    return SUCCESS;
}

/* Releases the lock taken by lockApp. */
JNIEXPORT jint JNICALL Java_com_dravera_ie_common_util_applock_PilzAppLock_unlockApp
  (JNIEnv *env, jclass cls)
{
    int result;
    if (lockFd < 0) return LOCK_FAILED;
    result = flock(lockFd, LOCK_UN) == 0 ? SUCCESS : LOCK_FAILED;
    close(lockFd);
    lockFd = -1;
    return result;
}

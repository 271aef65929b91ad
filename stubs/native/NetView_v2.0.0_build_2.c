/*
 * Stand-in for the Windows NetView library (JNI peer of
 * com.dravera.ie.common.net.util.NetViewInterfaceProxy): lists the machines
 * of the local network, here the neighbours in the kernel's ARP table.
 */
#include <jni.h>
#include <stdio.h>

static jfieldID peerPtr;

JNIEXPORT void JNICALL Java_com_dravera_ie_common_net_util_NetViewInterfaceProxy_init
  (JNIEnv *env, jclass cls)
{
    peerPtr = (*env)->GetFieldID(env, cls, "peerPtr", "J");
}

/* There is never a native peer: just clears the pointer. */
JNIEXPORT void JNICALL Java_com_dravera_ie_common_net_util_NetViewInterfaceProxy_releasePeer
  (JNIEnv *env, jobject self)
{
    (*env)->SetLongField(env, self, peerPtr, 0);
}

/* The IP addresses of the complete entries of /proc/net/arp; NULL if it cannot be read. */
JNIEXPORT jobjectArray JNICALL Java_com_dravera_ie_common_net_util_NetViewInterfaceProxy_getNetworkList
  (JNIEnv *env, jobject self)
{
    char line[256], ip[64][64];
    unsigned int flags;
    int n = 0, i;
    jobjectArray list;
    FILE *f = fopen("/proc/net/arp", "r");
    if (f == NULL) return NULL;
    while (n < 64 && fgets(line, sizeof(line), f)) {
        if (sscanf(line, "%63s %*s %x", ip[n], &flags) == 2 && (flags & 2)) n++; /* ATF_COM */
    }
    fclose(f);
    list = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/String"), NULL);
    for (i = 0; i < n; i++) {
        (*env)->SetObjectArrayElement(env, list, i, (*env)->NewStringUTF(env, ip[i]));
    }
    return list;
}

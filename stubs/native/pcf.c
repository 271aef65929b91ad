/*
 * Stand-in for the Windows pcf.dll (JNI): the natives of
 * com.dravera.ie.common.util.Util, on Linux.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <ifaddrs.h>
#include <netinet/in.h>
#include <arpa/inet.h>

/* PSS WIN-PRO is a Windows program registered in the Windows registry: it has no location here. */
JNIEXPORT jstring JNICALL Java_com_dravera_ie_common_util_Util_GetWinProLocation
  (JNIEnv *env, jclass cls)
{
    return NULL;
}

/* MAC address of IPAddr: from the ARP table, or of the local interface holding it; "" if unknown. */
JNIEXPORT jstring JNICALL Java_com_dravera_ie_common_util_Util_GetMacAddress
  (JNIEnv *env, jclass cls, jstring IPAddr)
{
    char ip[64], line[256], entryIp[64], mac[64] = "";
    const char *s = (*env)->GetStringUTFChars(env, IPAddr, NULL);
    struct ifaddrs *ifs, *i;
    FILE *f;
    snprintf(ip, sizeof(ip), "%s", s);
    (*env)->ReleaseStringUTFChars(env, IPAddr, s);
    if ((f = fopen("/proc/net/arp", "r")) != NULL) {
        while (!mac[0] && fgets(line, sizeof(line), f)) {
            if (sscanf(line, "%63s %*s %*s %63s", entryIp, mac) != 2 || strcmp(entryIp, ip) != 0
                    || strcmp(mac, "00:00:00:00:00:00") == 0) {
                mac[0] = 0;
            }
        }
        fclose(f);
    }
    if (!mac[0] && getifaddrs(&ifs) == 0) {
        for (i = ifs; i && !mac[0]; i = i->ifa_next) {
            if (i->ifa_addr && i->ifa_addr->sa_family == AF_INET
                    && ((struct sockaddr_in *) i->ifa_addr)->sin_addr.s_addr == inet_addr(ip)) {
                snprintf(line, sizeof(line), "/sys/class/net/%s/address", i->ifa_name);
                if ((f = fopen(line, "r")) != NULL) {
                    if (fscanf(f, "%63s", mac) != 1) mac[0] = 0;
                    fclose(f);
                }
            }
        }
        freeifaddrs(ifs);
    }
    return (*env)->NewStringUTF(env, mac);
}

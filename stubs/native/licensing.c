/*
 * Stand-in for the native licence manager "licensing" (JNI peer of
 * com.dravera.ie.common.licensing.IPilzLicenseManagerProxy). It always
 * refuses: no licence opens and none is valid, so the program runs in DEMO mode.
 */
#include <jni.h>

static jfieldID peerPtr;

JNIEXPORT void JNICALL Java_com_dravera_ie_common_licensing_IPilzLicenseManagerProxy_init
  (JNIEnv *env, jclass cls)
{
    peerPtr = (*env)->GetFieldID(env, cls, "peerPtr", "J");
}

/* There is never a native licence peer: just clears the pointer. */
JNIEXPORT void JNICALL Java_com_dravera_ie_common_licensing_IPilzLicenseManagerProxy_releasePeer
  (JNIEnv *env, jobject self)
{
    (*env)->SetLongField(env, self, peerPtr, 0);
}

/* Refused: no licence object. */
JNIEXPORT jobject JNICALL Java_com_dravera_ie_common_licensing_IPilzLicenseManagerProxy_openLicense
  (JNIEnv *env, jobject self, jstring licenseFileLocation)
{
    return NULL;
}

/* Refused: no valid licence. */
JNIEXPORT jboolean JNICALL Java_com_dravera_ie_common_licensing_IPilzLicenseManagerProxy_checkLicenseValid
  (JNIEnv *env, jobject self)
{
    return JNI_FALSE;
}

/* Nothing is open, so closing succeeds. */
JNIEXPORT jint JNICALL Java_com_dravera_ie_common_licensing_IPilzLicenseManagerProxy_closeLicense
  (JNIEnv *env, jobject self)
{
    return 0;
}

/* JNI side of com.hikvh.media.amr.AmrEncoder over opencore-amrnb (Debian libopencore-amrnb-dev). */
#include <jni.h>
#include <string.h>
#include <interf_enc.h>

#define FRAME_SAMPLES 160
#define MAX_FRAME_BYTES 32

static void *encoder_state;

JNIEXPORT void JNICALL Java_com_hikvh_media_amr_AmrEncoder_init(JNIEnv *env, jclass clazz, jint dtx)
{
    if (encoder_state != NULL) {
        Encoder_Interface_exit(encoder_state);
    }
    encoder_state = Encoder_Interface_init(dtx);
}

JNIEXPORT jint JNICALL Java_com_hikvh_media_amr_AmrEncoder_encode(JNIEnv *env, jclass clazz, jint mode,
        jshortArray in, jbyteArray out)
{
    short speech[FRAME_SAMPLES];
    unsigned char frame[MAX_FRAME_BYTES];
    jsize in_length, out_length;
    int written;

    if (encoder_state == NULL) {
        jclass ise = (*env)->FindClass(env, "java/lang/IllegalStateException");
        (*env)->ThrowNew(env, ise, "AmrEncoder.init was not called");
        return -1;
    }
    if (mode < MR475 || mode > MRDTX) {
        jclass iae = (*env)->FindClass(env, "java/lang/IllegalArgumentException");
        (*env)->ThrowNew(env, iae, "unknown AMR mode");
        return -1;
    }
    /* a short frame is padded with silence */
    memset(speech, 0, sizeof(speech));
    in_length = (*env)->GetArrayLength(env, in);
    (*env)->GetShortArrayRegion(env, in, 0, in_length < FRAME_SAMPLES ? in_length : FRAME_SAMPLES, speech);

    written = Encoder_Interface_Encode(encoder_state, (enum Mode) mode, speech, frame, 0);
    if (written < 0) {
        return written;
    }
    out_length = (*env)->GetArrayLength(env, out);
    if (written > out_length) {
        jclass aioobe = (*env)->FindClass(env, "java/lang/ArrayIndexOutOfBoundsException");
        (*env)->ThrowNew(env, aioobe, "output array too small for the AMR frame");
        return -1;
    }
    (*env)->SetByteArrayRegion(env, out, 0, written, (const jbyte *) frame);
    return written;
}

JNIEXPORT void JNICALL Java_com_hikvh_media_amr_AmrEncoder_exit(JNIEnv *env, jclass clazz)
{
    if (encoder_state != NULL) {
        Encoder_Interface_exit(encoder_state);
        encoder_state = NULL;
    }
}
